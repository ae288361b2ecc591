/*
 * Base for an upload scheduler that keeps two insertion-ordered, synchronized maps of tasks keyed
 * by task id, one for waiting tasks and one for uploading tasks. Construction starts a pooled job,
 * registered under TAG_SCHEDULER, that calls the subclass's onStartSchedule again and again until
 * the loop flag is cleared. Adding a waiting task, or cancelling or removing an uploading task,
 * calls notifyAll on this instance, so code waiting on the scheduler's monitor wakes to look at
 * the queues again.
 */
package com.sf.leafnet.loguploader.abs;

import android.util.Log;

import com.sf.leafnet.loguploader.bean.UploadTask;
import com.sf.leafnet.loguploader.utils.ThreadPoolManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 日志上传任务调度器
 */
public abstract class AbsUploadScheduler {

    private static final String TAG_SCHEDULER = "upload_scheduler";

    private static final String TAG = "AbsUploadScheduler";

    /**
     * Read by the scheduling loop before each onStartSchedule call; clearing it ends the loop only
     * after the current call returns.
     */
    private boolean mLoopFlag = true;

    protected Map<String, UploadTask> mUploadingTasks = Collections.synchronizedMap(new LinkedHashMap<String, UploadTask>());
    protected Map<String, UploadTask> mWaitingTasks = Collections.synchronizedMap(new LinkedHashMap<String, UploadTask>());

    public static final int MAX_UPLOADING_NUM = 1;

    protected AbsUploadScheduler () {
        scheduleTask();
    }

    protected void scheduleTask () {
        ThreadPoolManager.getInstance().schedule(new Runnable() {
            @Override
            public void run () {
                while (mLoopFlag){
                    onStartSchedule();
                }
            }
        }, TAG_SCHEDULER);
    }


    public void setLoopFlag (boolean loopFlag) {
        this.mLoopFlag = loopFlag;
    }

    public boolean getLoopFlag () {
        return this.mLoopFlag;
    }

    public void stopSchedule() {
        this.mLoopFlag = false;
        // Besides stopping the loop, asks the pool to cancel the job registered under the same
        // tag, passing true.
        ThreadPoolManager.getInstance().cancelTask(TAG_SCHEDULER
                ,true);
    }

    public void addWaitingTask (UploadTask task) {
        // A task whose id is already present replaces the earlier entry, and the map keeps that
        // id's original position.
        mWaitingTasks.put(task.getTaskId(), task);
        Log.i(TAG, "addWaitingTask: notify");
        synchronized (AbsUploadScheduler.this) {
            notifyAll();
        }
    }

    public void addUploadingTask (UploadTask task) {
        mUploadingTasks.put(task.getTaskId(), task);
        Log.i(TAG, "addUploadingTask:");
    }

    public void cancelUploadingTask (String taskId) {
        cancelOrRemoveUploadingTask(taskId);
    }

    /**
     * Unsubscribes the task's Subscription, if it has one, before dropping the entry, and notifies
     * waiters even when the id was absent.
     */
    private void cancelOrRemoveUploadingTask (String taskId) {
        if (mUploadingTasks.containsKey(taskId)) {
            UploadTask uploadTask = mUploadingTasks.get(taskId);
            if (uploadTask != null && uploadTask.getSubscription() != null) {
                uploadTask.getSubscription().unsubscribe();
            }
            mUploadingTasks.remove(taskId);
        }
        synchronized (AbsUploadScheduler.this) {
            notifyAll();
        }
    }

    public void cancelAllUploadingTasks(){
        Iterator<String> iterator;
        // Locks the synchronized map while copying its keys, as iterating it requires, then
        // cancels from the copy so entries can be removed without disturbing the iteration.
        synchronized (mUploadingTasks) {
            iterator = new ArrayList<String>(mUploadingTasks.keySet()).iterator();
        }
        while (iterator.hasNext()) {
            cancelUploadingTask(iterator.next());
        }
    }

    public void removeWaitingTask (String taskId) {
        mWaitingTasks.remove(taskId);
        Log.i(TAG, "removeWaitingTask:");
    }

    public void removeUploadingTask (String taskId) {
        cancelOrRemoveUploadingTask(taskId);
        Log.i(TAG, "removeUploadingTask: notify");
    }

    protected abstract void onStartSchedule ();

    protected abstract boolean isUploadingQueueIdle ();

}
