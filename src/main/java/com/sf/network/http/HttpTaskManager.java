/*
 * Owns one process-wide HTTP engine and relays its events to each task's own HttpTaskListener. The
 * init overloads all funnel into the five-argument init, which copies timeouts and flags from
 * HttpConfig into static fields on AbstractHttpTaskEngine, builds and starts the engine, sets up
 * fallback, and then applies custom HTTPS objects. Tasks are started through startHttpTask or
 * runHttpTask, and these may only be called after init has assigned mEngine. The engine reports
 * back through the EngineListener callbacks below; debug timing and logging depend on the static
 * IS_DEBUG flag.
 */
package com.sf.network.http;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.sf.network.http.engine.AbstractHttpTask;
import com.sf.network.http.engine.AbstractHttpTaskEngine;
import com.sf.network.http.engine.EngineError;
import com.sf.network.http.engine.EngineListener;
import com.sf.network.http.engine.HttpNet;
import com.sf.network.http.engine.OkHttp3Engine;
import com.sf.network.http.engine.OkHttpEngine;
import com.sf.network.http.fallback.FallbackManager;
import com.sf.network.http.fallback.TimeOutDns;
import com.sf.sdk.check.CommonCoder;

import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;

public class HttpTaskManager implements EngineListener
{
	
	private static final String LOG_TAG 				= "HTTP_HttpTaskManager";
			
	public static final int ENGINE_OKHTTP_2 			= 1;
	public static final int ENGINE_OKHTTP_3				= 2;
	
	private int mEngineType 							= ENGINE_OKHTTP_2;		// http请求引擎类型
	private AbstractHttpTaskEngine mEngine; 										// http请求引擎实现者
	private static volatile HttpTaskManager sInstance;
		
	/**
	 * 初始化http请求引擎
	 */
	private AbstractHttpTaskEngine newEngine(Interceptor interceptor, List<Interceptor> interceptors, Dns dns) {
		// Any type other than ENGINE_OKHTTP_3 gets the OkHttp 2 engine, and the interceptors and
		// Dns are passed only to the OkHttp 3 engine.
		if(mEngineType != ENGINE_OKHTTP_3){
			return new OkHttpEngine();
		}else{
			return new OkHttp3Engine(interceptor, interceptors, dns);
		}
	}
	
	private HttpTaskManager() {

	}

	/**
	 * Double-checked locking: the volatile field makes the published instance visible to other
	 * threads, and the second null check stops two threads that both saw null from creating two
	 * managers.
	 */
	public static HttpTaskManager getInstance() {
		if (sInstance == null) {
			synchronized (HttpTaskManager.class) {
				if (sInstance == null) {
					sInstance = new HttpTaskManager();
				}

			}
		}

		return sInstance;
	}

	public String getEngineName() {
	    return this.mEngine == null ? "NaN" : this.mEngine.getName();
	}

	public String getEngineDisplayName() {
	    return this.mEngine == null ? "NaN" : this.mEngine.getDisplayName();
	}

    public void  init(Context context, HttpConfig httpConfig){
		init(context, httpConfig, null, null, null);
    	
    }
    
    public void  init(Context context, HttpConfig httpConfig, Interceptor interceptor){
    	init(context, httpConfig, interceptor, null, null);
    }
    
