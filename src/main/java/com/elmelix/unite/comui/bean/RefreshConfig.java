/*
 * Holds serializable settings for a paged list: whether paging has ended, the page size, the
 * empty-state hint, and the scrolling, delay and footer options.
 */
package com.elmelix.unite.comui.bean;

import java.io.Serializable;

public class RefreshConfig implements Serializable {

    private static final long serialVersionUID = 6244426943442129360L;

    /**
     * 是否加载完毕
     */
    public boolean pagingEnd = false;

    public String positionKey = null;

    public boolean displayWhenScrolling = true;

    public int releaseDelay = 5000;

    /**
     * 数据为空时的提示语
     */
    public String emptyHint = "数据为空";

    /**
     * 每一页的请求数量
     */
    public int pageSize;

    public boolean footerMoreEnable = false;

    /**
     * Clears only footerMoreEnable and changes no other field.
     */
    public void disalbeFooterMore() {
        this.footerMoreEnable = false;
    }
}
