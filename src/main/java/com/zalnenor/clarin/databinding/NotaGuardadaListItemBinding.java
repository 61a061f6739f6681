/*
 * Binds one nota_guardada_list_item row to typed fields: a ConstraintLayout holding the text views
 * autor, tema and titular, an image, a progress bar, a divider view and four buttons. inflate
 * creates the row and hands it to bind. bind finds ten child views in a fixed order and builds the
 * binding through the private constructor once all are present. The first missing id aborts the
 * lookups with a NullPointerException naming it, so a built instance never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnenor.clarin.R;

public final class NotaGuardadaListItemBinding implements ViewBinding {
  /**
   * The row root given to bind, exposed by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autor;

  @NonNull
  public final Button delete;

  @NonNull
  public final ImageView imagen;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Button share;

  @NonNull
  public final Button shareFacebook;

  @NonNull
  public final Button shareTwitter;

  @NonNull
  public final TextView tema;

  @NonNull
  public final TextView titular;

  /**
   * Only bind calls this, after every one of the ten views proved non-null.
   */
  private NotaGuardadaListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autor,
      @NonNull Button delete, @NonNull ImageView imagen, @NonNull View line,
      @NonNull ProgressBar progressBar2, @NonNull Button share, @NonNull Button shareFacebook,
      @NonNull Button shareTwitter, @NonNull TextView tema, @NonNull TextView titular) {
    this.rootView = rootView;
    this.autor = autor;
    this.delete = delete;
    this.imagen = imagen;
    this.line = line;
    this.progressBar2 = progressBar2;
    this.share = share;
    this.shareFacebook = shareFacebook;
    this.shareTwitter = shareTwitter;
    this.tema = tema;
    this.titular = titular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotaGuardadaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotaGuardadaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only supplies layout parameters. addView below
    // attaches the row on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.nota_guardada_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotaGuardadaListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run alphabetically by id name from autor to titular; the first null one ends the
      // block.
      id = R.id.autor;
      TextView autor = ViewBindings.findChildViewById(rootView, id);
      if (autor == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imagen;
      ImageView imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      // Assigning the generic result to ProgressBar checks its class, so a view of another type
      // with this id throws ClassCastException.
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareFacebook;
      Button shareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.shareTwitter;
      Button shareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.tema;
      TextView tema = ViewBindings.findChildViewById(rootView, id);
      if (tema == null) {
        break missingId;
      }

      id = R.id.titular;
      TextView titular = ViewBindings.findChildViewById(rootView, id);
      if (titular == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout or this cast throws ClassCastException.
      return new NotaGuardadaListItemBinding((ConstraintLayout) rootView, autor, delete, imagen,
          line, progressBar2, share, shareFacebook, shareTwitter, tema, titular);
    }
    // Example: with shareTwitter absent, the seven earlier checks pass, tema and titular are never
    // looked up, and the message ends in com.zalnenor.clarin:id/shareTwitter. The label and this
    // String share the name missingId, which Java allows because labels and variables are kept
    // apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
