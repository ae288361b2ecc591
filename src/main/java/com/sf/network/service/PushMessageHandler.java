/*
 * Receives the numbered Messages that TcpServiceWrapper posts from its remote push callbacks and
 * turns each one back into a PushMessageDispatcher call on the handler's looper. The payload
 * depends on the code: message.obj holds a result bean, channel id, boxed status or push message;
 * a Bundle holds code, message and host for the two connection reports; and alias offline carries
 * nothing. Every case checks the dispatcher for null first, so a missing dispatcher makes every
 * message a silent no-op apart from the switch itself.
 */
package com.sf.network.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;
import com.sf.mars.xlog.SfLog;

import java.util.Date;

/**
 * 调用对应的回调接口
 */
public class PushMessageHandler extends Handler {
    /**
     * Fetched once in the constructor from the dispatcher's getInstance and shared by every case
     * below.
     */
    private final PushMessageDispatcher dispatcher;

    /**
     * TcpServiceWrapper passes the application context and the main looper, so every dispatcher
     * callback runs on the main thread, whatever binder thread posted the message.
     */
    public PushMessageHandler(Context activity, Looper looper) {
        super(looper);
        dispatcher = PushMessageDispatcher.getInstance(activity);
    }

    /**
     * Runs on the looper given to the constructor. The what codes come from TcpServiceWrapper: 1
     * onAliasResult, 2 onTagsResult, 3 onStopResult, 4 onChannelId, 5 onAliasOffline, 6
     * onConnectStatus, 7 onPushConnectStatus, 8 onUpdateIp, 9 onMessage. Unknown codes are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        // Case order does not matter to the switch; only the what value picks the branch, and each
        // branch ends in break so no case falls through.
        switch (msg.what) {
            // 绑定别名结果
            case 1:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_BIND_ALIAS>>>>>>>");
                    // The cast relies on onAliasResult having put a PushResponseBean in obj; a
                    // message with this code but another payload type would throw
                    // ClassCastException here on the looper thread.
                    PushResponseBean response = (PushResponseBean) msg.obj;
                    dispatcher.dispatchAliasResult(response);
                }
                break;

            // 绑定标签结果
            case 2:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_BIND_TAG>>>>>>>");
                    PushResponseBean response = (PushResponseBean) msg.obj;
                    dispatcher.dispatchTagsResult(response);
                }
                break;

            // 停止推送结果
            case 3:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_PUSH_STOP>>>>>>>");
                    PushResponseBean response = (PushResponseBean) msg.obj;
                    dispatcher.dispatchStopResult(response);
                }
                break;

            // channelId
            case 4:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_PUSH_CHANNELID>>>>>>>");
                    // obj is the channel id passed to onChannelId.
                    String channelId = (String) msg.obj;
                    dispatcher.dispatchChannelId(channelId);
                }
                break;

            // 别名下线
            case 5:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_ALIAS_OFFLINE>>>>>>>");
                    // Code 5 is posted with sendEmptyMessage, so there is no obj or Bundle to
                    // read.
                    dispatcher.dispatchAliasBeOffline();
                }
                break;

            // 推送消息
            case 9:
                if (dispatcher != null) {
                    PushMsgBean pushMsgBean = (PushMsgBean) msg.obj;
                    SfLog.d("MessageHandler", "handleMessage-----------message: " + pushMsgBean.getMessageId() + " thread: " + Thread.currentThread().getId() + " time: " + new Date().toString());
                    dispatcher.dispatchPushMessage(pushMsgBean);
                }
                break;

            // 推送连接状态
            case 7:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_PUSH_CONNECT_STATUS>>>>>>>");
                    // Keys must match onPushConnectStatus. A missing "code" reads as 0.
                    Bundle bundle = msg.getData();
                    int code = bundle.getInt("code");
                    String msg1 = bundle.getString("message");
                    String connectedHost = bundle.getString("connectedHost");
                    dispatcher.dispatchPushConnectStatus(connectedHost, code, msg1);
                }
                break;
            // TCP 连接状态
            case 6:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "MESSAGE_TCP_CONNECT_STATUS>>>>>>>");
                    // obj holds the Integer that autoboxing made from onConnectStatus's int, and
                    // this cast unboxes it back.
                    int status = (int) msg.obj;
                    dispatcher.dispatchTcpConnectStatus(status);
                }
                break;

            // 更新 IP
            case 8:
                if (dispatcher != null) {
                    SfLog.d("MessageHandler", "handleMessage-----------MESSAGE_UPDATE_IP");
                    // Keys must match onUpdateIp, which stores the host under "newHost" rather
                    // than "connectedHost".
                    Bundle bundle = msg.getData();
                    int code = bundle.getInt("code");
                    String msg1 = bundle.getString("message");
                    String newHost = bundle.getString("newHost");
                    dispatcher.dispatchUpdateIp(newHost, code, msg1);
                }
                break;

            default:
                break;
        }

    }
}
