package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

public class MqttPushStartResendAck extends MqttPushRootAck {
	private static final long serialVersionUID = 1L;

	public MqttPushStartResendAck(long seq) {
		super(CMD_PUSH_START_RESEND_ACK, seq);
	}

	public MqttPushStartResendAck(ByteBuffer st) {
		super(CMD_PUSH_START_RESEND_ACK, st);
	}
}
