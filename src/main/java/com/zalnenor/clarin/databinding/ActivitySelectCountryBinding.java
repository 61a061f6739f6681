/*
 * Gives final, non-null references to the views of the country selection layout: an app bar area,
 * loading and shimmer containers, and two parallel sets of radio controls marked Top and Bottom.
 * inflate builds the tree from R.layout.activity_select_country and passes it to bind, which
 * resolves every id in a fixed order. If all are found it calls the private constructor; otherwise
 * it throws, naming the first missing id. Because both sets are required, a layout that drops
 * either the Top or the Bottom controls cannot be bound here.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySelectCountryBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, matching the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The CL-prefixed containers keep their capitalised ids as field names, so R.id.CLBottom maps to
   * CLBottom unchanged.
   */
  @NonNull
  public final ConstraintLayout CLBottom;

  @NonNull
  public final ConstraintLayout CLSeparator;

  @NonNull
  public final ConstraintLayout CLTop;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ImageView logo;

  /**
   * Each RadioButton below has a Top and a Bottom twin with matching names; all six must exist,
   * and each pair is stored as separate fields with no link between them.
   */
  @NonNull
  public final RadioButton radioArgentinaBottom;

  @NonNull
  public final RadioButton radioArgentinaTop;

  @NonNull
  public final RadioButton radioEcuadorBottom;

  @NonNull
  public final RadioButton radioEcuadorTop;

  /**
   * The two RadioGroups are stored independently of their buttons; this class does not check that
   * a button sits inside a particular group.
   */
  @NonNull
  public final RadioGroup radioGroupCountriesBottom;

  @NonNull
  public final RadioGroup radioGroupCountriesTop;

  @NonNull
  public final RadioButton radioUSAMexBottom;

  @NonNull
  public final RadioButton radioUSAMexTop;

  /**
   * Typed as ShimmerFrameLayout, so a view of another class with this id makes the assignment in
   * bind fail with a ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerWebActivity;

  @NonNull
  public final TextView textViewSubTitleSpinner;

  @NonNull
  public final TextView textViewTitleSpinner;

  @NonNull
  public final TextView tvSubTitleRadioButtons;

  @NonNull
  public final TextView tvTitleRadioButtons;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is ever null.
   */
  private ActivitySelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CLBottom, @NonNull ConstraintLayout CLSeparator,
      @NonNull ConstraintLayout CLTop, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView ivStar, @NonNull ConstraintLayout loadingLayout, @NonNull ImageView logo,
      @NonNull RadioButton radioArgentinaBottom, @NonNull RadioButton radioArgentinaTop,
      @NonNull RadioButton radioEcuadorBottom, @NonNull RadioButton radioEcuadorTop,
      @NonNull RadioGroup radioGroupCountriesBottom, @NonNull RadioGroup radioGroupCountriesTop,
      @NonNull RadioButton radioUSAMexBottom, @NonNull RadioButton radioUSAMexTop,
      @NonNull ShimmerFrameLayout shimmerWebActivity, @NonNull TextView textViewSubTitleSpinner,
      @NonNull TextView textViewTitleSpinner, @NonNull TextView tvSubTitleRadioButtons,
      @NonNull TextView tvTitleRadioButtons) {
    this.rootView = rootView;
    this.CLBottom = CLBottom;
    this.CLSeparator = CLSeparator;
    this.CLTop = CLTop;
    this.appBarLayout = appBarLayout;
    this.ivStar = ivStar;
    this.loadingLayout = loadingLayout;
    this.logo = logo;
    this.radioArgentinaBottom = radioArgentinaBottom;
    this.radioArgentinaTop = radioArgentinaTop;
    this.radioEcuadorBottom = radioEcuadorBottom;
    this.radioEcuadorTop = radioEcuadorTop;
    this.radioGroupCountriesBottom = radioGroupCountriesBottom;
    this.radioGroupCountriesTop = radioGroupCountriesTop;
    this.radioUSAMexBottom = radioUSAMexBottom;
    this.radioUSAMexTop = radioUSAMexTop;
    this.shimmerWebActivity = shimmerWebActivity;
    this.textViewSubTitleSpinner = textViewSubTitleSpinner;
    this.textViewTitleSpinner = textViewTitleSpinner;
    this.tvSubTitleRadioButtons = tvSubTitleRadioButtons;
    this.tvTitleRadioButtons = tvTitleRadioButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes cannot be turned into layout params, and the
   * tree stays unattached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; passing true with a null parent fails
   * in addView.
   */
  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's root instead
    // of parent and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit for failures: each failed lookup breaks here, leaving id
    // set to the id that was not found.
    missingId: {
      // Lookups run in this order and stop at the first null; with CLTop and logo both absent,
      // only CLTop is reported.
      id = R.id.CLBottom;
      ConstraintLayout CLBottom = ViewBindings.findChildViewById(rootView, id);
      if (CLBottom == null) {
        break missingId;
      }

      id = R.id.CLSeparator;
      ConstraintLayout CLSeparator = ViewBindings.findChildViewById(rootView, id);
      if (CLSeparator == null) {
        break missingId;
      }

      id = R.id.CLTop;
      ConstraintLayout CLTop = ViewBindings.findChildViewById(rootView, id);
      if (CLTop == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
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

      // Bottom buttons are checked before their Top twins, so a layout missing both
      // radioArgentinaBottom and radioArgentinaTop reports radioArgentinaBottom.
      id = R.id.radioArgentinaBottom;
      RadioButton radioArgentinaBottom = ViewBindings.findChildViewById(rootView, id);
      if (radioArgentinaBottom == null) {
        break missingId;
      }

      id = R.id.radioArgentinaTop;
      RadioButton radioArgentinaTop = ViewBindings.findChildViewById(rootView, id);
      if (radioArgentinaTop == null) {
        break missingId;
      }

      id = R.id.radioEcuadorBottom;
      RadioButton radioEcuadorBottom = ViewBindings.findChildViewById(rootView, id);
      if (radioEcuadorBottom == null) {
        break missingId;
      }

      id = R.id.radioEcuadorTop;
      RadioButton radioEcuadorTop = ViewBindings.findChildViewById(rootView, id);
      if (radioEcuadorTop == null) {
        break missingId;
      }

      id = R.id.radioGroupCountriesBottom;
      RadioGroup radioGroupCountriesBottom = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCountriesBottom == null) {
        break missingId;
      }

      id = R.id.radioGroupCountriesTop;
      RadioGroup radioGroupCountriesTop = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCountriesTop == null) {
        break missingId;
      }

      id = R.id.radioUSAMexBottom;
      RadioButton radioUSAMexBottom = ViewBindings.findChildViewById(rootView, id);
      if (radioUSAMexBottom == null) {
        break missingId;
      }

      id = R.id.radioUSAMexTop;
      RadioButton radioUSAMexTop = ViewBindings.findChildViewById(rootView, id);
      if (radioUSAMexTop == null) {
        break missingId;
      }

      id = R.id.shimmerWebActivity;
      ShimmerFrameLayout shimmerWebActivity = ViewBindings.findChildViewById(rootView, id);
      if (shimmerWebActivity == null) {
        break missingId;
      }

      id = R.id.textViewSubTitleSpinner;
      TextView textViewSubTitleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitleSpinner == null) {
        break missingId;
      }

      id = R.id.textViewTitleSpinner;
      TextView textViewTitleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSpinner == null) {
        break missingId;
      }

      id = R.id.tvSubTitleRadioButtons;
      TextView tvSubTitleRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleRadioButtons == null) {
        break missingId;
      }

      id = R.id.tvTitleRadioButtons;
      TextView tvTitleRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRadioButtons == null) {
        break missingId;
      }

      // Every lookup has returned a view by this point; the cast of rootView is the last step that
      // can still fail.
      return new ActivitySelectCountryBinding((ConstraintLayout) rootView, CLBottom, CLSeparator,
          CLTop, appBarLayout, ivStar, loadingLayout, logo, radioArgentinaBottom, radioArgentinaTop,
          radioEcuadorBottom, radioEcuadorTop, radioGroupCountriesBottom, radioGroupCountriesTop,
          radioUSAMexBottom, radioUSAMexTop, shimmerWebActivity, textViewSubTitleSpinner,
          textViewTitleSpinner, tvSubTitleRadioButtons, tvTitleRadioButtons);
    }
    // getResourceName resolves the numeric id to its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so no partially populated binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
