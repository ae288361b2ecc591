/*
 * Static logging entry points named like android.util.Log. Each method forwards to SFLogUtils.log
 * with its SFLogUtils level, the log key code and system code read from LogUploadManager's
 * singleton, the module name, tag and message. Key and system codes are read again on every call,
 * so changes in the manager apply to the next message. The int constants match android.util.Log's
 * priority numbers, but the methods pass SFLogUtils levels instead of these values.
 */
package com.sf.leafnet.loguploader;

import com.sf.leafnet.loguploader.mgr.LogUploadManager;
import com.sf.sflog.SFLogUtils;

public final class Log {

    private Log() {
    }

    public static final int ASSERT = 0x07;

    public static final int DEBUG = 0x03;

    public static final int ERROR = 0x06;

    public static final int INFO = 0x04;

    public static final int VERBOSE = 0x02;

    public static final int WARN = 0x05;

    /**
     * The two-argument forms pass an empty moduleName.
     */
    public static void v(String tag, String msg) {
        v("", tag, msg);
    }

    public static void v(String moduleName, String tag, String msg) {
        SFLogUtils.log(SFLogUtils.LEVEL_VERBOSE, LogUploadManager.getInstance().getLogKeyCode(), LogUploadManager.getInstance().getSystemCode(), moduleName, tag, msg);
    }

    /**
     * Like the other two-argument forms, this uses an empty module name.
     */
    public static void d(String tag, String msg) {
        d("", tag, msg);
    }

    public static void d(String moduleName, String tag, String msg) {
        SFLogUtils.log(SFLogUtils.LEVEL_DEBUG, LogUploadManager.getInstance().getLogKeyCode(), LogUploadManager.getInstance().getSystemCode(), moduleName, tag, msg);
    }

    public static void i(String tag, String msg) {
        i("", tag, msg);
    }

    public static void i(String moduleName, String tag, String msg) {
        SFLogUtils.log(SFLogUtils.LEVEL_INFO, LogUploadManager.getInstance().getLogKeyCode(), LogUploadManager.getInstance().getSystemCode(), moduleName, tag, msg);
    }

    public static void w(String tag, String msg) {
        w("", tag, msg);
    }

    public static void w(String moduleName, String tag, String msg) {
        SFLogUtils.log(SFLogUtils.LEVEL_WARN, LogUploadManager.getInstance().getLogKeyCode(), LogUploadManager.getInstance().getSystemCode(), moduleName, tag, msg);
    }

    public static void e(String tag, String msg) {
        e("", tag, msg);
    }

    public static void e(String moduleName, String tag, String msg) {
        SFLogUtils.log(SFLogUtils.LEVEL_ERROR, LogUploadManager.getInstance().getLogKeyCode(), LogUploadManager.getInstance().getSystemCode(), moduleName, tag, msg);
    }
}
