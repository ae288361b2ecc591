/*
 * Sends a push start request as one shared MqttTask with three retries and priority 0, then
 * reports the outcome through the RequestCallback given to setCallback. onTaskEnd counts only a
 * non-null ack with return code 0 as success; a missing ack or any other code goes to onError with
 * the raw error type and connection error code.
 */
package com.sf.push.mqtt;

import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPushStart;
import com.sf.network.security.protocol.MqttPushStartAck;
import com.tencent.mars.link.MqttTask;

public class MqttPushStartRequest extends MqttTask<MqttPushStart, MqttPushStartAck> {

    private static final MqttPushStartRequest instance = new MqttPushStartRequest();
    /**
     * One listener for the singleton, so each setCallback call replaces the one before.
     */
    private RequestCallback<MqttPushStartAck> callback;

    public static MqttPushStartRequest getInstance() {
        return instance;
    }

    @Override
    protected MqttPushStart createRequest() {
        MqttPushStart pushStart = new MqttPushStart();
        SfLog.d("MqttPushStartRequest", "开启推送...");
        setRetryCount(3);
        setPriority(0);
        return pushStart;
    }

    @Override
    public void onTaskEnd(MqttPushStartAck pushStartAck, int errType, int connErrCode) {
        super.onTaskEnd(pushStartAck, errType, connErrCode);
        if (pushStartAck != null && pushStartAck.getReturnCode() == 0) {
            SfLog.d("MqttPushStartRequest", "开启推送成功");
            if (callback != null) {
                callback.onSuccess(pushStartAck);
            }
            return;
        }
        SfLog.d("MqttPushStartRequest", "开启推送失败");
        if (callback != null) {
            callback.onError(pushStartAck, errType, connErrCode);
        }
    }

    public void setCallback(RequestCallback<MqttPushStartAck> callback) {
        this.callback = callback;
    }

}
