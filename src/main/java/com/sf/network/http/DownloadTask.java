/*
 * Runs one HTTP request through the AbstractHttpTask engine and hands the whole response body, or
 * an error code with a message, to an HttpDownloadListener. A Builder collects the request
 * settings. The constructor copies the task id, timeouts and fallback flag into the task and
 * registers an internal HttpTaskListener; onSetup applies the method, headers, form parameters,
 * URL and POST body. Received chunks collect in one in-memory stream, which onTaskSuccess turns
 * into the result and then closes. Results and failures are posted to a Handler, the main looper
 * by default, and are dropped when no listener is set or the task was cancelled.
 */
package com.sf.network.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sf.network.http.engine.AbstractHttpTask;
import com.sf.network.http.engine.EngineError;
import com.sf.network.http.engine.HttpNet;
import com.sf.network.http.fallback.FallbackManager;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * http requester
 *
 *
 */
public class DownloadTask extends AbstractHttpTask {

  /**
   * http request listener
   *
   *
   */
  public interface HttpDownloadListener {

    /**
     * task success
     *
     * @param taskId
     * @param result
     */
    void onSuccess(int taskId, byte[] result);

    /**
     * task failed
     *
     * @param taskId
     * @param errorCode
     * @param msg
     */
    void onFailed(int taskId, int errorCode, String msg);
  }

  /**
   * Holds request settings until build(); nothing is validated here, and the DownloadTask
   * constructor and onSetup read these fields directly.
   */
  public static class Builder {

    private Context context;
    private String url;
    private HttpDownloadListener httpRequestListener;
    /**
     * Headers and form params start as empty maps, so onSetup passes a non-null map when the
     * caller never sets them.
     */
    private Map<String, String> headers = Collections.emptyMap();
    private Map<String, Object> formParams = Collections.emptyMap();
    private HttpNet.HttpMethod method;
    private byte[] content;

    private int taskId;

    public Builder builderContext(Context context) {
      this.context = context;
      return this;
    }

    public Builder builderUrl(String url) {
      this.url = url;
      return this;
    }

    public Builder builderListener(HttpDownloadListener httpRequestListener) {
      this.httpRequestListener = httpRequestListener;
      return this;
    }

    public Builder builderTaskId(int taskId) {
      this.taskId = taskId;
      return this;
    }

    public HttpDownloadListener getBuilderListener() {
      return this.httpRequestListener;
    }

    public Builder builderHeaders(HashMap<String, String> headers) {
      this.headers = headers;
      return this;
    }

    public Builder builderFormParams(HashMap<String, Object> formParams) {
      this.formParams = formParams;
      return this;
    }

    public Builder builderMethod(HttpNet.HttpMethod method) {
      this.method = method;
      return this;
    }

    public Builder builderContent(byte[] content) {
      this.content = content;
      return this;
    }

    /**
     * Copied by the constructor through the timeout setters; when never set they stay 0.
     */
    private int connectTimeOut;
    private int readTimeOut;
    private int writeTimeOut;

    public Builder builderConnectTimeOut(int connectTimeOut) {
      this.connectTimeOut = connectTimeOut;
      return this;
    }

    public Builder builderReadTimeOut(int readTimeOut) {
      this.readTimeOut = readTimeOut;
      return this;
    }

    public Builder builderWriteTimeOut(int writeTimeOut) {
      this.writeTimeOut = writeTimeOut;
      return this;
    }

    /**
     * Copied into the task's isIgnoreFallback field by the constructor.
     */
    private boolean isIgnoreFallback;

    public DownloadTask build() {
      return new DownloadTask(this);
    }

    public Builder buildIgnoreFallback(boolean ignoreFallback) {
      isIgnoreFallback = ignoreFallback;
      return this;
    }
  }

  // default handler
  private static final Handler DEFAULT_HANDLER = new Handler(Looper.getMainLooper());
  /**
   * Initial capacity of the receive stream, 1024 * 1024 = 1,048,576 bytes, reserved once the first
   * chunk arrives.
   */
  private static final int DEFAULT_STREAM_SIZE = 1024 * 1024;
  /**
   * Null until the first chunk and reset to null by closeStreams, so null means no body bytes are
   * held.
   */
  private ByteArrayOutputStream mReceiveStream;

  private Handler mHandler;

  protected HttpDownloadListener mHttpRequestListener;

