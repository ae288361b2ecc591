/*
 * Hands push-service events to the app side. Acks, messages, status codes and the channel id go
 * through the SfPushCallBack2 callback. Only the domain update and the deprecated start result go
 * out as package-targeted broadcasts through the Context. The three ack handlers share one
 * mapping: a missing ack becomes a timeout failure, and a return code becomes a PushResponseBean.
 * A RemoteException from the callback is logged and swallowed, so a failed delivery is never
 * retried. When no callback is set, callback events are dropped without a log line.
 */
package com.sf.push.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;
import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPushBindAliasAck;
import com.sf.network.security.protocol.MqttPushBindTagsAck;
import com.sf.network.security.protocol.MqttPushMessage;
import com.sf.network.security.protocol.MqttPushStartAck;
import com.sf.network.security.protocol.MqttPushStopAck;
import com.sf.network.tcp.SfPushCallBack2;
import com.sf.network.tcp.util.TcpConstants;
import com.sf.push.app.ContextHolder;

import java.util.Date;

/**
 * 广播消息发送管理类
 */
public class BroadcastSender {

    /**
     * May be null. Every callback-based method checks it and silently skips delivery. setCallback
     * can swap it at any time, and later events then go to the new callback.
     */
    private SfPushCallBack2 callback;
    /**
     * Used only by the two broadcast helpers. When it is null, sendUpdateDomain, onPushStart and
     * both helpers return without sending anything.
     */
    private final Context context;

