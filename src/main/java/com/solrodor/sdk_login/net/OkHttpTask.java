/*
 * Runs HTTP requests through one shared OkHttpClient and hands the results back on the Android
 * main thread. getInstance builds the client once, with fixed timeouts, a logging interceptor that
 * logs nothing, TLS settings from SSLFactoryUtil and an optional disk cache. getAsynHttp enqueues
 * a call, and dealResult routes OkHttp's background callbacks to sendSuccessCallBack or
 * sendFailedCallBack, which post to mHandler so every ResultCallBack call runs on the main looper.
 */
package com.solrodor.sdk_login.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Okhttp3的Get Post请求
 */
public class OkHttpTask {

    private static final String TAG = "OkHttpTask";

    //读取的文件缓存大小（10M）
    private static final int CACHE_SIZE = 1024 * 1024 * 10;
    /**
     * Created lazily by getInstance. Only the Context passed on the first call is ever used; later
     * arguments are ignored.
     */
    private static OkHttpTask instance;
    private OkHttpClient mOkHttpClient;
    private Handler mHandler;

    private OkHttpTask(Context applicationContext) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e(TAG, "net log: " + message);
            }
        });
        //不记录请求与响应内容，避免账号、密码及票据写入日志
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Returns null when external storage is unavailable, and the client is then built without
        // a response cache.
        File file = applicationContext.getExternalCacheDir();

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(logging)
                //设置https证书校验及域名校验
                .sslSocketFactory(SSLFactoryUtil.createSSLSocketFactory(), SSLFactoryUtil.createTrustManager())
                .hostnameVerifier(SSLFactoryUtil.createHostnameVerifier());

        if (null != file) {
            builder.cache(new Cache(file.getAbsoluteFile(), CACHE_SIZE));
        }
        mOkHttpClient = builder.build();
        // Bound to the main looper so ResultCallBack methods run on the UI thread rather than on
        // OkHttp's worker threads.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static OkHttpTask getInstance(Context applicationContext) {
        // The outer test skips locking once the instance exists. The inner test stops two threads
        // that both saw null from each building a client.
        if (instance == null) {
            synchronized (OkHttpTask.class) {
                if (instance == null) {
                    instance = new OkHttpTask(applicationContext);
                }
            }
        }
        return instance;
    }

    /**
     * okhttp3-get-request
     *
     * @param request 构造request
     */
    public void getAsynHttp(Request request, final ResultCallBack callBack) {
        Call call = mOkHttpClient.newCall(request);
        dealResult(call, callBack);
    }

    private void dealResult(Call call, final ResultCallBack callBack) {
        // enqueue returns at once. OkHttp later calls onFailure for transport errors such as a
        // timeout, or onResponse for any HTTP reply, including error statuses.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailedCallBack(call.request(), e, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                sendSuccessCallBack(call.request(), response, callBack);
            }
        });
    }

    /**
     * 成功时回调内容，否则回调错误信息
     *
     * @param response
     * @param callBack
     * @throws IOException
     */
    private void sendSuccessCallBack(final Request request, final Response response, final ResultCallBack callBack) throws IOException {
        if (callBack == null) {
            return;
        }
        final ResponseBody body = response.body();
        final int code = response.code();
        // Only status 200 with a body counts as success. For example, a 404 with reason "Not
        // Found" reaches onError as an IOException whose message is "Not Found: with 404". The
        // body is closed first because it will not be read.
        if (body == null || code != 200) {
            final String message = response.message() + ": with " + code;
            if (body != null) {
                body.close();
            }
            Log.e(TAG, message);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(request, new IOException(message));
                }
            });
            return;
        }
        // Read here on the OkHttp thread because string() does network I/O and closes the body, so
        // the main-thread runnable receives only the finished text.
        final String content = body.string();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //先过滤捕获json异常
                try {
                    callBack.onResponse(content);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * exception
     *
     * @param request
     * @param e
     * @param callBack
     */
    private void sendFailedCallBack(final Request request, final IOException e, final ResultCallBack callBack) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked inside the runnable, so a null callback still costs one posted no-op.
                if (callBack != null) {
                    callBack.onError(request, e);
                }
            }
        });
    }
}
