/*
 * Binds the web page screen layout, holding typed references to a back image, an empty-state text,
 * a title text and a WebView. The one-argument inflate delegates with no parent. The
 * three-argument inflate builds the tree and calls bind. bind resolves the four children by id
 * before building the instance and throws when any of them is absent.
 */
package com.solrodor.base.unifiedlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrodor.base.unifiedlogin.R;

public final class UnifiedLoginActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Found by id like the others, so the layout must contain a WebView under this id; bind creates
   * no WebView of its own.
   */
  @NonNull
  public final WebView webView;

  private UnifiedLoginActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView emptyTv, @NonNull TextView titleTv,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.emptyTv = emptyTv;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedLoginActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedLoginActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching happens below, so the returned view stays
    // the layout root and not parent.
    View root = inflater.inflate(R.layout.unified_login_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedLoginActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order backIv, emptyTv, titleTv, webView decides which id the exception names when more
    // than one child is absent.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new UnifiedLoginActivityWebBinding((ConstraintLayout) rootView, backIv, emptyTv,
          titleTv, webView);
    }
    // Reached only via break; id names the child that was null, and its resource name, such as one
    // ending in id/webView, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
