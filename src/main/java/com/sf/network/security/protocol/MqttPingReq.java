/*
 * Provides the one shared ping request, whose encoded form is built once and then reused: type 0xC
 * with a zero body length encodes to the two bytes 0xC0, 0x00.
 */
package com.sf.network.security.protocol;

/**
 * 心跳包
 */
public class MqttPingReq extends MqttWireMessage {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -5229621637400325780L;

	public static final MqttPingReq instance = new MqttPingReq();

	private byte[] cache = null;

	private MqttPingReq() {
		super(MESSAGE_TYPE_PINGREQ);
	}

	@Override
	public byte[] encode() {
		if(cache==null){
			cache = super.encode();
		}
		return cache;
	}
	@Override
	protected byte[] encodePayload() {
		return new byte[0];
	}

	@Override
	protected byte[] encodeVariableHeader() {
		return new byte[0];
	}
	
	/**
	 * The decoder hands out this same instance for every ping and stamps it, so this reports the
	 * current time rather than a stored one.
	 */
	@Override
	public long getDecodeTime() {
		return System.currentTimeMillis();
	}
	
	public String getTraceId() {
		return "ping-req";
	}
}
