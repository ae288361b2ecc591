/*
 * Gives typed access to the nine views of the activity_network_check layout, every one of them
 * required. Both inflate overloads create the view tree and pass it to bind. bind resolves the
 * views in a fixed order, then either builds the binding or throws for the first view it cannot
 * find. getRoot returns the same root that bind cast to ConstraintLayout.
 */
package com.telrifen.adplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrifen.adplayer.R;

public final class ActivityNetworkCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvLoadingTips;

  /**
   * Only bind calls this, and only after every argument has been checked, so each final public
   * field is set once and is never null.
   */
  private ActivityNetworkCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRetry, @NonNull TextView headerTitle, @NonNull ImageView leftImage,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull NestedScrollView scrollView, @NonNull View statusBarPlaceholder,
      @NonNull RelativeLayout toolBar, @NonNull TextView tvLoadingTips) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.headerTitle = headerTitle;
    this.leftImage = leftImage;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.toolBar = toolBar;
    this.tvLoadingTips = tvLoadingTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. With false,
   * parent only shapes the layout params and may be null.
   */
  @NonNull
  public static ActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_network_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first missing view. If both llBottom and
    // tvLoadingTips were absent, only llBottom would be reported.
    missingId: {
      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The placeholder is held as a plain View, so a widget of any class with this id is
      // accepted. A view of the wrong class under one of the typed ids instead fails with a
      // ClassCastException at assignment.
      id = R.id.status_bar_placeholder;
      View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvLoadingTips;
      TextView tvLoadingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTips == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast assumes the layout's top element is
      // a ConstraintLayout.
      return new ActivityNetworkCheckBinding((ConstraintLayout) rootView, btnRetry, headerTitle,
          leftImage, llBottom, llContent, scrollView, statusBarPlaceholder, toolBar, tvLoadingTips);
    }
    // id still holds the failing view's id here, for example R.id.scroll_view if the scroll view
    // was the first one absent. getResourceName expands it to the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
