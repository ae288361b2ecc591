/*
 * Static helpers read and write typed values in named SharedPreferences files. Each file is opened
 * through the application context from AppContext. Every write opens its own editor and commits
 * synchronously. Every read falls back to a default when the key is missing or holds a value of
 * another type.
 */
package com.elmelix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmelix.base.AppContext;

public final class SharePrefrencesUtil {
	
    /**
     * Returns "" when the key is absent, or when the stored value is not a String, because the
     * ClassCastException is caught and only logged.
     */
    public static String getString(String pref, String key) {
        SharedPreferences appPreferences = getAppPreferences(AppContext.getAppContext(), pref);
        String result = "";
        try {
            if (appPreferences.contains(key)) {
                result = appPreferences.getString(key, "");
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    public static void putString(String pref, String key, String value) {
        SharedPreferences.Editor editor = getAppPreferences(AppContext.getAppContext(), pref).edit();
        editor.putString(key, value);
        // commit() blocks the calling thread until the change is written to disk, unlike apply().
        editor.commit();
    }

    /**
     * value is unboxed by putBoolean, so it must be non-null.
     */
    public static void putBoolean(String pref, String key, Boolean value) {
    	SharedPreferences.Editor editor = getAppPreferences(AppContext.getAppContext(), pref).edit();
    	editor.putBoolean(key, value);
    	editor.commit();
    }

    /**
     * If def is null, unboxing it inside the try throws, the Throwable is swallowed, and null is
     * returned even when the key holds a boolean.
     */
    public static Boolean getBoolean(String pref, String key, Boolean def) {
    	SharedPreferences appPreferences = getAppPreferences(AppContext.getAppContext(), pref);
        try {
            return appPreferences.getBoolean(key, def);
        } catch (Throwable ignored) {

        }
        return def;
    }
    
    public static void removeKey(String pref,String key){
        SharedPreferences appPreferences = getAppPreferences(AppContext.getAppContext(), pref);
        // A missing key skips the editor entirely, so nothing is written.
        if(appPreferences.contains(key)){
            SharedPreferences.Editor editor = appPreferences.edit();
            editor.remove(key);
            editor.commit();
        }
    }
    
    /**
     * get Int
     * @param pref preferences name
     * @param key
     * @return default 0
     */
	public static int getInt(String pref, String key) {
		return getInt(pref, key, 0);
	}

    /**
     * Returns defValue when the key is absent or the stored value is not an int; the
     * ClassCastException is swallowed.
     */
    public static int getInt(String pref, String key, int defValue) {
        SharedPreferences appPreferences = getAppPreferences(AppContext.getAppContext(), pref);
        try {
            return appPreferences.getInt(key, defValue);
        } catch (Throwable ignored) {

        }
        return defValue;
    }


    public static void putInt(String pref, String key, int value) {
        SharedPreferences.Editor editor = getAppPreferences(AppContext.getAppContext(), pref).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * get Long
     * @param pref preferences name
     * @param key
     * @return default 0
     */
    public static long getLong(String pref,String key) {
        // There is no overload with a caller default; a missing or non-long value yields 0.
        SharedPreferences appPreferences = getAppPreferences(AppContext.getAppContext(), pref);
        try {
            return appPreferences.getLong(key, 0);
        } catch (Throwable ignored) {

        }
        return 0;
    }

    public static void putLong(String pref,String key, long value) {
    	SharedPreferences.Editor editor = getAppPreferences(AppContext.getAppContext(), pref).edit();
    	editor.putLong(key, value);
    	editor.commit();
    }

    /**
     * get SharedPreferences
     * @param context
     * @param pref_name
     */
    public static SharedPreferences getAppPreferences(Context context, String pref_name) {
    	// The application context is taken from whatever context is passed. MODE_PRIVATE keeps the
    	// file readable only by this app.
    	return context.getApplicationContext().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
    }
}
