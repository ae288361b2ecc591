package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

/**
 * Builds the packets a client receives from their bytes (the buffer stands after the fixed header,
 * for expand packets after the command byte).
 */
public final class MqttPushFactory {

	public interface Creator {
		MqttWireMessage create(ByteBuffer buffer);
	}

	public static final Creator connect_creator = MqttPushConnect::new;

	public static final Creator connack_creator = MqttPushConnectAck::new;

	private MqttPushFactory() {
	}

	/**
	 * Returns null for a command the client does not receive.
	 */
	public static MqttWireMessage create(byte cmd, ByteBuffer buffer) {
		switch (cmd) {
			case MqttExpand.CMD_PUSH_MESSAGE:
				return new MqttPushMessage(buffer);
			case MqttExpand.CMD_PUSH_CONFIRM:
				return new MqttPushConfirmAck(buffer);
			case MqttExpand.CMD_PUSH_BIND_ALIAS_ACK:
				return new MqttPushBindAliasAck(buffer);
			case MqttExpand.CMD_PUSH_BIND_TAGS_ACK:
				return new MqttPushBindTagsAck(buffer);
			case MqttExpand.CMD_PUSH_START_ACK:
				return new MqttPushStartAck(buffer);
			case MqttExpand.CMD_PUSH_STOP_ACK:
				return new MqttPushStopAck(buffer);
			case MqttExpand.CMD_PUSH_GEN_CHANNELID_ACK:
				return new MqttPushGenChannelIdAck(buffer);
			case MqttExpand.CMD_PUSH_START_RESEND_ACK:
				return new MqttPushStartResendAck(buffer);
			case MqttExpand.CMD_PUSH_PROXY_ACK:
				return new MqttPushProxyMessage(buffer);
			default:
				return null;
		}
	}
}
