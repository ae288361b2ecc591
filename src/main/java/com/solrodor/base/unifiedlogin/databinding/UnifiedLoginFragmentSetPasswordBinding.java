/*
 * Binds the set-password layout to typed fields: two ClearEditText inputs, a LinearLayout rule
 * container, an OpacityButton and three TextViews. Every route in goes through bind, either
 * straight from a caller with an inflated root or from inflate after it creates one. bind checks
 * the seven ids in a fixed order and returns one binding or throws for the first that is missing.
 * The returned binding's fields never change after construction.
 */
package com.solrodor.base.unifiedlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodor.base.unifiedlogin.R;
import com.solrodor.base.unifiedlogin.widget.ClearEditText;
import com.solrodor.base.unifiedlogin.widget.OpacityButton;

/**
 * 设置密码
 */

public final class UnifiedLoginFragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText confirmEdit;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView errorTipsTv;

  @NonNull
  public final ClearEditText passwordEdit;

  @NonNull
  public final LinearLayout ruleContainer;

  @NonNull
  public final OpacityButton submitBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private constructor; bind is the only caller and passes only non-null views.
   */
  private UnifiedLoginFragmentSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText confirmEdit, @NonNull TextView descTv, @NonNull TextView errorTipsTv,
      @NonNull ClearEditText passwordEdit, @NonNull LinearLayout ruleContainer,
      @NonNull OpacityButton submitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmEdit = confirmEdit;
    this.descTv = descTv;
    this.errorTipsTv = errorTipsTv;
    this.passwordEdit = passwordEdit;
    this.ruleContainer = ruleContainer;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedLoginFragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedLoginFragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because LayoutInflater.inflate returns the parent instead of the new root
    // when attaching, and bind needs the root.
    View root = inflater.inflate(R.layout.unified_login_fragment_set_password, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedLoginFragmentSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. With
    // confirmEdit and descTv both missing, confirmEdit is reported because it is checked first.
    missingId: {
      id = R.id.confirmEdit;
      ClearEditText confirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmEdit == null) {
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

      id = R.id.passwordEdit;
      ClearEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.ruleContainer;
      LinearLayout ruleContainer = ViewBindings.findChildViewById(rootView, id);
      if (ruleContainer == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      OpacityButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new UnifiedLoginFragmentSetPasswordBinding((ConstraintLayout) rootView, confirmEdit,
          descTv, errorTipsTv, passwordEdit, ruleContainer, submitBtn, titleTv);
    }
    // The exception names the missing view's full resource name rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
