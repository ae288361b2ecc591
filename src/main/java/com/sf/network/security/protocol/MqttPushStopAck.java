package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

public class MqttPushStopAck extends MqttPushRootAck {
	private static final long serialVersionUID = 1L;

	public MqttPushStopAck(long seq) {
		super(CMD_PUSH_STOP_ACK, seq);
	}

	public MqttPushStopAck(ByteBuffer st) {
		super(CMD_PUSH_STOP_ACK, st);
	}
}
