package com.sf.leafnet.loguploader.interfc;

public interface UploadCallBack {
    void onUploadSuccess(String path, int index, long fileSize, boolean needRetry);
    /**
     * Failure carries slienceTime, a status code and error text besides needRetry.
     */
    void onUploadFail(String path, long slienceTime, boolean needRetry, int status_code, String errorContent);
    void onAllTasksFinishedAtOneTime();
}
