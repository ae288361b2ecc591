/*
 * Base class for one MQTT request/response exchange. A subclass supplies the request through
 * createRequest. One of the prepare methods builds it, sets the command id (1 normal, 2 identify,
 * 6 noop), derives the task id from the message id, and stores the encoded bytes. The writer and
 * TaskManager read these values, and replies or errors come back through onResponseSuccess or
 * onRspError, which both end in onTaskEnd.
 */
package com.tencent.mars.link;

import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPushRootAck;
import com.sf.network.security.protocol.MqttWireMessage;

public abstract class MqttTask<REQ extends MqttWireMessage, RSP extends MqttWireMessage> {
    private int cmdId;
    /**
     * -1 is the default that MqttWriter copies into the transport task's retry count when none is
     * set.
     */
    private int retryCount = -1;
    /**
     * Both priority queues send and deliver lower numbers earlier, and 3 is the default.
     */
    private int priority = 3;
    private int serverProcessCost;
    private int totalTimeout;
    private int taskId;
    private byte[] encoded;
    private boolean sendOnly;

    /**
     * Receives errType and errCode both 0 on success, and a null response on error. This base
     * version only logs push-root acknowledgements.
     */
    protected void onTaskEnd(RSP rsp, int errType, int errCode) {
        if (rsp != null){
            if (rsp instanceof MqttPushRootAck){
                MqttPushRootAck pushRootAck = (MqttPushRootAck) rsp;
                SfLog.d("Task Parent", "onTaskEnd-- json:%s returnCode:%d", pushRootAck.getResultJson(), pushRootAck.getReturnCode());
            }
        }
    }

    public byte[] getEncoded() {
        return this.encoded;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getTaskId() {
        return this.taskId;
    }

    public int getServerProcessCost() {
        return this.serverProcessCost;
    }

    public int getTotalTimeout() {
        return this.totalTimeout;
    }

    public boolean isSendOnly() {
        return sendOnly;
    }

    public void prepareIdentifyRequest() {
        REQ req = createRequest();
        if (req == null) {
            throw new RuntimeException("request is null!");
        }
        this.cmdId = 2;
        // The id is computed before encoding, so it is set even if encode fails. In that case
        // encoded keeps its previous value, which is null on the first call.
        this.taskId = computeTaskId(req);
        try {
            this.encoded = req.encode();
        } catch (Exception e) {
            SfLog.d("Task Parent", "onCreateIdentifyRequest: error: %s", e.getMessage());
        }
    }

    public void prepareNoopRequest() {
        REQ req = createRequest();
        if (req == null) {
            throw new RuntimeException("request is null!");
        }
        this.cmdId = 6;
        this.taskId = computeTaskId(req);
        try {
            this.encoded = req.encode();
        } catch (Exception e) {
            SfLog.d("Task Parent", "onCreateNoopRequest: error: %s", e.getMessage());
        }
    }

    public void prepareNormalRequest() {
        REQ req = createRequest();
        if (req == null) {
            throw new RuntimeException("request is null!");
        }
        this.cmdId = 1;
        this.taskId = computeTaskId(req);
        try {
            this.encoded = req.encode();
        } catch (Exception e) {
            SfLog.d("Task Parent", "onCreateNormalRequest: error: %s", e.getMessage());
        }
    }

    @Override
    public String toString() {
        return "Task{cmdId=" + this.cmdId + ", seq=" + this.taskId + '}';
    }

    public void onResponseSuccess(RSP response) {
        SfLog.d("Task Parent", "onRspSuccess");
        onTaskEnd(response, 0, 0);
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void onRspError(int errType, int errCode) {
        SfLog.d("Task Parent", "onRspSuccess errType:%s errCode:%s", errType, errCode);
        onTaskEnd(null, errType, errCode);
    }


    public int getCmdId() {
        return cmdId;
    }

    protected abstract REQ createRequest();

    /**
     * Keeps only the low 32 bits of the message id, then drops the sign: id 0x100000005 gives 5,
     * and -7 gives 7. Integer.MIN_VALUE stays negative because Math.abs cannot negate it.
     */
    public static int computeTaskId(MqttWireMessage message) {
        long messageId = message.getMessageId();
        int taskId = (int) messageId;
        taskId = Math.abs(taskId);
        SfLog.i("Task Parent", "getTaskIdByMessageId messageId:[%s]>>taskId:[%s], message:%s", messageId, taskId, message);
        return taskId;
    }

    public void setSendOnly(boolean sendOnly) {
        this.sendOnly = sendOnly;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
