/*
 * Provides the one shared ping response with an empty header and payload. encode builds its bytes
 * on the first call and then returns that same array, which for type 0xD is 0xD0 followed by a
 * zero length byte.
 */
package com.sf.network.security.protocol;

public class MqttPingResp extends MqttWireMessage {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1214542150308131033L;

    public static final MqttPingResp instance = new MqttPingResp();

    private byte[] cache = null;

    private MqttPingResp() {
        super(MESSAGE_TYPE_PINGRESP);
    }

    @Override
    public byte[] encode() {
        if (cache == null) {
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
     * Reports the current time because a single instance is shared by every decoded ping response.
     */
    @Override
    public long getDecodeTime() {
        return System.currentTimeMillis();
    }

    public String getTraceId() {
        return "ping-resp";
    }
}
