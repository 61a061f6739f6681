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
 * Binding for toolbar_detail. The toolbar is the root itself; the logo is found below it.
 */
public final class ToolbarDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final MaterialToolbar toolbarDetail;

  private ToolbarDetailBinding(@NonNull MaterialToolbar rootView, @NonNull ImageView headerLogo,
      @NonNull MaterialToolbar toolbarDetail) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.toolbarDetail = toolbarDetail;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerLogo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      // The root view itself is the toolbarDetail view (findChildViewById never matches the root).
      MaterialToolbar toolbarDetail = (MaterialToolbar) rootView;

      return new ToolbarDetailBinding((MaterialToolbar) rootView, headerLogo, toolbarDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
