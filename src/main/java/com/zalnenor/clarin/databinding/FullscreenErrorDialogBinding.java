/*
 * Wraps the views of the fullscreen_error_dialog layout in typed fields, so callers reach the
 * error button, the images and the texts without looking them up. Either inflate overload creates
 * the view tree and passes it to bind. bind can also wrap a tree the caller already has: it finds
 * each required child, then builds the instance through the private constructor. Every field of a
 * built instance refers to a view inside the one tree that getRoot returns.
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

public final class FullscreenErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button botonError;

  @NonNull
  public final ImageView imagenError;

  /**
   * Not looked up: bind fills it with the root cast to ConstraintLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textoError;

  @NonNull
  public final TextView tituloError;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private FullscreenErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button botonError,
      @NonNull ImageView imagenError, @NonNull ConstraintLayout layoutError, @NonNull ImageView logo,
      @NonNull TextView textoError, @NonNull TextView tituloError) {
    this.rootView = rootView;
    this.botonError = botonError;
    this.imagenError = imagenError;
    this.layoutError = layoutError;
    this.logo = logo;
    this.textoError = textoError;
    this.tituloError = tituloError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout parameters. addView below attaches the view instead, and a true flag with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fullscreen_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenErrorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // The root is used here because findChildViewById searches the children of rootView, not
      // rootView itself. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout layoutError = (ConstraintLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textoError;
      TextView textoError = ViewBindings.findChildViewById(rootView, id);
      if (textoError == null) {
        break missingId;
      }

      id = R.id.tituloError;
      TextView tituloError = ViewBindings.findChildViewById(rootView, id);
      if (tituloError == null) {
        break missingId;
      }

      return new FullscreenErrorDialogBinding((ConstraintLayout) rootView, botonError, imagenError,
          layoutError, logo, textoError, tituloError);
    }
    // Example: if logo is the first missing view, id still holds R.id.logo and the message ends in
    // a resource name such as com.zalnenor.clarin:id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
