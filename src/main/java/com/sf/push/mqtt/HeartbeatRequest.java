/*
 * Sends the shared ping request as the link's heartbeat and logs whether a response came back.
 */
package com.sf.push.mqtt;

import com.tencent.mars.link.MqttTask;
import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPingReq;
import com.sf.network.security.protocol.MqttPingResp;

public class HeartbeatRequest extends MqttTask<MqttPingReq, MqttPingResp> {

    /**
     * Shared instance returned by TcpTaskManager.newNoopTask.
     */
    private static HeartbeatRequest instance = new HeartbeatRequest();

    public static HeartbeatRequest getInstance() {
        return instance;
    }

    @Override
    protected MqttPingReq createRequest() {
        SfLog.d("MqttHeatBeatRequest", "心跳...");
        return MqttPingReq.instance;
    }

    @Override
    protected void onTaskEnd(MqttPingResp response, int errType, int errCode) {
        super.onTaskEnd(response, errType, errCode);
        // A null response counts as failure and is logged with its error codes.
        if (response != null) {
            SfLog.d("MqttHeatBeatRequest", "心跳成功");
        } else {
            SfLog.d("MqttHeatBeatRequest", "心跳失败 errType:%s, errCode:%s", errType, errCode);
        }
    }
}
