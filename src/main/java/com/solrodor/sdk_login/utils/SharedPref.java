/*
 * Process-wide wrapper over one private SharedPreferences file. getInstance builds it lazily with
 * double-checked locking on the volatile field. Writes go through apply, so they show in memory at
 * once and reach disk asynchronously.
 */
package com.solrodor.sdk_login.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录 SDK 的本地存储（配置、票据、账号）
 */
public class SharedPref {
    private static final String NAME = "cas_login_sdk";
    private static volatile SharedPref instance;
    private final SharedPreferences preferences;

    private SharedPref(Context context) {
        // The application context lets the singleton outlive whichever Activity first asked for
        // it.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPref getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPref.class) {
                if (instance == null) {
                    instance = new SharedPref(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
