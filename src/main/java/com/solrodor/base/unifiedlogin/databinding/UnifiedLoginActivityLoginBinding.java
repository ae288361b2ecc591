/*
 * Binds the login screen layout to typed view references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up eight required children by id and
 * builds the binding through the private constructor. Callers then reach the views through the
 * public final fields and the root through getRoot. A binding is produced only when every child is
 * found, so no field is ever null afterwards.
 */
package com.solrodor.base.unifiedlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodor.base.unifiedlogin.R;
import com.solrodor.base.unifiedlogin.widget.ChangeLoginTypeView;

public final class UnifiedLoginActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomActionTv;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView logoTv;

  /**
   * Declared as ChangeLoginTypeView, so the view under this id must be that class or a subclass;
   * any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ChangeLoginTypeView otherLoginTypeGroup;

  @NonNull
  public final TextView rightActionTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all eight
   * lookups returned views.
   */
  private UnifiedLoginActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomActionTv, @NonNull FrameLayout container, @NonNull View divider,
      @NonNull ImageView logoIv, @NonNull TextView logoTv,
      @NonNull ChangeLoginTypeView otherLoginTypeGroup, @NonNull TextView rightActionTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.bottomActionTv = bottomActionTv;
    this.container = container;
    this.divider = divider;
    this.logoIv = logoIv;
    this.logoTv = logoTv;
    this.otherLoginTypeGroup = otherLoginTypeGroup;
    this.rightActionTv = rightActionTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so LayoutInflater returns the layout's own root rather than parent, which
    // bind needs as rootView; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.unified_login_activity_login, parent, false);
    // Attaching is done by hand instead, so attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedLoginActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order, so when several children are missing only the first is reported,
    // e.g. bottomActionTv before container.
    missingId: {
      id = R.id.bottomActionTv;
      TextView bottomActionTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionTv == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.logoTv;
      TextView logoTv = ViewBindings.findChildViewById(rootView, id);
      if (logoTv == null) {
        break missingId;
      }

      id = R.id.otherLoginTypeGroup;
      ChangeLoginTypeView otherLoginTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTypeGroup == null) {
        break missingId;
      }

      id = R.id.rightActionTv;
      TextView rightActionTv = ViewBindings.findChildViewById(rootView, id);
      if (rightActionTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even though every child was found.
      return new UnifiedLoginActivityLoginBinding((ConstraintLayout) rootView, bottomActionTv,
          container, divider, logoIv, logoTv, otherLoginTypeGroup, rightActionTv, versionTv);
    }
    // id still holds the failed lookup; getResourceName turns it into its full resource name, so
    // the message ends with a name such as one ending in id/versionTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
