/*
 * Reads string settings from the host app's manifest application meta-data. Each public getter
 * passes its fixed key to getMetaData, which looks up the package's own ApplicationInfo on every
 * call with no caching. A missing Bundle, a missing key or a failed lookup all come back as an
 * empty string.
 */
package com.solrodor.sdk_login.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取宿主 AndroidManifest 中 application 的 meta-data 配置
 */
public class ManifestUtils {
    private static final String FENGSHENG_LOGIN_APP_ID = "FENGSHENG_LOGIN_APP_ID";
    private static final String FENGSHENG_LOGIN_APP_SECRET = "FENGSHENG_LOGIN_APP_SECRET";
    private static final String FENGSHENG_LOGIN_APP_NAME = "FENGSHENG_LOGIN_APP_NAME";
    private static final String TENCENT_SIM_CARD_PLATFORM_APP_ID = "TENCENT_SIM_CARD_PLATFORM_APP_ID";

    private ManifestUtils() {
    }

    public static String getFengshengLoginAppId(Context context) {
        return getMetaData(context, FENGSHENG_LOGIN_APP_ID);
    }

    public static String getFengshengLoginAppSecret(Context context) {
        return getMetaData(context, FENGSHENG_LOGIN_APP_SECRET);
    }

    public static String getFengshengLoginAppName(Context context) {
        return getMetaData(context, FENGSHENG_LOGIN_APP_NAME);
    }

    public static String getTencentSIMCardPlatformAppId(Context context) {
        return getMetaData(context, TENCENT_SIM_CARD_PLATFORM_APP_ID);
    }

    /**
     * 未配置时返回空串
     */
    private static String getMetaData(Context context, String key) {
        try {
            // GET_META_DATA is required here: without it info.metaData stays null and every getter
            // returns the empty string.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object value = metaData.get(key);
                if (value != null) {
                    // String.valueOf keeps non-string entries usable: a numeric meta-data value
                    // such as 12345 is held as an Integer in the Bundle and comes back as "12345".
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
