/*
 * Binds the mobile input page layout: title, description and error texts, a ClearEditText for the
 * number, a VerifyCodeView and an OpacityButton, the last three being project widget types.
 * inflate creates the view tree and passes its root to bind. bind resolves six children by id in a
 * fixed order and builds the binding through the private constructor only when all of them are
 * found. A missing child stops binding with a NullPointerException naming its id.
 */
package com.solrodor.base.unifiedlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodor.base.unifiedlogin.R;
import com.solrodor.base.unifiedlogin.widget.ClearEditText;
import com.solrodor.base.unifiedlogin.widget.OpacityButton;
import com.solrodor.base.unifiedlogin.widget.VerifyCodeView;

public final class UnifiedLoginFragmentInputMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView errorTipsTv;

  /**
   * Typed VerifyCodeView, so the view under this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final VerifyCodeView mobileCompleteView;

  @NonNull
  public final ClearEditText mobileEdit;

  @NonNull
  public final OpacityButton requestCodeBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Receives only views that bind has already checked for null.
   */
  private UnifiedLoginFragmentInputMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTv, @NonNull TextView errorTipsTv,
      @NonNull VerifyCodeView mobileCompleteView, @NonNull ClearEditText mobileEdit,
      @NonNull OpacityButton requestCodeBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.errorTipsTv = errorTipsTv;
    this.mobileCompleteView = mobileCompleteView;
    this.mobileEdit = mobileEdit;
    this.requestCodeBtn = requestCodeBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedLoginFragmentInputMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedLoginFragmentInputMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, while passing parent still lets the inflater
    // give it layout params.
    View root = inflater.inflate(R.layout.unified_login_fragment_input_mobile, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedLoginFragmentInputMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow the order descTv, errorTipsTv, mobileCompleteView, mobileEdit,
    // requestCodeBtn, titleTv, so with mobileEdit and titleTv both absent the message names
    // mobileEdit.
    missingId: {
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

      id = R.id.mobileCompleteView;
      VerifyCodeView mobileCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (mobileCompleteView == null) {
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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new UnifiedLoginFragmentInputMobileBinding((ConstraintLayout) rootView, descTv,
          errorTipsTv, mobileCompleteView, mobileEdit, requestCodeBtn, titleTv);
    }
    // Resources resolves id to its full resource name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
