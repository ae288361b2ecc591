/*
 * Returns true when it has handled a server error, so converters skip onFailed.
 */
package com.elmelix.unite.business.base.net;

public interface ITokenErrorCallback {
    boolean dealTokenError(String errorCode, String errorMsg);
}
