package com.elmelix.unite.business.base.net;

/**
 * Network-layer error codes of a request (IJsonConvert gives them their own messages).
 */
public final class NetConstants {

    /** Connect or read timed out. */
    public static final int ERROR_TIMEOUT = 11;
    /** Network error. */
    public static final int ERROR_NETWORK = 12;
    /** Server unreachable. */
    public static final int ERROR_CONNECT = 13;

    private NetConstants() {
    }

    /** Whether the code is a network-layer error, handled without parsing the body. */
    public static boolean handleErrorMessage(int errorCode) {
        return errorCode == ERROR_TIMEOUT || errorCode == ERROR_NETWORK || errorCode == ERROR_CONNECT;
    }
}
