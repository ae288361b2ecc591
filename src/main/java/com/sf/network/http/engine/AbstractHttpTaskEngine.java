/*
 * Common base of the request engines: subclasses supply their names, a log tag and task execution,
 * while this class holds the engine listener, the context given at start, and a running flag that
 * startEngine sets and stopEngine clears.
 */
package com.sf.network.http.engine;

import android.content.Context;

/**
 * Base of the request engines. The static settings are written by HttpTaskManager.init and are
 * shared by every engine; timeouts are in seconds.
 */
public abstract class AbstractHttpTaskEngine {

  /**
   * Plain mutable statics with no synchronization: a change applies to every engine and to every
   * task whose timeout is left at 0 or less.
   */
  public static int DEFAULT_HTTP_CONNECT_TIME_OUT = 10;
  public static int DEFAULT_HTTP_READ_TIME_OUT = 30;
  public static int DEFAULT_HTTP_WRITE_TIME_OUT = 30;
  public static boolean IS_CUSTOM_HTTPS_VERIFY_RULE = false;
  public static boolean IS_DEBUG = false;
  public static boolean IS_IGNORE_CERT = false;
  public static boolean DEBUG_TIME = false;

  protected EngineListener mListener;
  protected volatile boolean mIsRunning;
  protected Context mContext;

  public abstract String getName();

  public abstract String getDisplayName();

  public abstract String getLogTag();

  public void setEngineListener(EngineListener listener) {
    mListener = listener;
  }

  public void startEngine(Context context) {
    mContext = context;
    mIsRunning = true;
  }

  public void stopEngine() {
    mIsRunning = false;
  }

  public boolean isRunning() {
    return mIsRunning;
  }

  public abstract void performHttpTask(AbstractHttpTask httpTask);

  public abstract void performHttpTask(AbstractHttpTask httpTask, long delayInMillis);

  public abstract void runHttpTask(AbstractHttpTask httpTask);
}
