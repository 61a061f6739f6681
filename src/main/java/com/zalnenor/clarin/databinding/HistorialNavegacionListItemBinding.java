/*
 * Binds the two text views of one historial_navegacion_list_item row, position and url, to fields
 * of a single object. inflate creates the row and passes it to bind, which finds both children and
 * throws if either is absent, so a built instance always holds both.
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

public final class HistorialNavegacionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView url;

  private HistorialNavegacionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView position, @NonNull TextView url) {
    this.rootView = rootView;
    this.position = position;
    this.url = url;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorialNavegacionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorialNavegacionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout parameters can come from parent. addView then attaches
    // the row only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.historial_navegacion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorialNavegacionListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // position is checked before url, so when both are missing the error names position.
      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root view is not a ConstraintLayout.
      return new HistorialNavegacionListItemBinding((ConstraintLayout) rootView, position, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
