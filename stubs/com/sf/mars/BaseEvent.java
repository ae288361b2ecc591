// Stand-in for com.sf.mars.BaseEvent of the native long-link library (not to be had).
package com.sf.mars;

import com.sf.mars.stn.StnLogic;

public class BaseEvent {

    private static volatile boolean foreground;

    private BaseEvent() {
    }

    public static void onForeground(boolean isForeground) {
        foreground = isForeground;
    }

    public static boolean isForeground() {
        return foreground;
    }

    /** The network changed: the engine checks its long link again. */
    public static void onNetworkChange() {
        StnLogic.makesureLongLinkConnected();
    }
}
