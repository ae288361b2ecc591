/*
 * Sends a push stop request as one shared MqttTask with three retries and reports the result
 * through a RequestCallback. Success needs a non-null ack whose return code is 0; anything else,
 * including no ack, goes to onError with the error type and connection error code. Unlike the
 * start request, no priority is set here.
 */
package com.sf.push.mqtt;

import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPushStop;
import com.sf.network.security.protocol.MqttPushStopAck;
import com.tencent.mars.link.MqttTask;

public class MqttPushStopRequest extends MqttTask<MqttPushStop, MqttPushStopAck> {
    private static final MqttPushStopRequest instance = new MqttPushStopRequest();
    private RequestCallback<MqttPushStopAck> callback;

    public static MqttPushStopRequest getInstance() {
        return instance;
    }

    @Override
    protected MqttPushStop createRequest() {
        MqttPushStop pushStop = new MqttPushStop();
        SfLog.d("MqttPushStopRequest", "关闭推送...");
        setRetryCount(3);
        return pushStop;
    }

    @Override
    public void onTaskEnd(MqttPushStopAck pushStopAck, int errType, int connErrCode) {
        super.onTaskEnd(pushStopAck, errType, connErrCode);
        if (pushStopAck != null && pushStopAck.getReturnCode() == 0) {
            SfLog.d("MqttPushStopRequest", "关闭推送成功");
            if (callback != null) {
                callback.onSuccess(pushStopAck);
            }
            return;
        }
        SfLog.d("MqttPushStopRequest", "关闭推送失败");
        if (callback != null) {
            callback.onError(pushStopAck, errType, connErrCode);
        }
    }

    public void setCallback(RequestCallback<MqttPushStopAck> callback) {
        this.callback = callback;
    }
}
