/*
 * Wraps the menu_title layout: a title TextView and an expand ImageView inside a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind checks menuItemExpand first and
 * menuItemTitle second, and only then calls the private constructor.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;

public final class MenuTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuItemExpand;

  @NonNull
  public final TextView menuItemTitle;

  /**
   * Reached only from bind, after both views are known to be non-null.
   */
  private MenuTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuItemExpand,
      @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.menuItemExpand = menuItemExpand;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a parent can supply layout parameters without the inflater adding
    // the view. addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menuItemExpand;
      ImageView menuItemExpand = ViewBindings.findChildViewById(rootView, id);
      if (menuItemExpand == null) {
        break missingId;
      }

      id = R.id.menuItemTitle;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      return new MenuTitleBinding((ConstraintLayout) rootView, menuItemExpand, menuItemTitle);
    }
    // Example: with both views absent, the block exits at the first check and the message names
    // only menuItemExpand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
