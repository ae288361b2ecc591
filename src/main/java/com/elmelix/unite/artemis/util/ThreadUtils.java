/*
 * Runs Runnables and Callables either on RxJava's IO scheduler or on the Android main thread,
 * optionally after a delay. The Callable paths funnel into two private runners: execFunAsync and
 * exeFunAsyncDelay reach execFun, which runs the task on an IO thread, and execFunMain(Callable)
 * reaches a private overload that runs it on the main thread. Both deliver results to an
 * OffLineThreadCallBack on the main thread in a fixed order: success once, with the value or null,
 * then onCompleted; on an exception only error is called. The Runnable versions subscribe without
 * any observer and report nothing back.
 */
package com.elmelix.unite.artemis.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elmelix.unite.artemis.callback.OffLineThreadCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class ThreadUtils {


    /**
     * Bound to the main looper; only runInMainThread posts to it.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * 使用线程池 执行一些方法
     *
     * @param runnable 执行的动作
     */
    public static void execFunAsync(final Runnable runnable) {
        // The body runs on an IO thread; the emitted "" is ignored, and an exception from the
        // runnable goes to RxJava's global error handler since subscribe() has no error consumer.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                runnable.run();
                e.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * @param runnable 需要主线程执行的方法
     */
    public static void execFunMain(final Runnable runnable) {
        // The runnable is scheduled onto the main looper, so it runs after the caller returns even
        // when called from the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                runnable.run();
                e.onNext("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Without a callback the result is dropped, though execFun still logs any exception.
     */
    public static <T> void execFunAsync(Callable<T> func) {
        exeFunAsyncDelay(func, null, 0);
    }


    public static <T> void execFunAsync(Callable<T> func, OffLineThreadCallBack<? super T> callBack) {
        exeFunAsyncDelay(func, callBack, 0);
    }

    public static <T> void execFunMain(Callable<T> func) {
        execFunMain(func, null);
    }

    /**
     * 执行异步方法，延迟指定时间后执行
     *
     * @param func     异步方法
     * @param callBack 回调接口
     * @param delay    延迟时间 毫秒，0 为不延迟
     */
    public static <T> void exeFunAsyncDelay(final Callable<T> func,
                                            final OffLineThreadCallBack<? super T> callBack, long delay) {
        // A positive delay waits on the main looper and then starts execFun from there; the task
        // itself still runs on an IO thread. A delay of zero or less runs at once, so 500 means
        // roughly half a second before the IO work begins.
        if (delay > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    execFun(func, callBack);
                }
            }, delay);
        } else {
            execFun(func, callBack);
        }
    }


    private static <T> void execFun(final Callable<T> func,
                                    final OffLineThreadCallBack<? super T> callBack) {
        // The emitter sends onNext followed by onComplete, or onError. RxJava carries no null, so
        // a null result from func, as from a void-style task, skips onNext and reaches success at
        // completion.
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) {
                try {
                    Log.d("Thread", "curr-11-thread=" + Thread.currentThread().getName() + "," + Thread.currentThread().getId());
                    T res = func.call();
                    if (res != null) e.onNext(res);
                    e.onComplete();
                } catch (Exception ex) {
                    // After logging, onError reaches callBack.error on the main thread and
                    // onCompleted is not called.
                    ArtemisLogUtils.e(ex, "executreSubcription is error");
                    e.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Lives in the Observer created for this one call, so it is never shared between
            // calls.
            private boolean hadResult;

            @Override
            public void onNext(T data) {
                hadResult = true;
                if (callBack != null) {
                    callBack.success(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callBack != null) {
                    callBack.error(e);
                }
            }

            @Override
            public void onComplete() {
                if (callBack != null) {
                    // Makes success fire exactly once before onCompleted: a null result gives
                    // success(null), then onCompleted.
                    if (!hadResult) callBack.success(null);
                    callBack.onCompleted();
                }
            }
        });
    }

    private static <T> void execFunMain(final Callable<T> func,
                                        final OffLineThreadCallBack<? super T> callBack) {
        // Both subscribeOn and observeOn use the main thread, so func itself runs on the UI thread
        // and must not block it.
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) {
                try {
                    Log.d("Thread", "curr-Main-thread=" + Thread.currentThread().getName() + "," + Thread.currentThread().getId());
                    T res = func.call();
                    if (res != null) e.onNext(res);
                    e.onComplete();
                } catch (Exception ex) {
                    ArtemisLogUtils.e(ex, "executreSubcription is error");
                    e.onError(ex);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            private boolean hadResult;

            @Override
            public void onNext(T data) {
                hadResult = true;
                if (callBack != null) {
                    callBack.success(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callBack != null) {
                    callBack.error(e);
                }
            }

            @Override
            public void onComplete() {
                if (callBack != null) {
                    if (!hadResult) callBack.success(null);
                    callBack.onCompleted();
                }
            }
        });


    }


    /**
     * 比较主线程与当前线程
     *
     * @return true:当前是子线程 false:当前是主线程
     */
    public static boolean isSubThread() {
        // True on any thread other than the one owning the main looper.
        return Looper.getMainLooper().getThread() != Thread.currentThread();
    }


    private void runInMainThread(Runnable run) {
        // Off the UI thread the runnable is posted there; otherwise it runs inline.
        if (isSubThread()) {
            mHandler.post(run);
        } else {
            run.run();
        }
    }


}
