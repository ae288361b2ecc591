/*
 * Binds the tips dialog layout: a message text, negative and positive buttons, and two divider
 * views. inflate creates the view tree and calls bind. bind fetches the five children by id in a
 * fixed order and either returns the filled binding or throws NullPointerException naming the
 * first missing id. Every public field is final and set once, so its reference never changes for
 * the life of the binding.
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

public final class UnifiedLoginDialogTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so any view class under this id satisfies bind; only the message and the
   * buttons need the declared types.
   */
  @NonNull
  public final View dividerH;

  @NonNull
  public final View dividerV;

  @NonNull
  public final TextView messageTv;

  /**
   * Declared as Button, so the view under this id must be a Button or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  /**
   * Private; bind calls it only after all five lookups returned views.
   */
  private UnifiedLoginDialogTipsBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerH,
      @NonNull View dividerV, @NonNull TextView messageTv, @NonNull Button negativeBtn,
      @NonNull Button positiveBtn) {
    this.rootView = rootView;
    this.dividerH = dividerH;
    this.dividerV = dividerV;
    this.messageTv = messageTv;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedLoginDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedLoginDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the result; the parent.addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.unified_login_dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedLoginDialogTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Dividers are checked before the message and the buttons, so a layout missing both dividerV
    // and positiveBtn reports dividerV.
    missingId: {
      id = R.id.dividerH;
      View dividerH = ViewBindings.findChildViewById(rootView, id);
      if (dividerH == null) {
        break missingId;
      }

      id = R.id.dividerV;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      Button negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      Button positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views; the root must also be a
      // ConstraintLayout or the cast throws.
      return new UnifiedLoginDialogTipsBinding((ConstraintLayout) rootView, dividerH, dividerV,
          messageTv, negativeBtn, positiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
