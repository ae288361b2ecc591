// Stand-in for com.sf.mars.xlog.SfLog, the log face of the native Mars xlog library (not to be had).
// Only the members the project calls. Messages are String.format'ed and handed to the installed
// LogImp; until SfXlog is installed they go to android.util.Log.
package com.sf.mars.xlog;

import android.util.Log;

public class SfLog {

    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderClose();
    }

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    private static final LogImp CONSOLE = new LogImp() {
        @Override
        public void log(int level, String tag, String msg) {
            Log.println(toPriority(level), tag, msg);
        }

        @Override
        public void appenderClose() {
        }
    };

    private static volatile LogImp logImp = CONSOLE;

    private SfLog() {
    }

    static int toPriority(int level) {
        switch (level) {
            case LEVEL_VERBOSE: return Log.VERBOSE;
            case LEVEL_DEBUG: return Log.DEBUG;
            case LEVEL_INFO: return Log.INFO;
            case LEVEL_WARNING: return Log.WARN;
            default: return Log.ERROR;
        }
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp == null ? CONSOLE : imp;
    }

    /** True once the file appender is open (the native library counts as loaded). */
    public static boolean isLoad() {
        return SfXlog.isOpen();
    }

    public static void appenderClose() {
        logImp.appenderClose();
    }

    public static void d(String tag, String format, Object... args) {
        print(LEVEL_DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        print(LEVEL_INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        print(LEVEL_WARNING, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        print(LEVEL_ERROR, tag, format, args);
    }

    private static void print(int level, String tag, String format, Object... args) {
        String msg = format;
        if (format != null && args != null && args.length > 0) {
            try {
                msg = String.format(format, args);
            } catch (Exception ignored) {
                // keep the raw format
            }
        }
        logImp.log(level, tag, msg == null ? "null" : msg);
    }
}
