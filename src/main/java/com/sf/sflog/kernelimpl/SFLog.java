/*
 * Writes the log lines of one module to daily files in logDir. The six log methods feed write,
 * which drops lines until start has run, formats each line and appends it through writerFor.
 * writerFor picks the file, rolling over when the day changes or a line would exceed fileMaxSize.
 * flushLog, pushImmediately and write share the writer under this object's lock. A write after
 * pushImmediately reopens a file by the same naming rule.
 */
package com.sf.sflog.kernelimpl;

import com.sf.sflog.SFLogKernel;
import com.sf.sflog.callback.LogImp;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A file log of one module: lines are buffered and written to logDir/yyyyMMdd.log, and to
 * yyyyMMdd_N.log once a file reaches fileMaxSize. flushLog writes out the buffer, pushImmediately
 * also closes the current file so it is complete. Files older than expiredTime seconds are removed
 * on start. Lines are written as plain text: the key (for encryption) is not used.
 */
public class SFLog extends SFLogKernel implements LogImp {

    private final String logDir;
    private final String errorDir;
    /**
     * Zero or less keeps every old file; start deletes only when this is positive.
     */
    private long expiredTimeSeconds;
    /**
     * With the default Long.MAX_VALUE, files roll over only when the day changes.
     */
    private long fileMaxSize = Long.MAX_VALUE;
    private BufferedWriter writer;
    private File currentFile;
    private boolean started;

    private SFLog(String logDir, String errorDir, String key) {
        this.logDir = logDir;
        this.errorDir = errorDir;
    }

    public static SFLog makeSFlog(String logDir, String errorDir, String key) {
        return new SFLog(logDir, errorDir, key);
    }

    public void setExpiredTime(long seconds) {
        this.expiredTimeSeconds = seconds;
    }

    public void setFileMaxSize(long fileMaxSize) {
        this.fileMaxSize = fileMaxSize;
    }

    public synchronized void start() {
        new File(logDir).mkdirs();
        new File(errorDir).mkdirs();
        if (expiredTimeSeconds > 0) {
            // Cutoff in ms: with 604800 s (seven days), files last modified more than seven days
            // ago are deleted; only .log files directly in logDir are checked.
            long limit = System.currentTimeMillis() - expiredTimeSeconds * 1000L;
            File[] files = new File(logDir).listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile() && f.getName().endsWith(".log") && f.lastModified() < limit) {
                        f.delete();
                    }
                }
            }
        }
        started = true;
    }

    public synchronized void flushLog() {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException ignored) {
                // the lines stay buffered for the next flush
            }
        }
    }

    public synchronized void pushImmediately() {
        closeWriter();
    }

    private void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // closing a broken file: nothing left to save
            }
            writer = null;
            currentFile = null;
        }
    }

    private BufferedWriter writerFor(int lineLength) throws IOException {
        // Named as the log uploader reads them: leafnet_<yyyy-MM-dd>[_n].log
        String day = "leafnet_" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Rolls when the day prefix changed or this line would push the file past fileMaxSize;
        // numbered files such as leafnet_<day>_1.log still start with the prefix, so they count as
        // the same day.
        if (currentFile != null && (!currentFile.getName().startsWith(day)
                || currentFile.length() + lineLength > fileMaxSize)) {
            closeWriter();
        }
        if (writer == null) {
            File file = new File(logDir, day + ".log");
            // Skips full files of the day: with fileMaxSize 1000, a 990-byte leafnet_<day>.log and
            // a 20-char line give 1010 > 1000, so leafnet_<day>_1.log is tried; the first name
            // that is missing or has room is used, and a missing one is taken even for a line
            // longer than fileMaxSize.
            for (int i = 1; file.exists() && file.length() + lineLength > fileMaxSize; i++) {
                file = new File(logDir, day + "_" + i + ".log");
            }
            currentFile = file;
            // Opened in append mode, so a reopened file keeps its earlier lines.
            writer = new BufferedWriter(new FileWriter(file, true));
        }
        return writer;
    }

    private synchronized void write(char level, String tag, int pid, long tid, long mainTid, String log) {
        // Lines logged before start are dropped, not queued.
        if (!started) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // Example: level I, pid 100 and tid equal to mainTid 100 give "[I][<time>][100, 100*][tag]
        // message"; the star marks the main thread.
        String line = "[" + level + "][" + time + "][" + pid + ", " + tid + (tid == mainTid ? "*" : "") + "][" + tag + "] " + log + "\n";
        try {
            BufferedWriter w = writerFor(line.length());
            w.write(line);
        } catch (IOException ignored) {
            // After a write error the file is dropped, so the next line opens it again through
            // writerFor.
            closeWriter();
        }
    }

    @Override
    public void logD(String tag, String fileName, String funcName, int line, int pid, long tid, long mainTid, String log) {
        write('D', tag, pid, tid, mainTid, log);
    }

    @Override
    public void logE(String tag, String fileName, String funcName, int line, int pid, long tid, long mainTid, String log) {
        write('E', tag, pid, tid, mainTid, log);
    }

    @Override
    public void logF(String tag, String fileName, String funcName, int line, int pid, long tid, long mainTid, String log) {
        write('F', tag, pid, tid, mainTid, log);
    }

    @Override
    public void logI(String tag, String fileName, String funcName, int line, int pid, long tid, long mainTid, String log) {
        write('I', tag, pid, tid, mainTid, log);
    }

    @Override
    public void logV(String tag, String fileName, String funcName, int line, int pid, long tid, long mainTid, String log) {
        write('V', tag, pid, tid, mainTid, log);
    }

    @Override
    public void logW(String tag, String fileName, String funcName, int line, int pid, long tid, long mainTid, String log) {
        write('W', tag, pid, tid, mainTid, log);
    }
}
