/*
 * Gives typed, non-null access to the eighteen child views of the activity_guardados layout and to
 * its ConstraintLayout root. The inflate overloads inflate that layout and hand its root to bind;
 * bind can also be called directly on a root inflated elsewhere. bind looks up every view by id in
 * a fixed order and builds the binding through the private constructor only when all of them
 * exist. Otherwise it throws a NullPointerException naming the first missing id. No field here is
 * a nested binding: each reference is a widget found directly in this layout's tree.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityGuardadosBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. It is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button botonBorrarTodas;

  @NonNull
  public final Button botonError;

  @NonNull
  public final ImageView imagenError;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final ConstraintLayout layoutGuardados;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Only the RecyclerView itself is held; nothing here sets an adapter or layout manager, so the
   * caller must attach them before any items appear.
   */
  @NonNull
  public final RecyclerView listaNotas;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * radioGroup, radioNoLeidas and radioTodas are each looked up from the root on their own.
   * Binding does not check that the two buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNoLeidas;

  @NonNull
  public final RadioButton radioTodas;

  /**
   * Like every field, this is found anywhere below the root by id. The binding records nothing
   * about which views it contains.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textoError;

  @NonNull
  public final TextView tituloError;

  /**
   * Private, so the only way to get an instance is bind, which calls this constructor only once
   * all eighteen lookups have succeeded.
   */
  private ActivityGuardadosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button botonBorrarTodas,
      @NonNull Button botonError, @NonNull ImageView imagenError,
      @NonNull ConstraintLayout layoutContainer, @NonNull ConstraintLayout layoutError,
      @NonNull ConstraintLayout layoutGuardados, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView listaNotas, @NonNull ConstraintLayout loadingLayout,
      @NonNull ImageView logo, @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioNoLeidas, @NonNull RadioButton radioTodas,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView textoError,
      @NonNull TextView tituloError) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.botonBorrarTodas = botonBorrarTodas;
    this.botonError = botonError;
    this.imagenError = imagenError;
    this.layoutContainer = layoutContainer;
    this.layoutError = layoutError;
    this.layoutGuardados = layoutGuardados;
    this.layoutHeader = layoutHeader;
    this.listaNotas = listaNotas;
    this.loadingLayout = loadingLayout;
    this.logo = logo;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.radioNoLeidas = radioNoLeidas;
    this.radioTodas = radioTodas;
    this.swipeContainer = swipeContainer;
    this.textoError = textoError;
    this.tituloError = tituloError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuardadosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no container until
    // the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuardadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root for bind.
    // The parent is still passed so the root's layout params can come from it; attaching, when
    // asked, is done by hand below.
    View root = inflater.inflate(R.layout.activity_guardados, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException from
    // addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardadosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that failed.
    // Checks follow the order below: if botonError and tituloError are both absent, only
    // botonError is reported.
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

      id = R.id.botonError;
      Button botonError = ViewBindings.findChildViewById(rootView, id);
      if (botonError == null) {
        break missingId;
      }

      id = R.id.imagenError;
      ImageView imagenError = ViewBindings.findChildViewById(rootView, id);
      if (imagenError == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutError;
      ConstraintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutGuardados;
      ConstraintLayout layoutGuardados = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuardados == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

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

      id = R.id.radioNoLeidas;
      RadioButton radioNoLeidas = ViewBindings.findChildViewById(rootView, id);
      if (radioNoLeidas == null) {
        break missingId;
      }

      id = R.id.radioTodas;
      RadioButton radioTodas = ViewBindings.findChildViewById(rootView, id);
      if (radioTodas == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.textoError;
      TextView textoError = ViewBindings.findChildViewById(rootView, id);
      if (textoError == null) {
        break missingId;
      }

      id = R.id.tituloError;
      TextView tituloError = ViewBindings.findChildViewById(rootView, id);
      if (tituloError == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with ClassCastException even though every child was found.
      return new ActivityGuardadosBinding((ConstraintLayout) rootView, appBarLayout,
          botonBorrarTodas, botonError, imagenError, layoutContainer, layoutError, layoutGuardados,
          layoutHeader, listaNotas, loadingLayout, logo, progressBar, radioGroup, radioNoLeidas,
          radioTodas, swipeContainer, textoError, tituloError);
    }
    // Only reached through a break. getResourceName gives the id's package:type/entry name so the
    // message reads as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
