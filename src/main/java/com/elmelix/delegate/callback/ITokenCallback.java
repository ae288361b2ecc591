/*
 * Notified with an error code when a token error is reported.
 */
package com.elmelix.delegate.callback;

public interface ITokenCallback {
    void onTokenError(String errorCode);
}
