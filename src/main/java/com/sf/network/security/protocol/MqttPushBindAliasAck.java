package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

public class MqttPushBindAliasAck extends MqttPushRootAck {
	private static final long serialVersionUID = 1L;

	public MqttPushBindAliasAck(long seq) {
		super(CMD_PUSH_BIND_ALIAS_ACK, seq);
	}

	public MqttPushBindAliasAck(ByteBuffer st) {
		super(CMD_PUSH_BIND_ALIAS_ACK, st);
	}
}
