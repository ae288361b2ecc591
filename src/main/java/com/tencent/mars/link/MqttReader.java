/*
 * Delivers MQTT replies to their tasks on one background thread. The queue methods wrap a task and
 * its message in a pooled TaskWrapper, tag it with a kind, and offer it to a priority queue. run
 * takes one wrapper at a time, calls the task's success callback, and returns the wrapper to the
 * pool. Pushes given to onPushMessage bypass the queue.
 */
package com.tencent.mars.link;

import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPushMessage;
import com.sf.network.security.protocol.MqttWireMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

public class MqttReader implements Runnable {
    private final TaskManager                      taskManager;
    private      PriorityBlockingQueue<TaskWrapper> taskQueue;
    private      boolean                          running = true;
    private final Thread                           thread;

    public MqttReader(TaskManager manager) {
        // Smaller priority numbers are taken first, so priority 1 comes before the default 3. The
        // capacity of 100 is only the starting size, because the queue grows.
        this.taskQueue = new PriorityBlockingQueue<>(100, (o1, o2) -> {
            if (o1.task.getPriority() > o2.task.getPriority()) {
                return 1;
            }

            if (o1.task.getPriority() < o2.task.getPriority()) {
                return -1;
            }

            return 0;
        });
        this.taskManager = manager;
        // Both fields are assigned before start, so the new thread sees them already set.
        this.thread = new Thread(this);
        this.thread.setName("MqttReader");
        this.thread.start();

    }

    private void processNextTask() {
        try {
            TaskWrapper wrapper = taskQueue.take();
            if (wrapper == null) {
                return;
            }
            // Kinds 0, 1 and 2 (normal, identify and noop replies) all end in onResponseSuccess.
            // Kind 3 goes to the listener. Any other kind is dropped, but its wrapper is still
            // recycled.
            switch (wrapper.type) {
                case TaskWrapper.SUCC:
                case 1:
                case 2:
                    wrapper.task.onResponseSuccess(wrapper.message);
                    break;
                case 3:
                    taskManager.listener.onPush((MqttPushMessage) wrapper.message);
                    break;
            }
            TaskWrapper.recycle(wrapper);
        } catch (Exception e) {
            SfLog.d("MqttReader", "continueProcessTaskWrappers: error:%s", e.getMessage());
        }
    }

    public void queueNoopResponse(MqttTask task, MqttWireMessage message) {
        TaskWrapper wrapper = TaskWrapper.obtain();
        wrapper.task = task;
        wrapper.message = message;
        wrapper.type = 2;
        taskQueue.offer(wrapper);
        SfLog.d("MqttReader", "read response onNoopResponse task:%s, data:%s", task, message);
    }

    public void queueResponse(MqttTask task, MqttWireMessage message) {
        // The task is removed from the mapper here, so onReadEnd later finds no entry and treats
        // the end as a success.
        taskManager.mapper.removeTask(task.getTaskId());
        TaskWrapper wrapper = TaskWrapper.obtain();
        wrapper.task = task;
        wrapper.message = message;
        wrapper.type = TaskWrapper.SUCC;
        taskQueue.offer(wrapper);
        SfLog.d("MqttReader", "read response onResponse task:%s, data:%s", task, message);
    }


    @Override
    public void run() {
        while (running) {
            processNextTask();
        }
    }

    public void queueIdentifyResponse(MqttTask task, MqttWireMessage message) {
        TaskWrapper wrapper = TaskWrapper.obtain();
        wrapper.task = task;
        wrapper.message = message;
        wrapper.type = 1;
        taskQueue.offer(wrapper);
        SfLog.d("MqttReader", "read response onIdentifyResponse task:%s, data:%s", task, message);
    }

    public void onPushMessage(MqttPushMessage message) {
        // This runs on the caller's thread, so pushes are not ordered against queued replies.
        taskManager.listener.onPush(message);
        SfLog.d("MqttReader", "read push data:%s", message);
        return;
    }

    private static class TaskWrapper {
        private static final int SUCC      = 0;
        static  List<TaskWrapper> pool = new ArrayList<>();

        MqttTask        task;
        MqttWireMessage message;
        int             type;

        /**
         * Reuses and clears a pooled wrapper, or creates one when the pool is empty. The lock is
         * on the class and is shared with recycle.
         */
        static public synchronized TaskWrapper obtain() {
            TaskWrapper taskWrapper;
            if (pool.size() > 0) {
                Iterator<TaskWrapper> it = pool.iterator();
                taskWrapper = it.next();
                taskWrapper.type = -1;
                taskWrapper.message = null;
                taskWrapper.task = null;
                pool.remove(taskWrapper);
            } else {
                taskWrapper = new TaskWrapper();
            }
            SfLog.d("MqttReader", "optain pools.size:%s", pool.size());
            return taskWrapper;
        }

        static public synchronized void recycle(TaskWrapper mTaskWrapper) {
            // The pool holds at most ten wrappers, and any extra ones are dropped.
            if (pool.size() < 10) {
                pool.add(mTaskWrapper);
                SfLog.d("MqttReader", "addOptainPool pools.size:%s", pool.size());
            }
        }
    }
}