    /**
     * The static defaults are written before initInner creates and starts the engine. The HTTPS
     * verifier, socket factory and trust manager are set afterwards, only when the custom rule is
     * on and the engine is the OkHttp 3 one. Calling init again replaces mEngine and overwrites
     * the shared statics.
     */
    public void  init(Context context, HttpConfig httpConfig, Interceptor interceptor, List<Interceptor> interceptors, Dns dns){
    	AbstractHttpTaskEngine.DEFAULT_HTTP_CONNECT_TIME_OUT = httpConfig.defaultConnectTimeOut;
    	AbstractHttpTaskEngine.DEFAULT_HTTP_READ_TIME_OUT = httpConfig.defaultReadTimeOut;
    	AbstractHttpTaskEngine.DEFAULT_HTTP_WRITE_TIME_OUT = httpConfig.defaultWriteTimeOut;
    	AbstractHttpTaskEngine.IS_CUSTOM_HTTPS_VERIFY_RULE = httpConfig.isCustomHttpsVerifyRule;
		// The DNS lookup timeout reuses the connect timeout value.
		TimeOutDns.getInstance().setTimeOut(httpConfig.defaultConnectTimeOut);

    	initInner(context,httpConfig, interceptor, interceptors, dns);
    	if(httpConfig.fallbackInitConfig != null){
    		FallbackManager.getInstance().init(context, httpConfig.fallbackInitConfig);
    	}

		// Both fallback configs can be given, and in that case both initialisations run, object
		// config first.
		if(httpConfig.fallbackInitConfigMap != null){
			FallbackManager.initByMapConfig(context, httpConfig.fallbackInitConfigMap);
		}
 
    	if(AbstractHttpTaskEngine.IS_CUSTOM_HTTPS_VERIFY_RULE && mEngine instanceof OkHttp3Engine){
    		OkHttp3Engine okHttp3Engine = (OkHttp3Engine)mEngine;
    		okHttp3Engine.setHostnameVerifier(httpConfig.hostnameVerifier);
    		okHttp3Engine.setSSLSocketFactory(httpConfig.sslSocketFactory);
    		okHttp3Engine.setX509TrustManager(httpConfig.x509TrustManager);
    	}
    }
    
    
    private void initInner(Context context, HttpConfig httpConfig, Interceptor interceptor, List<Interceptor> interceptors, Dns dns){
    	AbstractHttpTaskEngine.IS_DEBUG = httpConfig.isDebug;
		AbstractHttpTaskEngine.IS_IGNORE_CERT = httpConfig.isIgnoreCert;
		AbstractHttpTaskEngine.DEBUG_TIME = httpConfig.isDebug;

    	// Only 1 or 2 are accepted. For example, 0 or 3 both reset the type to ENGINE_OKHTTP_2, so
    	// a stale type from an earlier init is never kept.
    	if(httpConfig.engineType > 0 && httpConfig.engineType < 3){
    		mEngineType = httpConfig.engineType;
    	}else{
    		mEngineType = ENGINE_OKHTTP_2;
    	}
    	
    	mEngine = newEngine(interceptor, interceptors, dns);
    	// The listener must be set before startEngine, so that events raised once the engine runs
    	// reach this manager.
    	mEngine.setEngineListener(this);		// 设置引擎消息回调句柄为自己, 由自己分发消息回调
 
    	mEngine.startEngine(context);
    	// The local check runs after the engine has been created and started. When it returns
    	// false, the RuntimeException leaves init with mEngine already assigned and the HTTPS
    	// setup in init skipped.
    	if(!CommonCoder.localCheck(context, httpConfig.isDebug, httpConfig.appCode, httpConfig.appKey, "1.1.2", "sf-http-sdk")) {
    		throw new RuntimeException("appKey is invalid");
    	}
    }
    
	
	
	/**
	 * 开始http异步任务.
	 * 
	 * @param httpTask
	 *            http任务
	 */
	public void startHttpTask(AbstractHttpTask httpTask) {
		startHttpTask(httpTask, 0);
	}
	
	/**
	 * 开始http异步任务, 可以设置延后的时间后执行.
	 * 
	 * @param httpTask
	 *            http任务
	 * @param delayMillis
	 *            延后指定的时间(ms)后执行
	 */
	public void startHttpTask(AbstractHttpTask httpTask, long delayMillis) {
	    // mEngine is null until init has run, so init must come first. A delay of 0 (from the
	    // one-argument overload) asks the engine to run the task without delay.
	    this.mEngine.performHttpTask(httpTask, delayMillis);
	}
	
