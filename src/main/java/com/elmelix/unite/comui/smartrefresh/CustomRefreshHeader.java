/*
 * Sets the pull-to-refresh header's state texts from string resources and shows the last-update
 * line as a localized prefix, a space, and a two-digit month-day plus 24-hour time. Each
 * constructor runs the superclass constructor and then updateText. setLastUpdateTime stores the
 * time in mLastTime, shows it, and saves its epoch millis under KEY_LAST_UPDATE_TIME.
 * setTimeFormat keeps the given format in mFormat but renders mLastTime with the same fixed MM-dd
 * HH:mm pattern.
 */
package com.elmelix.unite.comui.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.elmelix.base.AppContext;
import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.utils.DateUtil;

import java.text.DateFormat;
import java.util.Date;

/**
 * 自定义的刷新 头部文件 显示文案
 */
public class CustomRefreshHeader extends ClassicsHeader {

    /**
     * 上下文
     */
    private Context context;

    public CustomRefreshHeader(Context context) {
        super(context);
        updateText(context);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateText(context);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateText(context);
    }

    /**
     * REFRESH_HEADER_REFRESHING and REFRESH_HEADER_LOADING both get the refresh_loading text, so
     * those two states look the same.
     */
    private void updateText(Context context) {
        this.context = context;
        REFRESH_HEADER_PULLDOWN = AppContext.getAppContext().getString(R.string.refresh_pull_down_refresh);
        REFRESH_HEADER_REFRESHING = AppContext.getAppContext().getString(R.string.refresh_loading);
        REFRESH_HEADER_LOADING = AppContext.getAppContext().getString(R.string.refresh_loading);
        REFRESH_HEADER_RELEASE = AppContext.getAppContext().getString(R.string.refresh_load_immediately);
        REFRESH_HEADER_FINISH = AppContext.getAppContext().getString(R.string.refresh_load_done);
        REFRESH_HEADER_FAILED = AppContext.getAppContext().getString(R.string.refresh_load_fail);
    }

    @Override
    public ClassicsHeader setLastUpdateTime(Date time) {
        StringBuffer str = new StringBuffer();
        str.append(AppContext.getAppContext().getString(R.string.refresh_last));
        str.append(" ");
        str.append(DateUtil.getCustomTime(time, "MM-dd HH:mm"));
        // mLastTime is set here so that a later setTimeFormat re-renders this same time.
        mLastTime = time;
        mLastUpdateText.setText(str.toString());
        // Saving is skipped when there is no preferences object or when the view is in layout
        // editor preview; apply() writes the value asynchronously.
        if (mShared != null && !isInEditMode()) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.getTime()).apply();
        }
        return this;
    }

    @Override
    public ClassicsHeader setTimeFormat(DateFormat format) {
        mFormat = format;
        StringBuffer str = new StringBuffer();
        str.append(AppContext.getAppContext().getString(R.string.refresh_last));
        str.append(" ");
        str.append(DateUtil.getCustomTime(mLastTime, "MM-dd HH:mm"));
        mLastUpdateText.setText(str.toString());
        return this;
    }
}
