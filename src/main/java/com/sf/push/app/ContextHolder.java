/*
 * Keeps one static Context for the whole process; getContext returns null until setContext has
 * been called.
 */
package com.sf.push.app;

import android.content.Context;

/**
 * Context全局持有类
 */
public class ContextHolder {

    private static Context context;

    public static void setContext(Context context) {
        ContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
