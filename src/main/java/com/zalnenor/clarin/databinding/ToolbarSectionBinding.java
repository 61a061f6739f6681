package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for toolbar_section. The toolbar is the root itself, so an include id that replaces
 * toolbar_section does not matter; the logo is found below it.
 */
public final class ToolbarSectionBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final MaterialToolbar toolbarSection;

  private ToolbarSectionBinding(@NonNull MaterialToolbar rootView, @NonNull ImageView headerLogo,
      @NonNull MaterialToolbar toolbarSection) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerLogo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      // The root view itself is the toolbarSection view (findChildViewById never matches the root).
      MaterialToolbar toolbarSection = (MaterialToolbar) rootView;

      return new ToolbarSectionBinding((MaterialToolbar) rootView, headerLogo, toolbarSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
