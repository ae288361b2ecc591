package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

public class MqttPushBindAlias extends MqttExpand {
	private static final long serialVersionUID = 1L;
	private String alias;

	public MqttPushBindAlias() {
		super(CMD_PUSH_BIND_ALIAS);
	}

	public MqttPushBindAlias(ByteBuffer st) {
		super(CMD_PUSH_BIND_ALIAS, st.getLong());
		alias = byteToStringEx(st);
	}

	@Override
	protected byte[] encodeExpandVariableHeader() {
		return new byte[0];
	}

	@Override
	protected byte[] encodeExpandPayload() {
		return stringToByteEx(alias == null ? "" : alias);
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}
}
