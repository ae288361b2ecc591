/*
 * Runs HTTP tasks through one shared OkHttp client: performHttpTask and runHttpTask check the
 * task's status, mark it running and hand it to a TaskRunnable, which calls executeHttpTask on a
 * pool thread or the calling thread. executeHttpTask first tries the response cache, then builds a
 * request with getRequest, runs it, and streams the body through downloadData to the listener and,
 * for cacheable GETs, into ResponseCache. The client is rebuilt whenever a task's timeouts or the
 * HTTPS settings call for it, so mClient and the cur*TimeOut fields are shared state changed only
 * under the engine's lock. Cancellation is checked between steps and during download by throwing
 * an EngineException.
 */
package com.sf.network.http.engine;

import android.text.TextUtils;
import android.util.Log;

import com.sf.network.http.cache.ResponseCache;
import com.sf.network.http.fallback.FallbackManager;
import com.sf.network.http.fallback.OKHttp3Dns;
import com.sf.network.http.multipart.HttpTaskFilePart;
import com.sf.network.http.utils.ClassUtils;
import com.sf.network.http.utils.CommonConfig;
import com.sf.network.http.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttp3Engine extends AbstractHttpTaskEngine {
    private static final String LOG_TAG = "HTTP_OkHttp3Engine";
    /**
     * Copied from the inherited IS_DEBUG flag; it gates only the request, response and error
     * logging in this class.
     */
    private static final boolean DEBUG = IS_DEBUG;
    private static final String STETHO_INTERCEPTOR_CLASS_NAME = "com.facebook.stetho.okhttp3.StethoInterceptor";

    private OkHttpClient mClient;
    /**
     * Tasks with priority other than 1 go here; performHttpTask chooses between this pool and the
     * high-priority one.
     */
    private ExecutorService mDefaultThreadPool = null;
    private ExecutorService mHighPriorityThreadPool = null;

    /**
     * The cur*TimeOut fields hold the timeouts, in seconds, that mClient was last built with, so
     * changeOkHttpTimeOut rebuilds only when a task asks for different values.
     */
    private int curConnectTimeOut = DEFAULT_HTTP_CONNECT_TIME_OUT;
    private int curReadTimeOut = DEFAULT_HTTP_READ_TIME_OUT;
    private int curWriteTimeOut = DEFAULT_HTTP_WRITE_TIME_OUT;
    /**
     * The three HTTPS fields are read only by setCustomHttpsVerifyRule, so they must be set before
     * an https request runs while IS_CUSTOM_HTTPS_VERIFY_RULE is on.
     */
    private SSLSocketFactory mSSLSocketFactory;
    private X509TrustManager mX509TrustManager;
    private HostnameVerifier mHostnameVerifier;


    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        mSSLSocketFactory = sslSocketFactory;
    }

    public void setX509TrustManager(X509TrustManager x509TrustManager) {
        mX509TrustManager = x509TrustManager;
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        mHostnameVerifier = hostnameVerifier;
    }

    /**
     * A null dns falls back to the OKHttp3Dns singleton. A null interceptor lets debug builds add
     * Stetho's network interceptor when its class is on the classpath. Every entry of
     * networkInterceptorList is added in list order.
     */
    public OkHttp3Engine(Interceptor interceptor, List<Interceptor> networkInterceptorList, Dns dns) {
        // Four fixed threads cap ordinary tasks at four concurrent requests; the cached pool for
        // priority tasks grows without a fixed limit.
        mDefaultThreadPool = Executors.newFixedThreadPool(4, new NetworkThreadFactory("NetworkPool"));
        mHighPriorityThreadPool = Executors.newCachedThreadPool(new NetworkThreadFactory("NetworkPool-HP"));

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (dns != null) {
            builder.dns(dns);
        } else {
            builder.dns(OKHttp3Dns.getInstance());
        }
        builder.writeTimeout(curWriteTimeOut, TimeUnit.SECONDS).readTimeout(curReadTimeOut, TimeUnit.SECONDS).connectTimeout(curConnectTimeOut, TimeUnit.SECONDS);

        // 添加拦截器，未指定时在Debug模式下尝试加入stetho的拦截器
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        } else {
            if (IS_DEBUG) {
                //检测到包含facebook的stetho库，自动加入其interceptor
                if (ClassUtils.isPresent(STETHO_INTERCEPTOR_CLASS_NAME)) {
                    // Stetho is loaded by name so the library stays optional; it is created
                    // through its no-argument constructor, and any failure is only printed,
                    // leaving the client without it.
                    try {
                        @SuppressWarnings("unchecked")
                        Class<? extends Interceptor> stethoInterceptor = (Class<? extends Interceptor>) Class.forName(STETHO_INTERCEPTOR_CLASS_NAME);
                        builder.addNetworkInterceptor(stethoInterceptor.newInstance());
                        Log.d("Stetho","add NetworkInterceptor!");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // 添加网络拦截器
        if (networkInterceptorList != null) {
            for (Interceptor networkInterceptor : networkInterceptorList) {
                builder.addNetworkInterceptor(networkInterceptor);
            }
        }

        mClient = builder.build();
    }

    @Override
    public String getName() {
        return "OkHttp3";
    }

    @Override
    public String getDisplayName() {
        return "OkHttp3";
    }

    @Override
    public String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Returns 1 when the task completes or is served from cache, 2 on any error and 3 on
     * cancellation. Listener callbacks run on the executing thread, and the finally block always
     * marks the task FINISHED and reports onTaskFinished, even on the early cache-hit return.
     */
    public int executeHttpTask(AbstractHttpTask httpTask) {
        Response response = null;
        try {
            if (mListener != null) {
                mListener.onTaskStart(this, httpTask);
            }

            // 任务已经被停止了吗？
            checkTaskContinuous(httpTask, "TaskStarted");

            // 任务设置钩子
            setupHttpTask(httpTask);

            // 任务已经被停止了吗？
            checkTaskContinuous(httpTask, "TaskSetup");

            // 从缓存中获取，成功了吗？
            if (tryHitResponseCache(httpTask)) {
                return 1;
            }

            //获取okhtttp请求
            Request request;
            OkHttpClient client;
            // getRequest may replace mClient while adjusting timeouts or HTTPS settings, so
            // building the request and taking the client reference happen under one lock; the
            // local client keeps the configuration made for this request even if another thread
            // rebuilds mClient afterwards.
            synchronized (this) {
                request = getRequest(httpTask);
                client = mClient;
            }

            checkTaskContinuous(httpTask, "ConnectionSetup");

            if (DEBUG) {
                Log.d(LOG_TAG, "request:" + request.toString());
            }
            // Runs synchronously on this thread; network failures surface as IOException and reach
            // the Throwable catch, not the EngineException one.
            response = client.newCall(request).execute();
            checkTaskContinuous(httpTask, "Connected|Uploaded|Responded");
            if (DEBUG) {
                Log.d(LOG_TAG, "response:" + response.toString());
            }
            int code = response.code();
            httpTask.setHttpCode(code);
            if (mListener != null) {
                mListener.onConnectResponse(this, httpTask, code);
            }

            // Non-success codes throw an EngineException here after their body has been delivered,
            // so they are reported as errors.
            processResponse(code, response, httpTask);
        } catch (EngineException e) {
            e.printStackTrace();
            if (e.engineError == EngineError.ERROR_CANCEL) {
                if (mListener != null) {
                    mListener.onCancel(this, httpTask);
                }
                return 3;
            }
            if (DEBUG) {
                Log.w(LOG_TAG, "executeHttpTask EngineException", e);
            }
            if (mListener != null) {
                mListener.onError(this, httpTask, e.engineError, e);
            }
            // Only connection-level errors ask FallbackManager to switch domain; server or
            // download errors keep the current domain.
            if (e.engineError == EngineError.ERROR_CONNECT) {
                if (!httpTask.getIgnoreFallback()) { //检查是否忽略垫底
                    FallbackManager.getInstance().switchDomain();
                }
            }
            return 2;
        } catch (Throwable t) {
            if (DEBUG) {
                Log.w(LOG_TAG, "executeHttpTask Exception", t);
            }
            if (mListener != null) {
                mListener.onError(this, httpTask, EngineError.ERROR_UNKNOWN, t);
            }
            // Host lookup failures, timeouts and refused connections are treated as unreachable
            // domains and trigger the same domain switch, unless the task opts out.
            if (t instanceof UnknownHostException || t instanceof SocketTimeoutException || t instanceof ConnectException) {
                if (!httpTask.getIgnoreFallback()) { //检查是否忽略垫底
                    FallbackManager.getInstance().switchDomain();
                }
            }
            return 2;
        } finally {
            //添加连接中断导致流不能正确关闭的容错
            if (response != null && response.body() != null) {
                // The body stream is closed separately before the body and the response so that a
                // stream left open by an interrupted download is still released.
                if (response.body().byteStream() != null) {
                    try {
                        response.body().byteStream().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                response.body().close();
            }
            if (response != null) {
                response.close();
                // The disconnect state is reported only when a response was obtained; cache hits
                // and failures before the call skip it.
                if (mListener != null) {
                    mListener.onConnectionStateChanged(this, httpTask, HttpNet.NetState.STATE_DISCONNECT);
                }
            }
            httpTask.setStatus(AbstractHttpTask.Status.FINISHED);
            if (mListener != null) {
                mListener.onTaskFinished(this, httpTask);
            }
        }
        return 1;
    }

    /**
     * Turns the task into an OkHttp request: a malformed URL becomes ERROR_MALFORMEDURL, and https
     * URLs may reconfigure mClient's TLS settings first. Must be called under the engine's lock
     * because it can replace mClient.
     */
    private Request getRequest(AbstractHttpTask httpTask) throws EngineException {

        URL url;
        try {
            url = new URL(httpTask.getUrl());
        } catch (MalformedURLException e) {
            throw new EngineException(EngineError.ERROR_MALFORMEDURL, "url err:" + e.getMessage(), e);
        }

        //配置自定义的https校验
        if ("https".equals(url.getProtocol())) {
            // IS_IGNORE_CERT takes precedence: when it is set, the custom rule is not applied even
            // if IS_CUSTOM_HTTPS_VERIFY_RULE is on. Either branch rebuilds mClient on every https
            // request.
            if (IS_IGNORE_CERT) {
                setDebugIgnoreHttps();
            } else {
                if(IS_CUSTOM_HTTPS_VERIFY_RULE) {
                    setCustomHttpsVerifyRule();
                }
            }
        }

        //配置httpTask中变化的超时时间
        changeOkHttpTimeOut(httpTask);

        Request.Builder requestBuilder =    new Request.Builder();
        requestBuilder.url(url);
        Map<String, String> headers = httpTask.getHeaders();
        // header() replaces any earlier value under the same name, so each task header name
        // appears once.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            requestBuilder.header(header.getKey(), header.getValue());
        }

        // Only POST gets a body; every other method is built with the builder's default, which is
        // GET.
        if (httpTask.getMethod() == HttpNet.HttpMethod.METHOD_POST) {
            HashMap<String, Object> params = httpTask.getFormParams();
            // Non-empty form params become a multipart form: file parts that report isAble() false
            // are dropped, other files are added with their own request body, and every other
            // value is sent as its toString() text.
            if (params != null && params.size() > 0) {
                MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
                multipartBodyBuilder.setType(MultipartBody.FORM);
                for (String paramName : params.keySet()) {
                    Object paramValue = params.get(paramName);
                    if (paramValue instanceof HttpTaskFilePart) {
                        HttpTaskFilePart filePart = (HttpTaskFilePart) paramValue;
                        if (!filePart.isAble()) {
                            continue;
                        }

                        multipartBodyBuilder.addFormDataPart(paramName, filePart.getParamValue(), filePart.createRequestBody());
                    } else {
                        multipartBodyBuilder.addFormDataPart(paramName, paramValue.toString());
                    }
                }
                requestBuilder.header("Content-Type", "multipart/form-data");
                requestBuilder.post(multipartBodyBuilder.build());
            } else {
                // Without form params the raw content is posted, with the task's Content-Type
                // header when present and JSON UTF-8 when that header is missing or empty.
                String contentType = null;
                if (headers != null) {
                    contentType = httpTask.getHeaders().get("Content-Type");
                }

                requestBuilder.post(RequestBody.create(MediaType.parse(TextUtils.isEmpty(contentType) ? "application/json; charset=utf-8" : contentType), httpTask.getContent()));
            }
        }
        return requestBuilder.build();
    }

    /**
     * Rebuilds mClient only if any of the three task timeouts differs from the current ones.
     * Example: the client was built with 15/30/30 seconds and a task asks for 10/30/30, so a new
     * client is built with all three task values and the cur* fields become 10/30/30; the next
     * task with 10/30/30 reuses it.
     */
    private void changeOkHttpTimeOut(AbstractHttpTask httpTask) {
        int connectTimeOut = httpTask.getConnectionTimeOut();
        int readTimeOut = httpTask.getReadTimeOut();
        int writeTimeOut = httpTask.getWriteTimeOut();
        if (connectTimeOut != curConnectTimeOut
                || readTimeOut != curReadTimeOut
                || writeTimeOut != curWriteTimeOut
                ) {
            // newBuilder keeps the existing DNS, interceptors and TLS settings, so only the
            // timeouts change.
            OkHttpClient.Builder builder = mClient.newBuilder();
            curConnectTimeOut = connectTimeOut;
            builder.connectTimeout(curConnectTimeOut, TimeUnit.SECONDS);
            curReadTimeOut = readTimeOut;
            builder.readTimeout(curReadTimeOut, TimeUnit.SECONDS);
            curWriteTimeOut = writeTimeOut;
            builder.writeTimeout(curWriteTimeOut, TimeUnit.SECONDS);
            mClient = builder.build();
        }
    }

    /**
     * Applies the socket factory, trust manager and hostname verifier set through the setters,
     * replacing the client's current HTTPS configuration.
     */
    private void setCustomHttpsVerifyRule() {
        OkHttpClient.Builder builder = mClient.newBuilder();
        builder.sslSocketFactory(mSSLSocketFactory, mX509TrustManager);
        builder.hostnameVerifier(mHostnameVerifier);
        mClient = builder.build();
    }

    /**
     * Builds a TLS context from the platform's default X509 trust manager, found by scanning the
     * default factory's managers, and uses the default HTTPS hostname verifier.
     */
    private void setDebugIgnoreHttps() {
        X509TrustManager trustManager = null;
        SSLContext sslContext = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // The first X509TrustManager found is used; if none exists the context is initialised
            // with platform defaults and the factory is set without an explicit trust manager.
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManager != null ? new TrustManager[]{trustManager} : null, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        OkHttpClient.Builder builder = mClient.newBuilder();
        if (trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        } else {
            builder.sslSocketFactory(sslSocketFactory);
        }
        builder.hostnameVerifier(hostnameVerifier);
        mClient = builder.build();
    }

    private void setupHttpTask(AbstractHttpTask receiver) {
        receiver.onSetup();
        if (mListener != null) {
            mListener.onTaskSetup(this, receiver);
        }
    }

    /**
     * mIsRunning is engine-wide, so stopping the engine cancels every task at its next check; step
     * names the last completed stage for the exception message.
     */
    private void checkTaskContinuous(AbstractHttpTask httpTask, String step) throws EngineException {
        if (!mIsRunning || httpTask.isCancel()) {
            throw new EngineException(EngineError.ERROR_CANCEL, "cancel execute after: " + step);
        }
    }


    /**
     * On a hit the listener gets onDownloadComplete flagged as from cache, mirroring the network
     * path in processResponse.
     */
    private boolean tryHitResponseCache(AbstractHttpTask httpTask) {
        if (readFromResponseCache(httpTask)) {
            // 从缓存中读取数据成功
            if (mListener != null) {
                mListener.onDownloadComplete(this, httpTask, true);
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only for GETs, when caching is enabled globally and for the task and a default cache
     * exists. A missing or expired entry for the URL and the task's TTL counts a miss.
     */
    public boolean readFromResponseCache(AbstractHttpTask httpTask) {
        if (!CommonConfig.CacheConfig.enable) {
            return false;
        }

        if (!httpTask.isResponseCacheEnabled()) {
            return false;
        }

        if (httpTask.getMethod() != HttpNet.HttpMethod.METHOD_GET) {
            // 非GET请求一间不缓存
            return false;
        }

        ResponseCache instance = ResponseCache.defaultCache();
        if (instance == null) {
            return false;
        }

        ResponseCache.CacheReader reader = instance.beginReadCache(httpTask.getUrl(), httpTask.getCacheTtl());
        if (reader == null) {
            instance.missCount++;
            return false;
        }

        if (mListener != null) {
            mListener.onDownloadStart(this, httpTask, true);
        }
        try {
            // The cached body is streamed to the listener in 16 KB chunks, the same size
            // downloadData uses, flagged as coming from cache.
            byte[] buff = new byte[16 * 1024];
            int read;
            while ((read = reader.read(buff)) > 0) {
                mListener.onDownloadData(this, httpTask, buff, read, true);
            }
            instance.hitCount++;
            httpTask.setHitResponseCache(true);
        } catch (Throwable ignored) {
            try {
                instance.removeCache(httpTask.getUrl());
                ignored.printStackTrace();
            } finally {
                instance.endReadCache(reader);
            }
            return false;
        }
        instance.endReadCache(reader);
        return true;
    }
    /**
     * 200 and 206 count as success. The listed error codes and every other code, such as 304,
     * still have their bodies downloaded for the listener, then throw ERROR_SERVER or
     * ERROR_UNKNOWN_RESPONSE respectively.
     */
    private void processResponse(int code, Response response, AbstractHttpTask httpTask) throws EngineException {
        switch (code) {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_PARTIAL:
                // 获得到连接并且有返回
                if (mListener != null) {
                    mListener.onDownloadStart(this, httpTask, false);
                }
                downloadData(httpTask, response);
                if (mListener != null) {
                    mListener.onDownloadComplete(this, httpTask, false);
                }
                break;
            //需要返回body的error code
            case HttpURLConnection.HTTP_UNAUTHORIZED:
            case HttpURLConnection.HTTP_NOT_FOUND:
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
            case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
            case HttpURLConnection.HTTP_BAD_GATEWAY:
            case HttpURLConnection.HTTP_UNAVAILABLE:
            case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                downloadData(httpTask, response);
                throw new EngineException(EngineError.ERROR_SERVER, "svr err:" + code);
            default:
                downloadData(httpTask, response);
                throw new EngineException(EngineError.ERROR_UNKNOWN_RESPONSE, "unknown code:" + code);
        }
    }

    /**
     * Streams the body to the listener and, when needWriteCache returns a cache, to a cache writer
     * that is committed only after the whole body has been read.
     */
    private void downloadData(AbstractHttpTask httpTask, Response response) throws EngineException {
        ResponseCache needWriteCache = needWriteCache(httpTask);
        ResponseCache.CacheWriter cacheWriter = null;
        InputStream in = null;
        try {
            in = response.body().byteStream();
            if (in != null) {
                checkTaskContinuous(httpTask, "Pre-Download");

                byte[] buffer = new byte[4096 * 4];


                // A body whose Content-Encoding still names gzip is wrapped in a GZIPInputStream
                // so listeners and the cache receive decompressed bytes.
                String enCoding = response.header("Content-Encoding");
                if (enCoding != null && enCoding.contains("gzip")) {
                    in = new GZIPInputStream(in);
                }
                if (needWriteCache != null) {
                    cacheWriter = needWriteCache.beginWriteCache(httpTask.getUrl(), httpTask.getCacheTtl());
                }


                int size;
                // Each chunk is counted on the task before the cancellation check, so the task's
                // data length includes the chunk read just before a cancel.
                while ((size = in.read(buffer)) != -1) {
                    httpTask.increaseDataLength(size);
                    // 当下载的时候判断是否已经取消
                    checkTaskContinuous(httpTask, "Downloading");
                    if (mListener != null) {
                        mListener.onDownloadData(this, httpTask, buffer, size, false);
                    }

                    if (cacheWriter != null) {
                        cacheWriter.write(buffer, 0, size);
                    }
                }

                //do flush task
                if (null != cacheWriter) {
                    // Commit runs only on a complete read; a cancel mid-stream throws before it,
                    // so partial data is not committed.
                    cacheWriter.commit();
                }
            }
        } catch (IOException e) {
            if (DEBUG) {
                Log.w(LOG_TAG, "download IOException", e);
            }
            // An IOException removes the URL's cache entry so a partly written body is not served
            // later; a cancellation exception is not caught here and skips this removal.
            if (needWriteCache != null) {
                needWriteCache.removeCache(httpTask.getUrl());
            }
            throw new EngineException(EngineError.ERROR_DOWNLOAD, "dld_ioe:" + e.getMessage(), e);
        } finally {
            // endWriteCache is called whenever a cache was chosen, even if the stream was null or
            // beginWriteCache was never reached and cacheWriter is still null.
            if (needWriteCache != null) {
                needWriteCache.endWriteCache(cacheWriter);
            }
            if (null != in) {
                Utils.closeQuietly(in);
            }
        }
    }


    /**
     * Applies the same conditions as readFromResponseCache: global caching, GET only, the task's
     * cache flag and an existing default cache. Returns null when any fails, which disables
     * writing.
     */
    public ResponseCache needWriteCache(AbstractHttpTask httpTask) {
        //全局没开启cache
        if (!CommonConfig.CacheConfig.enable) {
            return null;
        }

        //如果请求不是get,不支持缓存
        if (httpTask.getMethod() != HttpNet.HttpMethod.METHOD_GET) {
            return null;
        }

        if (!httpTask.isResponseCacheEnabled()) {
            return null;
        }

        ResponseCache cache = ResponseCache.defaultCache();
        if (cache == null) {
            return null;
        }

        return cache;
    }

    /**
     * Dispatches asynchronously; a null or cancelled task is ignored, and a task that is already
     * RUNNING or FINISHED throws IllegalStateException, so each task runs once.
     */
    @Override
    public void performHttpTask(AbstractHttpTask httpTask) {
        if (httpTask != null) {
            // 如果已经被取消
            if (httpTask.isCancel()) {
                return;
            }
            AbstractHttpTask.Status status = httpTask.getStatus();
            // Any status other than RUNNING or FINISHED falls through and the task is dispatched.
            if (httpTask.getStatus() != AbstractHttpTask.Status.PENDING) {
                switch (status) {
                    case RUNNING:
                        throw new IllegalStateException("Cannot execute task:"
                                + " the task is already running.");
                    case FINISHED:
                        throw new IllegalStateException("Cannot execute task:"
                                + " the task has already been executed "
                                + "(a task can be executed only once)");
                    default:
                        break;
                }
            }
            // Marked RUNNING before being queued so a second submission of the same task fails the
            // check above rather than running twice.
            httpTask.setStatus(AbstractHttpTask.Status.RUNNING);
            TaskRunnable taskRunnable = new TaskRunnable(this, httpTask);
            // 设置优先级
            if (httpTask.getPriority() == 1) {
                if (DEBUG) {
                    Log.d(LOG_TAG, "execute task in mHighPriorityThreadPool, task=" + httpTask.getClass());
                }
                mHighPriorityThreadPool.execute(taskRunnable);
            } else {
                if (DEBUG) {
                    Log.d(LOG_TAG, "execute task in mDefaultThreadPool, task=" + httpTask.getClass());
                }
                mDefaultThreadPool.execute(taskRunnable);
            }
        }
    }

    @Override
    public void performHttpTask(final AbstractHttpTask httpTask, long delayInMillis) {
        // A positive delay posts the dispatch to the UI handler, so the status checks happen when
        // the delay ends, not at the call; zero or negative dispatches at once.
        if (delayInMillis > 0) {
            Utils.getUiHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    performHttpTask(httpTask);
                }
            }, delayInMillis);
        } else {
            performHttpTask(httpTask);
        }
    }

    /**
     * Same checks and status change as performHttpTask, but the task runs synchronously on the
     * calling thread, so that thread blocks for the whole request and download.
     */
    @Override
    public void runHttpTask(AbstractHttpTask httpTask) {
        if (httpTask != null) {
            // 如果已经被取消
            if (httpTask.isCancel()) {
                return;
            }
            AbstractHttpTask.Status status = httpTask.getStatus();
            if (httpTask.getStatus() != AbstractHttpTask.Status.PENDING) {
                switch (status) {
                    case RUNNING:
                        throw new IllegalStateException("Cannot execute task:"
                                + " the task is already running.");
                    case FINISHED:
                        throw new IllegalStateException("Cannot execute task:"
                                + " the task has already been executed "
                                + "(a task can be executed only once)");
                    default:
                        break;
                }
            }
            httpTask.setStatus(AbstractHttpTask.Status.RUNNING);
            TaskRunnable taskRunnable = new TaskRunnable(this, httpTask);
            if (DEBUG) {
                Log.d(LOG_TAG, "execute task in UI, task=" + httpTask.getClass());
            }
            taskRunnable.run();
        }
    }

    /**
     * Static so it holds only the engine and task passed in; run does nothing if either is null
     * and ignores executeHttpTask's result code.
     */
    protected static class TaskRunnable implements Runnable {
        private final OkHttp3Engine mEngine;
        private final AbstractHttpTask mHttpTask;

        public TaskRunnable(OkHttp3Engine engine, AbstractHttpTask httpTask) {
            mEngine = engine;
            mHttpTask = httpTask;
        }

        @Override
        public void run() {
            if (mEngine != null && mHttpTask != null) {
                mEngine.executeHttpTask(mHttpTask);
            }
        }
    }

}
