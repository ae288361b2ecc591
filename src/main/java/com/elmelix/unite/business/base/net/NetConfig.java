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
    /** The converter requests fall back to when their ComRequestConfig names none. */
    private IJsonConvert jsonConvert;

    public IJsonConvert getJsonConvert() {
        return jsonConvert;
    }

    public void setJsonConvert(IJsonConvert jsonConvert) {
        this.jsonConvert = jsonConvert;
    }
}
