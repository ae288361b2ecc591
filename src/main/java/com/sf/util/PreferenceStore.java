/*
 * Lazily created singleton over the "sf_push_sdk_sp" private preferences file, with the
 * preferences and one shared editor kept in static fields. Each put commits at once and
 * synchronously; when a key is absent, reads give -1 for longs, "" for strings and false for
 * booleans.
 */
package com.sf.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

	private static SharedPreferences prefs;
	@SuppressWarnings("FieldCanBeLocal")
	private static SharedPreferences.Editor editor;
	private static PreferenceStore instance;

	private PreferenceStore(Context context) {
		prefs = context.getSharedPreferences("sf_push_sdk_sp", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * Double-checked creation keeps only the application context; later calls ignore the context
	 * passed in.
	 */
	public static PreferenceStore getInstance(Context context) {
		if (instance == null) {
			synchronized(PreferenceStore.class) {
				if (instance == null) {
					instance = new PreferenceStore(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	public long getLong(String key) {
		return prefs.getLong(key, -1);
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public void putString(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}

	public void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}

	public void putLong(String key, long value) {
		editor.putLong(key, value);
		editor.commit();
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}
}
