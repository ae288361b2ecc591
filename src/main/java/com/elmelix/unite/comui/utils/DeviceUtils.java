/*
 * Reports whether the device looks rooted and which system build it runs, reading Build fields and
 * the file system on every call with nothing cached.
 */
package com.elmelix.unite.comui.utils;

import android.os.Build;

import java.io.File;

/**
 * 设备信息工具
 */
public class DeviceUtils {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su",
            "/su/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };

    private DeviceUtils() {
    }

    /**
     * 设备是否已 root：系统是 test-keys 构建，或常见位置有 su
     */
    public static boolean isRoot() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        // The test-keys check runs first, so such builds need no file lookups; the search stops at
        // the first su path that exists.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 手机系统的显示版本号
     */
    public static String getPhoneDisplayVersion() {
        return Build.DISPLAY;
    }
}
