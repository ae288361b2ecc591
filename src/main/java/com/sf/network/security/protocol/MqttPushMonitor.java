package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

/**
 * Monitor packet from the server: a message id and a json body.
 */
public class MqttPushMonitor extends MqttWireMessage {
	private static final long serialVersionUID = 1L;
	private String content;

	public MqttPushMonitor(ByteBuffer st) {
		super(MESSAGE_TYPE_MONITOR);
		messageId = st.getLong();
		content = byteToStringEx(st);
	}

	@Override
	protected byte[] encodePayload() {
		return stringToByteEx(content == null ? "" : content);
	}

	@Override
	protected byte[] encodeVariableHeader() {
		return objectsToByte(messageId);
	}

	public String getContent() {
		return content;
	}
}
