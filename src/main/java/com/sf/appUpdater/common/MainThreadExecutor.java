/*
 * Executor that runs every submitted task on the main thread.
 */
package com.sf.appUpdater.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 在主线程执行任务
 */
public class MainThreadExecutor implements Executor {

    /**
     * Bound to the main Looper, so posted tasks run on the main thread whatever thread calls
     * execute.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // The task is queued even when execute is called from the main thread, so it runs later
        // rather than inline.
        handler.post(command);
    }
}
