/*
 * Carries one request's settings and run state between the caller and an engine. Callers fill in
 * url, method, headers, form params or a body, timeouts, priority and cache options, and the
 * engine records the http code, received byte count, start and end times and whether the response
 * cache was hit. The timeout getters resolve unset values against AbstractHttpTaskEngine's static
 * defaults on every call. Cancelling only raises a flag, so a running request stops only where the
 * engine reads isCancel.
 */
package com.sf.network.http.engine;

import android.content.Context;

import com.sf.network.http.HttpTaskListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One http request as the engines see it: url, method, headers, body or form params, timeouts
 * (seconds, 0 = engine default), cache settings and run state.
 */
public abstract class AbstractHttpTask {

  /**
   * Read once when this class initialises, so a later change to IS_DEBUG does not reach it.
   */
  protected static final boolean DEBUG = AbstractHttpTaskEngine.IS_DEBUG;

  public enum Status {
    PENDING,
    RUNNING,
    FINISHED
  }

  protected Context mContext;
  private HttpTaskListener mListener;
  /**
   * Volatile so a status or cancel flag set on one thread is seen by another without locking.
   */
  private volatile Status mStatus = Status.PENDING;
  private volatile boolean mIsCancel;

  private int mTaskId;
  private String mUrl;
  private HttpNet.HttpMethod mMethod = HttpNet.HttpMethod.METHOD_GET;
  /**
   * The getters hand out these live maps, so changes made through them change the request; a
   * repeated header name keeps the last value.
   */
  private final HashMap<String, String> mHeaders = new HashMap<>();
  private final HashMap<String, Object> mFormParams = new HashMap<>();
  /**
   * Never null: it starts empty and setContent replaces null with an empty array.
   */
  private byte[] mContent = new byte[0];

  /**
   * Seconds as the caller set them; 0 or less means unset, and the getter substitutes the engine
   * default.
   */
  private int mConnectionTimeOut;
  private int mReadTimeOut;
  private int mWriteTimeOut;

  private int mPriority;
  private boolean mResponseCacheEnabled;
  private long mCacheTtl;
  private boolean mHitResponseCache;

  private int mHttpCode;
  private long mDataLength;
  private long mStartTime;
  private long mEndTime;

  /** -1 until an error is recorded. */
  protected int mErrorCode = -1;

  /**
   * There is no setter here, so only subclasses or code in this package can set it;
   * getIgnoreFallback reads it.
   */
  protected boolean isIgnoreFallback;

  public AbstractHttpTask(Context context) {
    mContext = context;
  }

  /** Called by the engine on its thread just before the request is built. */
  protected abstract void onSetup();

  public HttpTaskListener getListener() {
    return mListener;
  }

  public void setListener(HttpTaskListener listener) {
    mListener = listener;
  }

  public Status getStatus() {
    return mStatus;
  }

  public void setStatus(Status status) {
    mStatus = status;
  }

  public void cancel() {
    mIsCancel = true;
  }

  public boolean isCancel() {
    return mIsCancel;
  }

  public int getTaskId() {
    return mTaskId;
  }

  public void setTaskId(int taskId) {
    mTaskId = taskId;
  }

  public String getUrl() {
    return mUrl;
  }

  public void setUrl(String url) {
    mUrl = url;
  }

  public HttpNet.HttpMethod getMethod() {
    return mMethod;
  }

  public void setMethod(HttpNet.HttpMethod method) {
    // A null method keeps the current one, which is GET unless it was set before.
    if (method != null) {
      mMethod = method;
    }
  }

  public Map<String, String> getHeaders() {
    return mHeaders;
  }

  public void addHeader(String name, String value) {
    mHeaders.put(name, value);
  }

  public void addHeaders(Map<String, String> headers) {
    if (headers != null) {
      mHeaders.putAll(headers);
    }
  }

  public HashMap<String, Object> getFormParams() {
    return mFormParams;
  }

  public void addFormParams(Map<String, Object> params) {
    if (params != null) {
      mFormParams.putAll(params);
    }
  }

  public byte[] getContent() {
    return mContent;
  }

  public void setContent(byte[] content) {
    mContent = content == null ? new byte[0] : content;
  }

  /** A value of 0 or less keeps the engine default. */
  public int getConnectionTimeOut() {
    // The default is read at call time, e.g. after setConnectionTimeOut(0) this returns
    // DEFAULT_HTTP_CONNECT_TIME_OUT, which is 10 unless it has been changed.
    return mConnectionTimeOut > 0 ? mConnectionTimeOut : AbstractHttpTaskEngine.DEFAULT_HTTP_CONNECT_TIME_OUT;
  }

  public void setConnectionTimeOut(int connectionTimeOut) {
    mConnectionTimeOut = connectionTimeOut;
  }

  public int getReadTimeOut() {
    return mReadTimeOut > 0 ? mReadTimeOut : AbstractHttpTaskEngine.DEFAULT_HTTP_READ_TIME_OUT;
  }

  public void setReadTimeOut(int readTimeOut) {
    mReadTimeOut = readTimeOut;
  }

  public int getWriteTimeOut() {
    return mWriteTimeOut > 0 ? mWriteTimeOut : AbstractHttpTaskEngine.DEFAULT_HTTP_WRITE_TIME_OUT;
  }

  public void setWriteTimeOut(int writeTimeOut) {
    mWriteTimeOut = writeTimeOut;
  }

  /** 1 runs the task in the engine's high-priority pool. */
  public int getPriority() {
    return mPriority;
  }

  public void setPriority(int priority) {
    mPriority = priority;
  }

  public boolean isResponseCacheEnabled() {
    return mResponseCacheEnabled;
  }

  public void setResponseCacheEnabled(boolean enabled) {
    mResponseCacheEnabled = enabled;
  }

  public long getCacheTtl() {
    return mCacheTtl;
  }

  /** Setting a ttl turns the response cache on for this task. */
  public void setCacheTtl(long cacheTtl) {
    mCacheTtl = cacheTtl;
    // A ttl of 0 or less turns the cache off even after setResponseCacheEnabled(true), so call
    // that after this method to force the cache on.
    mResponseCacheEnabled = cacheTtl > 0;
  }

  public boolean isHitResponseCache() {
    return mHitResponseCache;
  }

  public void setHitResponseCache(boolean hit) {
    mHitResponseCache = hit;
  }

  public boolean getIgnoreFallback() {
    return isIgnoreFallback;
  }

  public int getHttpCode() {
    return mHttpCode;
  }

  public void setHttpCode(int httpCode) {
    mHttpCode = httpCode;
  }

  public int getErrorCode() {
    return mErrorCode;
  }

  public void increaseDataLength(int size) {
    // Summed into a long so large downloads do not overflow an int; chunks of 4096 and 1024 bytes
    // give 5120.
    mDataLength += size;
  }

  public long getDataLength() {
    return mDataLength;
  }

  public long getStartTime() {
    return mStartTime;
  }

  public void setStartTime(long startTime) {
    mStartTime = startTime;
  }

  public long getEndTime() {
    return mEndTime;
  }

  public void setEndTime(long endTime) {
    mEndTime = endTime;
  }
}
