/*
 * Holds typed references to the two text views and the switch of one follow-settings row. inflate
 * produces the row and passes its root to bind, which checks subtitulo, titulo and toggle in that
 * order. bind throws on the first one absent, so a returned binding always has all three.
 */
package com.zalnenor.clarin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Binding for configurar_alertas_list_item: title, subtitle and follow switch
 * of one author or topic.
 */
public final class ConfigurarAlertasListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitulo;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final MaterialSwitch toggle;

  private ConfigurarAlertasListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitulo, @NonNull TextView titulo, @NonNull MaterialSwitch toggle) {
    this.rootView = rootView;
    this.subtitulo = subtitulo;
    this.titulo = titulo;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigurarAlertasListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigurarAlertasListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row root itself rather than parent, with parent's layout
    // params applied when parent is given; the explicit addView then attaches it if asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.configurar_alertas_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigurarAlertasListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.subtitulo;
      TextView subtitulo = ViewBindings.findChildViewById(rootView, id);
      if (subtitulo == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // toggle is typed MaterialSwitch, so the view with this id must be one; a view of another
      // class would fail the assignment with a ClassCastException.
      id = R.id.toggle;
      MaterialSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new ConfigurarAlertasListItemBinding((ConstraintLayout) rootView, subtitulo, titulo,
          toggle);
    }
    // Reached only after a break; id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
