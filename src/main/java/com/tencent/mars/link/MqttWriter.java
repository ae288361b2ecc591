/*
 * Sends queued MQTT tasks through the Mars transport on one background thread. enqueueTask offers
 * tasks to a priority queue, and run takes them one by one. sendTask encodes each task, registers
 * it in TaskManager's mapper, and starts a matching StnLogic task; that task's write callback
 * later fetches the encoded bytes by task id. A task that cannot be sent yet goes back into the
 * queue.
 */
package com.tencent.mars.link;

import android.os.Process;

import com.sf.mars.stn.StnLogic;
import com.sf.mars.xlog.SfLog;
import com.sf.push.mqtt.ChannelIdRequest;
import com.sf.push.mqtt.MqttPushConnRequest;

import java.util.concurrent.PriorityBlockingQueue;

public class MqttWriter implements Runnable {
    private final PriorityBlockingQueue<MqttTask> queue;
    private final TaskManager                     taskManager;
    private final Thread                          thread;

    public MqttWriter(TaskManager manager) {
        this.queue = new PriorityBlockingQueue<>(1000, (o1, o2) -> {
            if (o1.getPriority() > o2.getPriority()) {
                return 1;
            }

            if (o1.getPriority() < o2.getPriority()) {
                return -1;
            }

            return 0;
        });
        this.taskManager = manager;
        this.thread = new Thread(this);
        this.thread.setName("MqttWriter");
        this.thread.start();
    }

    /**
     * Returns false without starting anything in two cases. The first is when the client is not
     * connected and the task is neither a connect nor a channel-id request. The second is when a
     * task with the same id is already registered.
     */
    public boolean sendTask(MqttTask mqttTask) {
        // Encoding runs on every attempt, including retries of a re-queued task.
        mqttTask.prepareNormalRequest();
        SfLog.d("MqttWriter", "send data:%s", mqttTask.getClass().getSimpleName());

        boolean isLogin = MqttPushConnRequest.getInstance().isConnected();

        SfLog.d("MqttWriter", "sendInner: isLogin: " + isLogin);
        boolean isConnRequest = mqttTask instanceof MqttPushConnRequest;
        boolean isChannelId   = mqttTask instanceof ChannelIdRequest;
        if (!isConnRequest && !isChannelId && !MqttPushConnRequest.getInstance()
                                                                    .isConnected()) {
            return false;
        }

        if (taskManager.mapper.addTask(mqttTask)) {
            StnLogic.Task _task = new StnLogic.Task(2, 1, "", null);
            _task.taskID = mqttTask.getTaskId();
            _task.cmdID = mqttTask.getCmdId();
            _task.sendOnly = mqttTask.isSendOnly();
            // Connect and channel-id requests are the only ones allowed before authentication.
            if (isConnRequest || isChannelId) {
                _task.needAuthed = false;
            } else {
                _task.needAuthed = true;
            }
            _task.priority = mqttTask.getPriority();
            _task.limitFlow = false;
            _task.limitFrequency = false;
            _task.retryCount = mqttTask.getRetryCount();
            _task.serverProcessCost = mqttTask.getServerProcessCost();
            _task.totalTimeout = mqttTask.getTotalTimeout();
            SfLog.i("MqttWriter", "sendInner   _task.taskID:%d, _task.cmdID:%d", _task.taskID,
                    _task.cmdID);
            StnLogic.startTask(_task);
            // The task still counts as sent when Mars reports it missing, and only a log line
            // records it.
            if (StnLogic.hasTask(_task.taskID)) {
                SfLog.i("MqttWriter", "stn task started with id %d in mars succ", _task.taskID);
            } else {
                SfLog.e("MqttWriter", "stn task start failed with id %d in mars", _task.taskID);
            }
            return true;
        }
        return false;
    }

    public void enqueueTask(MqttTask mqttTask) {
        queue.offer(mqttTask);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                MqttTask mqttTask = queue.take();
                SfLog.d("MqttWriter", "Task = " + mqttTask);
                if (mqttTask == null) {
                    return;
                }
                // A sent task is followed by a 100 ms pause. An unsent task is offered again and
                // may be taken next if it still has the lowest priority number.
                if (sendTask(mqttTask)) {
                    Thread.sleep(100L);
                } else {
                    queue.offer(mqttTask);
                }
            } catch (Exception e) {
                SfLog.d("MqttWriter", "run: error:%s", e.getMessage());
            }
        }
    }

}
