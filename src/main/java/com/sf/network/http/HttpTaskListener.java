/*
 * Four callbacks keyed by the task: start, each received data chunk with its valid byte count,
 * success, and failure with an engine error and message.
 */
package com.sf.network.http;

import com.sf.network.http.engine.AbstractHttpTask;
import com.sf.network.http.engine.EngineError;

/**
 * Per-task callbacks that HttpTaskManager forwards from the engine.
 */
public interface HttpTaskListener {

  void onTaskStart(AbstractHttpTask task);

  void onReceivedData(AbstractHttpTask task, byte[] data, int length);

  void onTaskSuccess(AbstractHttpTask task);

  void onTaskFailure(AbstractHttpTask task, EngineError error, String errorMsg);
}