    public BroadcastSender(Context context, SfPushCallBack2 callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setCallback(SfPushCallBack2 callback) {
        this.callback = callback;
    }

    /**
     * A domain update carries only the message type, with no content or id. It is broadcast rather
     * than sent through the callback.
     */
    public void sendUpdateDomain() {
        if (context == null) return;
        PushMsgBean push = new PushMsgBean();
        push.setMessageType(PushMsgBean.MSG_TYPE_UPDATE_DOMAIN);
        sendPushMessageIntent(push);
    }

    /**
     * A null ack means no reply arrived. It is reported as failure with code -1 and "time out",
     * and the type is left unset. A return code of 0 is success; any other code is passed on with
     * the result JSON. Alias results use type 1 and go to onAliasResult.
     */
    public void onBindAliasAck(MqttPushBindAliasAck ack) {
        PushResponseBean result = new PushResponseBean();
        if (ack != null) {
            result.setType(PushResponseBean.TYPE_BIND_ALIAS);
            if (ack.getReturnCode() == 0) {
                result.setSuccess(true);
            } else {
                result.setSuccess(false);
                result.setCode(ack.getReturnCode());
                result.setErrorMsg(ack.getResultJson());
            }
        } else {
            result.setSuccess(false);
            result.setCode(TcpConstants.RESULT_TIME_OUT);
            result.setErrorMsg("time out");
        }
        // The callback is a remote interface. A RemoteException is only logged here and the result
        // is not re-sent, so the caller gets no sign that delivery failed.
        try {
            if (callback != null) {
                SfLog.d("BroadcastImpl", "bindAlias send to app process!");
                callback.onAliasResult(result);
            }
        } catch (RemoteException e) {
            SfLog.d("BroadcastImpl", "sendBindAliasResponseBroadcast: error:%s", e.getMessage());
        }
    }

    /**
     * Delivered through onUpdateIp with the arguments reordered to (host, code, message).
     */
    public void sendUpdateIp(int code, String message,
                             String host) {
        try {
            if (callback != null) {
                SfLog.d("BroadcastImpl", "updateIp send to app process!");
                callback.onUpdateIp(host,code,message);
            }
        } catch (RemoteException e) {
            SfLog.d("BroadcastImpl", "sendUpdateIpBroadcast: error:%s", e.getMessage());
        }
    }

    /**
     * Same mapping as onBindAliasAck, but with type 0 and delivered through onTagsResult.
     */
    public void onBindTagsAck(MqttPushBindTagsAck ack) {
        PushResponseBean result = new PushResponseBean();
        if (ack != null) {
            result.setType(PushResponseBean.TYPE_BIND_TAG);
            if (ack.getReturnCode() == 0) {
                result.setSuccess(true);
            } else {
                result.setSuccess(false);
                result.setCode(ack.getReturnCode());
                result.setErrorMsg(ack.getResultJson());
            }
        } else {
            result.setSuccess(false);
            result.setCode(TcpConstants.RESULT_TIME_OUT);
            result.setErrorMsg("time out");
        }
        try {
            if (callback != null) {
                SfLog.d("BroadcastImpl", "bindTags send to app process!");
                callback.onTagsResult(result);
            }
        } catch (RemoteException e) {
            SfLog.d("BroadcastImpl", "sendBindTagsResponseBroadcast: error:%s", e.getMessage());
        }
    }

    /**
     * A null ack becomes a timeout failure. A non-null ack is sent as a bean whose fields are
     * never set here. Unlike the other ack handlers, the result goes out as a broadcast intent and
     * not through the callback.
     */
    @Deprecated
    public void onPushStart(MqttPushStartAck ack) {
        PushResponseBean result = new PushResponseBean();
        if (ack == null) {
            result.setSuccess(false);
            result.setCode(TcpConstants.RESULT_TIME_OUT);
            result.setErrorMsg("time out");
        }
        sendPushResponseIntent(result);
    }

    /**
     * Same mapping as onBindAliasAck, but with type 3 and delivered through onStopResult.
     */
    public void onPushStopAck(MqttPushStopAck ack) {
        PushResponseBean result = new PushResponseBean();
        if (ack != null) {
            result.setType(PushResponseBean.TYPE_STOP);
            if (ack.getReturnCode() == 0) {
                result.setSuccess(true);
            } else {
                result.setSuccess(false);
                result.setCode(ack.getReturnCode());
                result.setErrorMsg(ack.getResultJson());
            }
        } else {
            result.setSuccess(false);
            result.setCode(TcpConstants.RESULT_TIME_OUT);
            result.setErrorMsg("time out");
        }
        try {
            if (callback != null) {
                SfLog.d("BroadcastImpl", "pushStop send to app process!");
                callback.onStopResult(result);
            }
        } catch (RemoteException e) {
            SfLog.d("BroadcastImpl", "sendPushStopResponseBroadcast: error:%s", e.getMessage());
        }
    }

    /**
     * There is no null check on pushMessage, unlike the ack handlers, so the caller must pass a
     * decoded message. Every message is marked as needing confirmation and typed as a confirm
     * push, whatever its source.
     */
    public void onPushMessage(MqttPushMessage pushMessage) {
        PushMsgBean push = new PushMsgBean();
        push.setContent(pushMessage.getContent());
        push.setMessageId(pushMessage.getMessageId());
        push.setIsNeedConfirm(true);  //alias推送需要确认
        push.setSource(pushMessage.getSource());
        push.setMessageType(PushMsgBean.MSG_TYPE_PUSH_CONFIRM);
        try {
            if (callback != null) {
                SfLog.d("BroadcastImpl", "receiveMessage send to app process! message: " + push.getMessageId() + " thread: " + Thread.currentThread().getId() + " time: " + new Date().toString());
                callback.onMessage(push);
            }
        } catch (RemoteException e) {
            SfLog.d("BroadcastImpl", "sendRecvAliasMessageBroadcast: error:%s", e.getMessage());
        }
    }

    /**
     * The extra key "result" and this action string are what receivers must match. Setting the
     * package limits delivery to receivers inside that one app.
     */
    private void sendPushMessageIntent(PushMsgBean push) {
        if (context == null) return;
        Intent intent = new Intent();
        intent.setAction("COM.SF.TCP.PUSH.ACTION");
        intent.putExtra("result", push);
        // The package name comes from ContextHolder, not this.context, so ContextHolder must be
        // set before a domain update is sent. The null check above covers only this.context.
        intent.setPackage(ContextHolder.getContext().getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * The package here comes from this.context, unlike sendPushMessageIntent. The bean travels
     * under the extra key "push_response".
     */
    private void sendPushResponseIntent(PushResponseBean result) {
        if (context == null) return;
        Intent intent = new Intent();
        intent.setAction("COM.SF.TCP.PUSH.RESPONSE.ACTION");
        intent.putExtra("push_response", result);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Alias offline is reported through onAliasOffline, with no arguments.
     */
    public void sendAliasOffline() {
        try {
            if (callback != null) {
                SfLog.d("BroadcastImpl", "alias offline send to app process!");
                callback.onAliasOffline();
            }
        } catch (RemoteException e) {
            SfLog.d("BroadcastImpl", "onRecvAliasRebeatBindMessageBroadcast: error:%s", e.getMessage());
        }
    }

    /**
     * Delivered through onPushConnectStatus as (host, code, message), not in this method's
     * parameter order.
     */
    public void sendNetworkStatus(int code, String message, String host) {
        try {
            if (callback != null) {
                SfLog.d("BroadcastImpl", "net work status send to app process!");
                callback.onPushConnectStatus(host,code,message);
            }
        } catch (RemoteException e) {
            SfLog.d("BroadcastImpl", "sendNetWorkStatusBrocast: error:%s", e.getMessage());
        }
    }

    /**
     * The channel id travels through onChannelId.
     */
    public void sendChannelId(String channelId) {
        try {
            if (callback != null) {
                SfLog.d("BroadcastImpl", "channelId send to app process!");
                callback.onChannelId(channelId);
            }
        } catch (RemoteException e) {
            SfLog.d("BroadcastImpl", "sendChannelIdBrocast: error:%s", e.getMessage());
        }
    }

    /**
     * The status int is passed through unchanged. Only the callback gives it meaning.
     */
    public void sendTcpConnectStatus(int status) {
        try {
            if (callback != null) {
                SfLog.d("BroadcastImpl", "tcpConnectStatus send to app process!");
                callback.onConnectStatus(status);
            }
        } catch (RemoteException e) {
            SfLog.d("BroadcastImpl", "sendTcpConnectStatusBroadcast: error:%s", e.getMessage());
        }
    }
}
