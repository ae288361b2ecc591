package com.sf.network.http;

/**
 * Result of an HttpRequestTask, delivered on the task's handler (the main thread by default).
 */
public interface HttpRequestListener {

  /**
   * @param taskId the id given to the task
   * @param result the response body as UTF-8 text
   */
  boolean onSuccess(int taskId, String result);

  /**
   * @param errorCode the http code for server errors, else the task error code
   */
  void onFailed(int taskId, int errorCode, String msg);
}
