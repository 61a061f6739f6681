/*
 * Binds the activity_guardados_new layout: a ConstraintLayout root, eleven widget references and
 * one nested binding. inflate creates the layout and passes its root to bind. bind finds each view
 * by id in a fixed order and wraps the layoutSinGuardados view in a FullscreenErrorDialogBinding.
 * It builds the object through the private constructor only when every lookup succeeds; the first
 * missing id ends binding with a NullPointerException that names it.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ActivityGuardadosNewBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button botonBorrarTodas;

  /**
   * chipGroup, chipNoLeidas and chipTodas are three independent lookups from the root. Binding
   * does not check that the chips belong to this group.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipNoLeidas;

  @NonNull
  public final Chip chipTodas;

  @NonNull
  public final ConstraintLayout layoutGuardados;

  /**
   * Holds the nested binding built from the view with id layoutSinGuardados, not that View itself.
   */
  @NonNull
  public final FullscreenErrorDialogBinding layoutSinGuardados;

  @NonNull
  public final RecyclerView listaNotas;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Required like every other field, so the layout must contain a view with id radioGroup or bind
   * throws.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private; bind reaches this constructor only after every lookup has succeeded.
   */
  private ActivityGuardadosNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button botonBorrarTodas,
      @NonNull ChipGroup chipGroup, @NonNull Chip chipNoLeidas, @NonNull Chip chipTodas,
      @NonNull ConstraintLayout layoutGuardados,
      @NonNull FullscreenErrorDialogBinding layoutSinGuardados, @NonNull RecyclerView listaNotas,
      @NonNull ConstraintLayout loadingLayout, @NonNull ImageView logo,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.botonBorrarTodas = botonBorrarTodas;
    this.chipGroup = chipGroup;
    this.chipNoLeidas = chipNoLeidas;
    this.chipTodas = chipTodas;
    this.layoutGuardados = layoutGuardados;
    this.layoutSinGuardados = layoutSinGuardados;
    this.listaNotas = listaNotas;
    this.loadingLayout = loadingLayout;
    this.logo = logo;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuardadosNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuardadosNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout's own root; the parent, if any, only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_guardados_new, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardadosNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break carries out the id of the first failed lookup. For example, with chipTodas and
    // logo both missing, the exception names chipTodas, because it is checked earlier.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.botonBorrarTodas;
      Button botonBorrarTodas = ViewBindings.findChildViewById(rootView, id);
      if (botonBorrarTodas == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipNoLeidas;
      Chip chipNoLeidas = ViewBindings.findChildViewById(rootView, id);
      if (chipNoLeidas == null) {
        break missingId;
      }

      id = R.id.chipTodas;
      Chip chipTodas = ViewBindings.findChildViewById(rootView, id);
      if (chipTodas == null) {
        break missingId;
      }

      id = R.id.layoutGuardados;
      ConstraintLayout layoutGuardados = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuardados == null) {
        break missingId;
      }

      id = R.id.layoutSinGuardados;
      View layoutSinGuardados = ViewBindings.findChildViewById(rootView, id);
      if (layoutSinGuardados == null) {
        break missingId;
      }
      // Called only after the null check, so FullscreenErrorDialogBinding.bind always receives a
      // view that was found.
      FullscreenErrorDialogBinding binding_layoutSinGuardados = FullscreenErrorDialogBinding.bind(layoutSinGuardados);

      id = R.id.listaNotas;
      RecyclerView listaNotas = ViewBindings.findChildViewById(rootView, id);
      if (listaNotas == null) {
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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child is present.
      return new ActivityGuardadosNewBinding((ConstraintLayout) rootView, appBarLayout,
          botonBorrarTodas, chipGroup, chipNoLeidas, chipTodas, layoutGuardados,
          binding_layoutSinGuardados, listaNotas, loadingLayout, logo, progressBar, radioGroup);
    }
    // Reached only by a break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
