/*
 * Stand-in for the IM app's open API (com.solrodor.sfim.openapi2, not published): only the members the
 * login library calls. The IM app is never present in this build.
 */
package com.solrodor.sfim.openapi2.core.base;

public class StatusCode {
    private final int code;
    private final String message;

    public StatusCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
