/*
 * Groups three included toolbar layouts, detail, home and section, under one ConstraintLayout
 * root, holding a nested binding for each instead of raw views. bind finds each included root by
 * id and hands it straight to that toolbar's own bind. Callers then reach the inner views through
 * the nested binding objects. A missing include stops binding with a NullPointerException that
 * names its id.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;

public final class LayoutToolbarSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with id detail; its inner views are reached through its own
   * fields.
   */
  @NonNull
  public final ToolbarDetailBinding detail;

  @NonNull
  public final ToolbarHomeBinding home;

  @NonNull
  public final ToolbarSectionBinding section;

  private LayoutToolbarSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarDetailBinding detail, @NonNull ToolbarHomeBinding home,
      @NonNull ToolbarSectionBinding section) {
    this.rootView = rootView;
    this.detail = detail;
    this.home = home;
    this.section = section;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarSampleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.detail;
      // Read as a plain View, since the nested bind, not this class, decides what type the
      // included root must be.
      View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }
      // The nested bind runs before home is looked up, so any exception it raises comes ahead of
      // the check for home.
      ToolbarDetailBinding binding_detail = ToolbarDetailBinding.bind(detail);

      id = R.id.home;
      View home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }
      ToolbarHomeBinding binding_home = ToolbarHomeBinding.bind(home);

      id = R.id.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      ToolbarSectionBinding binding_section = ToolbarSectionBinding.bind(section);

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new LayoutToolbarSampleBinding((ConstraintLayout) rootView, binding_detail,
          binding_home, binding_section);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
