/*
 * Binds the password login layout to typed fields: two ClearEditText inputs, two CheckBoxes, an
 * OpacityButton, five TextViews and a ConstraintLayout Group. Inflation runs through the
 * three-argument inflate, which hands the new root to bind. bind looks up all ten children in a
 * fixed order and either returns one binding holding them or throws for the first that is absent.
 * The fields are final, so a binding keeps pointing at the same views for as long as it is held.
 */
package com.solrodor.base.unifiedlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodor.base.unifiedlogin.R;
import com.solrodor.base.unifiedlogin.widget.ClearEditText;
import com.solrodor.base.unifiedlogin.widget.OpacityButton;

/**
 * 密码登入页面.
 */

public final class UnifiedLoginFragmentPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTipsTv;

  @NonNull
  public final OpacityButton loginBtn;

  @NonNull
  public final ClearEditText passwordEdit;

  @NonNull
  public final TextView passwordManageTv;

  @NonNull
  public final CheckBox rememberCb;

  @NonNull
  public final TextView unlockTipsTv;

  @NonNull
  public final ClearEditText userIdEdit;

  @NonNull
  public final CheckBox userProtocolCb;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility and elevation set on it are applied
   * to each view it references.
   */
  @NonNull
  public final Group userProtocolGroup;

  @NonNull
  public final TextView userProtocolTv;

  private UnifiedLoginFragmentPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTipsTv, @NonNull OpacityButton loginBtn,
      @NonNull ClearEditText passwordEdit, @NonNull TextView passwordManageTv,
      @NonNull CheckBox rememberCb, @NonNull TextView unlockTipsTv,
      @NonNull ClearEditText userIdEdit, @NonNull CheckBox userProtocolCb,
      @NonNull Group userProtocolGroup, @NonNull TextView userProtocolTv) {
    this.rootView = rootView;
    this.errorTipsTv = errorTipsTv;
    this.loginBtn = loginBtn;
    this.passwordEdit = passwordEdit;
    this.passwordManageTv = passwordManageTv;
    this.rememberCb = rememberCb;
    this.unlockTipsTv = unlockTipsTv;
    this.userIdEdit = userIdEdit;
    this.userProtocolCb = userProtocolCb;
    this.userProtocolGroup = userProtocolGroup;
    this.userProtocolTv = userProtocolTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedLoginFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, so there are no parent
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedLoginFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; attaching is left to
    // the addView below.
    View root = inflater.inflate(R.layout.unified_login_fragment_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedLoginFragmentPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a jump to the error path. id is set before
    // each lookup so that it names the missing view, and the first missing view in this order is
    // the one reported.
    missingId: {
      id = R.id.errorTipsTv;
      TextView errorTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsTv == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      OpacityButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      ClearEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.passwordManageTv;
      TextView passwordManageTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordManageTv == null) {
        break missingId;
      }

      id = R.id.rememberCb;
      CheckBox rememberCb = ViewBindings.findChildViewById(rootView, id);
      if (rememberCb == null) {
        break missingId;
      }

      id = R.id.unlockTipsTv;
      TextView unlockTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockTipsTv == null) {
        break missingId;
      }

      id = R.id.userIdEdit;
      ClearEditText userIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (userIdEdit == null) {
        break missingId;
      }

      id = R.id.userProtocolCb;
      CheckBox userProtocolCb = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolCb == null) {
        break missingId;
      }

      id = R.id.userProtocolGroup;
      // The Group is a View in the hierarchy, so it is found by id like the widgets.
      Group userProtocolGroup = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolGroup == null) {
        break missingId;
      }

      id = R.id.userProtocolTv;
      TextView userProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new UnifiedLoginFragmentPasswordBinding((ConstraintLayout) rootView, errorTipsTv,
          loginBtn, passwordEdit, passwordManageTv, rememberCb, unlockTipsTv, userIdEdit,
          userProtocolCb, userProtocolGroup, userProtocolTv);
    }
    // getResourceName yields the full name in package:id/entry form, for example ending in
    // id/userIdEdit if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
