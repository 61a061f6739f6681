/*
 * Binds the dialog_app_info layout, a ConstraintLayout holding six TextViews, to typed public
 * fields. Both inflate overloads inflate the layout without attaching it through the inflater and
 * then pass the root to bind. bind fetches each TextView by id in the order the fields are
 * declared and throws a NullPointerException naming the first id it cannot find. The private
 * constructor is reached only after all six lookups succeed.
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

public final class DialogAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView authId;

  @NonNull
  public final TextView fcmToken;

  @NonNull
  public final TextView labelAuth;

  @NonNull
  public final TextView labelFCM;

  @NonNull
  public final TextView labelVersion;

  private DialogAppInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersion,
      @NonNull TextView authId, @NonNull TextView fcmToken, @NonNull TextView labelAuth,
      @NonNull TextView labelFCM, @NonNull TextView labelVersion) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.authId = authId;
    this.fcmToken = fcmToken;
    this.labelAuth = labelAuth;
    this.labelFCM = labelFCM;
    this.labelVersion = labelVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching, when asked
    // for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it pointing at the absent view. If
    // both authId and labelFCM are missing, the message names authId.
    missingId: {
      id = R.id.appVersion;
      // Only descendants of rootView are searched, so a TextView placed as the root itself would
      // not satisfy this lookup.
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.authId;
      TextView authId = ViewBindings.findChildViewById(rootView, id);
      if (authId == null) {
        break missingId;
      }

      id = R.id.fcmToken;
      TextView fcmToken = ViewBindings.findChildViewById(rootView, id);
      if (fcmToken == null) {
        break missingId;
      }

      id = R.id.labelAuth;
      TextView labelAuth = ViewBindings.findChildViewById(rootView, id);
      if (labelAuth == null) {
        break missingId;
      }

      id = R.id.labelFCM;
      TextView labelFCM = ViewBindings.findChildViewById(rootView, id);
      if (labelFCM == null) {
        break missingId;
      }

      id = R.id.labelVersion;
      TextView labelVersion = ViewBindings.findChildViewById(rootView, id);
      if (labelVersion == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new DialogAppInfoBinding((ConstraintLayout) rootView, appVersion, authId, fcmToken,
          labelAuth, labelFCM, labelVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
