/*
 * Logging helpers that add the calling method, file, line and thread to each message. These
 * details are taken from the current stack. The message then goes to logcat at a chosen level, or
 * is appended to a text file on external storage. Every public entry point checks DEBUG, which is
 * fixed at true.
 */
package com.fensarel.extmanager.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyLogUtils {

    //是否打印
    private static final boolean DEBUG = true;

    public static void i(String tag, String msg) {
        if (DEBUG) printMsg(Log.INFO, getStackTrace(), tag, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) printMsg(Log.ERROR, getStackTrace(), tag, msg);
    }

    /**
     * This overload skips the caller lookup and passes the throwable straight to Log.e, so its tag
     * is used unchanged.
     */
    public static void e(String tag, String msg, Exception e) {
        if (DEBUG) Log.e(tag, msg, e);
    }

    public static void w(String tag, String msg) {
        if (DEBUG) printMsg(Log.WARN, getStackTrace(), tag, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) printMsg(Log.DEBUG, getStackTrace(), tag, msg);
    }

    public static void trace(String msg) {
        if(DEBUG) printMsg(Log.DEBUG, getStackTrace(), "extmanager", msg);
    }

    public static void file(String fileName, String msg) {
        if (DEBUG) printMsgToFile(getStackTrace(), fileName, msg);
    }

    public static StackTraceElement getStackTrace() {
        // The fixed index 4 assumes exactly one wrapper (i, e, w, d, trace or file) between the
        // original caller and this method; calling from any other depth picks up the wrong frame.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static void printMsg(int logLevel, StackTraceElement stackTraceElement, String tag, String msg) {
        // msg must be non-null. Its ASCII parentheses become full-width ones, so "f(x)" is logged
        // as "f（x）", while the tag keeps the ASCII ones.
        msg = msg.replace("(", "（").replace(")", "）");
        StringBuilder builder = new StringBuilder();
        Thread thread = Thread.currentThread();
        int lineNumber = stackTraceElement.getLineNumber();
        String methodName = stackTraceElement.getMethodName();
        String traceCaller = stackTraceElement.getFileName();
        builder.append(methodName).append("(").append(traceCaller).append(":").append(lineNumber).append(")")
                .append("(").append(thread.getName()).append(")");
        // Tag example: "Foo:onCreate(Main.java:42)(main)". An empty tag drops the "Foo:"
        // prefix.
        String fullTag = (TextUtils.isEmpty(tag) ? "" : tag + ":") + builder.toString();
        // Any level other than these four, for example Log.VERBOSE, is silently dropped.
        if (logLevel == Log.ERROR) {
            Log.e(fullTag, msg);
        } else if (logLevel == Log.WARN) {
            Log.w(fullTag, msg);
        } else if (logLevel == Log.DEBUG) {
            Log.d(fullTag, msg);
        } else if (logLevel == Log.INFO) {
            Log.i(fullTag, msg);
        }
    }

    private static void printMsgToFile(StackTraceElement stackTraceElement, String fileName, String msg) {
        StringBuilder builder = new StringBuilder();
        int lineNumber = stackTraceElement.getLineNumber();
        String methodName = stackTraceElement.getMethodName();
        String traceCaller = stackTraceElement.getFileName();
        builder.append(methodName).append(" (").append(traceCaller).append(":").append(lineNumber).append(") ");
        // Millisecond timestamp for the separator line that heads each entry.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis());
        String str = "-----------------------   " + sdf.format(curDate) + "   -----------------------\n";
        String body = str + builder.toString() + "\n" + msg + "\n\n\n";

        // Files go in a WLog folder under external storage; the result of mkdirs is not checked,
        // so a failed create shows up as an IOException on open.
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/WLog/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            // Append mode, so each call adds one entry to <fileName>.txt instead of replacing the
            // file.
            fos = new FileOutputStream(dir.getPath() + "/" + fileName + ".txt", true);
            // The message is encoded with the platform default charset.
            fos.write(body.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
