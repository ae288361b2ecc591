package com.sf.push.broadcast;

import com.sf.network.security.protocol.MqttPushMessage;

/**
 * 和Push SDK 消息接收,交互接口
 */

public interface PushListener {

    /**
     * 别名下线（alias-multi 指令）
     */
    void onAliasOffline();

    /**
     * 接受到从PushServer推送的消息
     *
     * @param message 推送消息
     */
    void onPushMessage(MqttPushMessage message);

    /**
     * 收到更新域名（ym-upd）指令
     */
    void onUpdateDomain();

}
