/*
 * Reads one application meta-data entry from the manifest through PackageManager and returns it as
 * text. The single instance is stateless, so each call does a fresh lookup.
 */
package com.elmelix.unite.comui.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取 AndroidManifest 中 application 的 meta-data
 */
public class ManifestUtils {

    private static final ManifestUtils INSTANCE = new ManifestUtils();

    private ManifestUtils() {
    }

    public static ManifestUtils getInstance() {
        return INSTANCE;
    }

    /** The application meta-data value under key, as text; null when it is missing. */
    public String getValueByKey(Context context, String key) {
        try {
            // GET_META_DATA is required; without it info.metaData comes back null.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing key and a key stored with a null value both give null.
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            Object value = metaData.get(key);
            // String.valueOf turns non-string entries into text; for example, an integer 3
            // declared in the manifest becomes "3".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
