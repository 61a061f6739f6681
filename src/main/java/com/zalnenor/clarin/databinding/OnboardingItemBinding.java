/*
 * Holds typed references to the progress bar, image and two texts of one onboarding page. inflate
 * creates the page layout and passes its root to bind, which looks the views up in declaration
 * order. bind returns a binding only when all four exist and otherwise throws with the first
 * missing id.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;

/**
 * Binding for onboarding_item, one onboarding page. Every view is required.
 */
public final class OnboardingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null like every field here, since the constructor is only called by bind after each lookup
   * has succeeded.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView slide;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private OnboardingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ImageView slide, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.slide = slide;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the returned view the page root rather than parent; parent, if
    // given, still lends layout params, and attaching is left to the addView below, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because id is set before each lookup, a break reports the view being checked; with slide
      // and title both absent the message names slide.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.slide;
      ImageView slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires onboarding_item to have a ConstraintLayout at its top.
      return new OnboardingItemBinding((ConstraintLayout) rootView, progressBar, slide, text,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
