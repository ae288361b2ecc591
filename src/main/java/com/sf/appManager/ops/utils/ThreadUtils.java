/*
 * Runs a Runnable either on the Android main thread through a Handler or on RxJava's io scheduler.
 */
package com.sf.appManager.ops.utils;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class ThreadUtils {

    /**
     * Bound to the main looper when the class loads, so posts from any thread run on the main
     * thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void execFunMain(Runnable runnable) {
        //主线程执行方法
        mHandler.post(runnable);
    }

    /**
     * Fire and forget: the subscription has no error handler, so an exception from runnable goes
     * to the RxJavaPlugins error handler.
     */
    public static void execFunAsync(Runnable runnable) {
        //异步线程执行方法
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                runnable.run();
                // The empty string carries no data; it only precedes completion.
                emitter.onNext("");
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
