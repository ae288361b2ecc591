/*
 * Reads device brand, model and OS version, and checks external storage state and free space.
 */
package com.sf.appUpdater.utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

public class DeviceUtils {

    public static String getBrand() {
        // Falls back to an empty string rather than null when the build value is empty.
        return TextUtils.isEmpty(Build.BRAND) ? "" : Build.BRAND;
    }

    public static String getModel() {
        return TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL;
    }

    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 外部存储可用空间（字节），不可用时为0
     */
    public static long getSdcardAvailableSpace() {
        // 0 when storage is not mounted, so a free-space check sees no space at all.
        if (!isExternalStorageAvailable()) {
            return 0;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Multiplies two longs, so large volumes do not overflow. For example, 1,000,000 blocks ×
        // 4096 bytes gives 4,096,000,000 bytes.
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }
}
