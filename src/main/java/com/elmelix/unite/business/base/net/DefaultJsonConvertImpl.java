/*
 * Default response converter for the standard result envelope parsed by HttpResultBean. Successful
 * envelopes record the server date through NetworkTime and hand the payload to onSuccess. Failed
 * envelopes, malformed JSON and transport errors all end in onFailed, unless NetConfig's
 * token-error callback takes them first. setNetConfig must have been called before a failed
 * envelope or a non-network error is converted, because getNetConfig is dereferenced there.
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

public class DefaultJsonConvertImpl extends IJsonConvert{

    @Override
    public boolean convertSuccResponse(int what, String str, ICallBack2 callBack) {

        // Empty bodies, as defined by isEmpty, are reported as ERROR_HTTP_RESULT_EMPTY when a
        // callback exists; a missing callback is only logged.
        if(isEmpty(str) || callBack==null){
            BusinessLogUtils.e("callBack error");
            if(callBack!=null)callBack.onFailed(what, ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY,getContext().getString(R.string.error_server_return_null),null);
            BusinessLogUtils.e("Response Error code %s, msg %s", ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY, getContext().getString(R.string.error_server_return_null));
            return false;
        }
        try {
            HttpResultBean resultBean = new HttpResultBean(str);
            if (resultBean.isSuccess()) {
                // The date is recorded only for successful envelopes, and before the caller is
                // notified.
                NetworkTime.recordTimeForString(resultBean.getDate());
                // A code of exactly 000 selects the data field as the payload. Any other or empty
                // code falls back to getObj.
                if (!TextUtils.isEmpty(resultBean.code)
                        && "000".equals(resultBean.code)) {
                    callBack.onSuccess(what, resultBean.data);
                } else {
                    callBack.onSuccess(what, resultBean.getObj());
                }
                // True is returned only here; empty bodies, failed envelopes and parse errors
                // return false.
                return true;
            } else {

                BusinessLogUtils.e("DataParseError: %s", resultBean.message);
                boolean isTokenerror = false;
                // If the token callback returns true, it has consumed the error and onFailed is
                // not called. With no callback configured, every failed envelope reaches onFailed.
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
        // Network-level codes accepted by NetConstants.handleErrorMessage are reworded by
        // createErrorMsgDebug and never parsed. For other codes, errorMsg is treated as a JSON
        // error envelope.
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
            // If errorMsg is not valid envelope JSON, the caller gets ERROR_JSON_PARSE and its
            // localized text rather than the raw server text.
            BusinessLogUtils.e("Response Error code %s, msg %s", e.getMessage(), errorMsg);
            if (callBack != null) callBack.onFailed(what, ComBizErrorCode.ERROR_JSON_PARSE,getContext().getString(R.string.error_json_parse),null);
        }
    }

    /**
     * Counts null, empty, the text null in any case, or text made only of spaces, tabs, CR and LF
     * as empty; for example "\r\n" is empty but " x" is not.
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
