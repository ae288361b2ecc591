/*
 * Reads and writes one SharedPreferences file, named by
 * LogConstants.SHARED_PREFERENCE_LEAF_NET_CACHE, through the application context held by
 * LogUploadManager. Each setter opens its own editor; most use commit, while putStringAsync and
 * clearDataAsOffLine use apply. Every accessor except getString(Context, String) goes through
 * getSharedPreference, so LogUploadManager must already hold its context.
 */
package com.sf.leafnet.loguploader.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sf.leafnet.loguploader.mgr.LogUploadManager;

public class PreferenceUtils {

    /**
     * 建议用 putStringAsync 执行异步保存
     */
    public static boolean putString(String key, String val) {
        // commit writes to disk on the calling thread and returns whether it succeeded, so avoid
        // calling it on the main thread for frequent writes.
        SharedPreferences.Editor editor = getSharedPreference().edit();
        editor.putString(key, val);
        return editor.commit();
    }

    public static void putStringAsync(String key, String val) {
        SharedPreferences.Editor editor = getSharedPreference().edit();
        editor.putString(key, val);
        // apply updates memory at once and writes to disk in the background, so no success value
        // is available.
        editor.apply();
    }

    /**
     * The boxed parameter is unboxed by putInt, so passing null throws NullPointerException.
     */
    public static boolean putInt(String key, Integer val) {
        SharedPreferences.Editor editor = getSharedPreference().edit();
        editor.putInt(key, val);
        return editor.commit();
    }

    public static boolean putLong(String key, Long val) {
        SharedPreferences.Editor editor = getSharedPreference().edit();
        editor.putLong(key, val);
        return editor.commit();
    }

    /**
     * Uses the given context instead of LogUploadManager's, so it works before the manager has a
     * context. A missing key returns an empty string.
     */
    public static String getString(Context mContext, String key) {
        SharedPreferences sharedPreferences = mContext
                .getSharedPreferences(LogConstants.SHARED_PREFERENCE_LEAF_NET_CACHE, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    /**
     * A missing key returns the empty string from SP_CACHE_DEFAULT_VALUE.
     */
    public static String getString(String key) {
        return getString(key, LogConstants.SP_CACHE_DEFAULT_VALUE);
    }

    /**
     * A missing key returns 0, and getLong likewise returns 0L.
     */
    public static Integer getInt(String key) {
        return getInt(key, 0);
    }

    public static Long getLong(String key) {
        return getLong(key, 0L);
    }

    public static boolean putBoolean(String key, boolean val) {
        SharedPreferences.Editor edit = getSharedPreference().edit();
        edit.putBoolean(key, val);
        return edit.commit();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Removes every key in the file, including tokens and codes. The removal is asynchronous
     * through apply.
     */
    public static void clearDataAsOffLine() {
        SharedPreferences.Editor editor = getSharedPreference().edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Returns null while LogUploadManager has no application context.
     */
    private static SharedPreferences getSharedPreference() {
        if (LogUploadManager.getInstance().getApplicationContext() == null) {
            return null;
        }
        return LogUploadManager.getInstance().getApplicationContext()
                .getSharedPreferences(LogConstants.SHARED_PREFERENCE_LEAF_NET_CACHE, Context.MODE_PRIVATE);
    }

    /**
     * Same lookup as above, but opens the file with the given name.
     */
    private static SharedPreferences getSharedPreference(String name) {
        if (LogUploadManager.getInstance().getApplicationContext() == null) {
            return null;
        }
        return LogUploadManager.getInstance().getApplicationContext()
                .getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private PreferenceUtils() {
    }

    public static final String leafnetVersion = "LEAFNETVERSION";
    public static final String leafnetExceptionVersion = "LEAFNETEXCEPTIONVERSION";

    public static String getString(String key, String defaultValue) {
        return getSharedPreference().getString(key, defaultValue);
    }

    public static Integer getInt(String key, int defaultValue) {
        return getSharedPreference().getInt(key, defaultValue);
    }

    public static Long getLong(String key, long defaultValue) {
        return getSharedPreference().getLong(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getSharedPreference().getBoolean(key, defaultValue);
    }

    public static final String SWITCHORGDEPTCODE = "SWITCHORGDEPTCODE";
    /*切换网点信息
     * */
    public static final String SWITCHDEPTCODE = "SWITCHDEPTCODE";

    public static final String STORETOKEN = "STORETOKEN";

    public static final String FAKEREPORTREDDOT = "FAKEREPORTREDDOT";

    /**
     * Stores a long under the key with a synchronous commit, the same as putLong but with a
     * primitive value.
     */
    public static boolean setTaskTime(String key, long val) {
        SharedPreferences.Editor edit = getSharedPreference().edit();
        edit.putLong(key, val);
        return edit.commit();
    }

    /**
     * A key that was never set returns 0L.
     */
    public static long getTaskTime(String key) {
        return getSharedPreference().getLong(key, 0L);
    }
}
