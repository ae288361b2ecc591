/*
 * Keeps a process-wide connect timeout in seconds for each URL in a concurrent map.
 * increaseConnectTime stores a raised value, getConnectTime reads it back with 0 meaning no entry,
 * and remove drops the entry.
 */
package com.elmelix.unite.business.base.bean;

import android.text.TextUtils;

import com.elmelix.unite.business.utils.BusinessLogUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 超时时间单位：秒
 */
public class DynTimeoutBean {
    public static final ConcurrentHashMap<String, Integer> timeContainer = new ConcurrentHashMap<>();

    public static void remove(String url) {
        timeContainer.remove(url);
    }

    /**
     * Adds 3 seconds with a ceiling of 16: 10 gives 13, 12 gives 15, and 13 or 20 give 16. The log
     * shows the value passed in, not the stored one.
     */
    public static void increaseConnectTime(String url, int connectTime) {
        if (connectTime < 13) {
            timeContainer.put(url, connectTime + 3);
        } else {
            timeContainer.put(url, 16);
        }
        BusinessLogUtils.d("DynTimeoutBean-----\n url: %s\n connectTime: %d s\n ", url, connectTime);
    }

    public static int getConnectTime(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        // Another thread may remove the key between this check and get, so the null check below
        // still returns 0 in that case.
        if (!timeContainer.containsKey(url)) {
            return 0;
        }
        Integer value = timeContainer.get(url);
        return value != null ? value : 0;
    }

}
