package com.sf.network.http;

/**
 * Failure inside a task's own result handling; errorCode is what the listener receives.
 */
public class TaskException extends Exception {

  public final int errorCode;

  public TaskException(int errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  public TaskException(int errorCode, String message, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
  }
}
