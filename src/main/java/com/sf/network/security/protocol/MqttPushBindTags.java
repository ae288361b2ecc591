package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

public class MqttPushBindTags extends MqttExpand {
	private static final long serialVersionUID = 1L;
	private String tags;

	public MqttPushBindTags() {
		super(CMD_PUSH_BIND_TAGS);
	}

	public MqttPushBindTags(ByteBuffer st) {
		super(CMD_PUSH_BIND_TAGS, st.getLong());
		tags = byteToStringEx(st);
	}

	@Override
	protected byte[] encodeExpandVariableHeader() {
		return new byte[0];
	}

	@Override
	protected byte[] encodeExpandPayload() {
		return stringToByteEx(tags == null ? "" : tags);
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}
}
