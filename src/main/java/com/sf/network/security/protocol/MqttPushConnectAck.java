package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

/**
 * Connect answer: the connect's messageId, a return code (0 is success) and the result json
 * {certificateId, channelId, serverPublicKey, signature, state}.
 */
public class MqttPushConnectAck extends MqttWireMessage {
	private static final long serialVersionUID = 1L;
	private byte returnCode;
	private String resultJson;

	public MqttPushConnectAck(long seq) {
		super(MESSAGE_TYPE_CONNACK);
		messageId = seq;
	}

	public MqttPushConnectAck(ByteBuffer st) {
		super(MESSAGE_TYPE_CONNACK);
		messageId = st.getLong();
		returnCode = st.get();
		resultJson = byteToString(st);
	}

	@Override
	protected byte[] encodeVariableHeader() {
		return objectsToByte(messageId);
	}

	@Override
	protected byte[] encodePayload() {
		return objectsToByte(returnCode, resultJson);
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = (byte) returnCode;
	}

	public String getResultJson() {
		return resultJson;
	}

	public void setResultJson(String resultJson) {
		this.resultJson = resultJson;
	}
}
