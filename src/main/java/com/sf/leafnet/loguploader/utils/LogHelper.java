/*
 * Deprecated static shortcuts that pass each call unchanged to the LogUploadManager singleton.
 * They upload all non-crash logs and return the long from uploadAllLogs, check the previous crash,
 * and remove an upload callback by its long key.
 */
package com.sf.leafnet.loguploader.utils;

import com.sf.leafnet.loguploader.mgr.LogUploadManager;

@Deprecated
public class LogHelper {

    private static final String TAG = "UploadLogHelper";

    /**
     * 上传除了崩溃日志之外的所有日志
     */
    public static long uploadAllLogsWithoutCrash() {
        return LogUploadManager.getInstance()
                .uploadAllLogs();
    }

    public static void checkLastCrashCase() {
        LogUploadManager.getInstance().checkLastCrashCase();
    }

    public static void unregisterLocalListener(long uniqueIdentifyKey) {
        LogUploadManager.getInstance().unregisterUploadCallback(uniqueIdentifyKey);

    }
}
