package com.sf.leafnet.loguploader.abs;

import com.sf.leafnet.loguploader.bean.UploadTask;

import rx.Subscription;

/**
 * 上传器抽象类
 */
public abstract class AbsUploader {

    /**
     * 上传日志
     * @param task 将要上传的任务
     * @return 返回上传任务订阅
     */
    public Subscription uploadLog (UploadTask task) {
        // This only delegates. Subclasses put the upload in doUploadLog and return the
        // Subscription used to cancel it.
        return doUploadLog(task);
    }

    /**
     * 真正实现日志上传逻辑的方法
     * @param task 要上传的任务
     * @return 返回上传任务订阅
     */
    protected abstract Subscription doUploadLog (UploadTask task);


    /**
     * 添加LogTag
     * @param isCrash 是否是Crash日志
     */
    protected abstract void appendLogTag (boolean isCrash);

}
