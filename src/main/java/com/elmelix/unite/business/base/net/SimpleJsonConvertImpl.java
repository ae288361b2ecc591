/*
 * Converts responses through HttpResultBean with no token check, no task tracking and no
 * token-error hook. A successful result records the network time and goes to onSuccess. A failed
 * result, a parse error or an empty body goes to onFailed. In convertSuccResponse, a null callback
 * is handled like an empty body: it is only logged.
 */
package com.elmelix.unite.business.base.net;

import android.text.TextUtils;

import com.elmelix.base.R;
import com.elmelix.unite.business.base.ComBizErrorCode;
import com.elmelix.unite.business.base.ICallBack2;
import com.elmelix.unite.business.base.bean.HttpResultBean;
import com.elmelix.unite.business.networktime.NetworkTime;
import com.elmelix.unite.business.utils.BusinessLogUtils;

import org.json.JSONException;

public class SimpleJsonConvertImpl extends IJsonConvert {

    public SimpleJsonConvertImpl() {
    }


    /**
     * Returns true only after onSuccess has been called. Every failure path returns false.
     */
    @Override
    public boolean convertSuccResponse(final int id, String responseContent, ICallBack2 callBack) {
        // Both conditions must hold. With a null callback the else branch runs, logs "callBack
        // error" and calls nothing.
        if (!isEmpty(responseContent) && callBack != null) {
            HttpResultBean result;
            try {
                result = new HttpResultBean(responseContent);
                if (result.isSuccess()) {
                    //记录网络时间
                    NetworkTime.recordTimeForString(result.getDate());
                    // A code of exactly "000" hands the raw data field to onSuccess. Any other
                    // successful result hands over getObj().
                    if (!TextUtils.isEmpty(result.code) && "000".equals(result.code)){
                        callBack.onSuccess(id, result.data);
                    }else{
                        callBack.onSuccess(id, result.getObj());
                    }
                    return true;
                } else {
                    BusinessLogUtils.e("DataParseError: %s",result.message);
                    // A failed result goes straight to onFailed with the bean's code, message and
                    // params. No token-error callback is consulted.
                    callBack.onFailed(id, result.getErrCode(), result.getMessage(), result.getParams());
                }

            } catch (JSONException e) {
                BusinessLogUtils.e("DataParseError: %s",e+"==="+responseContent);
                callBack.onFailed(id, ComBizErrorCode.ERROR_JSON_PARSE, getContext().getString(R.string.error_json_parse),null);
            }
        } else {
            BusinessLogUtils.e("callBack error");
            if (callBack != null) {
                callBack.onFailed(id, ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY, getContext().getString(R.string.error_server_return_null),null);
            }
            BusinessLogUtils.e("Response Error code %s, msg %s", ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY, getContext().getString(R.string.error_server_return_null));
        }
        return false;
    }

    @Override
    public void convertErrorResponse(int id, int errorCode, String responseContent,ICallBack2 callBack) {
        BusinessLogUtils.d("convertErrorResponse errorCode:" + errorCode + ", msg:" + responseContent);
        // When handleErrorMessage accepts the code, the body is not parsed and the numeric code is
        // sent as text, for example 404 as "404".
        if (NetConstants.handleErrorMessage(errorCode)) {
            String errorMessage = createErrorMsgDebug(errorCode, responseContent);
            if (callBack != null) {
                callBack.onFailed(id, Integer.toString(errorCode), errorMessage, null);
            }
        } else {
            try {
                // Parsing comes before the callback null check, so an unreadable body is still
                // logged when there is no callback.
                HttpResultBean result = new HttpResultBean(responseContent);
                if(callBack != null) {
                    callBack.onFailed(id, result.getErrCode(), result.getMessage(), result.getParams());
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
     * characters. Any other character makes it false at its index.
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
