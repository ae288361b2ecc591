/*
 * True only when called on the thread that owns the main Looper.
 */
package com.sf.appUpdater.utils;

import android.os.Looper;

public class ThreadUtils {

    public static boolean isInMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
