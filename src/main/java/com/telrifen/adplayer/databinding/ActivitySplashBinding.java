/*
 * View binding for the splash layout, which exposes no child views; inflate creates the layout
 * root without a parent, and getRoot returns that same view.
 */
package com.telrifen.adplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.telrifen.adplayer.R;

/** Binding for activity_splash, which binds no views. */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivitySplashBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout parameters are not applied.
    return new ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null, false));
  }
}
