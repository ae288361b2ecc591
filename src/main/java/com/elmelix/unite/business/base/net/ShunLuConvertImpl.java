/*
 * Maps responses from a service whose success body is a JSON object with "succ", "result" and
 * "msg" keys onto ICallBack2. It parses that body directly with JSONObject and treats the value
 * "ok" as success. Error responses go through NetConstants.handleErrorMessage or HttpResultBean
 * plus the token-error callback. A null callback is allowed on every path and only suppresses the
 * callback calls.
 */
package com.elmelix.unite.business.base.net;

import com.elmelix.base.R;
import com.elmelix.unite.business.base.ComBizErrorCode;
import com.elmelix.unite.business.base.ICallBack2;
import com.elmelix.unite.business.base.bean.HttpResultBean;
import com.elmelix.unite.business.utils.BusinessLogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShunLuConvertImpl extends IJsonConvert {

    public ShunLuConvertImpl() {
    }


    /**
     * Always returns false, even after onSuccess has been called.
     */
    @Override
    public boolean convertSuccResponse(final int id, String responseContent, ICallBack2 callBack) {
        if (!isEmpty(responseContent) && callBack != null) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(responseContent);
                // optString returns "" for a missing key, so a body without "succ" goes to
                // onFailed with an empty code.
                String stateCode = jsonObject.optString("succ");
                if ("ok".equals(stateCode)) {
                    // optString gives the "result" value as text, so a nested object or array
                    // reaches onSuccess as its JSON string.
                    callBack.onSuccess(id, jsonObject.optString("result"));
                } else {
                    callBack.onFailed(id, "" +stateCode,jsonObject.optString("msg"),null);
                }
            } catch (Exception e) {
                callBack.onFailed(id, "" ,e.getLocalizedMessage(),null);
            }
        } else {
            BusinessLogUtils.e("callBack error");
            if (callBack != null) {
                callBack.onFailed(id, ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY, getContext().getString(R.string.error_server_return_null),null);
            }
            // Runs even when the callback is null, so an empty body is always logged.
            BusinessLogUtils.e("Response Error code %s, msg %s", ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY, getContext().getString(R.string.error_server_return_null));
        }
        return false;
    }

    @Override
    public void convertErrorResponse(int id, int errorCode, String responseContent,ICallBack2 callBack) {
        BusinessLogUtils.d("convertErrorResponse errorCode:" + errorCode + ", msg:" + responseContent);
        if (NetConstants.handleErrorMessage(errorCode)) {
            String errorMessage = createErrorMsgDebug(errorCode, responseContent);
            if (callBack != null) {
                callBack.onFailed(id, Integer.toString(errorCode), errorMessage, null);
            }
        } else {
            try {
                HttpResultBean result = new HttpResultBean(responseContent);
                // dealTokenError runs only when a token-error callback is configured. A true
                // result skips onFailed.
                boolean isCanceled=(getNetConfig().getTokenErrorCallback()!=null
                        &&getNetConfig().getTokenErrorCallback().dealTokenError(result.getErrCode(),result.getMessage()));
                if(!isCanceled) {
                    if (callBack != null) {
                        callBack.onFailed(id, result.getErrCode(), result.getMessage(), result.getParams());
                    }
                }
            } catch (JSONException e) {
                BusinessLogUtils.e("Response Error code %s, msg %s", e.getMessage(), responseContent);
                if (callBack != null) {
                    callBack.onFailed(id, ComBizErrorCode.ERROR_JSON_PARSE, getContext().getString(R.string.error_json_parse),null);
                }
            }
        }
    }

    /**
     * Returns true for null, "", "null" in any case, or a string of only space, tab, CR and LF
     * characters. For example, "\t\r\n" gives true.
     */
    private static boolean isEmpty(String s) {
        if (s == null) {
            return true;
        }
        if ("".equals(s) || "null".equalsIgnoreCase(s)) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == ' ' || c == '\t' || c == '\r' || c == '\n')) {
                return false;
            }
        }
        return true;
    }
}
