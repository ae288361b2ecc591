package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

public class MqttPushBindTagsAck extends MqttPushRootAck {
	private static final long serialVersionUID = 1L;

	public MqttPushBindTagsAck(long seq) {
		super(CMD_PUSH_BIND_TAGS_ACK, seq);
	}

	public MqttPushBindTagsAck(ByteBuffer st) {
		super(CMD_PUSH_BIND_TAGS_ACK, st);
	}
}
