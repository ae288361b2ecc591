/*
 * Stores login-screen state (device id, login type, remembered user id, mobile numbers, passwords
 * and remember flags) in one SharedPreferences file named "unified_login", obtained through
 * UnifiedLoginPrefsUtils. Every accessor reads or writes through one shared handle held by the
 * object. Each put and get first calls checkInit with the caller's Context, so callers need no
 * separate init call before use. Calling init up front only opens the file eagerly. Values are
 * read and written by string key through UnifiedLoginPrefsUtils, and the keys are private
 * constants at the end of the object.
 */
package com.solrodor.base.unifiedlogin.core

import android.content.Context
import android.content.SharedPreferences
import com.solrodor.base.unifiedlogin.util.UnifiedLoginPrefsUtils

object UnifiedLoginPrefs {
    /**
     * Set only by init. Reading it before that throws UninitializedPropertyAccessException, which
     * is why every accessor goes through checkInit first.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        // Calling init again replaces the handle with a new lookup of the same "unified_login"
        // file, so stored values are kept.
        prefs = UnifiedLoginPrefsUtils.getSharedPreferences(context, "unified_login")
    }

    private fun checkInit(context: Context) {
        // After the first successful init, later Context arguments are ignored and the existing
        // handle is reused.
        if (!::prefs.isInitialized) {
            init(context)
        }
    }

    fun putDeviceId(context: Context, deviceId: String?) {
        // Each public accessor starts this way, so only the first call actually uses its Context
        // to open the file.
        checkInit(context)
        UnifiedLoginPrefsUtils.putString(prefs, DEVICE_ID, deviceId)
    }

    fun getDeviceId(context: Context): String? {
        checkInit(context)
        return UnifiedLoginPrefsUtils.getString(prefs, DEVICE_ID)
    }

    fun putLoginType(context: Context, loginType: Int?) {
        checkInit(context)
        UnifiedLoginPrefsUtils.putInt(prefs, LOGIN_TYPE, loginType)
    }

    fun getLoginType(context: Context): Int? {
        checkInit(context)
        return UnifiedLoginPrefsUtils.getInt(prefs, LOGIN_TYPE)
    }


    // ------ 记住用户名 -------
    fun putUserId(context: Context, userId: String?) {
        checkInit(context)
        UnifiedLoginPrefsUtils.putString(prefs, INNER_USER_ID, userId)
    }

    fun getUserId(context: Context): String? {
        checkInit(context)
        return UnifiedLoginPrefsUtils.getString(prefs, INNER_USER_ID)
    }

    // ------ 记录用户密码-------
    fun putInnerPassword(context: Context, password: String?) {
        checkInit(context)
        UnifiedLoginPrefsUtils.putString(prefs, INNER_PASSWORD, password)
    }

    fun getInnerPassword(context: Context): String? {
        checkInit(context)
        return UnifiedLoginPrefsUtils.getString(prefs, INNER_PASSWORD)
    }

    /**
     * 是否记住密码
     */
    fun putInnerRemember(context: Context, remember: Boolean) {
        checkInit(context)
        UnifiedLoginPrefsUtils.putBoolean(prefs, INNER_REMEMBER, remember)
    }

    fun getInnerRemember(context: Context, defaultValue: Boolean): Boolean {
        checkInit(context)
        return UnifiedLoginPrefsUtils.getBoolean(prefs, INNER_REMEMBER, defaultValue)
    }

    fun putOuterMobile(context: Context, mobile: String?) {
        checkInit(context)
        UnifiedLoginPrefsUtils.putString(prefs, OUTER_MOBILE, mobile)
    }

    fun getOuterMobile(context: Context): String? {
        checkInit(context)
        return UnifiedLoginPrefsUtils.getString(prefs, OUTER_MOBILE)
    }

    fun putInnerMobile(context: Context, mobile: String?) {
        checkInit(context)
        UnifiedLoginPrefsUtils.putString(prefs, INNER_MOBILE, mobile)
    }

    fun getInnerMobile(context: Context): String? {
        checkInit(context)
        return UnifiedLoginPrefsUtils.getString(prefs, INNER_MOBILE)
    }

    fun putOuterPassword(context: Context, password: String?) {
        checkInit(context)
        UnifiedLoginPrefsUtils.putString(prefs, OUTER_PASSWORD, password)
    }

    fun getOuterPassword(context: Context): String? {
        checkInit(context)
        return UnifiedLoginPrefsUtils.getString(prefs, OUTER_PASSWORD)
    }

    fun putOuterRemember(context: Context, remember: Boolean) {
        checkInit(context)
        UnifiedLoginPrefsUtils.putBoolean(prefs, OUTER_REMEMBER, remember)
    }

    fun getOuterRemember(context: Context, defaultValue: Boolean): Boolean {
        checkInit(context)
        return UnifiedLoginPrefsUtils.getBoolean(prefs, OUTER_REMEMBER, defaultValue)
    }

    /**
     * These strings are the stored keys, so renaming one leaves values saved under the old key
     * unreachable.
     */
    private const val DEVICE_ID = "device_id"
    private const val LOGIN_TYPE = "login_type"

    // 内部登录 - 用户身份
    private const val INNER_USER_ID = "user_id"

    // 内部登录 - 密码登录
    private const val INNER_PASSWORD = "inner_password"
    private const val INNER_REMEMBER = "inner_remember"

    // 内部登录 - 手机号
    private const val INNER_MOBILE = "outer_mobile"

    // 外部登录 - 手机号密码登录
    private const val OUTER_MOBILE = "outer_mobile"
    private const val OUTER_PASSWORD = "outer_password"
    private const val OUTER_REMEMBER = "outer_remember"
}
