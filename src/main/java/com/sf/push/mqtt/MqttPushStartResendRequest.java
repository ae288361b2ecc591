/*
 * Sends a push resend request in send-only mode with priority 3 and no retries. Unlike the start
 * and stop requests, each instance is built with its own ResendCallback, passed to the
 * constructor.
 */
package com.sf.push.mqtt;

import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPushStartResend;
import com.sf.network.security.protocol.MqttPushStartResendAck;
import com.tencent.mars.link.MqttTask;

public class MqttPushStartResendRequest extends MqttTask<MqttPushStartResend, MqttPushStartResendAck> {
    private ResendCallback callback;

    public interface ResendCallback {
        void onSuccess();
    }

    public MqttPushStartResendRequest(ResendCallback callback) {
        this.callback = callback;
    }

    @Override
    protected MqttPushStartResend createRequest() {
        MqttPushStartResend pushStart = new MqttPushStartResend();
        SfLog.d("MqttSendRestartRequest", "激活推送...");
        setSendOnly(true);
        setRetryCount(0);
        setPriority(3);
        return pushStart;
    }

    @Override
    public void onTaskEnd(MqttPushStartResendAck pushStartAck, int errType, int connErrCode) {
        super.onTaskEnd(pushStartAck, errType, connErrCode);
        SfLog.d("MqttSendRestartRequest", "激活推送成功");
        if (callback != null) {
            callback.onSuccess();
        }
    }

}
