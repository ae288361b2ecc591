/*
 * Binds the stored alias to the push connection as one shared task. TcpTaskManager sets the alias
 * and callback and then dispatches it. The request is sent with retry count 3 and priority 3,
 * alias_time is recorded on success, and the outcome goes to whichever callback was set last.
 */
package com.sf.push.mqtt;

import com.tencent.mars.link.MqttTask;
import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPushBindAlias;
import com.sf.network.security.protocol.MqttPushBindAliasAck;
import com.sf.push.app.ContextHolder;
import com.sf.util.PreferenceStore;

public class BindAliasRequest extends MqttTask<MqttPushBindAlias,
        MqttPushBindAliasAck> {
    /**
     * One shared instance; setAlias and setCallback replace the earlier values for every later
     * dispatch.
     */
    private static final BindAliasRequest instance = new BindAliasRequest();
    private String alias;
    private RequestCallback<MqttPushBindAliasAck> callback;

    public static BindAliasRequest getInstance() {
        return instance;
    }

    /**
     * The alias is read when the request is built, so it must be set before dispatch.
     */
    @Override
    public MqttPushBindAlias createRequest() {
        MqttPushBindAlias request = new MqttPushBindAlias();
        request.setAlias(alias);
        SfLog.d("MqttBindAliasRequest", "绑定别名:%s", alias);
        setRetryCount(3);
        setPriority(3);
        return request;
    }

    @Override
    public void onTaskEnd(MqttPushBindAliasAck ack, int errType, int errCode) {
        super.onTaskEnd(ack, errType, errCode);
        // Only return code 0 counts as success. It stores alias_time, which
        // TcpTaskManager.onNoopSent() checks for the 7-day rebind. A null ack reaches onError as a
        // null message.
        if (ack != null && ack.getReturnCode() == 0) {
            SfLog.d("MqttBindAliasRequest", "绑定别名成功");
            PreferenceStore.getInstance(ContextHolder.getContext()).putLong("alias_time", System.currentTimeMillis());
            if (callback != null) {
                callback.onSuccess(ack);
            }
        } else {
            SfLog.d("MqttBindAliasRequest", "绑定别名失败");
            if (callback != null) {
                callback.onError(ack, errType, errCode);
            }
        }
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCallback(RequestCallback<MqttPushBindAliasAck> callback) {
        this.callback = callback;
    }
}
