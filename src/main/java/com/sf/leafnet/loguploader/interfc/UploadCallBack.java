package com.sf.leafnet.loguploader.interfc;

public interface UploadCallBack {
    void onUploadSuccess(String taskId, int index, long callTime, boolean needRetry);
    /**
     * Failure carries callTime, a status code and error text besides needRetry.
     */
    void onUploadFail(String taskId, long callTime, boolean needRetry, int code, String errorContent);
    void onAllTasksFinishedAtOneTime();
}
