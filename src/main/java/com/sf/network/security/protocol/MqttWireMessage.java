/*
 * Defines the common frame for all messages: one byte with the type in its upper four bits, a
 * variable-length body length, then a subclass's variable header and payload. encode asks the
 * subclass for the two body parts and wraps them. The static decode reads the type and length and
 * picks a concrete message, passing extended messages to a factory keyed by their command byte.
 * Helpers write and read big-endian values and strings with a 2-byte or 4-byte length prefix.
 */
package com.sf.network.security.protocol;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;

public abstract class MqttWireMessage implements Serializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -2199459032063763456L;

	public static final boolean IS_SERVER = false;
	/** 消息配置(Fix Header) */
	public static final byte MESSAGE_TYPE_CONNECT = 1;
	public static final byte MESSAGE_TYPE_CONNACK = 2;
	public static final byte MESSAGE_TYPE_PUBACK = 4;
	public static final byte MESSAGE_TYPE_PINGREQ = 0xC;
	public static final byte MESSAGE_TYPE_PINGRESP = 0xD;
	public static final byte MESSAGE_TYPE_EXPAND = 0xF;
	public static final byte MESSAGE_TYPE_MONITOR = 8;
	public static final byte MESSAGE_TYPE_DISCONNECT = 0xE;
    /** 协议版本 */
	public static final byte VERSION = 1;
	/** 协议版本2 */
    public static final byte VERSION2 = 2;

	/** 字符串编码格式 */
	protected static final String STRING_ENCODING = "UTF-8";
	protected static final byte[] EMPTY_BYTE = new byte[0];
	private byte type;
	public long messageId;
	/********************** 此属性不写入消息内容 *************************/
	/** 消息解码时间(不写入消息内容) */
	protected long decodeTime;
	/** 消息跟踪ID(不写入消息内容) */
	protected String traceId;

	public MqttWireMessage(byte type) {
		this.type = type;
	}

	public static MqttWireMessage decode(byte[] packet) {
		ByteBuffer buffer = ByteBuffer.wrap(packet);
		return decode(buffer);
	}

	/**
	 * 解码消息长度(4字节)
	 */
	public static long decodeDataLen(ByteBuffer packet) {
		long len = 0;
		byte digit;
		int multiplier = 1;
		do {
			// Each byte adds its low 7 bits times a growing power of 128, and a set top bit means
			// another byte follows. For example, 0xAC, 0x02 gives 44 + 2 * 128 = 300.
			digit = packet.get();
			len += (digit & 0x7F) * multiplier;
			multiplier *= 128;
		} while ((digit & 0x80) != 0);
		return len;
	}

	/** 解码扩展消息 */
	private static MqttWireMessage decodeExpand(ByteBuffer buffer) {
		// The command byte right after the length selects the concrete extended message, and the
		// rest of the buffer is handed on for that class to read.
		byte cmd = buffer.get();
		MqttWireMessage msg = MqttPushFactory.create(cmd, buffer);
		return msg;
	}

	/**
	 * 编码消息长度(4字节)
	 */
	public static byte[] encodeDataLen(long dataLen) {
		byte digit;
		byte[] packet = new byte[4];
		int count = 0;
		// Writes the low 7 bits first and sets the top bit whenever more remains. 300 becomes 0xAC
		// (44 with the continuation bit) and then 0x02, and zero becomes the single byte 0x00.
		do {
			digit = (byte) (dataLen % 128);
			dataLen /= 128;
			if (dataLen > 0) {
				digit = (byte) (digit | 0x80);
			}
			packet[count++] = digit;
		} while (dataLen > 0 && count <= 4);

		byte[] rs = new byte[count];
		System.arraycopy(packet, 0, rs, 0, rs.length);
		return rs;
	}

	/**
	 * 从数据流中读取字符串（短长度）<br/>
	 * 2字符串长度 + 字符串
	 */
	protected String byteToString(ByteBuffer packet) {
		// An exhausted buffer yields null rather than an error, so a reader can call this past the
		// end of the data.
		if (!packet.hasRemaining()) {
			return null;
		}
		String rs = null;
		final byte[] b;
		try {
			// The length is a signed short, so a prefix of 0x8000 or more reads as negative and is
			// rejected. So is any length longer than what remains, and both cases surface as
			// MqttException.
			int len = packet.getShort();
			if (len < 0 || len > packet.remaining()) {
				throw new IOException("invalid string length: " + len);
			}
			b = new byte[len];
			packet.get(b);
			rs = new String(b, STRING_ENCODING);
		} catch (IOException e) {
			throw new MqttException(e);
		}
		return rs;
	}

	/**
	 * 从数据流中读取字符串<br/>
	 * 4字符串长度 + 字符串
	 */
	protected String byteToStringEx(ByteBuffer packet) {
		if (!packet.hasRemaining()) {
			return null;
		}
		String rs = null;
		final byte[] b;
		try {
			// Applies the same checks as byteToString, but with a 4-byte int length prefix.
			int len = packet.getInt();
			if (len < 0 || len > packet.remaining()) {
				throw new IOException("invalid string length: " + len);
			}
			b = new byte[len];
			packet.get(b);
			rs = new String(b, STRING_ENCODING);
		} catch (IOException e) {
			throw new MqttException(e);
		}
		return rs;
	}

	/**
	 * 编码消息
	 */
	public byte[] encode() {
		byte[] varHeaders = encodeVariableHeader();
		byte[] payload = encodePayload();
		// Only the low 4 bits of the type are kept and moved to the top of the first byte, leaving
		// its low 4 bits zero; type 0xF gives 0xF0.
		int byte1 = (getType() & 0x0f) << 4;
		// The length counts the variable header and payload only, not the first byte or the length
		// bytes themselves.
		byte[] dataLen = encodeDataLen(varHeaders.length + payload.length);

		ByteBuffer buffer = ByteBuffer.allocate(1 + dataLen.length + varHeaders.length + payload.length);
		buffer.put((byte) byte1);
		buffer.put(dataLen);
		buffer.put(varHeaders);
		buffer.put(payload);
		((Buffer) buffer).flip();
		return buffer.array();
	}

	/** 编码消息体 */
	protected abstract byte[] encodePayload();

	/**
	 * 编码消息头
	 */
	protected abstract byte[] encodeVariableHeader();

	public long getDecodeTime() {
		return decodeTime;
	}

	public long getMessageId() {
		return messageId;
	}

	public byte getType() {
		return type;
	}

	/**
	 * 按顺序将对象编码为字节数组,null按空字符串处理
	 */
	protected byte[] objectsToByte(Object... objs) {
		byte[] rs;
		if (objs == null || objs.length == 0) {
			rs = EMPTY_BYTE;
		} else {
			int size = 0;
            Queue<byte[]> byteList = null;
			// The first pass only sums sizes. It encodes each string once and queues its bytes, so
			// the second pass can write them in the same order without encoding again.
			for (Object obj : objs) {
				if (obj == null) {
					obj = "";
				}
				if (obj instanceof Byte) {
					size += 1;
				} else if (obj instanceof Short) {
					size += 2;
				} else if (obj instanceof Integer || obj instanceof Float) {
					size += 4;
				} else if (obj instanceof Long || obj instanceof Double) {
					size += 8;
				} else if (obj instanceof String) {
					byte[] b;
					try {
						b = ((String) obj).getBytes(STRING_ENCODING);
					} catch (UnsupportedEncodingException e) {
						throw new RuntimeException(e);
					}
					size += b.length + 2;
					if (byteList == null) {
						byteList = new LinkedList<>();
					}
					byteList.add(b);
				} else if (obj instanceof byte[]) {
					// Raw byte arrays are copied as they are, with no length prefix.
					size += ((byte[]) obj).length;
				} else {
					// Any other type stops the encoding before anything is written.
					throw new IllegalArgumentException("unknow type : " + obj.getClass());
				}
			}
			ByteBuffer buffer = ByteBuffer.allocate(size);
			// The second pass repeats the null-to-empty substitution, so its sequence of types
			// matches the first pass exactly.
			for (Object obj : objs) {
				if (obj == null) {
					obj = "";
				}
				if (obj instanceof Byte) {
					buffer.put((Byte) obj);
				} else if (obj instanceof Short) {
					buffer.putShort((Short) obj);
				} else if (obj instanceof Integer) {
					buffer.putInt((Integer) obj);
				} else if (obj instanceof Float) {
					buffer.putFloat((Float) obj);
				} else if (obj instanceof Long) {
					buffer.putLong((Long) obj);
				} else if (obj instanceof Double) {
					buffer.putDouble((Double) obj);
				} else if (obj instanceof String) {
					// Strings come off the queue in the order they were added, which matches the
					// order of the arguments.
					byte[] b = byteList.poll();
					// A string longer than Short.MAX_VALUE bytes cannot be described by the 2-byte
					// prefix, so it is rejected here.
					if (b.length > Short.MAX_VALUE) {
						throw new RuntimeException(
								"发送字符串长度超过限制:" + Short.MAX_VALUE + " < " + b.length + "@" + getClass().getSimpleName());
					}
					buffer.putShort((short) b.length);
					buffer.put(b);
				} else if (obj instanceof byte[]) {
					buffer.put((byte[]) obj);
				}
			}
			((Buffer) buffer).flip();
			rs = buffer.array();
		}
		return rs;
	}

	public void setDecodeTime() {
		this.decodeTime = System.currentTimeMillis();
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}

	/**
	 * 字符串转换byte数组(发送字符串(短长度))<br/>
	 * 2字符串长度 + 字符串
	 */
	protected byte[] stringToByte(String idStr) {
		// Unlike objectsToByte, a null string produces no bytes at all rather than a zero-length
		// prefix.
		if (idStr == null) {
			return EMPTY_BYTE;
		}
		byte[] b;
		try {
			b = idStr.getBytes(STRING_ENCODING);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			b = null;
		}
		// Example: "ab" becomes 0x00, 0x02 followed by its two UTF-8 bytes.
		ByteBuffer buffer = ByteBuffer.allocate(2 + b.length);
		buffer.putShort((short) b.length);
		buffer.put(b);
		((Buffer) buffer).flip();
		return buffer.array();
	}

	/**
	 * 字符串转换byte数组(发送字符串<增强型>)<br/>
	 * 4字符串长度 + 字符串
	 */
	protected byte[] stringToByteEx(String idStr) {
		if (idStr == null) {
			return EMPTY_BYTE;
		}
		byte[] b;
		try {
			b = idStr.getBytes(STRING_ENCODING);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			b = null;
		}
		// Uses the same layout as stringToByte but with a 4-byte length, so "ab" becomes 0x00 0x00
		// 0x00 0x02 and then its bytes.
		ByteBuffer buffer = ByteBuffer.allocate(4 + b.length);
		buffer.putInt(b.length);
		buffer.put(b);
		((Buffer) buffer).flip();
		return buffer.array();
	}

	@Override
	public String toString() {
		return "IMMessage[type=" + typeStr() + "]";
	}

	public String typeStr() {
		// Types without a case here, MESSAGE_TYPE_DISCONNECT among them, fall through to
		// UNKNOWN_TYPE.
		switch (type) {
		case MESSAGE_TYPE_CONNECT:
			return "MESSAGE_TYPE_CONNECT";
		case MESSAGE_TYPE_CONNACK:
			return "MESSAGE_TYPE_CONNACK";
		case MESSAGE_TYPE_PINGREQ:
			return "MESSAGE_TYPE_PINGREQ";
		case MESSAGE_TYPE_PINGRESP:
			return "MESSAGE_TYPE_PINGRESP";
		case MESSAGE_TYPE_EXPAND:
			return "MESSAGE_TYPE_EXPAND";
		case MESSAGE_TYPE_PUBACK:
			return "MESSAGE_TYPE_PUBACK";
			case MESSAGE_TYPE_MONITOR:
				return "MESSAGE_TYPE_MONITOR";
		}
		return "UNKNOWN_TYPE";
	}

	public void setDecodeTime(long decodeTime) {
		this.decodeTime = decodeTime;
	}
	/**
	 * 消息解码调用入口
	 */
    public static MqttWireMessage decode(ByteBuffer packet) {
		MqttWireMessage msg = null;
        byte byte1 = packet.get();
        // Masking with 0xff before shifting keeps a first byte such as 0xF0 from sign-extending,
        // so the type comes out as 0xF rather than -1.
        byte type = (byte) ((byte1 & 0xff) >> 4);
        // Called to move the position past the length bytes so the message body comes next.
        decodeDataLen(packet);
		if (type == MESSAGE_TYPE_CONNECT) {
			msg = MqttPushFactory.connect_creator.create(packet);
		} else if (type == MESSAGE_TYPE_CONNACK) {
			msg = MqttPushFactory.connack_creator.create(packet);
		} else if (type == MESSAGE_TYPE_PINGREQ) {
			msg = MqttPingReq.instance;
		} else if (type == MESSAGE_TYPE_PINGRESP) {
			msg = MqttPingResp.instance;
		} else if (type == MESSAGE_TYPE_EXPAND) {
			msg = decodeExpand(packet);
		} else if (type == MESSAGE_TYPE_MONITOR) {
			msg = new MqttPushMonitor(packet);
		}
		// An unrecognised type leaves msg null, and null is returned without reading further.
		if (msg != null) {
			msg.setDecodeTime();
		}
		return msg;
	}
}
