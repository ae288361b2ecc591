/*
 * Mutable record of one log upload, passed between the scheduler and the uploader; its task id
 * keys the scheduler's waiting and uploading maps.
 */
package com.sf.leafnet.loguploader.bean;

import com.sf.leafnet.loguploader.interfc.UploadCallBack;

import rx.Subscription;

/**
 * 日志上传任务信息类
 */
public class UploadTask {

    /**
     * Used as the map key, so two tasks with equal ids overwrite each other in the scheduler.
     */
    private String taskId;
    private String logFilePath;
    /**
     * Handle of the running upload; the scheduler unsubscribes it when the task is cancelled or
     * removed from the uploading map, and a null here skips that step.
     */
    private Subscription subscription;
    private UploadCallBack uploadCallBack;
    private int retryCount;
    private boolean isCrash;
    private long callTime;
    private int result;
    private int readLine;

    public String getTaskId () {
        return taskId;
    }

    public void setTaskId (String taskId) {
        this.taskId = taskId;
    }

    public String getLogFilePath () {
        return logFilePath;
    }

    public void setLogFilePath (String logFilePath) {
        this.logFilePath = logFilePath;
    }

    public Subscription getSubscription () {
        return subscription;
    }

    public void setSubscription (Subscription subscription) {
        this.subscription = subscription;
    }

    public int getRetryCount () {
        return retryCount;
    }

    public void setRetryCount (int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean isCrash () {
        return isCrash;
    }

    public void setCrash (boolean crash) {
        isCrash = crash;
    }

    public UploadCallBack getUploadCallBack () {
        return uploadCallBack;
    }

    public void setUploadCallBack (UploadCallBack uploadCallBack) {
        this.uploadCallBack = uploadCallBack;
    }

    public long getCallTime () {
        return callTime;
    }

    public void setCallTime (long callTime) {
        this.callTime = callTime;
    }

    public void setResult (int result) {
        this.result = result;
    }

    public int getResult () {
        return this.result;
    }

    public void setReadLine (int readLine) {
        this.readLine = readLine;
    }

    public int getReadLine () {
        return this.readLine;
    }
}
