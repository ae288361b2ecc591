package com.sf.network.service;

/**
 * Listener for status changes.
 */
public interface StatusListener {

  /**
   * Invoked when the status changes.
   *
   * @param status the new status.
   * @param message an associated message.
   */
  void onStatusChanged(int status, String message);
}
