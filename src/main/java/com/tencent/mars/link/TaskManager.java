/*
 * Routes MQTT traffic between the Mars transport callbacks and the tasks. It owns the mapper, a
 * writer and a reader. Outgoing normal tasks are registered in the mapper by task id, while the
 * single pending identify task and the single pending noop task are held in their own fields.
 * Incoming replies are matched first to a mapped task, then to the pending noop, then to the
 * pending identify task, and each match is queued on the reader. An errored read end removes the
 * mapped task and reports the failure.
 */
package com.tencent.mars.link;

import com.sf.confirm.ConfirmLogic;
import com.sf.mars.stn.StnLogicExt;
import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPingResp;
import com.sf.network.security.protocol.MqttPushMessage;
import com.sf.network.security.protocol.MqttWireMessage;
import com.sf.push.mqtt.PushConfirmRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class TaskManager {

    final         MarsLinkCallback listener;
    final         TaskMapper       mapper;
    private final MqttWriter       writer;
    private final MqttReader       reader;
    private       MqttTask         identifyTask;
    private       MqttTask         noopTask;

    public TaskManager(MarsLinkCallback listener) {
        this.listener = listener;
        this.mapper = new TaskMapper();
        // The writer and reader start their threads here and keep a reference to this manager, so
        // listener and mapper are assigned first.
        this.writer = new MqttWriter(this);
        this.reader = new MqttReader(this);
    }

    /**
     * 根据读到的消息类型分发，并填写包头
     */
    public void onRead(MqttWireMessage data, StnLogicExt.NetMsgXpHeader mNetMsgXpHeader) {
        MqttTask task;
        int taskId;
        // Each branch fills the header for Mars. Pushes get command 0, heartbeats get 6 with
        // sequence 0, and other replies get their task id as sequence and the matched task's
        // command id.
        if (data instanceof MqttPushMessage) {
            SfLog.d("TaskManager", "onRead  recv push data----:%s", data);
            this.reader.onPushMessage((MqttPushMessage) data);
            mNetMsgXpHeader.cmdid = 0;
            mNetMsgXpHeader.isSuccess = true;
        } else if (data instanceof MqttPingResp) {
            SfLog.d("TaskManager", "onRead  recv heartbeat data:%s", data);
            mNetMsgXpHeader.cmdid = 6;
            mNetMsgXpHeader.isSuccess = true;
            mNetMsgXpHeader.seq = 0;
            // Heartbeat replies use id 0, so they complete the pending noop only when its task id
            // is 0.
            this.matchNoop(0, data);
        } else {
            // A reply with message id 0x100000005 is looked up under task id 5, the same id that
            // computeTaskId gave the request.
            taskId = MqttTask.computeTaskId(data);
            task = this.mapper.getTask(taskId);
            SfLog.d("TaskManager", "onRead taskId:%s", taskId);
            mNetMsgXpHeader.seq = taskId;
            mNetMsgXpHeader.cmdid = 1;
            mNetMsgXpHeader.isSuccess = true;
            if (task != null) {
                SfLog.d("TaskManager", "onRead recvId:%s succ", taskId);
                mNetMsgXpHeader.cmdid = task.getCmdId();
                this.reader.queueResponse(task, data);

            } else {
                // matchNoop and matchIdentify clear their slot only on a match, so an unmatched
                // message leaves both pending tasks for their own replies.
                if (this.matchNoop(taskId, data)) {
                    mNetMsgXpHeader.cmdid = 6;
                    SfLog.e("TaskManager", "onRead  recv noop data:%s taskId:%s", data, taskId);
                } else if (this.matchIdentify(taskId, data)) {
                    mNetMsgXpHeader.cmdid = 2;
                    SfLog.e("TaskManager", "onRead  recv idIdentify data:%s taskId:%s", data, taskId);
                } else {
                    mNetMsgXpHeader.cmdid = 0;
                    SfLog.e("TaskManager", "onRead  recv push data:%s taskId:%s", data, taskId);
                }
            }
        }
    }

    public void enqueueTask(MqttTask task) {
        this.writer.enqueueTask(task);
    }

    /**
     * Clears the slot on a match, under the lock, so one reply completes a noop at most once.
     */
    public synchronized boolean matchNoop(int taskId, MqttWireMessage response) {
        MqttTask task = this.noopTask;

        if (task != null && taskId == task.getTaskId()) {
            this.noopTask = null;
            this.reader.queueNoopResponse(task, response);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does the same match-and-clear as matchNoop, for the one pending identify task.
     */
    private boolean matchIdentify(int taskId, MqttWireMessage response) {
        MqttTask task = this.identifyTask;
        if (task != null && taskId == task.getTaskId()) {
            this.identifyTask = null;
            this.reader.queueIdentifyResponse(task, response);
            return true;
        } else {
            return false;
        }
    }

    public void onWriteNormal(int taskId, ByteArrayOutputStream stream) {
        //发送消息
        SfLog.i("TaskManager", "onWriteNormal taskID:%d", taskId);
        MqttTask task = this.mapper.getTask(taskId);
        if (task != null) {
            try {
                // Only tasks still in the mapper are written, so an unknown id leaves the stream
                // untouched.
                stream.write(task.getEncoded());
                SfLog.i("TaskManager", "onWriteNormal taskID:%d  cmdID:%d succ", task.getTaskId(), task.getCmdId());
            } catch (IOException e) {
                SfLog.d("TaskManager", "onWriteNormal: error: %s", e.getMessage());
            }
        }
    }

    /**
     * Replaces any earlier pending noop, so a reply to the old one no longer matches. The returned
     * bytes are null if encoding failed on the task's first preparation.
     */
    public synchronized byte[] sendNoop(MqttTask task) {
        this.noopTask = task;
        task.prepareNoopRequest();
        SfLog.d("TaskManager", "send noop data:%s", task);
        return this.noopTask.getEncoded();
    }

    public void onWriteIdentify(MqttTask task, ByteArrayOutputStream stream, int[] cmdId) {
        try {
            this.identifyTask = task;
            task.prepareIdentifyRequest();
            stream.write(this.identifyTask.getEncoded());
            // Returns the identify command id, 2, to the caller through the one-element array.
            cmdId[0] = this.identifyTask.getCmdId();
            SfLog.i("TaskManager", "onWriteIdentify taskID:%d  cmdID:%d succ", task.getTaskId(), task.getCmdId());
            SfLog.d("TaskManager", "send identify data:%s", this.identifyTask);
        } catch (IOException e) {
            SfLog.e("TaskManager", "send identify data:%s", e.getMessage());
            e.printStackTrace();
        }
    }

    public void onReadEnd(int taskId, int errType, int errCode) {
        SfLog.i("TaskManager", "onReadEnd taskID:%d, errType:%d, errCode:%d", taskId, errType, errCode);
        // A task already completed by queueResponse has been removed from the mapper, so a missing
        // entry is logged as a success.
        MqttTask task = this.mapper.getTask(taskId);
        if (task != null) {
            // For push-confirm tasks, errCode -500 also marks the confirmation as failed through
            // ConfirmLogic.
            if (errCode == -500 && task instanceof PushConfirmRequest) {
                SfLog.i("TaskManager", "onReadEnd error taskID:%d, errType:%d, errCode:%d, firstpkg timeout", taskId, errType, errCode);
                ConfirmLogic.INSTANCE.updateFailed(0L, 3, taskId);
            }
            // The task is removed before onRspError runs, so its id is free for a new task even if
            // the callback throws.
            this.mapper.removeTask(task.getTaskId());
            task.onRspError(errType, errCode);
            SfLog.i("TaskManager", "onReadEnd error taskID:%d, errType:%d, errCode:%d", taskId, errType, errCode);
        } else {
            SfLog.i("TaskManager", "onReadEnd succ taskID:%d, errType:%d, errCode:%d", taskId, errType, errCode);
        }
    }
}
