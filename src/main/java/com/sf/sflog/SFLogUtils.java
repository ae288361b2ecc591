/*
 * Static front end that turns a level, tags, module name, class name and message into one line. It
 * writes that line to Android logcat and to the module's SFLog logger from FLogFactory. log
 * resolves the logger and builds the text. It then passes the text, together with process and
 * thread ids, to toLog, which picks the logcat and SFLog calls for the level. The methods are
 * synchronized because they share the static flog field.
 */
package com.sf.sflog;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.sf.sflog.kernelimpl.SFLog;

public class SFLogUtils {
    /**
     * Levels rise in severity from 0 to 4; toLog handles only these values and writes nothing for
     * any other.
     */
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    private static final int TRACE_LINE = 4;
    private static final String DEFAULT_LOG_FORMAT = "%s%s%s%s";
    private static final String TAG = "SFLogUtils";



    private static SFLog flog;

    static int counter;

    /**
     * Uses the empty module name, so lines go to the logger in the base log folder.
     */
    public static synchronized void log(int level, String subTag, String extraTag, String className, String message) {
        log(level, subTag, extraTag, "", className, message);
    }

    public static synchronized void log(int level, String subTag, String extraTag, String sflogModuleName, String className, String message) {
        System.currentTimeMillis();
        String formatString = "";
        // A null module is treated as "" so it shares the base-folder logger rather than becoming
        // a separate map key.
        sflogModuleName = sflogModuleName == null ? "" : sflogModuleName;
        // Stored in the static field that toLog reads, which is why both entry points are
        // synchronized.
        flog = FLogFactory.getInstance().getModuleSfLog(sflogModuleName);
        // If no logger can be created, nothing is written to the log file; the message is not sent
        // to logcat either, only this error is.
        if (flog == null) {
            Log.e(TAG, "log sdk not inited");
            return;
        }
        try {
            // If building fails, formatString stays "" and an empty line is still logged.
            formatString = buildMessage(level, subTag, extraTag, sflogModuleName, className, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final int pid = android.os.Process.myPid();
        final long threadId = Thread.currentThread().getId();
        // The main thread id is passed along so the logger can tell whether the call came from the
        // UI thread.
        final long mainThreadId = Looper.getMainLooper().getThread().getId();
        toLog(level, className, pid, threadId, mainThreadId, formatString);
    }

    private static void toLog(int level, String className, int pid, long threadId, long mainThreadId, String formatString) {
        switch (level) {
            case LEVEL_VERBOSE:
                Log.v(TAG, formatString);
                flog.logV(className, "", "", 0, pid, threadId, mainThreadId, formatString);
                break;
            case LEVEL_DEBUG:
                Log.d(TAG, formatString);
                flog.logD(className, "", "", 0, pid, threadId, mainThreadId, formatString);
                break;
            case LEVEL_INFO:
                Log.i(TAG, formatString);
                flog.logI(className, "", "", 0, pid, threadId, mainThreadId, formatString);
                break;
            case LEVEL_WARN:
                Log.w(TAG, formatString);
                flog.logW(className, "", "", 0, pid, threadId, mainThreadId, formatString);
                break;
            case LEVEL_ERROR:
                Log.e(TAG, formatString);
                flog.logE(className, "", "", 0, pid, threadId, mainThreadId, formatString);
                break;
        }
    }

    public static synchronized String buildMessage(int level, String subTag, String extraTag, String module, String className, String message) throws Exception {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(subTag)) {
            builder.append("[");
            builder.append(subTag);
            builder.append("]");
        }
        if (!TextUtils.isEmpty(extraTag)) {
            builder.append("[");
            builder.append(extraTag);
            builder.append("]");
        }
        if (!TextUtils.isEmpty(module)) {
            builder.append("[");
            builder.append(module);
            builder.append("]");
        }
        if (!TextUtils.isEmpty(className)) {
            builder.append("[");
            builder.append(className);
            builder.append("]");
        }
        // Empty parts are skipped: subTag "net", extraTag "", module "pay", className "Main",
        // message "hi" give "[net][pay][Main]: hi", and a null message becomes ": null".
        builder.append(": ").append(message);

        return builder.toString();
    }

}
