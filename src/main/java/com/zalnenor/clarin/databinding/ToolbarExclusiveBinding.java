/*
 * Binds toolbar_exclusive, a layout made of one MaterialToolbar that is its own root. bind just
 * casts the root, so it has no missing-view case, and only a non-toolbar root makes it fail, with
 * a ClassCastException.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnenor.clarin.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for toolbar_exclusive. The toolbar is the root itself.
 */
public final class ToolbarExclusiveBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbarExclusive;

  private ToolbarExclusiveBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar toolbarExclusive) {
    // rootView and toolbarExclusive hold the same object, since bind passes the one cast root for
    // both.
    this.rootView = rootView;
    this.toolbarExclusive = toolbarExclusive;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the toolbar rather than parent, which addView then attaches
    // when asked; that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarExclusiveBinding bind(@NonNull View rootView) {
    // The root view itself is the toolbarExclusive view.
    MaterialToolbar toolbarExclusive = (MaterialToolbar) rootView;

    return new ToolbarExclusiveBinding((MaterialToolbar) rootView, toolbarExclusive);
  }
}
