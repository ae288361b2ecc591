/*
 * Binds the fragment_error layout: an error button, an error image and an error text are required,
 * while the network-check button is optional. inflate builds the tree and delegates to bind. bind
 * throws for the first missing required view, and otherwise returns a binding whose btnNetCheck
 * may be null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrifen.adplayer.R;

public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnError;

  /**
   * Unlike the other three views, this one may be null because bind looks it up without requiring
   * it, so callers must check it before use.
   */
  @Nullable
  public final TextView btnNetCheck;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvError;

  private FragmentErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnError,
      @Nullable TextView btnNetCheck, @NonNull ImageView ivError, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.btnNetCheck = btnNetCheck;
    this.ivError = ivError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    int id;
    // The optional lookup inside this block never assigns id, so its absence cannot trigger the
    // exception. Only btn_error, iv_error and tv_error can.
    missingId: {
      id = R.id.btn_error;
      TextView btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      TextView btnNetCheck = ViewBindings.findChildViewById(rootView, R.id.btn_net_check);

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new FragmentErrorBinding((LinearLayout) rootView, btnError, btnNetCheck, ivError,
          tvError);
    }
    // id names the first required view found missing, and getResourceName expands it into the full
    // package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
