/*
 * Supplies an RxJava 2 transformer for compose() that runs the upstream work on the io scheduler
 * and delivers emissions on the Android main thread.
 */
package com.elmelix.unite.business.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2 helpers.
 */
public final class SchedulerHelper {

    private SchedulerHelper() {
    }

    /** Work on the io scheduler, results on the main thread. */
    public static <T> ObservableTransformer<T, T> applyObservableScheduler() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Builds a new transformer on each call; observeOn follows subscribeOn, so only
                // the operators downstream of it move to the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
