/*
 * Process-wide executor that runs tasks on a cached pool and keeps each task's Future by tag for
 * later cancellation. The holder class creates the single instance on the first getInstance call.
 */
package com.sf.leafnet.loguploader.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 线程池管理：任务按tag登记，可按tag取消
 */
public class ThreadPoolManager {

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Map<String, Future<?>> mTasks = new ConcurrentHashMap<>();

    private ThreadPoolManager() {
    }

    private static class SingletonHolder {
        private static final ThreadPoolManager sInstance = new ThreadPoolManager();
    }

    public static ThreadPoolManager getInstance() {
        return SingletonHolder.sInstance;
    }

    public void schedule(Runnable runnable, String tag) {
        // A reused tag overwrites the earlier Future. Finished tasks stay in the map until
        // cancelled by tag.
        mTasks.put(tag, mExecutor.submit(runnable));
    }

    public void cancelTask(String tag, boolean mayInterruptIfRunning) {
        Future<?> future = mTasks.remove(tag);
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }
}
