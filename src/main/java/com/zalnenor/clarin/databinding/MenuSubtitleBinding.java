/*
 * Wraps the menu_subtitle layout, a ConstraintLayout root holding one TextView, menuItemSubtitle.
 * inflate builds the view and bind checks that the text view is present, so a returned binding
 * never holds a null field.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;

public final class MenuSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuItemSubtitle;

  private MenuSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuItemSubtitle) {
    this.rootView = rootView;
    this.menuItemSubtitle = menuItemSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The flag below attaches the view through addView
    // instead, and fails with a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.menu_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSubtitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menuItemSubtitle;
      // The generic lookup is checked against TextView on assignment, so a view of another class
      // with this id throws ClassCastException.
      TextView menuItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSubtitle == null) {
        break missingId;
      }

      // Reached only when the subtitle was found; the cast needs the root to be a
      // ConstraintLayout.
      return new MenuSubtitleBinding((ConstraintLayout) rootView, menuItemSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
