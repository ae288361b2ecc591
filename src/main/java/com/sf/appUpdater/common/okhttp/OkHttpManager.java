/*
 * Holds one process-wide OkHttpClient with 20-second connect, read and write timeouts. In the SIT
 * environment with an https address, the client uses the socket factory and hostname verifier from
 * SecurityUtils. getInstance builds it lazily under double-checked locking. enqueue runs a request
 * asynchronously and posts every outcome to the main thread. Success delivers the body string; a
 * network error or a non-2xx status goes to onFailure.
 */
package com.sf.appUpdater.common.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sf.appUpdater.Config;
import com.sf.appUpdater.Environment;
import com.sf.appUpdater.utils.SecurityUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpManager {

    /**
     * volatile so a thread in getInstance never sees a reference to a partly built instance.
     */
    private static volatile OkHttpManager sInstance;
    public static final String STETHO_INTERCEPTOR_CLASS_NAME = "com.facebook.stetho.okhttp3.StethoInterceptor";

    private OkHttpClient okHttpClient;
    /**
     * Bound to the main looper, so every Callback method runs on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    private OkHttpManager(Context context) {
        this.context = context.getApplicationContext();
        initOkHttp();
    }

    private void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);

        // Both must hold: Config.getEnv() must be SIT and REAL_ADDRESS must begin with "https",
        // compared case-insensitively.
        if (isSitEnv() && isHttps()) {
            builder.sslSocketFactory(SecurityUtils.getSSLSocketFactory());
            builder.hostnameVerifier(new SecurityUtils.TrustAllHostnameVerifier());
        }

        this.okHttpClient = builder.build();

    }

    private static boolean isSitEnv() {
        return Config.getEnv() == Environment.SIT;
    }

    private static boolean isHttps() {
        return Config.REAL_ADDRESS.toLowerCase().startsWith("https");
    }

    public static OkHttpManager getInstance(Context context) {
        if (sInstance == null) {
            // The lock is the OkHttpClient class object; the second null check stops two racing
            // threads from each building an instance.
            synchronized (OkHttpClient.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpManager(context);

                }
            }
        }

        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }

    public void enqueue(Request request, final Callback callback) {
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read here, on OkHttp's background thread, because string() does
                    // I/O and consumes the body; only the finished text is posted.
                    final String json = response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(json);
                        }
                    });

                } else {
                    // Closing the unread body of a non-2xx response releases its connection.
                    response.body().close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The message embeds the status, e.g. a 404 reply yields
                            // "http状态码错误，code=404".
                            callback.onFailure(new Exception("http状态码错误，code=" + response.code()));
                        }
                    });
                }
            }
        });
    }
}
