package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

/**
 * Asks the server for a channel id: the app id and a description of the device.
 */
public class MqttPushGenChannelId extends MqttExpand {
	private static final long serialVersionUID = 1L;
	private int appId;
	private String deviceInfo;

	public MqttPushGenChannelId() {
		super(CMD_PUSH_GEN_CHANNELID);
	}

	public MqttPushGenChannelId(ByteBuffer st) {
		super(CMD_PUSH_GEN_CHANNELID, st.getLong());
		appId = st.getInt();
		deviceInfo = byteToStringEx(st);
	}

	@Override
	protected byte[] encodeExpandVariableHeader() {
		return new byte[0];
	}

	@Override
	protected byte[] encodeExpandPayload() {
		return objectsToByte(appId, stringToByteEx(deviceInfo == null ? "" : deviceInfo));
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
}
