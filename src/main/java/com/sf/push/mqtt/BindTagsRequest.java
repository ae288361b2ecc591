/*
 * Sends a tag string to the push server as one shared task with retry count 3 and priority 3, then
 * reports the ack to the current callback. Unlike alias binding, it stores nothing locally.
 */
package com.sf.push.mqtt;

import com.tencent.mars.link.MqttTask;
import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPushBindTags;
import com.sf.network.security.protocol.MqttPushBindTagsAck;

public class BindTagsRequest extends MqttTask<MqttPushBindTags, MqttPushBindTagsAck> {
    /**
     * Shared instance; the tags and callback stay until replaced.
     */
    private static final BindTagsRequest instance = new BindTagsRequest();
    private String tags;
    private RequestCallback<MqttPushBindTagsAck> callback;

    public static BindTagsRequest getInstance() {
        return instance;
    }

    @Override
    public MqttPushBindTags createRequest() {
        MqttPushBindTags request = new MqttPushBindTags();
        request.setTags(tags);
        SfLog.d("MqttBindTagsRequest", "绑定标签:%s", tags);
        setRetryCount(3);
        setPriority(3);
        return request;
    }

    @Override
    protected void onTaskEnd(MqttPushBindTagsAck ack, int errType, int errCode) {
        super.onTaskEnd(ack, errType, errCode);
        // Success needs a non-null ack with return code 0; a null ack reaches onError as a null
        // message.
        if (ack != null && ack.getReturnCode() == 0) {
            SfLog.d("MqttBindTagsRequest", "绑定标签成功");
            if (callback != null) {
                callback.onSuccess(ack);
            }
        } else {
            SfLog.d("MqttBindTagsRequest", "绑定标签失败");
            if (callback != null) {
                callback.onError(ack, errType, errCode);
            }
        }
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setCallback(RequestCallback<MqttPushBindTagsAck> callback) {
        this.callback = callback;
    }
}
