/*
 * Hands each Runnable to one shared cached thread pool, which reuses idle threads and starts new
 * ones when all are busy, so execute returns at once.
 */
package com.elmelix.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程执行工具
 */
public class ThreadUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    /**
     * 在后台线程池中执行
     */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
