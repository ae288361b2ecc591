/*
 * Throttles repeated clicks with one static timestamp. isNotFastClick returns true, and records
 * the time, only when at least 200 ms have passed since the last accepted call.
 */
package com.sf.leafnet.loguploader.utils;

/**
 * 描述: 快速点击限制
 */

public class FastClickUtils {
    private static final int PRE_MIN_CLICK_DELAY_TIME = 200;//第一筛选
    private static final int MIN_CLICK_DELAY_TIME = 1000;//第二筛选
    private static long lastClickTime = 0;
    private static long preClickTime = 0;

    public static boolean isNotFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean flag = false;
        long firstGap = currentTime - preClickTime;
        // preClickTime starts at 0, so the first call passes. A rejected call leaves the timestamp
        // unchanged.
        if (firstGap >= PRE_MIN_CLICK_DELAY_TIME) {
            preClickTime = currentTime;
            flag = true;
        }

        return flag;
    }
}
