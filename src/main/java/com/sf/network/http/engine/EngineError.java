package com.sf.network.http.engine;

/**
 * Why an engine gave up on a task.
 */
public enum EngineError {
  ERROR_UNKNOWN,
  ERROR_MALFORMEDURL,
  ERROR_CONNECT,
  ERROR_SERVER,
  ERROR_UNKNOWN_RESPONSE,
  ERROR_DOWNLOAD,
  ERROR_CANCEL
}
