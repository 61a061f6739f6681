/*
 * Holds typed references to the two text views of one profile menu row. inflate produces the row
 * and passes its root to bind, which finds symbol, then textoMenu. bind builds the binding only
 * when both exist and otherwise throws with the missing id.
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

/**
 * Binding for profile_sections_list_item. The root is a ConstraintLayout, which the adapter keeps.
 */
public final class ProfileSectionsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView textoMenu;

  private ProfileSectionsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView symbol, @NonNull TextView textoMenu) {
    this.rootView = rootView;
    this.symbol = symbol;
    this.textoMenu = textoMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSectionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSectionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return is the row root, not parent; parent, if passed, still
    // supplies layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.profile_sections_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSectionsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are absent, only symbol is reported, because the break comes at the first
      // failed lookup.
      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.textoMenu;
      TextView textoMenu = ViewBindings.findChildViewById(rootView, id);
      if (textoMenu == null) {
        break missingId;
      }

      return new ProfileSectionsListItemBinding((ConstraintLayout) rootView, symbol, textoMenu);
    }
    // id still holds the id of the lookup that failed; getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
