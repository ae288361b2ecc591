/*
 * Binds the loading dialog layout to its message text and progress bar. inflate creates the views
 * and passes the root to bind. bind looks up both children by id and throws NullPointerException
 * naming the first missing one; otherwise it wraps them with the root in a new binding.
 */
package com.solrodor.base.unifiedlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodor.base.unifiedlogin.R;

public final class UnifiedLoginDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind invokes it only once loadingTv and progressBar are both non-null.
   */
  private UnifiedLoginDialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingTv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingTv = loadingTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedLoginDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedLoginDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, while a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.unified_login_dialog_loading, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedLoginDialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.loadingTv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      // Reached only after loadingTv was found, so an error at this step always names progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new UnifiedLoginDialogLoadingBinding((ConstraintLayout) rootView, loadingTv,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
