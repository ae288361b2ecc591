package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

/**
 * Connect packet: version and messageId in the variable header; channel id, app id, device type,
 * the client's ECDH public key, the validation token and a json in the payload.
 */
public class MqttPushConnect extends MqttWireMessage {
	private static final long serialVersionUID = 1L;
	private byte version = VERSION;
	private String channelId;
	private int appId;
	private byte deviceType;
	private String publicKey;
	private String validateKeyMsg;
	private String json;

	public MqttPushConnect() {
		super(MESSAGE_TYPE_CONNECT);
		messageId = MqttExpand.nextMessageId();
	}

	public MqttPushConnect(ByteBuffer st) {
		super(MESSAGE_TYPE_CONNECT);
		version = st.get();
		messageId = st.getLong();
		channelId = byteToString(st);
		appId = st.getInt();
		deviceType = st.get();
		publicKey = byteToString(st);
		validateKeyMsg = byteToString(st);
		json = byteToString(st);
	}

	@Override
	protected byte[] encodeVariableHeader() {
		return objectsToByte(version, messageId);
	}

	@Override
	protected byte[] encodePayload() {
		return objectsToByte(channelId, appId, deviceType, publicKey, validateKeyMsg, json);
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public byte getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(byte deviceType) {
		this.deviceType = deviceType;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public String getValidateKeyMsg() {
		return validateKeyMsg;
	}

	public void setValidateKeyMsg(String validateKeyMsg) {
		this.validateKeyMsg = validateKeyMsg;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}
}
