/*
 * Wraps MMKV key-value storage in two scopes: one global store with a fixed ID, and a per-user
 * store whose ID is built from the current uid. initStorage must run before any read or write,
 * because every method opens its store through MMKV.mmkvWithID. updateUid changes which user store
 * later user-scope calls reach. It moves no data, so values saved under one uid are not visible
 * after switching to another. Each call looks up its store by ID again instead of keeping an
 * instance, so a uid change takes effect on the very next call.
 */
package com.sf.utils.core

import android.content.Context
import com.tencent.mmkv.MMKV

object StorageUtils {

    /**
     * ID of the store shared by all users. Every non-user method, including clearGlobalScope,
     * works on this store.
     */
    private const val SP_NAME_SCOPE_GLOBAL = "AppGlobalScope"
    private const val SP_NAME_USER_GLOBAL_PREFIX = "AppUserScope"

    /**
     * Read by userSpName on every user-scope call, so assigning it redirects all later user-scope
     * reads, writes and clears to a different store.
     */
    private var uid = ""

    /**
     * Must be called before any other method here, since all of them go through MMKV.mmkvWithID.
     */
    fun initStorage(context: Context) {
        MMKV.initialize(context)
    }

    /**
     * Changes only the ID used by later user-scope calls. Nothing is copied or cleared, so data
     * saved under the previous uid stays in its own store and can be reached again by switching
     * back.
     */
    fun updateUid(uid: String) {
        this.uid = uid
    }

    fun saveString(key: String, value: String) {
        MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).putString(key, value)
    }

    /**
     * When the key is absent, returns defaultValue, which is null unless the caller supplies one.
     */
    fun readString(key: String, defaultValue: String? = null): String? {
        return MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).getString(key, defaultValue)
    }

    fun saveInt(key: String, value: Int) {
        MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).putInt(key, value)
    }

    fun readInt(key: String, defaultValue: Int = 0): Int {
        return MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).getInt(key, defaultValue)
    }

    fun saveLong(key: String, value: Long) {
        MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).putLong(key, value)
    }

    fun readLong(key: String, defaultValue: Long = 0): Long {
        return MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).getLong(key, defaultValue)
    }

    fun saveFloat(key: String, value: Float) {
        MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).putFloat(key, value)
    }

    fun readFloat(key: String, defaultValue: Float = 0f): Float {
        return MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).getFloat(key, defaultValue)
    }

    fun saveBoolean(key: String, value: Boolean) {
        MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).putBoolean(key, value)
    }

    fun readBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).getBoolean(key, defaultValue)
    }

    fun saveStringSet(key: String, value: Set<String>) {
        MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).putStringSet(key, value)
    }

    /**
     * When the key is absent, the given default is returned. If the caller omits it, this is a
     * fresh empty set created on each call.
     */
    fun readStringSet(key: String, defaultValue: Set<String> = mutableSetOf()): Set<String>? {
        return MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).getStringSet(key, defaultValue)
    }

    fun saveBytes(key: String, value: ByteArray) {
        MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).putBytes(key, value)
    }

    /**
     * Unlike the other readers, this has no default argument, so every caller must pass one
     * explicitly, even if it is null.
     */
    fun readBytes(key: String, defaultValue: ByteArray?): ByteArray? {
        return MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).getBytes(key, defaultValue)
    }

    fun remove(key: String) {
        MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).remove(key)
    }

    /**
     * Same as saveString, except the store is chosen by userSpName. The key therefore lives only
     * under the uid that is current at call time.
     */
    fun saveStringToUserScope(key: String, value: String) {
        MMKV.mmkvWithID(userSpName()).putString(key, value)
    }

    fun readStringFromUserScope(key: String, defaultValue: String? = null): String? {
        return MMKV.mmkvWithID(userSpName()).getString(key, defaultValue)
    }

    fun saveIntToUserScope(key: String, value: Int) {
        MMKV.mmkvWithID(userSpName()).putInt(key, value)
    }

    fun readIntFromUserScope(key: String, defaultValue: Int = 0): Int {
        return MMKV.mmkvWithID(userSpName()).getInt(key, defaultValue)
    }

    fun saveLongToUserScope(key: String, value: Long) {
        MMKV.mmkvWithID(userSpName()).putLong(key, value)
    }

    fun readLongFromUserScope(key: String, defaultValue: Long = 0): Long {
        return MMKV.mmkvWithID(userSpName()).getLong(key, defaultValue)
    }

    fun saveFloatToUserScope(key: String, value: Float) {
        MMKV.mmkvWithID(userSpName()).putFloat(key, value)
    }

    fun readFloatFromUserScope(key: String, defaultValue: Float = 0f): Float {
        return MMKV.mmkvWithID(userSpName()).getFloat(key, defaultValue)
    }

    fun saveBooleanToUserScope(key: String, value: Boolean) {
        MMKV.mmkvWithID(userSpName()).putBoolean(key, value)
    }

    fun readBooleanFromUserScope(key: String, defaultValue: Boolean = false): Boolean {
        return MMKV.mmkvWithID(userSpName()).getBoolean(key, defaultValue)
    }

    fun saveStringSetToUserScope(key: String, value: Set<String>) {
        MMKV.mmkvWithID(userSpName()).putStringSet(key, value)
    }

    fun readStringSetFromUserScope(
        key: String,
        defaultValue: Set<String> = mutableSetOf()
    ): Set<String>? {
        return MMKV.mmkvWithID(userSpName()).getStringSet(key, defaultValue)
    }

    fun saveBytesToUserScope(key: String, value: ByteArray) {
        MMKV.mmkvWithID(userSpName()).putBytes(key, value)
    }

    fun readBytesFromUserScope(key: String, defaultValue: ByteArray?): ByteArray? {
        return MMKV.mmkvWithID(userSpName()).getBytes(key, defaultValue)
    }

    fun removeFromUserScope(key: String) {
        MMKV.mmkvWithID(userSpName()).remove(key)
    }

    /**
     * Erases every key in the global store. User stores are not affected.
     */
    fun clearGlobalScope() {
        MMKV.mmkvWithID(SP_NAME_SCOPE_GLOBAL).clear()
    }

    /**
     * Erases only the store of the current uid; stores of other uids remain intact.
     */
    fun clearUserScope() {
        MMKV.mmkvWithID(userSpName()).clear()
    }

    /**
     * Builds the user store ID as prefix, underscore, uid. For example, uid "42" gives
     * "AppUserScope_42".
     */
    private fun userSpName(): String {
        return "$SP_NAME_USER_GLOBAL_PREFIX" + "_" + uid
    }
}
