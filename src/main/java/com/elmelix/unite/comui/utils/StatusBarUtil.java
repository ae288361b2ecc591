package com.elmelix.unite.comui.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.unite.comui.R;

/**
 * 状态栏图标颜色与占位高度
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Dark status bar icons when dark is true (for light backgrounds), light icons otherwise. */
    public static void setStatusBarIconColor(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Gives the layout's status_bar_placeholder view the status bar's height, so content below it
     * starts under the bar. Layouts without the placeholder are left as they are.
     */
    public static void initStatusHeight(Activity activity) {
        View placeholder = activity.findViewById(R.id.status_bar_placeholder);
        if (placeholder == null) {
            return;
        }
        ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = getStatusBarHeight(activity);
        placeholder.setLayoutParams(params);
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
