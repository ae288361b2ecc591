package com.sf.push.broadcast;

import com.sf.network.security.protocol.MqttPushMessage;

/**
 * 和Push SDK 消息接收,交互接口
 */

public interface PushListener {

    /**
     * 成功连接至Push Server
     */
    void onReady();

    /**
     * 接受到从PushServer推送的消息
     *
     * @param message 推送消息
     */
    void onPushMessage(MqttPushMessage message);

    /**
     * 连接Push Server中断
     */
    void onClosed();

}
