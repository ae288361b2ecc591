/*
 * Binds one named Settings.Global key to typed read and write helpers, and also observes that key
 * for changes. Subclasses supply onChange. The handler given to the constructor decides the thread
 * it runs on, and it fires only between setListening(true) and setListening(false). Reads take a
 * default that is returned when the key cannot be read as the requested type.
 */
package com.fensarel.extmanager.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * 封装对全局设置的操作以及监听
 */
public abstract class GlobalSettings extends ContentObserver {

    private final Context mContext;
    private final String mSettingName;

    public GlobalSettings(Context context, Handler handler,String settingName) {
        // ContentObserver delivers onChange through this handler.
        super(handler);
        mContext = context;
        mSettingName = settingName;
    }

    public String getString() {
        return Settings.Global.getString(mContext.getContentResolver(), mSettingName);
    }

    public boolean putString(String value) {
        return Settings.Global.putString(mContext.getContentResolver(), mSettingName,value);
    }

    /**
     * Returns def when the key is absent or its stored text does not parse as an int.
     */
    public int getInt(int def) {
        return Settings.Global.getInt(mContext.getContentResolver(), mSettingName, def);
    }

    public boolean putInt(int value) {
        return Settings.Global.putInt(mContext.getContentResolver(), mSettingName, value);
    }

    public long getLong(long def) {
        return Settings.Global.getLong(mContext.getContentResolver(), mSettingName, def);
    }

    /**
     * The int argument is widened to long before it is stored.
     */
    public boolean putLong(int value) {
        return Settings.Global.putLong(mContext.getContentResolver(), mSettingName, value);
    }
    public float getFloat(float def) {
        return Settings.Global.getFloat(mContext.getContentResolver(), mSettingName, def);
    }

    /**
     * The int argument is stored as a float value.
     */
    public boolean putFloat(int value) {
        return Settings.Global.putFloat(mContext.getContentResolver(), mSettingName, value);
    }

    public void setListening(boolean listening) {
        if (listening) {
            final ContentResolver cr = mContext.getContentResolver();
            // False limits notifications to this exact key URI rather than URIs below it.
            cr.registerContentObserver(Settings.Global.getUriFor(mSettingName), false /* descendents */, this);
        } else {
            final ContentResolver cr = mContext.getContentResolver();
            // Removes this observer whatever was registered; the key name plays no part in
            // unregistering.
            cr.unregisterContentObserver(this);
        }
    }

    @Override
    public abstract void onChange(boolean selfChange);
}
