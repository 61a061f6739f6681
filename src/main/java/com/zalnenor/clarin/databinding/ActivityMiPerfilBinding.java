/*
 * Gives typed, non-null access to the views of the profile screen layout, including a nested
 * binding for its toolbar section, so callers need no findViewById calls of their own. Either
 * inflate method builds the view tree from R.layout.activity_mi_perfil and hands it to bind, and
 * bind can also be called directly on a tree built elsewhere. bind looks up each required id in a
 * fixed order and either passes every view to the private constructor or throws, naming the first
 * id it could not find. All fields are final and set once, so an instance keeps pointing at the
 * views present when it was bound.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityMiPerfilBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts whatever root it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button botonSuscribirse;

  @NonNull
  public final ConstraintLayout globoHola;

  @NonNull
  public final ConstraintLayout globoIniciales;

  @NonNull
  public final ImageView imagenBurbuja;

  @NonNull
  public final ImageView imagenCirculo;

  @NonNull
  public final ConstraintLayout layoutImagenes;

  @NonNull
  public final ConstraintLayout layoutMenu;

  @NonNull
  public final ConstraintLayout layoutPerfil;

  @NonNull
  public final ConstraintLayout layoutSuscripcion;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout perfilMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerMenues;

  @NonNull
  public final TextView textoIniciales;

  @NonNull
  public final TextView textoMail;

  @NonNull
  public final TextView textoSaludo;

  @NonNull
  public final TextView textoTieneSuscripcion;

  @NonNull
  public final TextView textoTipoRegistro;

  /**
   * Holds a binding object rather than a View, because bind wraps the found toolbar view with
   * ToolbarSectionBinding.bind before construction.
   */
  @NonNull
  public final ToolbarSectionBinding toolbar;

  /**
   * Private so every instance comes from bind, which only calls it after every lookup has returned
   * a non-null view.
   */
  private ActivityMiPerfilBinding(@NonNull ConstraintLayout rootView, @NonNull Button botonSuscribirse,
      @NonNull ConstraintLayout globoHola, @NonNull ConstraintLayout globoIniciales,
      @NonNull ImageView imagenBurbuja, @NonNull ImageView imagenCirculo,
      @NonNull ConstraintLayout layoutImagenes, @NonNull ConstraintLayout layoutMenu,
      @NonNull ConstraintLayout layoutPerfil, @NonNull ConstraintLayout layoutSuscripcion,
      @NonNull ConstraintLayout loadingLayout, @NonNull ImageView logo,
      @NonNull ConstraintLayout perfilMain, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerMenues, @NonNull TextView textoIniciales,
      @NonNull TextView textoMail, @NonNull TextView textoSaludo,
      @NonNull TextView textoTieneSuscripcion, @NonNull TextView textoTipoRegistro,
      @NonNull ToolbarSectionBinding toolbar) {
    this.rootView = rootView;
    this.botonSuscribirse = botonSuscribirse;
    this.globoHola = globoHola;
    this.globoIniciales = globoIniciales;
    this.imagenBurbuja = imagenBurbuja;
    this.imagenCirculo = imagenCirculo;
    this.layoutImagenes = layoutImagenes;
    this.layoutMenu = layoutMenu;
    this.layoutPerfil = layoutPerfil;
    this.layoutSuscripcion = layoutSuscripcion;
    this.loadingLayout = loadingLayout;
    this.logo = logo;
    this.perfilMain = perfilMain;
    this.progressBar = progressBar;
    this.recyclerMenues = recyclerMenues;
    this.textoIniciales = textoIniciales;
    this.textoMail = textoMail;
    this.textoSaludo = textoSaludo;
    this.textoTieneSuscripcion = textoTieneSuscripcion;
    this.textoTipoRegistro = textoTipoRegistro;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root instance that was given to bind, which is the view every other field was
   * looked up beneath.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the layout's root element have no parent to build
   * layout params from, and the tree stays detached until the caller attaches it, for example
   * through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMiPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it is dereferenced by addView.
   */
  @NonNull
  public static ActivityMiPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so the inflater
    // returns the layout's own root rather than parent, which is what bind needs, while parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_mi_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiPerfilBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below;
    // id always holds the last id tried, so the failure reports exactly the view that was missing.
    missingId: {
      // Lookups stop at the first null, so if several views are absent only the earliest in this
      // order, starting with botonSuscribirse, is reported.
      id = R.id.botonSuscribirse;
      Button botonSuscribirse = ViewBindings.findChildViewById(rootView, id);
      if (botonSuscribirse == null) {
        break missingId;
      }

      id = R.id.globoHola;
      ConstraintLayout globoHola = ViewBindings.findChildViewById(rootView, id);
      if (globoHola == null) {
        break missingId;
      }

      id = R.id.globoIniciales;
      ConstraintLayout globoIniciales = ViewBindings.findChildViewById(rootView, id);
      if (globoIniciales == null) {
        break missingId;
      }

      id = R.id.imagenBurbuja;
      ImageView imagenBurbuja = ViewBindings.findChildViewById(rootView, id);
      if (imagenBurbuja == null) {
        break missingId;
      }

      id = R.id.imagenCirculo;
      ImageView imagenCirculo = ViewBindings.findChildViewById(rootView, id);
      if (imagenCirculo == null) {
        break missingId;
      }

      id = R.id.layoutImagenes;
      ConstraintLayout layoutImagenes = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagenes == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      ConstraintLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layoutPerfil;
      ConstraintLayout layoutPerfil = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerfil == null) {
        break missingId;
      }

      id = R.id.layoutSuscripcion;
      ConstraintLayout layoutSuscripcion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuscripcion == null) {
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

      id = R.id.perfil_main;
      ConstraintLayout perfilMain = ViewBindings.findChildViewById(rootView, id);
      if (perfilMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerMenues;
      RecyclerView recyclerMenues = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenues == null) {
        break missingId;
      }

      id = R.id.textoIniciales;
      TextView textoIniciales = ViewBindings.findChildViewById(rootView, id);
      if (textoIniciales == null) {
        break missingId;
      }

      id = R.id.textoMail;
      TextView textoMail = ViewBindings.findChildViewById(rootView, id);
      if (textoMail == null) {
        break missingId;
      }

      id = R.id.textoSaludo;
      TextView textoSaludo = ViewBindings.findChildViewById(rootView, id);
      if (textoSaludo == null) {
        break missingId;
      }

      id = R.id.textoTieneSuscripcion;
      TextView textoTieneSuscripcion = ViewBindings.findChildViewById(rootView, id);
      if (textoTieneSuscripcion == null) {
        break missingId;
      }

      id = R.id.textoTipoRegistro;
      TextView textoTipoRegistro = ViewBindings.findChildViewById(rootView, id);
      if (textoTipoRegistro == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked here; its contents are
      // resolved by the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSectionBinding binding_toolbar = ToolbarSectionBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException even though every child was found.
      return new ActivityMiPerfilBinding((ConstraintLayout) rootView, botonSuscribirse,
          globoHola, globoIniciales, imagenBurbuja, imagenCirculo, layoutImagenes, layoutMenu,
          layoutPerfil, layoutSuscripcion, loadingLayout, logo, perfilMain, progressBar,
          recyclerMenues, textoIniciales, textoMail, textoSaludo, textoTieneSuscripcion,
          textoTipoRegistro, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, so a
    // missing textoMail yields a message ending in the package name followed by :id/textoMail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
