/*
 * Integer codes 0 through 5, one per kind of HTTP request, each distinct so callers can switch or
 * compare on a request's category.
 */
package com.elmelix.constant;

public class HttpRequestPriority {

    public static final int PRIORITY_DEFAULT = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_OFFLINE = 2;
    public static final int PRIORITY_OFFLINE_PIC = 3;

    /**
     * 大型数据量请求如：检查项等数据冲同步和离线任务同步
     */
    public static final int PRIORITY_LARGE_SCALE_DATA = 4;

    /**
     * 现场检查项图片同步
     */
    public static final int PRIORITY_SYNC_PIC = 5;

}
