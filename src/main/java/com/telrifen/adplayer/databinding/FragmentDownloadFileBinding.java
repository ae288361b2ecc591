/*
 * Binds the six required views of the fragment_download_file layout: a refresh button, a progress
 * bar and four text views. Callers either inflate through one of the overloads or call bind on an
 * existing view. Both paths check every view and throw if any is absent, so a returned binding
 * always has all its fields set. getRoot hands back the LinearLayout root for the caller to attach
 * or return.
 */
package com.telrifen.adplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrifen.adplayer.R;

public final class FragmentDownloadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoadingFailed;

  @NonNull
  public final TextView tvLoadingFailedReason;

  @NonNull
  public final TextView tvProgress;

  private FragmentDownloadFileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRefresh, @NonNull ProgressBar progressBar, @NonNull TextView tvLoading,
      @NonNull TextView tvLoadingFailed, @NonNull TextView tvLoadingFailedReason,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.progressBar = progressBar;
    this.tvLoading = tvLoading;
    this.tvLoadingFailed = tvLoadingFailed;
    this.tvLoadingFailedReason = tvLoadingFailedReason;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, with attaching done manually
   * below. Calling this with attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadFileBinding bind(@NonNull View rootView) {
    int id;
    // Each required id is written to id before its lookup, so a break leaves the id of the first
    // view found missing. Lookups after that point are never made.
    missingId: {
      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_failed;
      TextView tvLoadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingFailed == null) {
        break missingId;
      }

      id = R.id.tv_loading_failed_reason;
      TextView tvLoadingFailedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingFailedReason == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only once all six views were found. The root must be a LinearLayout, or this cast
      // throws a ClassCastException.
      return new FragmentDownloadFileBinding((LinearLayout) rootView, btnRefresh, progressBar,
          tvLoading, tvLoadingFailed, tvLoadingFailedReason, tvProgress);
    }
    // For example, with the progress bar absent, id is R.id.progressBar and the message ends in
    // the resource name id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
