package com.sf.network.service;

import android.content.Context;

import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;

/**
 * Base callback with empty bodies, so a subclass overrides only the events it cares about. Any
 * method left alone silently drops that event.
 */
public class SfPushCallBack {

    /**
     * 返回绑定别名的结果
     *
     * @param context
     * @param responseBean
     */
    public void handleAliasResult(Context context, PushResponseBean responseBean) {
    }

    /**
     * Receives the new address after a server switch, with the result code and message.
     */
    public void handleUpdateIp(Context context, String host, int code, String message) {
    }

    public void handleAliasBeOffline(Context context) {
    }

    /**
     * 返回停止推送的结果
     *
     * @param context
     * @param responseBean
     */
    public void handleStopResult(Context context, PushResponseBean responseBean) {
    }

    /**
     * 返回推送的ChannelId
     *
     * @param context
     * @param channelId
     */
    public void handleChannelId(Context context, String channelId) {
    }

    /**
     * 处理服务器推送的透传消息
     *
     * @param context
     * @param message
     */
    public void handlePushMessage(Context context, PushMsgBean message) {
    }

    /**
     * 绑定标签的结果
     *
     * @param responseBean
     */
    public void handleTagsResult(Context context, PushResponseBean responseBean) {
    }

    /**
     * No-op by default, like every other handler here.
     */
    public void handlePushConnectStatus(Context context, String host, int code, String message) {

    }

    public void handleTcpConnectStatus(Context context, int connectStatus) {

    }

}
