/*
 * Stores string settings for the whole process in the private "base_config" SharedPreferences
 * file. getInstance lazily creates the single instance under a class lock, and init must be called
 * with a Context before the other calls. Until then, save and remove do nothing and get returns an
 * empty string.
 */
package com.elmelix.unite.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用于配置文件的存储
 *
 */
public final class ConfigPreferencesUtil {

    private static ConfigPreferencesUtil sInstance;
    private static final String PREFER_CACHE = "base_config";

    private SharedPreferences mPreference;

    private ConfigPreferencesUtil() {
    }

    public static ConfigPreferencesUtil getInstance() {
        if (sInstance == null) {
            synchronized (ConfigPreferencesUtil.class) {
                if (sInstance == null) {
                    sInstance = new ConfigPreferencesUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化context资源
     *
     * @param context
     */
    public void init(Context context) {
        mPreference = context.getSharedPreferences(PREFER_CACHE, Context.MODE_PRIVATE);
    }

    /**
     * 存储值
     *
     * @param key
     * @param value
     */
    public void save(String key, String value) {
        if (mPreference == null) {
            return;
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // that follows sees the new value.
        mPreference.edit().putString(key, value).apply();
    }

    /**
     * 获取值
     *
     * @param key
     * @return
     */
    public String get(String key) {
        if (mPreference == null) {
            return "";
        }
        // A missing key also yields "", so a caller cannot tell an absent key from a stored empty
        // string.
        return mPreference.getString(key,"");
    }

    /**
     * 移除值
     *
     * @param key
     */
    public void remove(String key) {
        if (mPreference == null) {
            return;
        }
        mPreference.edit().remove(key).apply();
    }
}
