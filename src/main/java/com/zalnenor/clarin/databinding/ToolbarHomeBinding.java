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
 * Binding for toolbar_home. The toolbar is the root itself; the logo is found below it.
 */
public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final MaterialToolbar toolbarHome;

  private ToolbarHomeBinding(@NonNull MaterialToolbar rootView, @NonNull ImageView headerLogo,
      @NonNull MaterialToolbar toolbarHome) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.toolbarHome = toolbarHome;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerLogo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      // The root view itself is the toolbarHome view (findChildViewById never matches the root).
      MaterialToolbar toolbarHome = (MaterialToolbar) rootView;

      return new ToolbarHomeBinding((MaterialToolbar) rootView, headerLogo, toolbarHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
