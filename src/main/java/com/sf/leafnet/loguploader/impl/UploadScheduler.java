/*
 * Moves upload tasks from a waiting map to an uploading map, both keyed by task id and inherited
 * from AbsUploadScheduler, handing each moved task to a LogUploader. Each onStartSchedule call
 * does one step: it waits on this object's monitor when the uploading count is at or above
 * MAX_UPLOADING_NUM or when nothing is waiting, and otherwise starts one waiting task. A wait ends
 * when this scheduler is notified or the thread is interrupted, after which the call returns
 * without starting anything. The query methods report on the two maps only.
 */
package com.sf.leafnet.loguploader.impl;

import android.util.Log;

import com.sf.leafnet.loguploader.abs.AbsUploadScheduler;
import com.sf.leafnet.loguploader.bean.UploadTask;

@Deprecated
public class UploadScheduler extends AbsUploadScheduler {
    private static final String TAG = "UploadScheduler";

    private LogUploader mUploader;

    public UploadScheduler(LogUploader uploader) {
        mUploader = uploader;
    }

    /**
     * 开启上传调度,或者上传完一个任务后唤醒调度线程
     */
    @Override
    protected void onStartSchedule() {
        if (mUploadingTasks.size() >= MAX_UPLOADING_NUM) { // 正在上传的数量过大，
            Log.i(TAG, "onStartSchedule: >=MAX_UPLOADING_NUM" + mUploadingTasks.size() + "," + mWaitingTasks.size());
            synchronized (this) {
                // 等待上传完成后唤醒线程
                try {
                    // The count is read again inside the monitor, so a drop below the limit since
                    // the first check skips the wait.
                    if (mUploadingTasks.size() >= MAX_UPLOADING_NUM) {
                        wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // The interrupt flag is restored and the call returns without starting a task.
                    Thread.currentThread().interrupt();
                }

            }
        } else {
            Log.i(TAG, "onStartSchedule: <MAX_UPLOADING_NUM" + mUploadingTasks.size() + "," + mWaitingTasks.size());
            if (mWaitingTasks.size() > 0) {

                // 从等待队列里取第一个任务出来放到正在上传的队列里开始进行上传操作
                UploadTask task = getFirstWaitingTask();
                if (task != null) {
                    Log.i(TAG, "onStartSchedule: mUploadingTasks.put " + task.getTaskId());
                    // The task is handed to the uploader, then put in the uploading map and only
                    // afterwards removed from waiting, so for a moment it sits in both maps.
                    mUploader.uploadLog(task);
                    mUploadingTasks.put(task.getTaskId(), task);
                    mWaitingTasks.remove(task.getTaskId());
                } else {
                    Log.i(TAG, "getFirstWaitingTask is null ");
                }

            } else {
                Log.i(TAG, "onStartSchedule: mWaitingTasks<=0," + mUploadingTasks.size() + "," + mWaitingTasks.size());
                synchronized (this) {
                    // 等待上传完成后唤醒线程
                    try {
                        // Checked again under the monitor, so a task added since the check above is not missed.
                        if (mWaitingTasks.size() == 0) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    }

                }
            }
        }
    }


    /**
     * 获取等待队列的第一个任务
     */
    private UploadTask getFirstWaitingTask() {

        if (mWaitingTasks.size() > 0) {
            // First means first in the map's iteration order, which depends on the map type
            // AbsUploadScheduler uses.
            return mWaitingTasks.entrySet().iterator().next().getValue();
        }
        return null;
    }


    @Override
    public boolean isUploadingQueueIdle() {
        // Same test as isUploadingQueueEmpty; a size is never negative, so < 1 and == 0 agree.
        return mUploadingTasks.size() < 1;
    }

    public boolean isWaitingQueueEmpty() {
        return mWaitingTasks.size() == 0;
    }

    public boolean isUploadingQueueEmpty() {
        return mUploadingTasks.size() == 0;
    }

}
