/*
 * Binds the fullscreen_error layout, a ConstraintLayout root with a button, an image and a text
 * view, to typed fields. bind finds the three children by id and uses the root itself as
 * layoutError, so that field and getRoot refer to the same object. It is called both from the
 * inflate overloads and by FragmentAlertasBinding, which passes it the included error view. In
 * either case, a missing child ends in a NullPointerException naming its id.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;

public final class FullscreenErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button botonError;

  @NonNull
  public final ImageView imagenError;

  /**
   * Same object as the root, because bind assigns the root view to it instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final TextView textoError;

  private FullscreenErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button botonError,
      @NonNull ImageView imagenError, @NonNull ConstraintLayout layoutError,
      @NonNull TextView textoError) {
    this.rootView = rootView;
    this.botonError = botonError;
    this.imagenError = imagenError;
    this.layoutError = layoutError;
    this.textoError = textoError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the error layout's own ConstraintLayout; attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fullscreen_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id holds the lookup in progress, so a break reports the first absent child: if botonError
    // and textoError are both missing, only botonError is named.
    missingId: {
      id = R.id.botonError;
      Button botonError = ViewBindings.findChildViewById(rootView, id);
      if (botonError == null) {
        break missingId;
      }

      id = R.id.imagenError;
      ImageView imagenError = ViewBindings.findChildViewById(rootView, id);
      if (imagenError == null) {
        break missingId;
      }

      // The root view itself is the layoutError view.
      ConstraintLayout layoutError = (ConstraintLayout) rootView;

      // Only the lookup lines change id, so the root cast above never affects which id a later
      // failure reports.
      id = R.id.textoError;
      TextView textoError = ViewBindings.findChildViewById(rootView, id);
      if (textoError == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutError; a root that is not a
      // ConstraintLayout has already failed at the earlier cast.
      return new FullscreenErrorBinding((ConstraintLayout) rootView, botonError, imagenError,
          layoutError, textoError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
