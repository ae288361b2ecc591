package com.sf.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * App facts the push service needs: the notification channel of its foreground notice, and the
 * push app id from manifest meta-data "SF_PUSH_APP_ID" when the start intent brings none.
 */
public final class AppInfo2 {

    private AppInfo2() {
    }

    public static String getChannelId(Context context) {
        return context.getPackageName() + ".push";
    }

    public static int getAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null) {
                return 0;
            }
            Object value = meta.get("SF_PUSH_APP_ID");
            return value == null ? 0 : Integer.parseInt(String.valueOf(value));
        } catch (Exception e) {
            return 0;
        }
    }
}
