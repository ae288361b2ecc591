/*
 * Throttles repeated taps by disabling the view and then re-enabling it through a runnable posted
 * to the view itself.
 */
package com.elmelix.unite.comui.utils;

import android.view.View;

/**
 * View 工具
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * 防连击：点击后 view 不可用，time 毫秒后恢复。
     */
    public static void preventCombo(final View view, long time) {
        if (view == null) {
            return;
        }
        // The view is disabled at once; with a time of 500, the posted runnable enables it again
        // half a second later.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, time);
    }
}
