package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

public class MqttPushConfirm extends MqttExpand {
	private static final long serialVersionUID = 1L;
	private String messageIds;

	public MqttPushConfirm() {
		super(CMD_PUSH_CONFIRM);
	}

	public MqttPushConfirm(ByteBuffer st) {
		super(CMD_PUSH_CONFIRM, st.getLong());
		messageIds = byteToStringEx(st);
	}

	@Override
	protected byte[] encodeExpandVariableHeader() {
		return new byte[0];
	}

	@Override
	protected byte[] encodeExpandPayload() {
		return stringToByteEx(messageIds == null ? "" : messageIds);
	}

	public String getMessageIds() {
		return messageIds;
	}

	public void setMessageIds(String messageIds) {
		this.messageIds = messageIds;
	}
}
