package com.sf.push.mqtt;

import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPingReq;
import com.sf.network.security.protocol.MqttPingResp;

public class HeartbeatRequest extends com.tencent.mars.link.j<MqttPingReq, MqttPingResp> {

    private static HeartbeatRequest instance = new HeartbeatRequest();

    public static HeartbeatRequest getInstance() {
        return instance;
    }

    @Override
    protected MqttPingReq l() {
        SfLog.d("MqttHeatBeatRequest", "心跳...");
        // Every heartbeat returns the same shared ping instance.
        return MqttPingReq.instance;
    }

    @Override
    protected void a(MqttPingResp response, int errType, int errCode) {
        super.a(response, errType, errCode);
        // A null response means the heartbeat failed. errType and errCode are only logged.
        if (response != null) {
            SfLog.d("MqttHeatBeatRequest", "心跳成功");
        } else {
            SfLog.d("MqttHeatBeatRequest", "心跳失败 errType:%s, errCode:%s", errType, errCode);
        }
    }
}
