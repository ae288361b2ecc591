/*
 * Stand-in for the Umeng common SDK's UMConfigure (an analytics service, not served): only the members
 * the program calls. It records the configuration it was given and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    /** The app key, channel and device type of the last init, for a run to show. */
    public static String appKey;
    public static String channel;
    public static int deviceType;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
    }
}
