/*
 * Binds the verification code layout: a VerifyCodeView, a Button and three TextViews held in final
 * public fields. inflate creates the tree and defers to bind, which looks up the five ids in a
 * fixed order and returns one binding or throws for the first id that is absent.
 */
package com.solrodor.base.unifiedlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodor.base.unifiedlogin.R;
import com.solrodor.base.unifiedlogin.widget.VerifyCodeView;

/**
 * 输入验证码页面
 */

public final class UnifiedLoginFragmentVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerifyCodeView codeView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView errorTipsTv;

  @NonNull
  public final Button resendBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only by bind once all five views are found, so none of the fields is null.
   */
  private UnifiedLoginFragmentVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyCodeView codeView, @NonNull TextView descTv, @NonNull TextView errorTipsTv,
      @NonNull Button resendBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.descTv = descTv;
    this.errorTipsTv = errorTipsTv;
    this.resendBtn = resendBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedLoginFragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedLoginFragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root rather than the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.unified_login_fragment_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedLoginFragmentVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the error path name the first missing view; if codeView
    // is absent, nothing after it is checked.
    missingId: {
      id = R.id.codeView;
      VerifyCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.errorTipsTv;
      TextView errorTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsTv == null) {
        break missingId;
      }

      id = R.id.resendBtn;
      Button resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A ClassCastException results if the layout's root is not a ConstraintLayout.
      return new UnifiedLoginFragmentVerifyCodeBinding((ConstraintLayout) rootView, codeView,
          descTv, errorTipsTv, resendBtn, titleTv);
    }
    // Reports the resource name, for example id/resendBtn, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
