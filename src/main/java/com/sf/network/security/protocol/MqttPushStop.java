package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

public class MqttPushStop extends MqttExpand {
	private static final long serialVersionUID = 1L;

	public MqttPushStop() {
		super(CMD_PUSH_STOP);
	}

	public MqttPushStop(ByteBuffer st) {
		super(CMD_PUSH_STOP, st.getLong());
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
