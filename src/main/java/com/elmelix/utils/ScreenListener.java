package com.elmelix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 类描述：监听屏幕开关 <br/>
 */
public interface ScreenListener {
    /**
     * 亮屏
     *
     * @param context context
     * @param intent  intent
     * @param receiver  receiver
     */
    void onScreenOn(Context context, BroadcastReceiver receiver, Intent intent);


    /**
     * 灭屏
     *
     * @param context context
     * @param intent  intent
     * @param receiver  receiver
     */
    void onScreenOff(Context context, BroadcastReceiver receiver, Intent intent);
}