  private Builder mBuilder;

  private String mErrorRetCode = "";
  private String mErrorRetMsg = "";

  /**
   * Receives the engine callbacks for this task; onReceivedData fills mReceiveStream, which
   * onTaskSuccess and the server-error branch of onTaskFailure read.
   */
  private HttpTaskListener mHttpTaskListener = new HttpTaskListener() {

    @Override
    public void onTaskSuccess(AbstractHttpTask task) {
      try {
        // A code other than -1 here was set while receiving, e.g. 6 when a chunk could not be
        // stored, so the task fails with that code instead of delivering a partial body.
        if (mErrorCode != -1) {
          throw new TaskException(mErrorCode, "error before convert");
        }
        try {
          // With an empty body no chunk arrives and the stream stays null, so an empty result is
          // delivered.
          if (mReceiveStream != null) {
            success(mReceiveStream.toByteArray());
          } else {
            success(new byte[0]);
          }
        } catch (Exception e) {
          // 2: result conversion failed
          throw new TaskException(2, e.getMessage(), e);
        }
        if (DEBUG) {
          Log.d("HTTP_AbstractHttpTask", "onTaskSuccess result:");
        }
      } catch (Exception e) {
        // Every exception here ends as a failure with an empty message: a TaskException keeps its
        // own code (2, 7 or the earlier mErrorCode), and anything else becomes 8.
        e.printStackTrace();
        mErrorCode = getFinalErrorCode(e);
        failed(mErrorCode, "");
      } finally {
        // Runs after success and failure alike, so the buffered body is released and the next
        // receive starts from a fresh stream.
        closeStreams();
      }
    }

    @Override
    public void onTaskStart(AbstractHttpTask task) {

    }

    @Override
    public void onTaskFailure(AbstractHttpTask task, EngineError error, String errorMsg) {
      String msg = "";
      int errorCode = 0;
      // Maps engine errors to listener codes: a malformed URL gives 1, unknown gives 0, server or
      // unknown-response errors give the HTTP status, and anything else gives 3.
      if (error == EngineError.ERROR_MALFORMEDURL) {
        msg = "url error-" + errorMsg;
        errorCode = 1;

      } else if (error == EngineError.ERROR_UNKNOWN) {
        msg = "unknow error-" + errorMsg;
        errorCode = 0;

      } else if (error == EngineError.ERROR_SERVER || error == EngineError.ERROR_UNKNOWN_RESPONSE) {
        // For server errors the HTTP status itself becomes the code, and the buffered body decoded
        // as UTF-8 becomes the message; with no body the message stays empty.
        errorCode = task.getHttpCode();
        try {
          if (mReceiveStream != null && mReceiveStream.size() > 0) {
            msg = new String(mReceiveStream.toByteArray(), "UTF-8");
          }
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
      } else {
        msg = "network error-" + errorMsg;
        errorCode = 3;
      }

      mErrorCode = errorCode;
      if (DEBUG) {
        Log.d("HTTP_AbstractHttpTask", "onTaskFailure mErrorCode:" + mErrorCode);
      }
      failed(mErrorCode, msg);
    }

    @Override
    public void onReceivedData(AbstractHttpTask task, byte[] data, int length) {
      try {
        // Allocated lazily, so a request with no body never reserves the 1 MiB buffer.
        if (mReceiveStream == null) {
          mReceiveStream = new ByteArrayOutputStream(DEFAULT_STREAM_SIZE);
        }
        // Copies only the first length bytes of data; the rest of the array is ignored.
        mReceiveStream.write(data, 0, length);
      } catch (Exception e) {
        e.printStackTrace();
        // 6: storing received data failed
        mErrorCode = 6;
      }
    }

  };

  /**
   * Registers the internal listener first, then copies the task id, timeouts and fallback flag
   * from the builder; the method, headers, URL and body are applied later in onSetup.
   */
  protected DownloadTask(Builder builder) {
    super(builder.context);
    super.setListener(mHttpTaskListener);
    this.mHandler = DEFAULT_HANDLER;
    this.mBuilder = builder;
    setTaskId(mBuilder.taskId);
    this.mHttpRequestListener = builder.httpRequestListener;
    setConnectionTimeOut(this.mBuilder.connectTimeOut);
    setReadTimeOut(this.mBuilder.readTimeOut);
    setWriteTimeOut(this.mBuilder.writeTimeOut);
    this.isIgnoreFallback = this.mBuilder.isIgnoreFallback;
    // Adds the gzip Accept-Encoding header to every task built this way.
    setupTask();
  }

  /**
   * Replacing the handler changes the thread the listener runs on; with null, the listener is
   * called directly on the thread that calls success or failed.
   */
  public void setHandler(Handler handler) {
    this.mHandler = handler;
  }

  @Override
  protected void onSetup() {
    // mBuilder is assigned only after super(...) returns, so a call before that point sees null
    // and applies nothing.
    if (this.mBuilder == null) {
      return;
    }
    setMethod(mBuilder.method);
    addHeaders(mBuilder.headers);
    addFormParams(mBuilder.formParams);
    setUrl(mBuilder.url);
    // A body is set only for POST; content given for any other method is ignored.
    if (this.getMethod() == HttpNet.HttpMethod.METHOD_POST && mBuilder.content != null) {
      setContent(this.mBuilder.content);
    }
  }

  /**
   * set task configuration
   */
  private void setupTask() {
    addHeader("Accept-Encoding", "gzip");
  }

  public Builder getBuilder() {
    return this.mBuilder;
  }

  public String getErrorRetCode() {
    return mErrorRetCode;
  }

  public String getErrorRetMsg() {
    return mErrorRetMsg;
  }

  /**
   * Closes and drops the receive stream; any error from close is printed and swallowed.
   */
  protected void closeStreams() {
    try {
      if (mReceiveStream != null) {
        mReceiveStream.close();
        mReceiveStream = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void success(final byte[] result) throws TaskException {
    if (DEBUG) {
      Log.d("HTTP_AbstractHttpTask", this.getClass().getSimpleName() + " success");
    }
    // The reset runs before the listener check, so it happens even when the result is dropped
    // because the task was cancelled or has no listener.
    FallbackManager.getInstance().reset();
    if (mHttpRequestListener == null || isCancel()) {
      if (DEBUG) {
        Log.d("HTTP_AbstractHttpTask", this.getClass().getSimpleName() + " mListener is null || isCancel()");
      }
      return;
    }
    if (mHandler != null) {
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          // Checked again on the handler thread because the task can be cancelled between posting
          // and running.
          if (mHttpRequestListener == null || isCancel()) {
            return;
          }
          try {
            mHttpRequestListener.onSuccess(getTaskId(), result);
          } catch (Exception e) {
            // This exception is thrown on the handler's thread, so it does not reach onTaskSuccess
            // and no failure is reported.
            throw new IllegalStateException("onSuccess run exception", e);
          }
        }
      });
    } else {
      if (mHttpRequestListener == null || isCancel()) {
        return;
      }
      try {
        // A listener exception here becomes TaskException 7, which onTaskSuccess catches and
        // reports through failed with code 7.
        mHttpRequestListener.onSuccess(getTaskId(), result);
      } catch (Exception e) {
        // 7: listener onSuccess failed
        throw new TaskException(7, e.getMessage(), e);
      }
    }
  }

  private void failed(final int errorCode, final String msg) {
    if (DEBUG) {
      Log.d("HTTP_AbstractHttpTask", this.getClass().getSimpleName() + " failed"
              + ": httpCode=" + getHttpCode() + " errorCode=" + getErrorCode());
    }
    // Follows the same delivery rules as success: dropped when there is no listener or the task is
    // cancelled, posted to mHandler when one is set, called directly otherwise.
    if (mHttpRequestListener == null || isCancel()) {
      return;
    }
    if (mHandler != null) {
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          if (mHttpRequestListener == null || isCancel()) {
            return;
          }
          mHttpRequestListener.onFailed(getTaskId(), errorCode, msg);
        }
      });
    } else {
      if (mHttpRequestListener == null || isCancel()) {
        return;
      }
      mHttpRequestListener.onFailed(getTaskId(), errorCode, msg);
    }
  }

  /**
   * Example: a TaskException built with code 2 yields 2, while a NullPointerException yields 8.
   */
  private int getFinalErrorCode(Exception e) {
    int errorCode;
    if (e instanceof TaskException) {
      errorCode = ((TaskException) e).errorCode;
    } else {
      errorCode = 8;
    }
    return errorCode;
  }
}
