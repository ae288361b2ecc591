package com.tencent.mars.link;

/**
 * Server message ids are (millis << 23) | random and so positive; one read with its top bit set
 * (sign-extended on the wire) is brought back by clearing that bit.
 */
public final class MessageIdHelper {

    private MessageIdHelper() {
    }

    public static boolean needsReset(long messageId) {
        return messageId < 0;
    }

    public static long reset(long messageId) {
        return messageId & Long.MAX_VALUE;
    }
}
