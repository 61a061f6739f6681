/*
 * Holds typed references to the views of the activity_configurar_alertas layout, so callers look
 * each one up only once. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind fetches each
 * view by id in a fixed order. For the appbar and layoutSinConfigAlertas views it wraps the found
 * view in its own nested binding. Every field is final and set only by the private constructor, so
 * a freshly inflated layout needs a new binding.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityConfigurarAlertasBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and handed out through getRoot; bind casts the view it
   * receives to ConstraintLayout, so this is that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the nested binding built from the view with id appbar rather than the raw View, so the
   * included section is reached through ToolbarSectionBinding.
   */
  @NonNull
  public final ToolbarSectionBinding appbar;

  @NonNull
  public final TextView labelEditor;

  @NonNull
  public final TextView labelTemas;

  @NonNull
  public final ConstraintLayout layoutAutores;

  @NonNull
  public final ScrollView layoutConfigAlertas;

  /**
   * Also a nested binding, made by FullscreenErrorBinding.bind from the view with id
   * layoutSinConfigAlertas.
   */
  @NonNull
  public final FullscreenErrorBinding layoutSinConfigAlertas;

  @NonNull
  public final ConstraintLayout layoutTemas;

  /**
   * Typed only as View, so callers get just View methods on line1 and line2 without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recyclerAutores;

  @NonNull
  public final RecyclerView recyclerTemas;

  /**
   * Private, so instances come only from bind, which passes a view here only after it was found in
   * the layout.
   */
  private ActivityConfigurarAlertasBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ToolbarSectionBinding appbar,
      @NonNull TextView labelEditor, @NonNull TextView labelTemas,
      @NonNull ConstraintLayout layoutAutores, @NonNull ScrollView layoutConfigAlertas,
      @NonNull FullscreenErrorBinding layoutSinConfigAlertas,
      @NonNull ConstraintLayout layoutTemas, @NonNull View line1, @NonNull View line2,
      @NonNull RecyclerView recyclerAutores, @NonNull RecyclerView recyclerTemas) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appbar = appbar;
    this.labelEditor = labelEditor;
    this.labelTemas = labelTemas;
    this.layoutAutores = layoutAutores;
    this.layoutConfigAlertas = layoutConfigAlertas;
    this.layoutSinConfigAlertas = layoutSinConfigAlertas;
    this.layoutTemas = layoutTemas;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerAutores = recyclerAutores;
    this.recyclerTemas = recyclerTemas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigurarAlertasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and the caller must add
    // getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigurarAlertasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and done below, so bind receives the layout's own root rather than the
    // parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_configurar_alertas, parent, false);
    // With attachToParent true the parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigurarAlertasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding the view that failed, and the single
    // throw below reports it. Checks run in a fixed order, so with labelEditor and recyclerTemas
    // both absent the message names labelEditor.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view.
      ToolbarSectionBinding binding_appbar = ToolbarSectionBinding.bind(appbar);

      id = R.id.labelEditor;
      TextView labelEditor = ViewBindings.findChildViewById(rootView, id);
      if (labelEditor == null) {
        break missingId;
      }

      id = R.id.labelTemas;
      TextView labelTemas = ViewBindings.findChildViewById(rootView, id);
      if (labelTemas == null) {
        break missingId;
      }

      id = R.id.layoutAutores;
      ConstraintLayout layoutAutores = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutores == null) {
        break missingId;
      }

      id = R.id.layoutConfigAlertas;
      ScrollView layoutConfigAlertas = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigAlertas == null) {
        break missingId;
      }

      id = R.id.layoutSinConfigAlertas;
      View layoutSinConfigAlertas = ViewBindings.findChildViewById(rootView, id);
      if (layoutSinConfigAlertas == null) {
        break missingId;
      }
      FullscreenErrorBinding binding_layoutSinConfigAlertas = FullscreenErrorBinding.bind(layoutSinConfigAlertas);

      id = R.id.layoutTemas;
      ConstraintLayout layoutTemas = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemas == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recyclerAutores;
      RecyclerView recyclerAutores = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAutores == null) {
        break missingId;
      }

      id = R.id.recyclerTemas;
      RecyclerView recyclerTemas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTemas == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException even when every child was found.
      return new ActivityConfigurarAlertasBinding((ConstraintLayout) rootView, appBarLayout,
          binding_appbar, labelEditor, labelTemas, layoutAutores, layoutConfigAlertas,
          binding_layoutSinConfigAlertas, layoutTemas, line1, line2, recyclerAutores, recyclerTemas);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
