/*
 * Converts responses through HttpResultBean. A successful result records the network time and
 * passes either the data field or getXiaoGeServiceObject() to onSuccess. A failed result, whether
 * in a success or an error response, is offered to the configured token-error callback, and
 * onFailed is called only when that callback does not handle it. The failed-result branch of
 * convertSuccResponse reads getCode and getErrorMessage, while convertErrorResponse reads
 * getErrCode and getMessage. A null callback leads only to logging.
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

public class XiaoGeServiceJsonConvertImpl extends IJsonConvert {

    public XiaoGeServiceJsonConvertImpl() {
    }


    /**
     * Returns true only after onSuccess has been called. Failures, parse errors and empty bodies
     * return false.
     */
    @Override
    public boolean convertSuccResponse(final int id, String responseContent, ICallBack2 callBack) {
        if (!isEmpty(responseContent) && callBack != null) {
            HttpResultBean result;
            try {
                result = new HttpResultBean(responseContent);
                if (result.isSuccess()) {
                    //记录网络时间
                    NetworkTime.recordTimeForString(result.getDate());
                    // A code of exactly "000" hands the raw data field to onSuccess. Any other
                    // successful result, including an empty code, hands over
                    // getXiaoGeServiceObject().
                    if (!TextUtils.isEmpty(result.code) && "000".equals(result.code)){
                        callBack.onSuccess(id, result.data);
                    }else{
                        callBack.onSuccess(id, result.getXiaoGeServiceObject());
                    }
                    return true;
                } else {
                    BusinessLogUtils.e("DataParseError: %s",result.message);
                    // flag stays false when no token-error callback is configured, so onFailed
                    // runs. When dealTokenError returns true, the caller's callback receives
                    // nothing.
                    boolean flag=false;
                    if(getNetConfig().getTokenErrorCallback()!=null)
                    {
                        BusinessLogUtils.e("tokenerrorcallback isn't null");
                        flag=getNetConfig().getTokenErrorCallback().dealTokenError(result.getCode(), result.getErrorMessage());
                    }
                    BusinessLogUtils.e("tokenerrorcallback flag %s",String.valueOf(flag));
                    if(!flag) {
                        BusinessLogUtils.e("tokenerrorcallback goto callback");
                        callBack.onFailed(id, result.getCode(), result.getErrorMessage(), result.getParams());
                    }
                }

            } catch (JSONException e) {
                BusinessLogUtils.e("DataParseError: %s",e+"==="+responseContent);
                callBack.onFailed(id, ComBizErrorCode.ERROR_JSON_PARSE, getContext().getString(R.string.error_json_parse),null);
            }
        } else {
            // Also reached when the body is non-empty but the callback is null. In that case only
            // the log lines run.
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
        // When handleErrorMessage accepts the code, the body is skipped and onFailed gets the code
        // as text plus the message from createErrorMsgDebug.
        if (NetConstants.handleErrorMessage(errorCode)) {
            String errorMessage = createErrorMsgDebug(errorCode, responseContent);
            if (callBack != null) {
                callBack.onFailed(id, Integer.toString(errorCode), errorMessage, null);
            }
        } else {
            try {
                HttpResultBean result = new HttpResultBean(responseContent);
                // The && short-circuits, so dealTokenError runs only when a token-error callback
                // exists. A true result cancels onFailed.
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
     * characters. For example, "  " gives true and " {}" gives false at index 1.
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
