/*
 * Holds typed references to the seven views of one alerts list row: three texts, two images and
 * two buttons. inflate creates the row and hands its root to bind, which finds each view by id
 * among the root's descendants in a fixed order. bind builds the binding only when all seven are
 * present; otherwise it throws an exception naming the first missing id.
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

/**
 * Binding for alertas_list_item, one row of the alerts list. Every view is required.
 */
public final class AlertasListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertBrief;

  @NonNull
  public final TextView alertDate;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageView bell;

  @NonNull
  public final Button compartirApp;

  @NonNull
  public final Button compartirWpp;

  @NonNull
  public final ImageView imagen;

  private AlertasListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alertBrief,
      @NonNull TextView alertDate, @NonNull TextView alertTitle, @NonNull ImageView bell,
      @NonNull Button compartirApp, @NonNull Button compartirWpp, @NonNull ImageView imagen) {
    this.rootView = rootView;
    this.alertBrief = alertBrief;
    this.alertDate = alertDate;
    this.alertTitle = alertTitle;
    this.bell = bell;
    this.compartirApp = compartirApp;
    this.compartirWpp = compartirWpp;
    this.imagen = imagen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertasListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertasListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the row's root instead of parent, while
    // parent, when given, still provides layout params; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.alertas_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertasListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that the break carries out the id of the view just
      // found missing; with alertDate and imagen both absent, only alertDate is reported, since
      // checking stops at the first miss.
      id = R.id.alertBrief;
      TextView alertBrief = ViewBindings.findChildViewById(rootView, id);
      if (alertBrief == null) {
        break missingId;
      }

      id = R.id.alertDate;
      TextView alertDate = ViewBindings.findChildViewById(rootView, id);
      if (alertDate == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.bell;
      ImageView bell = ViewBindings.findChildViewById(rootView, id);
      if (bell == null) {
        break missingId;
      }

      id = R.id.compartirApp;
      Button compartirApp = ViewBindings.findChildViewById(rootView, id);
      if (compartirApp == null) {
        break missingId;
      }

      id = R.id.compartirWpp;
      Button compartirWpp = ViewBindings.findChildViewById(rootView, id);
      if (compartirWpp == null) {
        break missingId;
      }

      id = R.id.imagen;
      ImageView imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the row root to be a
      // ConstraintLayout.
      return new AlertasListItemBinding((ConstraintLayout) rootView, alertBrief, alertDate,
          alertTitle, bell, compartirApp, compartirWpp, imagen);
    }
    // getResourceName turns the integer id into its package-qualified name, such as one ending in
    // id/alertTitle, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
