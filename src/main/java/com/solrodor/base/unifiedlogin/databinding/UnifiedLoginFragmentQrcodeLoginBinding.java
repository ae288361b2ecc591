/*
 * Binds the QR code login layout: two ImageViews, a nested ConstraintLayout and three TextViews,
 * each held in a final public field. inflate creates the view tree and delegates to bind, and bind
 * is also the entry point for an existing root. bind resolves the six ids in turn and either
 * builds the binding or throws for the first id not found.
 */
package com.solrodor.base.unifiedlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodor.base.unifiedlogin.R;

/**
 * 二维码登录页面.
 */

public final class UnifiedLoginFragmentQrcodeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoginQrcode;

  @NonNull
  public final ImageView ivLoginQrcodeRefresh;

  /**
   * Typed as ConstraintLayout, the same class as the root, but it is a separate child found by its
   * own id.
   */
  @NonNull
  public final ConstraintLayout loginQrcodeRefresh;

  @NonNull
  public final TextView tvClickRefresh;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvQrcodeLoadResult;

  /**
   * Reached only from bind, after all six lookups have succeeded, so no field is ever null.
   */
  private UnifiedLoginFragmentQrcodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoginQrcode, @NonNull ImageView ivLoginQrcodeRefresh,
      @NonNull ConstraintLayout loginQrcodeRefresh, @NonNull TextView tvClickRefresh,
      @NonNull TextView tvQrcode, @NonNull TextView tvQrcodeLoadResult) {
    this.rootView = rootView;
    this.ivLoginQrcode = ivLoginQrcode;
    this.ivLoginQrcodeRefresh = ivLoginQrcodeRefresh;
    this.loginQrcodeRefresh = loginQrcodeRefresh;
    this.tvClickRefresh = tvClickRefresh;
    this.tvQrcode = tvQrcode;
    this.tvQrcodeLoadResult = tvQrcodeLoadResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedLoginFragmentQrcodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedLoginFragmentQrcodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The root is attached afterwards by addView when
    // requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.unified_login_fragment_qrcode_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedLoginFragmentQrcodeLoginBinding bind(@NonNull View rootView) {
    int id;
    // Snake_case resource ids such as iv_login_qrcode map to the camelCase field names. id is
    // updated before each lookup so that the error path can report it.
    missingId: {
      id = R.id.iv_login_qrcode;
      ImageView ivLoginQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginQrcode == null) {
        break missingId;
      }

      id = R.id.iv_login_qrcode_refresh;
      ImageView ivLoginQrcodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginQrcodeRefresh == null) {
        break missingId;
      }

      id = R.id.login_qrcode_refresh;
      ConstraintLayout loginQrcodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (loginQrcodeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_click_refresh;
      TextView tvClickRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvClickRefresh == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_load_result;
      TextView tvQrcodeLoadResult = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeLoadResult == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout.
      return new UnifiedLoginFragmentQrcodeLoginBinding((ConstraintLayout) rootView, ivLoginQrcode,
          ivLoginQrcodeRefresh, loginQrcodeRefresh, tvClickRefresh, tvQrcode, tvQrcodeLoadResult);
    }
    // The message uses the layout's own id name, for example id/tv_qrcode when that TextView is
    // missing, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
