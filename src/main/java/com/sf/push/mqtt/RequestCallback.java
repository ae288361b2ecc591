/*
 * Receives a typed reply on success, or the raw message and error codes on failure.
 */
package com.sf.push.mqtt;

import com.sf.network.security.protocol.MqttWireMessage;

/**
 * 网络请求的回调基类
 * @param <T>   返回的实体类
 */

public interface RequestCallback<T> {

    void onSuccess(T t);

    void onError(MqttWireMessage message, int errType, int errCode);
}
