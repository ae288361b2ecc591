/*
 * Base class for push-protocol frames, plus static decoders. encode writes one header byte with
 * the type in the high four bits, then a variable-length remaining-length field, then the variable
 * header and payload that subclasses supply. decode reads that same header and picks a message by
 * type through the MqttPushFactory creators or the ping singletons, stamping the decode time on
 * the result. The protected helpers write UTF-8 strings with a 2-byte length prefix, or a 4-byte
 * prefix in the Ex forms. The byteToString pair reads those same layouts back.
 */
package com.sf.push.broadcast;

import com.sf.network.security.protocol.MqttException;
import com.sf.network.security.protocol.MqttPingReq;
import com.sf.network.security.protocol.MqttPingResp;
import com.sf.network.security.protocol.MqttPushFactory;
import com.sf.network.security.protocol.MqttPushMonitor;
import com.sf.network.security.protocol.MqttWireMessage;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;

public abstract class WireMessage implements Serializable {

    private static final long serialVersionUID = -2199459032063763456L;

    public static final byte MESSAGE_TYPE_CONNECT = 1;

    public static final byte MESSAGE_TYPE_CONNACK = 2;

    public static final byte MESSAGE_TYPE_PUBACK = 4;

    public static final byte MESSAGE_TYPE_MONITOR = 8;

    public static final byte MESSAGE_TYPE_PINGREQ = 12;

    public static final byte MESSAGE_TYPE_PINGRESP = 13;

    public static final byte MESSAGE_TYPE_DISCONNECT = 14;

    public static final byte MESSAGE_TYPE_EXPAND = 15;

    public static final boolean IS_SERVER = false;

    public static final byte VERSION = 0x1;

    public static final byte VERSION2 = 0x2;

    protected static final String STRING_ENCODING = "UTF-8";

    protected static final byte[] EMPTY_BYTE = new byte[0];

    /**
     * Wall-clock milliseconds, set by the static decoders when a frame is parsed. It stays 0 on
     * frames built locally unless set.
     */
    protected long decodeTime;

    public long messageId;

    private byte type;

    protected String traceId;

    public WireMessage(byte type) {
        this.type = type;
    }

    /**
     * The frame body starts with one more sub-type byte. get() consumes it, so the factory
     * receives the buffer positioned just after it.
     */
    private static MqttWireMessage decodeBody(ByteBuffer buffer) {
        return MqttPushFactory.create(buffer.get(), buffer);
    }

    public static MqttWireMessage decode(byte[] data) {
        return decode(ByteBuffer.wrap(data));
    }

    /**
     * For callers that have already read the header byte and length. rLength is used only to
     * reject a CONNECT shorter than 23 bytes, which returns null without reading content. An
     * unknown type also returns null.
     */
    public static MqttWireMessage decodeAfterHeader(byte messageType, int rLength, ByteBuffer content) {
        MqttWireMessage message = null;
        if (messageType == MESSAGE_TYPE_CONNECT) {
            if (rLength < 23) {
                return null;
            }
            message = MqttPushFactory.connect_creator.create(content);
        } else if (messageType == MESSAGE_TYPE_CONNACK) {
            message = MqttPushFactory.connack_creator.create(content);
        } else if (messageType == MESSAGE_TYPE_PINGREQ) {
            message = MqttPingReq.instance;
        } else if (messageType == MESSAGE_TYPE_PINGRESP) {
            message = MqttPingResp.instance;
        } else if (messageType == MESSAGE_TYPE_EXPAND) {
            message = decodeBody(content);
        } else if (messageType == MESSAGE_TYPE_MONITOR) {
            message = new MqttPushMonitor(content);
        }
        if (message != null) {
            message.setDecodeTime();
        }
        return message;
    }

    /**
     * Reads 7 bits per byte, lowest group first, and stops at a byte whose high bit is clear. For
     * example, 0xC1 0x02 gives 65 + 2*128 = 321. The buffer is left just past the last length
     * byte.
     */
    public static long decodeDataLen(ByteBuffer buffer) {
        long len = 0;
        int multiplier = 1;
        byte digit;

        do {
            digit = buffer.get();
            len += ((digit & 127) * multiplier);
            multiplier *= 128;
        } while ((digit & 128) != 0);

        return len;
    }

    /**
     * This is the inverse of decodeDataLen. For 321: 321 % 128 = 65, the remainder 2 is above 0 so
     * the continue bit is set, giving 0xC1; then 2 is written as 0x02, giving {0xC1, 0x02}.
     */
    public static byte[] encodeDataLen(long datalen) {
        byte[] remains = new byte[4];
        int index = 0;
        do {
            remains[index++] = (byte) (datalen % 128L);
            datalen /= 128;
            if (datalen > 0) {
                remains[index - 1] |= 0x80;
            }
        } while (datalen > 0 && index <= 4);
        byte[] result = new byte[index];
        System.arraycopy(remains, 0, result, 0, index);
        return result;
    }

