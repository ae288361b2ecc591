/*
 * Binds one named Settings.System key to typed read and write helpers, and also observes that key
 * for changes. Subclasses implement onChange. It is called on the constructor's handler while
 * listening is on. setListening(true) starts notifications and setListening(false) stops them.
 * Typed reads return the caller's default when the key is missing or does not convert to that
 * type.
 */
package com.fensarel.extmanager.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * 封装对设置的相关操作以及监听
 */
public abstract class SystemSettings extends ContentObserver {

    private final Context mContext;
    private final String mSettingName;

    public SystemSettings(Context context, Handler handler,String settingName) {
        // The handler picks the thread that receives onChange.
        super(handler);
        mContext = context;
        mSettingName = settingName;
    }

    public String getString() {
        return Settings.System.getString(mContext.getContentResolver(), mSettingName);
    }

    public boolean putString(String value) {
        return Settings.System.putString(mContext.getContentResolver(), mSettingName,value);
    }

    /**
     * def comes back both for a missing key and for stored text that is not an int.
     */
    public int getInt(int def) {
        return Settings.System.getInt(mContext.getContentResolver(), mSettingName, def);
    }

    public boolean putInt(int value) {
        return Settings.System.putInt(mContext.getContentResolver(), mSettingName, value);
    }

    public long getLong(long def) {
        return Settings.System.getLong(mContext.getContentResolver(), mSettingName, def);
    }

    /**
     * The int argument is widened to long before it is stored.
     */
    public boolean putLong(int value) {
        return Settings.System.putLong(mContext.getContentResolver(), mSettingName, value);
    }

    public float getFloat(float def) {
        return Settings.System.getFloat(mContext.getContentResolver(), mSettingName, def);
    }

    /**
     * The int argument is stored as a float value.
     */
    public boolean putFloat(int value) {
        return Settings.System.putFloat(mContext.getContentResolver(), mSettingName, value);
    }

    public void setListening(boolean listening) {
        if (listening) {
            final ContentResolver cr = mContext.getContentResolver();
            // Only the exact key URI is watched, not URIs beneath it.
            cr.registerContentObserver(
                    Settings.System.getUriFor(mSettingName), false /* descendents */, this);
        } else {
            final ContentResolver cr = mContext.getContentResolver();
            // Unregistering goes by observer instance, not by key name.
            cr.unregisterContentObserver(this);
        }
    }

    @Override
    public abstract void onChange(boolean selfChange);
}
