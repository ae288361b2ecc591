/*
 * Stores updater settings in one private SharedPreferences file. These cover ignored version
 * numbers, per-member flags and secrets, the downloaded APK path and a share scheme URL.
 * Per-member values use a fixed base key with the member number appended. Every write goes through
 * apply(), so changes land in memory at once and reach disk asynchronously.
 */
package com.sf.appUpdater.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 默认的设置文件
 */
public class SharedPreferencesManager {

    /**
     * Name of the preferences file; every key in this class lives in it, so clean() wipes all of
     * them together.
     */
    private static final String NAME = "sp_app_updater";

    private static final String KEY_IGNORED_VERSION = "key_ignored_version";
    private static final String KEY_REMEMBER_PWD = "key_remember_pwd";
    private static final String KEY_LOGIN_OUT = "key_login_out";

    private static final String KEY_ERROR_SECRET = "key_error_secret";
    private static final String KEY_APK_PATH = "key_apk_path";

    private static final String KEY_SHARE_FS_SCHEME_URL = "key_share_fs_scheme_url";

    private SharedPreferences sharedPreferences;

    public SharedPreferencesManager(Context context) {
        // Uses the application context so this object never keeps an Activity alive.
        this.sharedPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 设置忽略的版本
     */
    public void addIgnoreSet(long version) {
        // copy, the set returned by SharedPreferences must not be modified
        Set<String> set = new HashSet<String>(getIgnoreSet());
        // Versions are stored as decimal strings; when the version is already present, nothing is
        // written at all.
        if (!set.contains(String.valueOf(version))) {
            // version + "" gives the same string as String.valueOf(version), so the check above
            // and this add agree.
            set.add(version + "");
            sharedPreferences.edit().putStringSet(KEY_IGNORED_VERSION, set).apply();
        }
    }

    private Set<String> getIgnoreSet() {
        // When nothing has been stored yet, an empty set comes back, so addIgnoreSet starts from
        // an empty copy.
        return sharedPreferences.getStringSet(KEY_IGNORED_VERSION, new HashSet<String>(1));
    }

    public String getErrorSecret(String memberNo) {
        String key = KEY_ERROR_SECRET;
        // With memberNo "123" the key becomes "key_error_secret123"; a null or empty memberNo
        // falls back to the bare base key shared by all such callers.
        if (!TextUtils.isEmpty(memberNo)) {
            key += memberNo;
        }
        // Returns "" when no secret was stored for this key.
        return sharedPreferences.getString(key, "");
    }

    public void setErrorSecret(String memberNo, String secret) {
        String key = KEY_ERROR_SECRET;
        if (!TextUtils.isEmpty(memberNo)) {
            key += memberNo;
        }
        sharedPreferences.edit().putString(key, secret).apply();
    }


    public boolean getRememberPwd(String memberNo) {
        String key = KEY_REMEMBER_PWD;
        if (!TextUtils.isEmpty(memberNo)) {
            key += memberNo;
        }
        // Defaults to true, so a member with no stored choice is treated as remembering the
        // password.
        return sharedPreferences.getBoolean(key, true);
    }

    public void setRememberPwd(String memberNo, boolean remember) {
        String key = KEY_REMEMBER_PWD;
        if (!TextUtils.isEmpty(memberNo)) {
            key += memberNo;
        }
        sharedPreferences.edit().putBoolean(key, remember).apply();
    }

    public boolean getLoginOut(String memberNo) {
        String key = KEY_LOGIN_OUT;
        if (!TextUtils.isEmpty(memberNo)) {
            key += memberNo;
        }
        // Defaults to false when no logout flag has been stored for this key.
        return sharedPreferences.getBoolean(key, false);
    }

    public void setLoginOut(String memberNo, boolean loginOut) {
        String key = KEY_LOGIN_OUT;
        if (!TextUtils.isEmpty(memberNo)) {
            key += memberNo;
        }
        sharedPreferences.edit().putBoolean(key, loginOut).apply();
    }

    public void setApkPath(String path) {
        sharedPreferences.edit().putString(KEY_APK_PATH, path).apply();
    }

    public String getApkPath() {
        return sharedPreferences.getString(KEY_APK_PATH, "");
    }

    public void setShareFSSchemeUrl(String url) {
        sharedPreferences.edit().putString(KEY_SHARE_FS_SCHEME_URL, url).apply();
    }

    public String getShareFSSchemeUrl() {
        return sharedPreferences.getString(KEY_SHARE_FS_SCHEME_URL, "");
    }

    /**
     * Removes every key in the file, including ignored versions, the APK path and all per-member
     * values.
     */
    public void clean() {
        sharedPreferences.edit().clear().apply();
    }
}
