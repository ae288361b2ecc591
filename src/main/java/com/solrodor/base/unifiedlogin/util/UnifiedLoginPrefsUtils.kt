/*
 * Wraps SharedPreferences reads and writes behind static helpers that take the preferences object
 * explicitly. Getters return the caller's default when a key is absent, and the String and Set
 * getters never return null to Kotlin. Writes go through apply, so they reach memory at once and
 * disk in the background, and they report no result. Nullable setters treat null as "remove the
 * key". The OrRemove variants also remove on blank strings or empty sets, so a later read returns
 * the default.
 */
package com.solrodor.base.unifiedlogin.util

import android.content.Context
import android.content.SharedPreferences

internal class UnifiedLoginPrefsUtils {

    companion object {

        fun getSharedPreferences(context: Context, name: String): SharedPreferences {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }

        // Booleans are stored as ints: 1 for true, 0 for false.
        fun getBoolean(preferences: SharedPreferences, key: String, defaultValue: Boolean = false): Boolean {
            // Only a stored 1 reads as true. For example, a stored 2 reads as false. A key that
            // was written as a real Boolean makes getInt throw ClassCastException.
            return preferences.getInt(key, if (defaultValue) 1 else 0) == 1
        }

        fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean?) {
            // Removing the key makes a later getBoolean return the caller's default instead of a
            // stored false.
            if (value == null) {
                remove(preferences, key)
            } else {
                preferences.edit().putInt(key, if (value) 1 else 0).apply()
            }
        }

        fun getInt(preferences: SharedPreferences, key: String, defaultValue: Int = 0): Int {
            return preferences.getInt(key, defaultValue)
        }

        fun putInt(preferences: SharedPreferences, key: String, value: Int?) {
            if (value == null) {
                remove(preferences, key)
            } else {
                preferences.edit().putInt(key, value).apply()
            }
        }

        fun getString(preferences: SharedPreferences, key: String, defaultValue: String = ""): String {
            // The Elvis operator keeps the result non-null even if a null is stored.
            return preferences.getString(key, defaultValue) ?: defaultValue
        }

        fun putString(preferences: SharedPreferences, key: String, value: String?) {
            // A null value passed to the editor's putString behaves like removing the key.
            preferences.edit().putString(key, value).apply()
        }

        fun putStringOrRemove(preferences: SharedPreferences, key: String, value: String?) {
            // A blank value such as "  " counts as missing, so the key is removed and getString
            // then returns its default.
            if (value.isNullOrBlank()) {
                remove(preferences, key)
            } else {
                putString(preferences, key, value)
            }
        }

        fun getFloat(preferences: SharedPreferences, key: String, defaultValue: Float = 0f): Float {
            return preferences.getFloat(key, defaultValue)
        }

        fun putFloat(preferences: SharedPreferences, key: String, value: Float) {
            preferences.edit().putFloat(key, value).apply()
        }

        fun getLong(preferences: SharedPreferences, key: String, defaultValue: Long = 0L): Long {
            return preferences.getLong(key, defaultValue)
        }

        fun putLong(preferences: SharedPreferences, key: String, value: Long) {
            preferences.edit().putLong(key, value).apply()
        }

        fun getStringSet(
            preferences: SharedPreferences,
            key: String,
            defaultValue: Set<String> = HashSet()
        ): Set<String> {
            return preferences.getStringSet(key, defaultValue) ?: defaultValue
        }

        fun putStringSet(preferences: SharedPreferences, key: String, value: Set<String>?) {
            preferences.edit().putStringSet(key, value).apply()
        }

        fun putStringSetOrRemove(preferences: SharedPreferences, key: String, value: Set<String>?) {
            // An empty set removes the key instead of storing an empty set.
            if (value.isNullOrEmpty()) {
                remove(preferences, key)
            } else {
                putStringSet(preferences, key, value)
            }
        }

        fun remove(preferences: SharedPreferences, key: String) {
            preferences.edit().remove(key).apply()
        }

        fun clear(preferences: SharedPreferences) {
            // Removes every key in this preferences file, not just the library's own keys.
            preferences.edit().clear().apply()
        }
    }
}
