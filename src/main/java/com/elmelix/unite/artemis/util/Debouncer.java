/*
 * Delays a task per key and lets only one be pending for each key at a time. call stores a
 * DelayedTask under its Param with putIfAbsent and schedules it only when none was already
 * waiting, so repeat calls during the wait are dropped rather than restarting the timer. Each key
 * gets its own single-thread scheduler, created lazily in schedMap. When the task fires it logs
 * the elapsed time and removes its delayedMap entry, after which the next call for that key
 * schedules again; terminate shuts schedulers down and forgets their keys.
 */
package com.elmelix.unite.artemis.util;

import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 防抖动
 */
public class Debouncer {
    /**
     * callRandom turns nextInt(BOUND) into 1 to 299 seconds: a draw of 0 gives 1000 ms, and a draw
     * of 298 gives 299000 ms.
     */
    private static final int BOUND = 299;
    private final ConcurrentHashMap<Param, DelayedTask> delayedMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Param, ScheduledExecutorService> schedMap = new ConcurrentHashMap<>();
    private Random random = new Random();
    private final Callback<Param> callback;

    public static class Param<T, E> {
        public T key;
        public E extraParam;

        public Param(T key, E extraParam) {
            this.key = key;
            this.extraParam = extraParam;
        }

        public Param(T key) {
            this.key = key;
        }

        /**
         * Equality and hashing use only key, so Params that differ only in extraParam share one
         * pending task and one scheduler, and the first one stored keeps its extraParam.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Param<?, ?> param = (Param<?, ?>) o;
            return Objects.equals(key, param.key);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key);
        }

        @Override
        public String toString() {
            return "Param{" + "key=" + key + ", extraParam=" + extraParam + '}';
        }
    }

    private class DelayedTask implements Runnable {
        private final Param param;
        private final long interval;
        private final long createTime;

        public DelayedTask(long interval, Param param) {
            this.param = param;
            this.interval = interval;
            this.createTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            synchronized (lock) {
                try {
                    ArtemisLogUtils.e("Debouncer run param: %s, interval: %s, Time: %sms， Thread：%s",
                            param, interval, System.currentTimeMillis() - createTime, Thread.currentThread().getId());
                    subscriber(param);
                } finally {
                    // Removed in finally so the key is freed even if the work throws; otherwise
                    // later calls would see a pending entry and never schedule again.
                    delayedMap.remove(param);
                }
            }
        }

        private void subscriber(final Param param) {
        }

        private final Object lock = new Object();
    }

    public interface Callback<T> {
        void call(T content);
    }

    public Debouncer(Callback<Param> callback) {
        this.callback = callback;
    }

    public void callRandom(Param param) {
        int miscellaneousInterval = (random.nextInt(BOUND) + 1) * 1000;
        call(param, miscellaneousInterval);
    }

    public void call(Param param, long interval) {
        DelayedTask delayedPost = new DelayedTask(interval, param);
        ArtemisLogUtils.e("Debouncer call param: %s, interval: %sms", param, delayedPost.interval);
        DelayedTask preValue = delayedMap.putIfAbsent(param, delayedPost);
        if (preValue == null) {
            ArtemisLogUtils.e("Debouncer schedule param: %s, interval: %sms", param, delayedPost.interval);
            getScheduled(param).schedule(delayedPost, delayedPost.interval, TimeUnit.MILLISECONDS);
        }
    }

    private ScheduledExecutorService getScheduled(Param param) {
        ScheduledExecutorService scheduledExecutorService = schedMap.get(param);
        if (scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newScheduledThreadPool(1);
            schedMap.put(param, scheduledExecutorService);
        }
        return scheduledExecutorService;
    }

    public void terminate(Param param) {
        // Shutting down drops or interrupts the pending task, so its delayedMap entry is removed
        // by hand. Removing the scheduler from schedMap makes the next call create a fresh one,
        // since a shut-down executor rejects new tasks. If no scheduler exists yet, getScheduled
        // creates one only for it to be shut down.
        getScheduled(param).shutdownNow();
        delayedMap.remove(param);
        schedMap.remove(param);
    }

    public void terminate() {
        for (Map.Entry<Param, ScheduledExecutorService> entry : schedMap.entrySet()) {
            entry.getValue().shutdownNow();
            delayedMap.remove(entry.getKey());
            ArtemisLogUtils.e("Debouncer terminate param: %s", entry.getKey());
        }
        schedMap.clear();
    }
}
