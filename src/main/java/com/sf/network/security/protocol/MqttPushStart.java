package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

public class MqttPushStart extends MqttExpand {
	private static final long serialVersionUID = 1L;

	public MqttPushStart() {
		super(CMD_PUSH_START);
	}

	public MqttPushStart(ByteBuffer st) {
		super(CMD_PUSH_START, st.getLong());
	}

	@Override
	protected byte[] encodeExpandVariableHeader() {
		return new byte[0];
	}

	@Override
	protected byte[] encodeExpandPayload() {
		return new byte[0];
	}
}
