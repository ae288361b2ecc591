package com.elmelix.unite.comui.utils.softinput;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘显隐检测：在宿主 View 的 onMeasure 里调用 detect()，按可见区域与根 View 高度之差判断键盘是否弹出。
 */
public class SoftInputDetector {

    /** A covered part larger than this share of the root height counts as the soft keyboard. */
    private static final float KEYBOARD_RATIO = 0.15f;

    private final Context mContext;
    private final View mView;
    private boolean mShowing;

    public SoftInputDetector(Context context, View view) {
        mContext = context;
        mView = view;
    }

    /**
     * Re-checks the keyboard state and returns whether it is showing.
     */
    public boolean detect() {
        View root = mView.getRootView();
        if (root == null || root.getHeight() == 0) {
            return mShowing;
        }
        Rect visible = new Rect();
        mView.getWindowVisibleDisplayFrame(visible);
        int covered = root.getHeight() - visible.bottom;
        mShowing = covered > root.getHeight() * KEYBOARD_RATIO;
        return mShowing;
    }

    public boolean isShowing() {
        return mShowing;
    }
}
