/*
 * Builds implementations of request interfaces at runtime. Each call on the returned proxy becomes
 * a cold RxJava Observable that sends one HTTP request per subscription and emits the raw response
 * string. Per-method ApiSubscribe annotations choose a URL override, GET or POST, and whether
 * results are delivered on the Android main thread.
 */
package com.elmelix.unite.business.base.net;

import android.text.TextUtils;

import com.sf.network.http.engine.HttpNet;
import com.elmelix.unite.business.base.ComRequestConfig;
import com.elmelix.unite.business.base.ComRequestManager;
import com.elmelix.unite.business.base.ICallBack;
import com.elmelix.unite.business.exception.AppDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ApiGenerator {

    public static final String HTTP_METHOD_POST = "POST";
    public static final String HTTP_METHOD_GET = "GET";

    /**
     * Every interface method must take a ComRequestConfig as its first argument. The proxy ignores
     * the remaining arguments and the method's name, reading only its annotation.
     */
    public static <T> T create(final Class<T> service) {

        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service},
                new InvocationHandler() {

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args)
                            throws Throwable {
                        ComRequestConfig config = (ComRequestConfig) args[0];
                        return createInner(config, method);
                    }
                });
    }

    private static Observable<String> createInner(final ComRequestConfig config, final Method method) {

        final ApiSubscribe annotation = method.getAnnotation(ApiSubscribe.class);
        // The annotation's URL replaces the config's URL when the Observable is built, not at
        // subscription, and it changes the caller's own config object.
        if (annotation != null && !TextUtils.isEmpty(annotation.url())) {
            config.setUrl(annotation.url());
        }

        Observable<String> ret = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {

                // POST is the default; only an exact, case-sensitive "GET" switches the method.
                HttpNet.HttpMethod httpMethod = HttpNet.HttpMethod.METHOD_POST;
                if (annotation != null && HTTP_METHOD_GET.equals(annotation.method())) {
                    httpMethod = HttpNet.HttpMethod.METHOD_GET;
                }

                ComRequestManager.sendHttpRequest(config, httpMethod, new ICallBack() {
                    @Override
                    public void onSuccess(int what, String jsonResult) {
                        // RxJava 2 rejects null items, so a null result is emitted as the text
                        // null.
                        emitter.onNext(jsonResult == null ? "null" : jsonResult);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailed(int businessRequestId, String errorCode,
                                         String errorMsg) {
                        // Failures reach subscribers as an AppDataException carrying the server
                        // error code and message, which ConvertObserver passes through unchanged.
                        emitter.onError(new AppDataException(errorCode, errorMsg));
                    }
                });

            }
        });

        // Without runOnUiThread, results arrive on whichever thread ComRequestManager invokes the
        // callback on.
        if (annotation != null && annotation.runOnUiThread()) {
            ret = ret.observeOn(AndroidSchedulers.mainThread());
        }

        return ret;
    }

}
