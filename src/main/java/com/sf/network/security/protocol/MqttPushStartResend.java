package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

public class MqttPushStartResend extends MqttExpand {
	private static final long serialVersionUID = 1L;

	public MqttPushStartResend() {
		super(CMD_PUSH_START_RESEND);
	}

	public MqttPushStartResend(ByteBuffer st) {
		super(CMD_PUSH_START_RESEND, st.getLong());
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
