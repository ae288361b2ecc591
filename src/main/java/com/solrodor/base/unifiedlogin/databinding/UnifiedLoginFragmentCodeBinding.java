/*
 * Binds the code login page layout: an error text, a mobile input of the project's ClearEditText
 * type, a request button of its OpacityButton type, and a protocol check box with its text.
 * inflate builds the views and hands the root to bind. bind resolves the five children by id and
 * throws on the first absent one; otherwise it returns a binding whose fields are all non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodor.base.unifiedlogin.R;
import com.solrodor.base.unifiedlogin.widget.ClearEditText;
import com.solrodor.base.unifiedlogin.widget.OpacityButton;

public final class UnifiedLoginFragmentCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTipsTv;

  /**
   * Must be a ClearEditText or a subclass; bind's assignment throws ClassCastException for any
   * other class under this id.
   */
  @NonNull
  public final ClearEditText mobileEdit;

  /**
   * The same type rule applies: the view under this id has to be an OpacityButton.
   */
  @NonNull
  public final OpacityButton requestCodeBtn;

  @NonNull
  public final CheckBox userProtocolCb;

  @NonNull
  public final TextView userProtocolTv;

  /**
   * Private, so instances come only from bind.
   */
  private UnifiedLoginFragmentCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTipsTv, @NonNull ClearEditText mobileEdit,
      @NonNull OpacityButton requestCodeBtn, @NonNull CheckBox userProtocolCb,
      @NonNull TextView userProtocolTv) {
    this.rootView = rootView;
    this.errorTipsTv = errorTipsTv;
    this.mobileEdit = mobileEdit;
    this.requestCodeBtn = requestCodeBtn;
    this.userProtocolCb = userProtocolCb;
    this.userProtocolTv = userProtocolTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedLoginFragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedLoginFragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; if attachToParent is true,
    // parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.unified_login_fragment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedLoginFragmentCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is errorTipsTv, mobileEdit, requestCodeBtn, userProtocolCb, userProtocolTv; if
    // only userProtocolCb is absent, three lookups succeed, the fourth fails and userProtocolTv is
    // never tried.
    missingId: {
      id = R.id.errorTipsTv;
      TextView errorTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsTv == null) {
        break missingId;
      }

      id = R.id.mobileEdit;
      ClearEditText mobileEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.requestCodeBtn;
      OpacityButton requestCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestCodeBtn == null) {
        break missingId;
      }

      id = R.id.userProtocolCb;
      CheckBox userProtocolCb = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolCb == null) {
        break missingId;
      }

      id = R.id.userProtocolTv;
      TextView userProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolTv == null) {
        break missingId;
      }

      return new UnifiedLoginFragmentCodeBinding((ConstraintLayout) rootView, errorTipsTv,
          mobileEdit, requestCodeBtn, userProtocolCb, userProtocolTv);
    }
    // id holds the failed lookup's id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
