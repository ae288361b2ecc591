package com.tencent.mars.link;

import com.sf.network.security.protocol.MqttPushMessage;

/**
 * Receives the messages the server pushes on the long link.
 */
public interface MarsLinkCallback {

    void onPush(MqttPushMessage message);
}
