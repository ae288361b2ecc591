package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

public class MqttPushStartAck extends MqttPushRootAck {
	private static final long serialVersionUID = 1L;

	public MqttPushStartAck(long seq) {
		super(CMD_PUSH_START_ACK, seq);
	}

	public MqttPushStartAck(ByteBuffer st) {
		super(CMD_PUSH_START_ACK, st);
	}
}
