/*
 * Resolves a process name from a pid and forwards debug logging to SfLog. getProcessName tries
 * three sources in turn and stops at the first hit. First is the platform's own name for the
 * current process on API 28+. Next is the ActivityManager list of running app processes. Last is
 * the kernel's /proc/<pid>/cmdline file.
 */
package com.sf.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.sf.mars.xlog.SfLog;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Process helpers of the push SDK.
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * Name of the process with the given pid, or null when it cannot be found.
     */
    public static String getProcessName(Context context, int pid) {
        // Application.getProcessName only describes the calling process, so this shortcut applies
        // just when pid is our own.
        if (Build.VERSION.SDK_INT >= 28 && pid == android.os.Process.myPid()) {
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Any read failure, such as a pid with no /proc entry, yields null. trim strips leading
        // and trailing characters up to the space character, NUL included.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (Exception e) {
            return null;
        }
    }

    public static void log(String tag, String format, Object... args) {
        SfLog.d(tag, format, args);
    }
}
