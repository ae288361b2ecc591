/*
 * Groups three string maps for a SIM login call: headers, URL parameters and body values. The
 * getters return the stored maps themselves, not copies. Changes made through a getter are
 * therefore seen by every holder of this object.
 */
package com.solrodor.sdk_login.bean.re;

import java.util.HashMap;

/**
 * sim登录参数
 */
public class SimLoginParams {
    private HashMap<String,String> headers;
    private HashMap<String,String> urlParams;
    private HashMap<String,String> bodys;

    public HashMap<String, String> getBodys() {
        return bodys;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public HashMap<String, String> getUrlParams() {
        return urlParams;
    }

    public void setBodys(HashMap<String, String> bodys) {
        this.bodys = bodys;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setUrlParams(HashMap<String, String> urlParams) {
        this.urlParams = urlParams;
    }
}
