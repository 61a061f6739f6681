/*
 * Holds typed references to the views of the debug_dialog layout, whose root is a ScrollView.
 * Callers either use an inflate overload, which inflates the layout and passes its root to bind,
 * or call bind directly on a view tree they already have. bind looks up seventeen required
 * children by id in a fixed order. It stops at the first absent one and throws a
 * NullPointerException naming that id. Only when every lookup succeeds does it call the private
 * constructor, which stores the views in public final fields.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DebugDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers use it as the ViewBinding root
   * rather than as a named child.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cargarURL;

  @NonNull
  public final Button copiarFCM;

  @NonNull
  public final MaterialSwitch disableWalls;

  @NonNull
  public final Button enviarPush;

  @NonNull
  public final Button goToPayWall;

  @NonNull
  public final Button goToSubscriberWall;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label2;

  @NonNull
  public final RecyclerView listaHistorial;

  @NonNull
  public final TextInputEditText nuevaUrl;

  @NonNull
  public final Button reset;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextView urlActual;

  /**
   * view through view4 are typed as plain View, so callers need a cast before using any
   * widget-specific methods on them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so each instance comes from bind, which has already rejected any null argument; the
   * constructor only stores references and does no lookup of its own.
   */
  private DebugDialogBinding(@NonNull ScrollView rootView, @NonNull Button cargarURL,
      @NonNull Button copiarFCM, @NonNull MaterialSwitch disableWalls, @NonNull Button enviarPush,
      @NonNull Button goToPayWall, @NonNull Button goToSubscriberWall, @NonNull TextView label,
      @NonNull TextView label2, @NonNull RecyclerView listaHistorial,
      @NonNull TextInputEditText nuevaUrl, @NonNull Button reset, @NonNull TextInputLayout textField,
      @NonNull TextView urlActual, @NonNull View view, @NonNull View view2, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.cargarURL = cargarURL;
    this.copiarFCM = copiarFCM;
    this.disableWalls = disableWalls;
    this.enviarPush = enviarPush;
    this.goToPayWall = goToPayWall;
    this.goToSubscriberWall = goToSubscriberWall;
    this.label = label;
    this.label2 = label2;
    this.listaHistorial = listaHistorial;
    this.nuevaUrl = nuevaUrl;
    this.reset = reset;
    this.textField = textField;
    this.urlActual = urlActual;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. parent here only supplies LayoutParams, and
    // attaching is done by the addView below, so root stays the layout's own ScrollView rather
    // than becoming the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.debug_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the one
    // that failed. For example, if listaHistorial and urlActual are both absent, only
    // listaHistorial is reported because it is checked first.
    missingId: {
      id = R.id.cargarURL;
      // findChildViewById searches the root's children, not the root itself, and finds nothing if
      // rootView is not a ViewGroup. The typed assignment throws ClassCastException if the view
      // under this id is not a Button.
      Button cargarURL = ViewBindings.findChildViewById(rootView, id);
      if (cargarURL == null) {
        break missingId;
      }

      id = R.id.copiarFCM;
      Button copiarFCM = ViewBindings.findChildViewById(rootView, id);
      if (copiarFCM == null) {
        break missingId;
      }

      id = R.id.disableWalls;
      MaterialSwitch disableWalls = ViewBindings.findChildViewById(rootView, id);
      if (disableWalls == null) {
        break missingId;
      }

      id = R.id.enviarPush;
      Button enviarPush = ViewBindings.findChildViewById(rootView, id);
      if (enviarPush == null) {
        break missingId;
      }

      id = R.id.goToPayWall;
      Button goToPayWall = ViewBindings.findChildViewById(rootView, id);
      if (goToPayWall == null) {
        break missingId;
      }

      id = R.id.goToSubscriberWall;
      Button goToSubscriberWall = ViewBindings.findChildViewById(rootView, id);
      if (goToSubscriberWall == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.listaHistorial;
      RecyclerView listaHistorial = ViewBindings.findChildViewById(rootView, id);
      if (listaHistorial == null) {
        break missingId;
      }

      id = R.id.nuevaUrl;
      TextInputEditText nuevaUrl = ViewBindings.findChildViewById(rootView, id);
      if (nuevaUrl == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.urlActual;
      TextView urlActual = ViewBindings.findChildViewById(rootView, id);
      if (urlActual == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type fails here even
      // after every child was found.
      return new DebugDialogBinding((ScrollView) rootView, cargarURL, copiarFCM, disableWalls,
          enviarPush, goToPayWall, goToSubscriberWall, label, label2, listaHistorial, nuevaUrl,
          reset, textField, urlActual, view, view2, view3, view4);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
