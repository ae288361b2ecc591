/*
 * Removes floating feedback bars whose flag equals a given type, from a given parent or from an
 * Activity's decor view. Only direct children are checked, and a null parent or Activity makes
 * either entry point return at once.
 */
package com.elmelix.unite.comui.widget.floatview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class FloatBarUtils {

    public final static String FLAG_FLOAT_FEEDBACK="feedback";

    /**
     * 清除type相同的floatview
     */
    public static void cleanAll(ViewGroup parent, String type) {
        if (null == parent) return;
        cleanAllView(parent, type);
    }

    public static void cleanAll(Activity activity, String type) {
        if (null == activity) return;
        cleanAllView((ViewGroup) activity.getWindow().getDecorView(), type);
    }

    private static void cleanAllView(ViewGroup parent, String type) {
        // Walks backwards so that removal does not shift unvisited children: with two matching
        // children going forward, removing index 0 would move the second to 0 and it would be
        // skipped.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View view = parent.getChildAt(i);
            // Nested bars deeper in the tree are not found; only children that are
            // FeedbackBarLayout instances are compared by flag.
            if (view instanceof FeedbackBarLayout
                    && ((FeedbackBarLayout) view).mFlag.equals(type)
            ) {
                parent.removeView(view);
            }
        }
    }

}
