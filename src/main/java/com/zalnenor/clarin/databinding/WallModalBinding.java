/*
 * Holds typed references to the button and three text views of the wall dialog content. inflate
 * creates the layout and gives its root to bind, which looks up dismiss, isSubscribed,
 * wallSubtitle and wallTitle in that order. bind returns a binding only when all four are found;
 * otherwise it throws naming the first absent id.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;

/**
 * Binding for wall_modal, the content of the wall dialog. Every view is required.
 */
public final class WallModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dismiss;

  @NonNull
  public final TextView isSubscribed;

  @NonNull
  public final TextView wallSubtitle;

  @NonNull
  public final TextView wallTitle;

  private WallModalBinding(@NonNull ConstraintLayout rootView, @NonNull Button dismiss,
      @NonNull TextView isSubscribed, @NonNull TextView wallSubtitle, @NonNull TextView wallTitle) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.isSubscribed = isSubscribed;
    this.wallSubtitle = wallSubtitle;
    this.wallTitle = wallTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself instead of parent, with parent's layout
    // params applied if parent is given; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.wall_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallModalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the break carries the failing id out of the block; with
      // isSubscribed and wallTitle both absent, the message names isSubscribed.
      id = R.id.dismiss;
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.isSubscribed;
      TextView isSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (isSubscribed == null) {
        break missingId;
      }

      id = R.id.wallSubtitle;
      TextView wallSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wallSubtitle == null) {
        break missingId;
      }

      id = R.id.wallTitle;
      TextView wallTitle = ViewBindings.findChildViewById(rootView, id);
      if (wallTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires a ConstraintLayout root.
      return new WallModalBinding((ConstraintLayout) rootView, dismiss, isSubscribed, wallSubtitle,
          wallTitle);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
