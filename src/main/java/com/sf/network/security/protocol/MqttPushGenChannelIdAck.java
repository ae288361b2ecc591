package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

public class MqttPushGenChannelIdAck extends MqttPushRootAck {
	private static final long serialVersionUID = 1L;

	public MqttPushGenChannelIdAck(long seq) {
		super(CMD_PUSH_GEN_CHANNELID_ACK, seq);
	}

	public MqttPushGenChannelIdAck(ByteBuffer st) {
		super(CMD_PUSH_GEN_CHANNELID_ACK, st);
	}
}
