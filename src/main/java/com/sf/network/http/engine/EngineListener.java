/*
 * Events an engine reports for a task: start and setup, the connect response code, upload progress
 * as sent and total bytes, download start, data chunks flagged with isEnd, completion, cancel,
 * error with its cause, connection state changes and finish. Each call also passes the engine, so
 * one listener can serve several engines and tell them apart.
 */
package com.sf.network.http.engine;

/**
 * Engine events; HttpTaskManager receives them and forwards to each task's listener.
 */
public interface EngineListener {

  void onTaskStart(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask);

  void onTaskSetup(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask);

  void onConnectResponse(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask, int responseCode);

  void onError(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask, EngineError errorCode, Throwable retCause);

  void onUploadComplete(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask);

  void onDownloadStart(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask, boolean isOldEtag);

  void onDownloadData(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask, byte[] buffer, int size, boolean isEnd);

  void onCancel(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask);

  void onDownloadComplete(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask, boolean isCacheValid);

  void onUploadData(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask, long sendedBytes, long totalBytes);

  void onConnectionStateChanged(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask, HttpNet.NetState newState);

  void onTaskFinished(AbstractHttpTaskEngine engine, AbstractHttpTask httpTask);
}
