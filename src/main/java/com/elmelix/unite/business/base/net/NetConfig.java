package com.elmelix.unite.business.base.net;

/**
 * Settings the json converters read; the token error callback takes over token failures.
 */
public class NetConfig {

    private ITokenErrorCallback tokenErrorCallback;

    public ITokenErrorCallback getTokenErrorCallback() {
        return tokenErrorCallback;
    }

    public void setTokenErrorCallback(ITokenErrorCallback tokenErrorCallback) {
        this.tokenErrorCallback = tokenErrorCallback;
    }
}
