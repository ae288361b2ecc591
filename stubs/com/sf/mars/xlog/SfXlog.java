// Stand-in for com.sf.mars.xlog.SfXlog, the native Mars xlog file appender (not to be had).
// Only the members the project calls. appenderOpen opens <logDir>/<namePrefix>_<yyyyMMdd>.xlog and
// each line is written there as plain text (no compression or encryption), and to the console
// while setConsoleLogOpen(true).
package com.sf.mars.xlog;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SfXlog implements SfLog.LogImp {

    private static volatile boolean consoleOpen;
    private static volatile int level;
    private static Writer writer;

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static synchronized void appenderOpen(int logLevel, int mode, String cacheDir, String logDir,
                                                 String namePrefix, String pubKey) {
        level = logLevel;
        File dir = new File(logDir);
        dir.mkdirs();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        try {
            writer = new FileWriter(new File(dir, namePrefix + "_" + day + ".xlog"), true);
        } catch (IOException e) {
            writer = null;
            Log.e("SfXlog", "appenderOpen failed: " + e.getMessage());
        }
    }

    static synchronized boolean isOpen() {
        return writer != null;
    }

    @Override
    public void log(int logLevel, String tag, String msg) {
        if (logLevel < level) {
            return;
        }
        if (consoleOpen) {
            Log.println(SfLog.toPriority(logLevel), tag, msg);
        }
        synchronized (SfXlog.class) {
            if (writer == null) {
                return;
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            try {
                writer.write("[" + "VDIWE".charAt(Math.max(SfLog.LEVEL_VERBOSE, Math.min(SfLog.LEVEL_ERROR, logLevel))) + "][" + time + "][" + tag + "] " + msg + "\n");
                writer.flush();
            } catch (IOException ignored) {
                // a failed write drops the line
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (SfXlog.class) {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                    // already closed
                }
                writer = null;
            }
        }
    }
}