    /**
     * Pairs with stringToByte. An exhausted buffer gives null, not "". The length is a signed
     * short, so a negative length is rejected along with one longer than what remains. A UTF-8
     * decoding failure is rethrown as MqttException.
     */
    protected String byteToString(ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            return null;
        }
        try {
            short nameLen = buffer.getShort();
            if (nameLen < 0 || nameLen > buffer.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] nameBytes = new byte[nameLen];
            buffer.get(nameBytes);
            return new String(nameBytes, STRING_ENCODING);
        } catch (IOException e) {
            throw new MqttException(e);
        }
    }

    /**
     * Same layout as byteToString, but with a 4-byte int length. It pairs with stringToByteEx.
     */
    protected String byteToStringEx(ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            return null;
        }
        try {
            int len = buffer.getInt();
            if (len < 0 || len > buffer.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] nameBytes = new byte[len];
            buffer.get(nameBytes);
            return new String(nameBytes, STRING_ENCODING);
        } catch (IOException e) {
            throw new MqttException(e);
        }
    }


    protected abstract byte[] encodePayload();


    protected abstract byte[] encodeVariableHeader();

    /**
     * Subclasses must return non-null arrays, possibly EMPTY_BYTE. The low four bits of the header
     * are always 0. For example, a 2-byte header and 3-byte payload give the length byte {5} and a
     * 7-byte frame. The buffer is sized exactly, so array() is the whole frame.
     */
    public byte[] encode() {
        byte[] varHeader = encodeVariableHeader();
        byte[] payload = encodePayload();
        byte typeFlag = (byte) ((getType() & 0x0f) << 4);
        byte[] lenBuf = encodeDataLen(varHeader.length + payload.length);
        ByteBuffer buffer = ByteBuffer.allocate(1 + lenBuf.length + varHeader.length + payload.length);
        buffer.put(typeFlag);
        buffer.put(lenBuf);
        buffer.put(varHeader);
        buffer.put(payload);
        buffer.flip();
        return buffer.array();

    }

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
     * Works in two passes. The first adds up sizes and UTF-8-encodes strings into a queue in
     * order, so an unsupported type throws before anything is written. The second writes
     * big-endian values and pulls the strings back in the same order. A null argument becomes "",
     * written as a zero length prefix. A byte[] is copied raw with no length prefix. For example,
     * ("ab", (byte) 1) gives 00 02 61 62 01.
     */
    protected byte[] objectsToByte(Object... objs) {
        if (objs == null || objs.length == 0) {
            return EMPTY_BYTE;
        }
        Queue<byte[]> queue = null;
        int needSize = 0;
        for (int i = 0, size = objs.length; i < size; i++) {
            Object obj = objs[i];
            if (obj == null) {
                obj = "";
            }
            if (obj instanceof Byte) {
                needSize += 1;
            } else if (obj instanceof Short) {
                needSize += 2;
            } else if (obj instanceof Integer || obj instanceof Float) {
                needSize += 4;
            } else if (obj instanceof Long || obj instanceof Double) {
                needSize += 8;
            } else if (obj instanceof String) {
                byte[] strBytes;
                try {
                    strBytes = ((String) obj).getBytes(STRING_ENCODING);
                } catch (UnsupportedEncodingException e1) {
                    throw new RuntimeException(e1);
                }
                needSize += strBytes.length + 2;
                if (queue == null) {
                    queue = new LinkedList<byte[]>();
                }
                queue.add(strBytes);
            } else if (obj instanceof byte[]) {
                needSize += ((byte[]) obj).length;
            } else {
                throw new IllegalArgumentException("unknow type : " + obj.getClass());
            }
        }
        ByteBuffer buf = ByteBuffer.allocate(needSize);
        for (Object obj : objs) {
            if (obj == null) {
                obj = "";
            }
            if (obj instanceof Byte) {
                buf.put((Byte) obj);
            } else if (obj instanceof Short) {
                buf.putShort((Short) obj);
            } else if (obj instanceof Integer) {
                buf.putInt((Integer) obj);
            } else if (obj instanceof Float) {
                buf.putFloat((Float) obj);
            } else if (obj instanceof Long) {
                buf.putLong((Long) obj);
            } else if (obj instanceof Double) {
                buf.putDouble((Double) obj);
            } else if (obj instanceof String) {
                byte[] strBytes = queue.poll();
                // The string limit is checked only in the write pass. Short.MAX_VALUE keeps the
                // prefix non-negative, which byteToString needs on the read side.
                if (strBytes.length > Short.MAX_VALUE) {
                    throw new RuntimeException("发送字符串长度超过限制:" + Short.MAX_VALUE + " < " + strBytes.length + "@" + this.getClass().getSimpleName());
                }
                buf.putShort((short) strBytes.length);
                buf.put(strBytes);
            } else if (obj instanceof byte[]) {
                buf.put((byte[]) obj);
            }
        }
        buf.flip();
        return buf.array();
    }

    public void setDecodeTime() {
        this.decodeTime = System.currentTimeMillis();
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    /**
     * Unlike objectsToByte, a null string gives an empty array with no prefix at all. The same
     * Short.MAX_VALUE cap applies.
     */
    protected byte[] stringToByte(String content) {
        if (content == null) {
            return EMPTY_BYTE;
        }
        byte[] strBytes = null;
        try {
            strBytes = content.getBytes(STRING_ENCODING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (strBytes.length > Short.MAX_VALUE) {
            throw new RuntimeException("发送字符串长度超过限制:" + Short.MAX_VALUE + " < " + strBytes.length + "@" + this.getClass().getSimpleName());
        }
        ByteBuffer buf = ByteBuffer.allocate(strBytes.length + 2);
        buf.putShort((short) strBytes.length);
        buf.put(strBytes);
        buf.flip();
        return buf.array();
    }

    /**
     * Uses a 4-byte length prefix and has no size cap, matching byteToStringEx.
     */
    protected byte[] stringToByteEx(String content) {
        if (content == null) {
            return EMPTY_BYTE;
        }
        byte[] strBytes = null;
        try {
            strBytes = content.getBytes(STRING_ENCODING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ByteBuffer buf = ByteBuffer.allocate(strBytes.length + 4);
        buf.putInt(strBytes.length);
        buf.put(strBytes);
        buf.flip();
        return buf.array();
    }

    @Override
    public String toString() {
        return "IMMessage[type=" + typeStr() + "]";
    }

    /**
     * Covers the constants other than DISCONNECT. DISCONNECT and any other value print as
     * UNKNOWN_TYPE.
     */
    public String typeStr() {
        String msgType = "UNKNOWN_TYPE";
        switch (type) {
            case MESSAGE_TYPE_CONNECT:
                msgType = "MESSAGE_TYPE_CONNECT";
                break;
            case MESSAGE_TYPE_CONNACK:
                msgType = "MESSAGE_TYPE_CONNACK";
                break;
            case MESSAGE_TYPE_EXPAND:
                msgType = "MESSAGE_TYPE_EXPAND";
                break;
            case MESSAGE_TYPE_MONITOR:
                msgType = "MESSAGE_TYPE_MONITOR";
                break;
            case MESSAGE_TYPE_PINGREQ:
                msgType = "MESSAGE_TYPE_PINGREQ";
                break;
            case MESSAGE_TYPE_PINGRESP:
                msgType = "MESSAGE_TYPE_PINGRESP";
                break;
            case MESSAGE_TYPE_PUBACK:
                msgType = "MESSAGE_TYPE_PUBACK";
                break;
            default:
                break;
        }
        return msgType;
    }

    public void setDecodeTime(long decodeTime) {
        this.decodeTime = decodeTime;
    }

    /**
     * The buffer must be positioned at the header byte. Masking with 0xFF before the shift stops
     * sign extension: the header byte 0xF0 gives 240 >> 4 = 15 (EXPAND), where -16 >> 4 would give
     * -1. The decoded length only moves the position. Unlike decodeAfterHeader, CONNECT has no
     * minimum-length check here. An unknown type returns null.
     */
    public static MqttWireMessage decode(ByteBuffer buffer) {
        byte type = buffer.get();
        int intType = (type & 0xFF);
        byte messageType = (byte) (intType >> 4);
        // 跳过剩余长度字段
        decodeDataLen(buffer);
        MqttWireMessage message = null;
        if (messageType == MESSAGE_TYPE_CONNECT) {
            message = MqttPushFactory.connect_creator.create(buffer);
        } else if (messageType == MESSAGE_TYPE_CONNACK) {
            message = MqttPushFactory.connack_creator.create(buffer);
        } else if (messageType == MESSAGE_TYPE_PINGREQ) {
            message = MqttPingReq.instance;
        } else if (messageType == MESSAGE_TYPE_PINGRESP) {
            message = MqttPingResp.instance;
        } else if (messageType == MESSAGE_TYPE_EXPAND) {
            message = decodeBody(buffer);
        } else if (messageType == MESSAGE_TYPE_MONITOR) {
            message = new MqttPushMonitor(buffer);
        }
        if (message != null) {
            message.setDecodeTime();
        }
        return message;

    }
}
