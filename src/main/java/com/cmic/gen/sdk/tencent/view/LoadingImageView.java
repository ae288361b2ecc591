/*
 * An ImageView that, from each of its three constructors, loads an animation resource by name and
 * gives it a linear interpolator, keeping both in fields for the view's lifetime.
 */
package com.cmic.gen.sdk.tencent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * 加载中旋转控件
 */

public class LoadingImageView extends ImageView {
    private Animation a = null;
    private LinearInterpolator b = null;

    public LoadingImageView(Context context) {
        super(context);
        a();
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a();
    }

    public LoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        a();
    }

    /**
     * Public, so it can be run again; it loads the animation from the id that c.c returns for the
     * name, and each call replaces both fields.
     */
    public void a() {
        a = AnimationUtils.loadAnimation(getContext(), c.c(getContext(), "umcsdk_anim_loading"));
        b = new LinearInterpolator();
        a.setInterpolator(b);
    }
}
