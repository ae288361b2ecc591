/*
 * Debounces taps by comparing System.currentTimeMillis() with the last recorded time. isFastClick
 * and fastCanClick(int) share one static timestamp, while fastCanClick(String, int) keeps one
 * timestamp per name in a map.
 */
package com.elmelix.unite.business.utils;

import java.util.HashMap;

public class FastClickUtils {
    private static long lastClickTime;

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private static HashMap<String, Long> lastTimeMap = new HashMap<String, Long>();

    /**
     * 判断是否是快速点击，true, 快速点击
     *
     * @return
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = (time - lastClickTime) < MIN_CLICK_DELAY_TIME;
        // The time is stored even when the tap counts as fast, so steady tapping keeps extending
        // the window. After a long pause, three calls made 800 ms and then 900 ms apart return
        // false, true, true.
        lastClickTime = time;
        return flag;
    }

    /**
     * 判断事件是否可以触发
     *
     * @return true 可以，false 不可以
     */
    public static boolean fastCanClick(int delayTime) {
        long time = System.currentTimeMillis();
        boolean flag = (time - lastClickTime) >= delayTime;
        lastClickTime = time;
        return flag;
    }

    /**
     * 判断事件是否可以触发
     *
     * @return true 可以，false 不可以
     */
    public static boolean fastCanClick(String name, int delayTime) {
        if (lastTimeMap == null) {
            lastTimeMap = new HashMap<String, Long>();
        }
        // An unseen name starts from 0, and the current epoch millis exceed any int delay, so its
        // first call passes.
        long lastTime = 0;
        if (lastTimeMap.containsKey(name)) {
            lastTime = lastTimeMap.get(name);
        }
        long time = System.currentTimeMillis();
        boolean flag = (time - lastTime) >= delayTime;
        lastTimeMap.put(name, time);
        return flag;
    }
}
