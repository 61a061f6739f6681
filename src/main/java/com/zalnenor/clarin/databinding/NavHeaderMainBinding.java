/*
 * Binds the nav_header_main layout to public fields of one object: a ConstraintLayout holding
 * buttons, seven menu icons, divider views, a progress bar and an error panel. Either inflate
 * overload creates the tree and passes it to bind. bind looks up twenty child views in a fixed
 * order and calls the private constructor only when every one was found. The first absent view
 * ends the lookups and is reported by resource name in a NullPointerException, so views after it
 * are never checked.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;

public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callToActionMenuButton;

  @NonNull
  public final Button callToActionMenuButton2;

  @NonNull
  public final ImageView closeDrawer;

  @NonNull
  public final TextView errorSections;

  @NonNull
  public final ImageView imagenErrorSections;

  /**
   * Found by id as a descendant of the root, so it is a separate layout inside the header, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout layoutErrorSections;

  @NonNull
  public final ConstraintLayout layoutIconos;

  /**
   * line1, line2 and statusBar are typed as plain View, so bind accepts any view class for these
   * ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView menuIcon1;

  @NonNull
  public final ImageView menuIcon2;

  @NonNull
  public final ImageView menuIcon3;

  @NonNull
  public final ImageView menuIcon4;

  @NonNull
  public final ImageView menuIcon5;

  @NonNull
  public final ImageView menuIcon6;

  @NonNull
  public final ImageView menuIcon7;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reintentarSections;

  @NonNull
  public final View statusBar;

  /**
   * Private and called only from bind, which has already checked each of the twenty views for
   * null. The argument order must match the call at the end of bind.
   */
  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button callToActionMenuButton, @NonNull Button callToActionMenuButton2,
      @NonNull ImageView closeDrawer, @NonNull TextView errorSections,
      @NonNull ImageView imagenErrorSections, @NonNull ConstraintLayout layoutErrorSections,
      @NonNull ConstraintLayout layoutIconos, @NonNull View line1, @NonNull View line2,
      @NonNull ImageView logo, @NonNull ImageView menuIcon1, @NonNull ImageView menuIcon2,
      @NonNull ImageView menuIcon3, @NonNull ImageView menuIcon4, @NonNull ImageView menuIcon5,
      @NonNull ImageView menuIcon6, @NonNull ImageView menuIcon7, @NonNull ProgressBar progressBar,
      @NonNull Button reintentarSections, @NonNull View statusBar) {
    this.rootView = rootView;
    this.callToActionMenuButton = callToActionMenuButton;
    this.callToActionMenuButton2 = callToActionMenuButton2;
    this.closeDrawer = closeDrawer;
    this.errorSections = errorSections;
    this.imagenErrorSections = imagenErrorSections;
    this.layoutErrorSections = layoutErrorSections;
    this.layoutIconos = layoutIconos;
    this.line1 = line1;
    this.line2 = line2;
    this.logo = logo;
    this.menuIcon1 = menuIcon1;
    this.menuIcon2 = menuIcon2;
    this.menuIcon3 = menuIcon3;
    this.menuIcon4 = menuIcon4;
    this.menuIcon5 = menuIcon5;
    this.menuIcon6 = menuIcon6;
    this.menuIcon7 = menuIcon7;
    this.progressBar = progressBar;
    this.reintentarSections = reintentarSections;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still using parent for layout parameters. The
    // view is then attached by addView only when attachToParent is true, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // When several views are missing, the error reports whichever comes first in this sequence,
      // starting with this button.
      id = R.id.call_to_action_menu_button;
      Button callToActionMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (callToActionMenuButton == null) {
        break missingId;
      }

      id = R.id.call_to_action_menu_button_2;
      Button callToActionMenuButton2 = ViewBindings.findChildViewById(rootView, id);
      if (callToActionMenuButton2 == null) {
        break missingId;
      }

      id = R.id.closeDrawer;
      ImageView closeDrawer = ViewBindings.findChildViewById(rootView, id);
      if (closeDrawer == null) {
        break missingId;
      }

      id = R.id.errorSections;
      TextView errorSections = ViewBindings.findChildViewById(rootView, id);
      if (errorSections == null) {
        break missingId;
      }

      id = R.id.imagenErrorSections;
      ImageView imagenErrorSections = ViewBindings.findChildViewById(rootView, id);
      if (imagenErrorSections == null) {
        break missingId;
      }

      id = R.id.layoutErrorSections;
      // The generic lookup is cast to ConstraintLayout on assignment, so a view of another class
      // with this id throws ClassCastException rather than the NullPointerException below.
      ConstraintLayout layoutErrorSections = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorSections == null) {
        break missingId;
      }

      id = R.id.layoutIconos;
      ConstraintLayout layoutIconos = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconos == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menuIcon1;
      ImageView menuIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon1 == null) {
        break missingId;
      }

      id = R.id.menuIcon2;
      ImageView menuIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon2 == null) {
        break missingId;
      }

      id = R.id.menuIcon3;
      ImageView menuIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon3 == null) {
        break missingId;
      }

      id = R.id.menuIcon4;
      ImageView menuIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon4 == null) {
        break missingId;
      }

      id = R.id.menuIcon5;
      ImageView menuIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon5 == null) {
        break missingId;
      }

      id = R.id.menuIcon6;
      ImageView menuIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon6 == null) {
        break missingId;
      }

      id = R.id.menuIcon7;
      ImageView menuIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon7 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reintentarSections;
      Button reintentarSections = ViewBindings.findChildViewById(rootView, id);
      if (reintentarSections == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached only if all twenty checks passed; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new NavHeaderMainBinding((ConstraintLayout) rootView, callToActionMenuButton,
          callToActionMenuButton2, closeDrawer, errorSections, imagenErrorSections,
          layoutErrorSections, layoutIconos, line1, line2, logo, menuIcon1, menuIcon2, menuIcon3,
          menuIcon4, menuIcon5, menuIcon6, menuIcon7, progressBar, reintentarSections, statusBar);
    }
    // Example: if every view exists except progressBar, the seventeen checks before it pass and
    // reintentarSections and statusBar are never looked up. id holds R.id.progressBar, and the
    // message ends in com.zalnenor.clarin:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