	/**
	 * 直接运行http任务, 不可在主线程调用.
	 * 
	 * @param httpTask
	 */
	public void runHttpTask(AbstractHttpTask httpTask) {
		// Runs the task synchronously on the calling thread. It is refused on the main looper,
		// because a blocking network call there would freeze the UI.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new IllegalStateException(
					"You should not run the http task on main thread!");
		}

		this.mEngine.runHttpTask(httpTask);
	}
	
	/**
	 * 取消HTTP任务.
	 * 
	 * @param httpTask
	 *            http任务
	 */
	public void cancelHttpTask(AbstractHttpTask httpTask) {
		// A null task is ignored. Otherwise cancellation is left to the task itself.
		if (httpTask != null) {
			httpTask.cancel();
		}
	}

	@Override
	public void onTaskStart(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask) {
	    
	}

	@Override
	public void onTaskSetup(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask) {
		// The start time is only recorded in debug mode, and onDownloadComplete reads it later to
		// log the cost.
		if (AbstractHttpTaskEngine.IS_DEBUG) {
			httpTask.setStartTime(System.currentTimeMillis());
			Log.d(LOG_TAG, "task <<" + httpTask.getUrl() + ">> start time:" + httpTask.getStartTime());
		}

		HttpTaskListener listener = httpTask.getListener();
		if (listener != null) {
			listener.onTaskStart(httpTask);
		}
	}

	@Override
	public void onConnectResponse(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask, int responseCode) {
	    
	}

	/**
	 * retCause must not be null, because its message is passed to the listener even when debug
	 * logging is off.
	 */
	@Override
	public void onError(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask, EngineError errorCode, Throwable retCause) {
		if (AbstractHttpTaskEngine.IS_DEBUG) {
			Log.d(LOG_TAG, "task <<" + httpTask.getUrl() + ">> onError errorCode:" + errorCode
					+ " httpCode:" + httpTask.getHttpCode());
			Log.d(LOG_TAG, "task <<" + httpTask.getUrl() + ">> " + retCause.getMessage());
			retCause.printStackTrace();
		}

		HttpTaskListener listener = httpTask.getListener();
		if (listener != null) {
			listener.onTaskFailure(httpTask, errorCode, retCause.getMessage());
		}
	}

	@Override
	public void onUploadComplete(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask) {
	    
	}

	@Override
	public void onDownloadStart(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask,
			boolean isOldEtag) {
	    
	}

	/**
	 * Each chunk is forwarded as it arrives, with size giving how many bytes of buffer are valid.
	 */
	@Override
	public void onDownloadData(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask, byte[] buffer, int size,
			boolean isEnd) {
		HttpTaskListener listener = httpTask.getListener();
		if (listener != null) {
			listener.onReceivedData(httpTask, buffer, size);
		}

	}

	@Override
	public void onCancel(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask) {
	    
	}

	@Override
	public void onDownloadComplete(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask,
			boolean isCacheValid) {
		// Cost is end minus the start stored in onTaskSetup. For example, a start of 1000 and an
		// end of 1450 logs 450 ms.
		if (AbstractHttpTaskEngine.IS_DEBUG) {
			httpTask.setEndTime(System.currentTimeMillis());
			Log.d(LOG_TAG, "task <<" + httpTask.getUrl() + " >> cost time:"
					+ (httpTask.getEndTime() - httpTask.getStartTime()));
		}

		HttpTaskListener listener = httpTask.getListener();
		if (listener != null) {
			listener.onTaskSuccess(httpTask);
		}
	}

	@Override
	public void onUploadData(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask, long sendedBytes, long totalBytes) {
	    
	}

	/**
	 * Only logs the ordinal of the new state in debug mode. No listener is told about state
	 * changes.
	 */
	@Override
	public void onConnectionStateChanged(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask, HttpNet.NetState newState) {
		HttpNet.NetState state = HttpNet.NetState.STATE_CONNECTED;
		
		if (AbstractHttpTaskEngine.IS_DEBUG) {
			Log.d(LOG_TAG, "task <<" + httpTask.getUrl() + ">> onConnectionStateChanged:"
					+ newState.ordinal());
		}
	}

	@Override
	public void onTaskFinished(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask) {
		if (AbstractHttpTaskEngine.IS_DEBUG) {
			Log.d(LOG_TAG, "task <<" + httpTask.getUrl() + ">> onTaskFinished");
		}
	}
}
