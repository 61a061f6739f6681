/*
 * Provides final references to the views of the ticket layout, among them an EditText, a Spinner
 * and a Button, along with the loading and shimmer containers. inflate creates the tree from
 * R.layout.activity_ticket and hands it to bind. bind resolves each id in turn and either
 * constructs the binding from all eight views or throws, naming the first id it could not find.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonTicketsActivity;

  @NonNull
  public final EditText editTextTicketsActivity;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ShimmerFrameLayout shimmerWebActivity;

  @NonNull
  public final Spinner spinnerTicketsActivity;

  @NonNull
  public final TextView textViewTitleSpinner;

  /**
   * Private; reached only from bind once all eight lookups have returned views.
   */
  private ActivityTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonTicketsActivity,
      @NonNull EditText editTextTicketsActivity, @NonNull ConstraintLayout loadingLayout,
      @NonNull ImageView logo, @NonNull ShimmerFrameLayout shimmerWebActivity,
      @NonNull Spinner spinnerTicketsActivity, @NonNull TextView textViewTitleSpinner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonTicketsActivity = buttonTicketsActivity;
    this.editTextTicketsActivity = editTextTicketsActivity;
    this.loadingLayout = loadingLayout;
    this.logo = logo;
    this.shimmerWebActivity = shimmerWebActivity;
    this.spinnerTicketsActivity = spinnerTicketsActivity;
    this.textViewTitleSpinner = textViewTitleSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the tree detached with no parent-derived layout params; the caller attaches getRoot()
   * itself.
   */
  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added with parent.addView.
   */
  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, not parent, so
    // bind and the later addView both act on the same view.
    View root = inflater.inflate(R.layout.activity_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still naming the
    // view that was not found.
    missingId: {
      // Order decides the reported id: if appBarLayout and logo are both missing, the message
      // names appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonTicketsActivity;
      Button buttonTicketsActivity = ViewBindings.findChildViewById(rootView, id);
      if (buttonTicketsActivity == null) {
        break missingId;
      }

      id = R.id.editTextTicketsActivity;
      EditText editTextTicketsActivity = ViewBindings.findChildViewById(rootView, id);
      if (editTextTicketsActivity == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Declared as ShimmerFrameLayout, so a view with this id of another class fails the
      // assignment with a ClassCastException.
      id = R.id.shimmerWebActivity;
      ShimmerFrameLayout shimmerWebActivity = ViewBindings.findChildViewById(rootView, id);
      if (shimmerWebActivity == null) {
        break missingId;
      }

      id = R.id.spinnerTicketsActivity;
      Spinner spinnerTicketsActivity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTicketsActivity == null) {
        break missingId;
      }

      id = R.id.textViewTitleSpinner;
      TextView textViewTitleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSpinner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise a ClassCastException follows
      // even with every child present.
      return new ActivityTicketBinding((ConstraintLayout) rootView, appBarLayout,
          buttonTicketsActivity, editTextTicketsActivity, loadingLayout, logo, shimmerWebActivity,
          spinnerTicketsActivity, textViewTitleSpinner);
    }
    // getResourceName gives the full resource name for the message, for example the package
    // followed by :id/spinnerTicketsActivity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
