/*
 * Gives typed access to the font_size_bottom_sheet layout, a ConstraintLayout root with a SeekBar
 * and four TextViews. Both inflate paths end in bind, which resolves the five children by id one
 * after another. It either builds the binding or, at the first absent id, throws a
 * NullPointerException carrying that id's resource name.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;

public final class FontSizeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fontSize;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView sizeBig;

  @NonNull
  public final TextView sizeSmall;

  @NonNull
  public final TextView textHint;

  private FontSizeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fontSize, @NonNull SeekBar seekBar, @NonNull TextView sizeBig,
      @NonNull TextView sizeSmall, @NonNull TextView textHint) {
    this.rootView = rootView;
    this.fontSize = fontSize;
    this.seekBar = seekBar;
    this.sizeBig = sizeBig;
    this.sizeSmall = sizeSmall;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only lends LayoutParams, and a true
    // attachToParent triggers the explicit addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.font_size_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontSizeBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the same error path with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.fontSize;
      TextView fontSize = ViewBindings.findChildViewById(rootView, id);
      if (fontSize == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // A view under this id that is not a SeekBar makes the assignment throw ClassCastException
      // instead of reaching the null check.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sizeBig;
      TextView sizeBig = ViewBindings.findChildViewById(rootView, id);
      if (sizeBig == null) {
        break missingId;
      }

      id = R.id.sizeSmall;
      TextView sizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (sizeSmall == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass; the five children were already
      // checked to be non-null.
      return new FontSizeBottomSheetBinding((ConstraintLayout) rootView, fontSize, seekBar, sizeBig,
          sizeSmall, textHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
