/*
 * Binds toolbar_basic, whose single view is the root, so bind needs no id lookup and never throws
 * for a missing view; a root of another type fails the cast instead.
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
 * Binding for toolbar_basic. The toolbar is the root itself.
 */
public final class ToolbarBasicBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbarBasic;

  private ToolbarBasicBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar toolbarBasic) {
    // rootView and toolbarBasic refer to the same MaterialToolbar object, because bind passes that
    // one object for both.
    this.rootView = rootView;
    this.toolbarBasic = toolbarBasic;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the toolbar itself rather than parent; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBasicBinding bind(@NonNull View rootView) {
    // The root view itself is the toolbarBasic view.
    MaterialToolbar toolbarBasic = (MaterialToolbar) rootView;

    return new ToolbarBasicBinding((MaterialToolbar) rootView, toolbarBasic);
  }
}
