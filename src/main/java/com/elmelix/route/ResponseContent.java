package com.elmelix.route;

/**
 * Reply of a routed action; code "200" is success and "300" failure (see ResponseContentBuilder).
 */
public class ResponseContent {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
