/*
 * Thread factory that names threads prefix-1, prefix-2 and so on from an atomic counter, makes
 * them non-daemon, and drops each one to Android background priority once it starts running.
 */
package com.sf.appUpdater.common;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * description: appUpdater thread factory
 *
 */
public class AppUpdaterThreadFactory implements ThreadFactory {
    private AtomicInteger count = new AtomicInteger(1);
    private String prefix;

    public AppUpdaterThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new AppUpdaterThread(r, prefix + "-" + count.getAndIncrement());
        thread.setDaemon(false);
        return thread;
    }

    private static class AppUpdaterThread extends Thread {

        public AppUpdaterThread(Runnable r, String name) {
            super(r, name);
        }

        @Override
        public void run() {
            // Priority is set inside run(), so it changes the new thread itself and not the thread
            // that called newThread().
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            super.run();
        }
    }

}
