package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

/**
 * Server answer to an expand request: the request's messageId, a return code (0 is success) and a
 * result json.
 */
public class MqttPushRootAck extends MqttExpand {
	private static final long serialVersionUID = -1817291375446117437L;
	private byte returnCode;
	private String resultJson;

	public MqttPushRootAck(int command, long seq) {
		super(command, seq);
	}

	public MqttPushRootAck(int command, ByteBuffer st) {
		super(command, st.getLong());
		returnCode = st.get();
		resultJson = byteToString(st);
	}

	@Override
	protected byte[] encodeExpandVariableHeader() {
		return new byte[0];
	}

	@Override
	protected byte[] encodeExpandPayload() {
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

	@Override
	public String toString() {
		return super.toString() + " messageId = " + messageId + " returnCode = " + returnCode + " json = " + resultJson;
	}
}
