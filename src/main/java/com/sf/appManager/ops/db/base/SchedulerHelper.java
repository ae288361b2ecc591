/*
 * Shared RxJava transformer that moves Single work off the main thread and delivers its results
 * back on it.
 */
package com.sf.appManager.ops.db.base;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 数据库操作：io线程执行，主线程回调
 */
public class SchedulerHelper {

    /**
     * Apply with Single.compose: subscribeOn runs the upstream on the io pool, and observeOn
     * delivers the success or error on the main thread.
     */
    public static <T> SingleTransformer<T, T> applySingleSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
