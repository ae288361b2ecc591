/*
 * String error codes for JSON parse failure, an empty HTTP result and an empty result; never
 * instantiated.
 */
package com.elmelix.unite.business.base;

public final class ComBizErrorCode {
    public static final String ERROR_JSON_PARSE                 = "-100";
    public static final String ERROR_HTTP_RESULT_EMPTY          = "-101";
    public static final String ERROR_RESULT_EMPTY               = "-102";

    private ComBizErrorCode() {

    }
}
