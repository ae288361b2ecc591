/*
 * Tracks in-flight tasks by task id, so replies, writes and read ends can find them.
 */
package com.tencent.mars.link;

import android.util.SparseArray;

import com.sf.mars.xlog.SfLog;

public class TaskMapper {
    /**
     * The map is static, so every TaskMapper instance shares it.
     */
    private final static SparseArray<MqttTask> taskMap = new SparseArray<>();


    synchronized boolean addTask(MqttTask task) {
        // A duplicate id is refused and the existing task is kept, and MqttWriter then re-queues
        // the new task.
        if (taskMap.indexOfKey(task.getTaskId()) >= 0) {
            SfLog.i("ReadWriteMapper", "addSend2Map add task taskID:%d  to map fail map.size:%d  wait ...", task.getTaskId(), taskMap.size());
            return false;
        } else {
            SfLog.i("ReadWriteMapper", "addSend2Map add task taskID:%d to map map.size:%d succ", task.getTaskId(), taskMap.size());
            taskMap.put(task.getTaskId(), task);
            return true;
        }
    }

    synchronized void removeTask(int taskId) {
        // Removing an id that is not present does nothing.
        taskMap.remove(taskId);
        SfLog.i("ReadWriteMapper", "removeTaskByTaskId remove task taskID:%d to map map.size:%d succ", taskId, taskMap.size());
    }

    synchronized MqttTask getTask(int taskId) {
        // Returns null for an unknown id.
        MqttTask task = taskMap.get(taskId);
        SfLog.d("ReadWriteMapper", "getTaskByTaskId get task:%s from map.size:%s", (task == null ? "" : task), taskMap.size());
        return task;
    }

}
