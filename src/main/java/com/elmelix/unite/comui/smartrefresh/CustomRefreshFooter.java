/*
 * Sets the load-more footer's text for each state (pull up, release, loading, refreshing, done,
 * failed, all loaded) from string resources. The one- and two-argument constructors chain into the
 * three-argument one, so the superclass setup always runs first and updateText then overwrites the
 * inherited text fields exactly once per instance.
 */
package com.elmelix.unite.comui.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.elmelix.base.AppContext;
import com.elmelix.unite.comui.R;

/**
 * 自定义的刷新 底部 显示文案
 */
public class CustomRefreshFooter extends ClassicsFooter {

    public CustomRefreshFooter(Context context) {
        this(context, null);
    }

    public CustomRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateText(context);
    }

    /**
     * Each string is read through AppContext.getAppContext(), so the texts come from the
     * application's resources whichever context built the view.
     */
    private void updateText(Context context) {
        REFRESH_FOOTER_PULLUP = AppContext.getAppContext().getString(R.string.refresh_load_more);
        REFRESH_FOOTER_RELEASE = AppContext.getAppContext().getString(R.string.refresh_load_immediately);
        REFRESH_FOOTER_LOADING = AppContext.getAppContext().getString(R.string.refresh_loading);
        REFRESH_FOOTER_REFRESHING = AppContext.getAppContext().getString(R.string.refresh_refreshing);
        REFRESH_FOOTER_FINISH = AppContext.getAppContext().getString(R.string.refresh_load_done);
        REFRESH_FOOTER_FAILED = AppContext.getAppContext().getString(R.string.refresh_load_fail);
        REFRESH_FOOTER_ALLLOADED = AppContext.getAppContext().getString(R.string.refresh_loaded_all);
    }
}
