/*
 * Static get and put helpers around one SharedPreferences file. Every call resolves the file
 * through getPreferences, and each getter catches ClassCastException and falls back to a default.
 * Each put or remove opens its own editor and commits it.
 */
package com.elmelix.unite.comui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具：所有值存在应用的默认配置文件里。写入用 commit()，方法返回时已写完。
 */
public class SharePreferencesUtil {

    private SharePreferencesUtil() {
    }

    public static SharedPreferences getPreferences(Context context) {
        // The application context is used, so callers may pass any Context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The file name is the package name plus "_preferences", opened MODE_PRIVATE; for example,
        // com.example.app gives com.example.app_preferences.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        try {
            // A missing key reads as "", not null, so callers cannot tell a missing key from a
            // stored empty string.
            return getPreferences(context).getString(key, "");
        } catch (ClassCastException e) {
            // A value of another type under the key reads as "".
            return "";
        }
    }

    public static void putString(Context context, String key, String value) {
        // commit() writes to disk on the calling thread, so frequent puts on the main thread block
        // it.
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    /**
     * A value of another type under the key, such as the string "true", returns defValue instead
     * of throwing.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        try {
            return getPreferences(context).getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * getInt and getLong both give 0 for a missing or mistyped key, the same as a stored 0.
     */
    public static int getInt(Context context, String key) {
        try {
            return getPreferences(context).getInt(key, 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        try {
            return getPreferences(context).getLong(key, 0L);
        } catch (ClassCastException e) {
            return 0L;
        }
    }

    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).commit();
    }

    public static void removeKey(Context context, String key) {
        getPreferences(context).edit().remove(key).commit();
    }
}
