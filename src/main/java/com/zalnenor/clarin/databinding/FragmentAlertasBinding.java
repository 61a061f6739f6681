/*
 * Binds the fragment_alertas layout, a ConstraintLayout root holding a RecyclerView, a
 * ProgressBar, images, text and an included error screen. bind looks up seven views directly by
 * id. For errorLayout it first finds the included view and then passes it to
 * FullscreenErrorBinding.bind, so that screen is exposed as its own binding rather than a raw
 * View. Lookups run in field order and stop at the first failure, which is reported as a
 * NullPointerException naming the missing id. A failure inside the nested bind is reported with an
 * id from the nested layout instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;

public final class FragmentAlertasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout configurar;

  /**
   * Nested binding for the included error layout; its getRoot is the view found under
   * R.id.errorLayout in this layout.
   */
  @NonNull
  public final FullscreenErrorBinding errorLayout;

  @NonNull
  public final ImageView imagenConfigurar;

  @NonNull
  public final RecyclerView listaAlertas;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textoConfigurar;

  private FragmentAlertasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout configurar, @NonNull FullscreenErrorBinding errorLayout,
      @NonNull ImageView imagenConfigurar, @NonNull RecyclerView listaAlertas,
      @NonNull ConstraintLayout loadingLayout, @NonNull ImageView logo,
      @NonNull ProgressBar progressBar, @NonNull TextView textoConfigurar) {
    this.rootView = rootView;
    this.configurar = configurar;
    this.errorLayout = errorLayout;
    this.imagenConfigurar = imagenConfigurar;
    this.listaAlertas = listaAlertas;
    this.loadingLayout = loadingLayout;
    this.logo = logo;
    this.progressBar = progressBar;
    this.textoConfigurar = textoConfigurar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as this layout's ConstraintLayout so bind can
    // cast it; attaching, if requested, goes through addView on a parent that must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_alertas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.configurar;
      ConstraintLayout configurar = ViewBindings.findChildViewById(rootView, id);
      if (configurar == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      // Typed as View because only presence is checked here; the view's real type and its children
      // are checked by the nested bind.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested bind casts this view to ConstraintLayout and throws its own
      // NullPointerException if one of its children is absent. It runs before the later lookups,
      // so a broken error view is reported even when views checked after it are also missing.
      FullscreenErrorBinding binding_errorLayout = FullscreenErrorBinding.bind(errorLayout);

      id = R.id.imagenConfigurar;
      ImageView imagenConfigurar = ViewBindings.findChildViewById(rootView, id);
      if (imagenConfigurar == null) {
        break missingId;
      }

      id = R.id.listaAlertas;
      RecyclerView listaAlertas = ViewBindings.findChildViewById(rootView, id);
      if (listaAlertas == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every argument the constructor needs is non-null.
      id = R.id.textoConfigurar;
      TextView textoConfigurar = ViewBindings.findChildViewById(rootView, id);
      if (textoConfigurar == null) {
        break missingId;
      }

      // Passes the nested binding object, not the raw errorLayout view, so the field exposes the
      // error screen's child views directly.
      return new FragmentAlertasBinding((ConstraintLayout) rootView, configurar, binding_errorLayout,
          imagenConfigurar, listaAlertas, loadingLayout, logo, progressBar, textoConfigurar);
    }
    // Reached only by a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
