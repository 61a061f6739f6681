/*
 * Binds the ViewPager, CircleIndicator and buttons of the onboarding layout to final fields under
 * a ConstraintLayout root. inflate builds the tree from R.layout.activity_onboarding and delegates
 * to bind, which looks each id up in order and throws on the first one that is absent.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalnenor.clarin.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exit;

  @NonNull
  public final Button finish;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager onboarding;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button exit,
      @NonNull Button finish, @NonNull CircleIndicator indicator, @NonNull ViewPager onboarding) {
    this.rootView = rootView;
    this.exit = exit;
    this.finish = finish;
    this.indicator = indicator;
    this.onboarding = onboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, so a parent is required
   * whenever attaching.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block while id still holds its value, which the throw
    // below turns into a readable resource name.
    missingId: {
      // Checked in this order, so when exit and finish are both absent only exit is reported.
      id = R.id.exit;
      Button exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.onboarding;
      ViewPager onboarding = ViewBindings.findChildViewById(rootView, id);
      if (onboarding == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast assumes the inflated root is a
      // ConstraintLayout.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, exit, finish, indicator,
          onboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
