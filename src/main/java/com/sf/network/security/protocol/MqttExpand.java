/*
 * Defines the extended message family sent under wire type MESSAGE_TYPE_EXPAND, along with the
 * command byte codes that tell its kinds apart. Every subclass gets a variable header made of the
 * command byte and then the 8-byte message id, followed by its own extra header and payload from
 * the two abstract hooks. The id either comes from nextMessageId or is passed in, as when a
 * subclass reads it from a received buffer.
 */
package com.sf.network.security.protocol;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Random;

/**
 * 扩展报文存储
 */
public abstract class MqttExpand extends MqttWireMessage {

	private static final long serialVersionUID = 2912870661057740276L;
	/**
	 * [C->S] 单点登录
	 */
	public static final byte CMD_PUSH_CONFIRM = 0x3e;
	/**
	 * [S->C] MQTT链接时创建包
	 */
	public static final byte CMD_PUSH_START = 0x41;
	/**
	 * [C->S] 接收MQTT链接时创建包ACK
	 */
	public static final byte CMD_PUSH_START_ACK = 0x4b;
	/**
	 * [S->C] MQTT断开时删除包
	 */
	public static final byte CMD_PUSH_STOP = 0x42;
	/**
	 * [C->S] 接收MQTT断开时删除包
	 */
	public static final byte CMD_PUSH_STOP_ACK = 0x4c;
	/**
	 * [S->C] MQTT链接时补发包(创建包ACK失败)
	 */
	public static final byte CMD_PUSH_START_RESEND = 0x44;
	/**
	 * [C->S] 接收MQTT链接时补发包ACK
	 */
	public static final byte CMD_PUSH_START_RESEND_ACK = 0x4e;
	/**
	 * [S->C] CMD控制包
	 */
	public static final byte CMD_PUSH_CMD = 0x45;
	/**
	 * [S->C] 绑定channelId命令
	 */
	public static final byte CMD_PUSH_GEN_CHANNELID = 0x43;
	/**
	 * [C->S] 接收绑定channelId命令ACK
	 */
	public static final byte CMD_PUSH_GEN_CHANNELID_ACK = 0x4D;
	/**
	 * [S->C] 绑定alias命令
	 */
	public static final byte CMD_PUSH_BIND_ALIAS = 0x3F;
	/**
	 * [C->S] 接收绑定alias命令ACK
	 */
	public static final byte CMD_PUSH_BIND_ALIAS_ACK = 0x49;
	/**
	 * [S->C] 绑定tags命令
	 */
	public static final byte CMD_PUSH_BIND_TAGS = 0x40;
	/**
	 * [C->S] 接收绑定tags命令ACK
	 */
	public static final byte CMD_PUSH_BIND_TAGS_ACK = 0x4a;

	/**
	 * [S->C] server通知client有消息推送到达
	 */
	public static final byte CMD_PUSH_MESSAGE = 0x3D;

	/** [S->C] 服务踢下线 */
	public static final byte CMD_PUSH_DISCONNECT = 0x5E;
	/** [C->S] 接收服务踢下线 */
	public static final byte CMD_PUSH_DISCONNECT_ACK = 0x60;
	/** 心跳 */
	public static final byte CMD_PUSH_HEARTBEAT = 0x5F;
	/** 代理地址命令 */
	public static final byte CMD_PUSH_PROXY = 0x5B;
	/** 接收代理地址命令ACK */
	public static final byte CMD_PUSH_PROXY_ACK = 0x5C;

	/**
	 * Held as an int but written as a single byte, so only its low 8 bits reach the wire.
	 */
	protected int command;

	private static  Random random = new Random();

	/**
	 * Used for outgoing messages: each one gets a fresh id from nextMessageId.
	 */
	public MqttExpand(int command) {
		super(MESSAGE_TYPE_EXPAND);
		this.command = command;
		this.messageId = nextMessageId();
	}

	/** 时间戳左移23位,低23位为随机数 */
	public static synchronized long nextMessageId() {
		long t = System.currentTimeMillis();
		if(random==null){
			random = new Random();
		}
		// The millisecond time fills the upper bits and the random value the low 23.
		// nextInt(8388607) yields 0 to 8388606, which fits in 23 bits, so the two parts never
		// overlap.
		return (t << 23) | random.nextInt(8388607);
	}

	@Override
	public byte[] encodePayload() {
		return encodeExpandPayload();
	}

	@Override
	protected byte[] encodeVariableHeader() {
		byte[] variableHeader = encodeExpandVariableHeader();
		// Nine fixed bytes, one for the command and eight for the long message id, come before the
		// subclass's own header bytes.
		ByteBuffer buffer = ByteBuffer.allocate(1 + 2 * 4 + variableHeader.length);
		buffer.put((byte) command);
		buffer.putLong(messageId);
		buffer.put(variableHeader);
		((Buffer) buffer).flip();
		return buffer.array();
	}

	protected abstract byte[] encodeExpandVariableHeader();

	protected abstract byte[] encodeExpandPayload();

	public int getCommand() {
		return command;
	}

	public void setCommand(int command) {
		this.command = command;
	}
	@Override
	public String toString() {
		return super.toString()+" command = "+command;
	}

	/**
	 * Used when the id is already known, such as a sequence read from a received buffer, so no new
	 * id is drawn.
	 */
	public MqttExpand(int command, long seq) {
		super(MESSAGE_TYPE_EXPAND);
		this.command = command;
		this.messageId = seq;
	}
}
