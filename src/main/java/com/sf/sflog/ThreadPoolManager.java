/*
 * Runs the log library's background tasks one at a time on a single daemon thread, so they finish
 * in submission order and never keep the process alive.
 */
package com.sf.sflog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The log library's background threads: tasks run in the order given, named by their tag.
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sflog-pool");
        t.setDaemon(true);
        return t;
    });

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void schedule(final Runnable runnable, final String tag) {
        executor.execute(() -> {
            Thread current = Thread.currentThread();
            String name = current.getName();
            // The thread carries the task's tag while the task runs and gets its old name back in
            // finally, even when the task throws.
            current.setName("sflog-" + tag);
            try {
                runnable.run();
            } finally {
                current.setName(name);
            }
        });
    }
}
