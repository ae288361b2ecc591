/*
 * Wraps RxJava 1 plumbing so a blocking call can run as an Observable. createObservable turns a
 * callback into a one-item stream, applySchedulers moves that work to the IO scheduler and the
 * results to the Android main thread, and newSubscriber forwards the item or the error to an
 * OnSubscribeCallback.
 */
package com.sf.leafnet.loguploader.utils;

import android.util.Log;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxHelper {
    private static final String TAG = "RxHelper";
    /**
     * 线程调度转换器
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // Because subscription happens on Schedulers.io(), the onCall work of createObservable
        // runs off the main thread, while onNext and onError reach the subscriber on the main
        // thread.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .subscribeOn(Schedulers.io())//IO线程执行请求
                        .observeOn(AndroidSchedulers.mainThread());//UI线程 处理结果
            }
        };
    }
    /**
     * 创建 Observable
     */
    public static <T>Observable<T> createObservable(final OnObservableCallback<T> onObservableCallback) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                Log.i(TAG, "createObservable call: ");
                try {
                    // A null callback still emits one null item, followed by completion.
                    T result = onObservableCallback != null ? onObservableCallback.onCall() : null;
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Reached by an Exception from onCall, and also by one thrown by the
                    // subscriber inside onNext or onCompleted, since both calls sit in the try.
                    subscriber.onError(e);
                    e.printStackTrace();
                }
                // Unsubscribing after the terminal event releases the subscriber whether the call
                // succeeded or failed.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.unsubscribe();
                }
            }
        });
    }

    /**
     * 创建 Subscriber
     */
    public static <T>Subscriber<T> newSubscriber(final OnSubscribeCallback<T> onSubscribeCallback) {
        return new Subscriber<T>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (onSubscribeCallback != null) {
                    onSubscribeCallback.onFail(e);
                }
            }

            @Override
            public void onNext(T t) {
                if (onSubscribeCallback != null) {
                    onSubscribeCallback.onSuccess(t);
                }
                onCompleted();
            }
        };
    }

    /**
     * 回调
     */
    public interface OnSubscribeCallback<T> {
        void onSuccess(T result);
        void onFail(Throwable throwable);
    }

    public interface OnObservableCallback<T> {
        T onCall();
    }
}
