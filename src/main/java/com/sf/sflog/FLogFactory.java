/*
 * Creates and caches one SFLog logger per module name, each writing under a module folder inside
 * the app's external files directory at "sklog/". Callers get the single factory through
 * getInstance, optionally give it a Context and a file size limit, then ask getModuleSfLog for a
 * logger, which is built on first request and reused after that. When no Context was given, it is
 * taken from the running application by reflection. flushLog and pushImmediately pass one command
 * to every cached logger, the first on a pooled thread and the second on the caller's thread.
 */
package com.sf.sflog;

import android.content.Context;
import android.text.TextUtils;

import com.sf.sflog.kernelimpl.SFLog;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FLogFactory {
    /**
     * Volatile so that the unlocked null check in getInstance never sees a half-built factory.
     */
    private volatile static FLogFactory instance;
    /**
     * Keyed by module name, with "" for the logger that writes straight into the base folder; a
     * logger that could not be created is never stored, so a later request tries again.
     */
    public Map<String, SFLog> cached = new ConcurrentHashMap<>();
    public static final String LOG_PATH = "sklog/";
    private Context context;
    /**
     * 2097152 by default; it is read only when a logger is created, so a change affects only
     * loggers built after setFileMaxSize.
     */
    private long fileMaxSize = 1024 * 1024 * 2;

    private FLogFactory() {
        // Stops a second instance from being made, for example through reflection, once the
        // singleton exists.
        if (instance != null) {
            throw new IllegalStateException("Already initialized.");
        }
    }

    public void setContext(Context context) {
        if (context == null) {
            return;
        }
        // Keeps the application context rather than the one passed in, so a long-lived singleton
        // does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        if(context==null){
            // Falls back to reflection and caches the result; this can still be null, which
            // callers must handle.
            context =getApplicationReflect();
        }
        return context;
    }

    public void setFileMaxSize(long fileMaxSize) {
        this.fileMaxSize = fileMaxSize;
    }

    public static synchronized FLogFactory getInstance() {
        if (instance == null) {
            synchronized (FLogFactory.class) {
                if (instance == null) {
                    instance = new FLogFactory();
                }
            }
        }
        return instance;
    }

    public void flushLog() {
        // Runs later on the ThreadPoolManager task named "flushLog"; iterating a ConcurrentHashMap
        // does not fail if loggers are added meanwhile, but they may be skipped.
        ThreadPoolManager.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<String, SFLog> stringSFLogEntry : cached.entrySet()) {
                    if (stringSFLogEntry.getValue() != null) {
                        stringSFLogEntry.getValue().flushLog();
                    }
                }
            }
        }, "flushLog");

    }

    /**
     * Synchronized so two threads asking for the same new module cannot each create a logger.
     */
    public synchronized SFLog getModuleSfLog(String sfLogKey) {
        if (!cached.containsKey(sfLogKey)) {
            SFLog sfLog = craeteFlog(sfLogKey);
            if (sfLog == null) {
                return null;
            }
            cached.put(sfLogKey, sfLog);
        }
        return cached.get(sfLogKey);
    }


    public synchronized void pushImmediately() {
        for (Map.Entry<String, SFLog> stringSFLogEntry : cached.entrySet()) {
            SFLog value = stringSFLogEntry.getValue();
            if (value != null) {
                value.pushImmediately();
            }
        }
    }

    public static Context getApplicationReflect() {
        try {
            Class activityThread = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so the receiver passed to invoke is ignored; any
            // failure returns null.
            Object thread = activityThread.getMethod("currentActivityThread").invoke(activityThread);
            Object app = thread.getClass().getMethod("getApplication").invoke(thread);
            return (Context) app;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getLogDir() {
        if(context==null){
            context =FLogFactory.getApplicationReflect();
        }
        // getExternalFilesDir returns null when shared storage is unavailable, and then no logger
        // can be created.
        File filesDir = context == null ? null : context.getExternalFilesDir(LOG_PATH);
        if (filesDir == null) {
            return null;
        }
        if (!filesDir.exists()) {
            try {
                filesDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The trailing "/" lets callers append a module name directly, e.g. ".../sklog/" + "pay".
        return filesDir.getAbsolutePath() + "/";
    }

    //检查文件夹是否能否创建
    public boolean checkDirException(String moduleName) {
        String logDir = getLogDir();
        if (logDir == null) {
            // Returns true when the folder cannot be used; a null base folder counts as a failure.
            return true;
        }
        String logFilePath = logDir + moduleName;
        String errorFilePath = logDir + moduleName;
        File noErrorFileDir = new File(logFilePath);
        File errorErrorFileDir = new File(errorFilePath);
        if (!noErrorFileDir.exists()) {
            if (!noErrorFileDir.mkdirs()) {
                return true;
            }
        }
        if (!errorErrorFileDir.exists()) {
            return !errorErrorFileDir.mkdirs();
        }
        return false;
    }


    private SFLog craeteFlog(String moduleName) {
        SFLog sfLog;
        String logDir = getLogDir();
        if (logDir == null) {
            return null;
        }
        String logSubDir = "";
        String errorSubDir = "";
        if ((!TextUtils.isEmpty(moduleName))) {
            logSubDir = logDir + moduleName;
            errorSubDir = logDir + moduleName;
        } else {
            // With an empty module the trailing slash is removed, so ".../sklog/" becomes
            // ".../sklog" and both paths point at the base folder.
            int indexOf = logDir.lastIndexOf("/");
            if (indexOf != -1) {
                logDir = logDir.substring(0, indexOf);
            }
            logSubDir = logDir;
            errorSubDir = logDir;
        }
        // For an empty module this checks the base folder itself, which getLogDir has already
        // created.
        boolean isException = checkDirException(moduleName);
        if (isException) {
            return null;
        }
        sfLog = SFLog.makeSFlog(logSubDir, errorSubDir,
                "572d1e2710ae5fbca54c76a382fdd44050b3a675cb2bf39feebe85ef63d947aff0fa4943f1112e8b6af34bebebbaefa1a0aae055d9259b89a1858f7cc9af9df1");
        sfLog.setUploadTriggerWayWay(SFLogKernel.UploadTriggerWayWayManual);
        // 86400 * 14 gives 1209600, fourteen times the number of seconds in a day.
        sfLog.setExpiredTime(86400 * 14);
        sfLog.setFileMaxSize(fileMaxSize);
        sfLog.start();
        return sfLog;
    }
}
