/*
 * Carries a proxy message as an extended command whose payload is a length-prefixed channelId, one
 * type byte, a 4-byte source and a length-prefixed content string. The buffer constructor first
 * takes the message id and then reads these fields in the same order that encodeExpandPayload
 * writes them.
 */
package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

/**
 * 代理消息
 */
public class MqttPushProxyMessage extends MqttExpand {
	private static final long serialVersionUID = 1859146411194802777L;
	protected String channelId;
	private String content;
	private byte messageType;
	private int source;

	public MqttPushProxyMessage(long seq) {
		super(CMD_PUSH_PROXY_ACK, seq);
	}

	@Override
	protected byte[] encodeExpandPayload() {
		// A null channelId or content is written as a zero-length string, so after decoding it
		// comes back as an empty string.
		return objectsToByte(channelId, messageType, source, content);

	}

	@Override
	protected byte[] encodeExpandVariableHeader() {
		return new byte[0];
	}

	public String getChannelId() {
		return channelId;
	}

	public String getContent() {
		return content;
	}

	public byte getMessageType() {
		return messageType;
	}

	public int getSource() {
		return source;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMessageType(byte messageType) {
		this.messageType = messageType;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public MqttPushProxyMessage(ByteBuffer st) {
		// Expects the buffer to start at the message id, the 8 bytes that follow the command byte
		// in the expand header.
		super(MqttExpand.CMD_PUSH_PROXY_ACK,st.getLong());
		channelId = byteToString(st);
		messageType = st.get();
		source = st.getInt();
		content = byteToString(st);

	}
}
