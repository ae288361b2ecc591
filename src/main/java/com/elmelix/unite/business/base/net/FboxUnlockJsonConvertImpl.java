/*
 * Response converter for the result envelope parsed by HttpResultBean, differing from the default
 * one only in its fallback payload, which comes from getResult instead of getObj. Successful
 * envelopes record the server date and feed onSuccess. Failed envelopes, malformed JSON and
 * transport errors go to onFailed unless NetConfig's token-error callback claims them. NetConfig
 * must be set before any failure that is not a recognised network error is converted.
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

public class FboxUnlockJsonConvertImpl extends IJsonConvert {

    @Override
    public boolean convertSuccResponse(int what, String str, ICallBack2 callBack) {

        // A missing callback is only logged. An empty body is reported as ERROR_HTTP_RESULT_EMPTY
        // to a present callback.
        if(isEmpty(str) || callBack==null){
            BusinessLogUtils.e("callBack error");
            if(callBack!=null)callBack.onFailed(what, ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY,getContext().getString(R.string.error_server_return_null),null);
            BusinessLogUtils.e("Response Error code %s, msg %s", ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY, getContext().getString(R.string.error_server_return_null));
            return false;
        }
        try {
            HttpResultBean resultBean = new HttpResultBean(str);
            if (resultBean.isSuccess()) {
                // The server date is recorded through NetworkTime before the caller hears of the
                // success, and only for successful envelopes.
                NetworkTime.recordTimeForString(resultBean.getDate());
                // An exact 000 code sends the data field. Any other code, or none, sends getResult
                // instead.
                if (!TextUtils.isEmpty(resultBean.code)
                        && "000".equals(resultBean.code)) {
                    callBack.onSuccess(what, resultBean.data);
                } else {
                    callBack.onSuccess(what, resultBean.getResult());
                }
                // This is the only path returning true; every failure path below returns false.
                return true;
            } else {

                BusinessLogUtils.e("DataParseError: %s", resultBean.message);
                boolean isTokenerror = false;
                // A token callback returning true means the error is handled there, so the
                // caller's onFailed is skipped.
                if(getNetConfig().getTokenErrorCallback()!=null) {
                    BusinessLogUtils.e("tokenerrorcallback isn't null");
                    isTokenerror=getNetConfig().getTokenErrorCallback().dealTokenError(resultBean.getErrCode(), resultBean.getMessage());
                }else {
                    isTokenerror=false;
                }
                BusinessLogUtils.e("tokenerrorcallback flag %s",String.valueOf(isTokenerror));
                if (!isTokenerror) {
                    BusinessLogUtils.e("tokenerrorcallback goto callback");
                    callBack.onFailed(what, resultBean.getErrCode(), resultBean.getMessage(), resultBean.getParams());
                }
            }
        } catch (JSONException e) {
            BusinessLogUtils.e("DataParseError: %s", e + "===" + str);
            callBack.onFailed(what, ComBizErrorCode.ERROR_JSON_PARSE,getContext().getString(R.string.error_json_parse),null);
        }
        return false;
    }

    @Override
    public void convertErrorResponse(int what, int errorCode, String errorMsg, ICallBack2 callBack) {
        BusinessLogUtils.d("convertErrorResponse errorCode:" + errorCode + ", msg:" + errorMsg);
        // Recognised network codes get a connectivity-aware message; any other code has its
        // errorMsg parsed as an error envelope.
        if(NetConstants.handleErrorMessage(errorCode)){
            String errMsg = createErrorMsgDebug(errorCode,errorMsg);
            if (callBack != null) callBack.onFailed(what,Integer.toString(errorCode),errMsg,null);
            return;
        }
        try {
            HttpResultBean resultBean = new HttpResultBean(errorMsg);
            if (getNetConfig().getTokenErrorCallback() == null || !getNetConfig().getTokenErrorCallback().dealTokenError(resultBean.getErrCode(), resultBean.getMessage())) {
                if (callBack != null)
                    callBack.onFailed(what, resultBean.getErrCode(), resultBean.getMessage(), resultBean.getParams());
            }
        } catch (JSONException e) {
            // Unparseable error bodies reach the caller as ERROR_JSON_PARSE, with the server text
            // only logged.
            BusinessLogUtils.e("Response Error code %s, msg %s", e.getMessage(), errorMsg);
            if (callBack != null) callBack.onFailed(what, ComBizErrorCode.ERROR_JSON_PARSE,getContext().getString(R.string.error_json_parse),null);
        }
    }

    /**
     * Counts null, empty, the text null in any case, or text made only of spaces, tabs, CR and LF
     * as empty.
     */
    private static boolean isEmpty(String in) {
        if (in == null || "".equals(in) || "null".equalsIgnoreCase(in)) return true;
        for (int i = 0; i < in.length(); i++) {
            char c = in.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }
}
