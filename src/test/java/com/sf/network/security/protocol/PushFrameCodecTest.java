/*
 * Round-trips push packets through their encoders and a local decoder. unpack takes the packet
 * type from the top four bits of the first byte, reads the remaining length with decodeDataLen,
 * checks that it matches the bytes left, and hands the body to WireMessage.decodeAfterHeader.
 * serverDecode instead reads a bind-alias request past its header and command byte. The tests
 * cover the seven-bit length encoding, ping packets, a push message with long multi-byte content,
 * acks carrying the request id, return code and JSON, connect and connack, and an unknown command
 * that decodes to null.
 */
package com.sf.network.security.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sf.push.broadcast.WireMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The push packet framing: fixed header (type << 4), MQTT remaining length, expand command and
 * messageId, and the packets' own fields, as the client writes and reads them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushFrameCodecTest {

    /** Decodes bytes the way the link layer does: type from the first byte, body after the length. */
    private static MqttWireMessage unpack(byte[] packet) {
        ByteBuffer in = ByteBuffer.wrap(packet);
        // The byte is sign-extended when it is widened for the shift, and the mask keeps just the
        // four type bits: 0xF0 gives 15 and 0xD0 gives 13.
        byte type = (byte) ((in.get() >>> 4) & 0xF);
        int length = (int) MqttWireMessage.decodeDataLen(in);
        // The remaining length must cover exactly the rest of the packet.
        assertEquals(packet.length - in.position(), length);
        byte[] body = Arrays.copyOfRange(packet, in.position(), packet.length);
        return WireMessage.decodeAfterHeader(type, length, ByteBuffer.wrap(body));
    }

    @Test
    public void remainingLengthUsesSevenBitsPerByte() {
        // Seven bits per byte, low group first, with the high bit set while more bytes follow: 321
        // = 2 * 128 + 65, so the bytes are 65 | 0x80 = 0xC1, then 0x02. 127 fits in one byte.
        assertArrayEquals(new byte[]{(byte) 0xC1, 0x02}, MqttWireMessage.encodeDataLen(321));
        assertArrayEquals(new byte[]{0x7F}, MqttWireMessage.encodeDataLen(127));
        assertEquals(321, MqttWireMessage.decodeDataLen(ByteBuffer.wrap(new byte[]{(byte) 0xC1, 0x02})));
        // 2097152 is 2^21, the smallest value that needs four bytes; it is encoded and then
        // decoded.
        assertEquals(2097152, MqttWireMessage.decodeDataLen(ByteBuffer.wrap(MqttWireMessage.encodeDataLen(2097152))));
    }

    @Test
    public void pingHasNoBody() {
        // A ping request is type 12 in the top four bits, so 0xC0 with zero length; the response
        // 0xD0 decodes to the shared instance.
        assertArrayEquals(new byte[]{(byte) 0xC0, 0x00}, MqttPingReq.instance.encode());
        assertSame(MqttPingResp.instance, unpack(new byte[]{(byte) 0xD0, 0x00}));
    }

    @Test
    public void pushMessageRoundTrip() {
        MqttPushMessage message = new MqttPushMessage(1234567890123L);
        message.setMessageType((byte) 1);
        message.setSource(7);
        StringBuilder content = new StringBuilder();
        // 100 repetitions of Chinese text plus a number make the body well over 127 bytes. That
        // forces a multi-byte length and round-trips multi-byte UTF-8 characters.
        for (int i = 0; i < 100; i++) {
            content.append("内容-").append(i);
        }
        message.setContent(content.toString());
        byte[] bytes = message.encode();
        // 0xF0 is type 15, and the command byte after the length tells which kind of packet
        // follows.
        assertEquals((byte) 0xF0, bytes[0]);

        MqttWireMessage decoded = unpack(bytes);
        assertTrue(decoded instanceof MqttPushMessage);
        MqttPushMessage push = (MqttPushMessage) decoded;
        assertEquals(1234567890123L, push.getMessageId());
        assertEquals(1, push.getMessageType());
        assertEquals(7, push.getSource());
        assertEquals(content.toString(), push.getContent());
    }

    @Test
    public void acksCarryTheRequestIdCodeAndJson() {
        MqttPushBindAlias request = new MqttPushBindAlias();
        request.setAlias("dev-1");
        // Decoded with serverDecode, which checks the command byte and builds the request from the
        // rest of the buffer.
        MqttPushBindAlias onServer = (MqttPushBindAlias) serverDecode(request.encode());
        assertEquals("dev-1", onServer.getAlias());
        assertEquals(request.getMessageId(), onServer.getMessageId());

        // The ack is built with the request's messageId, and decoding must return that id together
        // with code 3 and the JSON.
        MqttPushBindAliasAck ack = new MqttPushBindAliasAck(request.getMessageId());
        ack.setReturnCode(3);
        ack.setResultJson("{\"a\":1}");
        MqttPushBindAliasAck decoded = (MqttPushBindAliasAck) unpack(ack.encode());
        assertEquals(request.getMessageId(), decoded.getMessageId());
        assertEquals(3, decoded.getReturnCode());
        assertEquals("{\"a\":1}", decoded.getResultJson());

        MqttPushConfirmAck confirmAck = new MqttPushConfirmAck(99L);
        confirmAck.setResultJson("[\"5:3\"]");
        // MqttWireMessage.decode takes the whole packet, header included, unlike decodeAfterHeader
        // in unpack.
        MqttWireMessage confirm = MqttWireMessage.decode(confirmAck.encode());
        assertTrue(confirm instanceof MqttPushConfirmAck);
        assertEquals(99L, confirm.getMessageId());
    }

    @Test
    public void connectAndConnack() {
        MqttPushConnect connect = new MqttPushConnect();
        connect.setChannelId("ch-1");
        connect.setAppId(1001);
        connect.setDeviceType((byte) 1);
        connect.setPublicKey("pk");
        connect.setJson("{\"SDK\":\"1.0.8.5\"}");
        MqttPushConnect decoded = (MqttPushConnect) unpack(connect.encode());
        assertEquals("ch-1", decoded.getChannelId());
        assertEquals(1001, decoded.getAppId());
        assertEquals("pk", decoded.getPublicKey());
        // No validate-key message was set, and it decodes as an empty string.
        assertEquals("", decoded.getValidateKeyMsg());
        assertEquals(connect.getMessageId(), decoded.getMessageId());

        MqttPushConnectAck ack = new MqttPushConnectAck(connect.getMessageId());
        ack.setResultJson("{\"state\":\"1\"}");
        MqttPushConnectAck decodedAck = (MqttPushConnectAck) unpack(ack.encode());
        assertEquals(connect.getMessageId(), decodedAck.getMessageId());
        // No return code was set on the ack, so it decodes as 0.
        assertEquals(0, decodedAck.getReturnCode());
        assertEquals("{\"state\":\"1\"}", decodedAck.getResultJson());
    }

    @Test
    public void unknownCommandDecodesToNull() {
        // Type 15, length 9: a command byte 0x01 followed by eight more bytes. The decoder does
        // not recognise that command and returns null.
        assertNull(unpack(new byte[]{(byte) 0xF0, 0x09, 0x01, 0, 0, 0, 0, 0, 0, 0, 1}));
    }

    /**
     * Skips the fixed-header byte and the remaining length, asserts that the next byte is the
     * bind-alias command, and passes the buffer, positioned after that byte, to the
     * MqttPushBindAlias constructor.
     */
    private static MqttWireMessage serverDecode(byte[] packet) {
        ByteBuffer in = ByteBuffer.wrap(packet);
        in.get();
        MqttWireMessage.decodeDataLen(in);
        assertEquals(MqttExpand.CMD_PUSH_BIND_ALIAS, in.get());
        return new MqttPushBindAlias(in);
    }
}
