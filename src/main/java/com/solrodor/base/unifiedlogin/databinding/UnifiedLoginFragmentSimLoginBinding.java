/*
 * Binds the SIM one-tap login layout: four TextViews, an OpacityButton, an ImageView and a
 * CheckBox, each in a final public field. inflate builds the view tree and passes its root to
 * bind, which can also be called directly on an existing root. bind resolves the seven ids in a
 * fixed order and either returns the complete binding or throws for the first id not found.
 */
package com.solrodor.base.unifiedlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodor.base.unifiedlogin.R;
import com.solrodor.base.unifiedlogin.widget.OpacityButton;

/**
 * SIM卡一键登录页面.
 */

public final class UnifiedLoginFragmentSimLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carrierCertificationTv;

  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final OpacityButton loginBtn;

  @NonNull
  public final TextView phoneNumberTv;

  /**
   * The field name is the camelCase form of the right_icon resource id, so searching the layout
   * for rightIcon finds nothing.
   */
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final CheckBox userProtocolCb;

  @NonNull
  public final TextView userProtocolTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so all seven fields are non-null.
   */
  private UnifiedLoginFragmentSimLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carrierCertificationTv, @NonNull TextView changeNumber,
      @NonNull OpacityButton loginBtn, @NonNull TextView phoneNumberTv,
      @NonNull ImageView rightIcon, @NonNull CheckBox userProtocolCb,
      @NonNull TextView userProtocolTv) {
    this.rootView = rootView;
    this.carrierCertificationTv = carrierCertificationTv;
    this.changeNumber = changeNumber;
    this.loginBtn = loginBtn;
    this.phoneNumberTv = phoneNumberTv;
    this.rightIcon = rightIcon;
    this.userProtocolCb = userProtocolCb;
    this.userProtocolTv = userProtocolTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedLoginFragmentSimLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedLoginFragmentSimLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate would otherwise return the parent,
    // not the new root that bind needs. When attaching, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.unified_login_fragment_sim_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedLoginFragmentSimLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out leaves it naming the first missing
    // view. If both loginBtn and phoneNumberTv are absent, loginBtn is reported.
    missingId: {
      id = R.id.carrierCertificationTv;
      TextView carrierCertificationTv = ViewBindings.findChildViewById(rootView, id);
      if (carrierCertificationTv == null) {
        break missingId;
      }

      id = R.id.changeNumber;
      TextView changeNumber = ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      OpacityButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phoneNumberTv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new UnifiedLoginFragmentSimLoginBinding((ConstraintLayout) rootView,
          carrierCertificationTv, changeNumber, loginBtn, phoneNumberTv, rightIcon, userProtocolCb,
          userProtocolTv);
    }
    // The message shows the resource name, so a missing icon appears as id/right_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
