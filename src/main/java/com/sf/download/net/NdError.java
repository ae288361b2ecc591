package com.sf.download.net;

/**
 * A failed request: the HTTP status when the server answered with an error, else the cause.
 */
public class NdError extends Exception {

    public final int statusCode;

    public NdError(String message) {
        this(message, 0);
    }

    public NdError(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public NdError(Throwable cause) {
        super(cause);
        this.statusCode = 0;
    }
}
