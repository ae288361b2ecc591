package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

public class MqttPushConfirmAck extends MqttPushRootAck {
	private static final long serialVersionUID = 1L;

	public MqttPushConfirmAck(long seq) {
		super(CMD_PUSH_CONFIRM, seq);
	}

	public MqttPushConfirmAck(ByteBuffer st) {
		super(CMD_PUSH_CONFIRM, st);
	}
}
