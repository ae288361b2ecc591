/*
 * Holds typed references to the views of the activity_bind_qrcode layout. Both inflate overloads
 * build the view tree and end in bind, and callers with an already inflated view can call bind
 * directly. bind requires the bind-code image and the error text, and throws naming the first one
 * that is absent. The network-check button and the code container are looked up as well but may be
 * null.
 */
package com.telrifen.adplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrifen.adplayer.R;

public final class ActivityBindQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final TextView btnNetCheck;

  @NonNull
  public final ImageView ivBindCode;

  /**
   * Null when the layout in use has no ll_code view, so callers must check it before use, as with
   * btnNetCheck.
   */
  @Nullable
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvBindError;

  private ActivityBindQrcodeBinding(@NonNull ConstraintLayout rootView,
      @Nullable TextView btnNetCheck, @NonNull ImageView ivBindCode, @Nullable LinearLayout llCode,
      @NonNull TextView tvBindError) {
    this.rootView = rootView;
    this.btnNetCheck = btnNetCheck;
    this.ivBindCode = ivBindCode;
    this.llCode = llCode;
    this.tvBindError = tvBindError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // left to the explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first stores its id in id, so breaking out of this block leaves id
    // naming the view that was absent. Optional lookups skip that step and can never reach the
    // throw.
    missingId: {
      // Optional view, may be absent in some layout variants
      TextView btnNetCheck = ViewBindings.findChildViewById(rootView, R.id.btn_net_check);

      id = R.id.iv_bind_code;
      ImageView ivBindCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBindCode == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, R.id.ll_code);

      id = R.id.tv_bind_error;
      TextView tvBindError = ViewBindings.findChildViewById(rootView, id);
      if (tvBindError == null) {
        break missingId;
      }

      return new ActivityBindQrcodeBinding((ConstraintLayout) rootView, btnNetCheck, ivBindCode,
          llCode, tvBindError);
    }
    // getResourceName gives the full package:type/entry name, so a missing error text yields a
    // message ending in id/tv_bind_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
