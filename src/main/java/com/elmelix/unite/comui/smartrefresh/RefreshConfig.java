/*
 * Applies one shared set of SmartRefreshLayout behavior flags to a layout: a drag rate of 0.5,
 * header and footer moving with the content, overscroll bounce on, pure scroll mode off, footer
 * following content after all items load, and the list left usable during both refresh and
 * loading.
 */
package com.elmelix.unite.comui.smartrefresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 刷新默认配置
 */
public final class RefreshConfig {

    private RefreshConfig() {
    }

    public static void defaultConfig(SmartRefreshLayout smartRefreshLayout) {
        // A null layout returns without changing anything.
        if (smartRefreshLayout == null) {
            return;
        }
        // 拖动比例
        smartRefreshLayout.setDragRate(0.5f);
        // 头部是否跟随内容偏移
        smartRefreshLayout.setEnableHeaderTranslationContent(true);
        // 底部是否跟随内容偏移
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // 是否开启越界回弹功能
        smartRefreshLayout.setEnableOverScrollBounce(true);
        //是否开启纯滚动模式
        smartRefreshLayout.setEnablePureScrollMode(false);
        //是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        //是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        //是否在加载的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);
    }
}
