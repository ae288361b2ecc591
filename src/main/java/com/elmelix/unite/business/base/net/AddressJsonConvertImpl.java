/*
 * Response converter that hands the raw body of a successful request straight to the caller and
 * maps failures onto ICallBack2.onFailed. Success bodies are only checked for emptiness. Error
 * responses first go through the shared network-error check; otherwise they are parsed as a result
 * envelope, so the configured token-error callback can claim them first. NetConfig must be set
 * before such an error response is converted, since its token callback is read there.
 */
package com.elmelix.unite.business.base.net;

import com.elmelix.base.R;
import com.elmelix.unite.business.base.ComBizErrorCode;
import com.elmelix.unite.business.base.ICallBack2;
import com.elmelix.unite.business.base.bean.HttpResultBean;
import com.elmelix.unite.business.utils.BusinessLogUtils;

import org.json.JSONException;

public class AddressJsonConvertImpl extends IJsonConvert {

    @Override
    public boolean convertSuccResponse(int what, String str, ICallBack2 callBack) {

        // A missing callback is only logged. An empty body is reported as ERROR_HTTP_RESULT_EMPTY
        // when there is a callback to tell.
        if(isEmpty(str) || callBack==null){
            BusinessLogUtils.e("callBack error");
            if(callBack!=null)callBack.onFailed(what, ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY,getContext().getString(R.string.error_server_return_null),null);
            BusinessLogUtils.e("Response Error code %s, msg %s", ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY, getContext().getString(R.string.error_server_return_null));
            return false;
        }
        // Exceptions thrown by the caller's own onSuccess, such as its parsing of the body, are
        // caught and reported as ERROR_JSON_PARSE on the same callback.
        try {
            callBack.onSuccess(what, str);
        } catch (Exception e) {
            BusinessLogUtils.e("DataParseError: %s", e + "===" + str);
            callBack.onFailed(what, ComBizErrorCode.ERROR_JSON_PARSE,getContext().getString(R.string.error_json_parse),null);
        }
        // False is returned on this path as well as on the empty one.
        return false;
    }

    @Override
    public void convertErrorResponse(int what, int errorCode, String errorMsg, ICallBack2 callBack) {
        BusinessLogUtils.d("convertErrorResponse errorCode:" + errorCode + ", msg:" + errorMsg);
        // Codes accepted by NetConstants.handleErrorMessage get a user-facing message from
        // createErrorMsgDebug, and errorMsg is not parsed as JSON.
        if(NetConstants.handleErrorMessage(errorCode)){
            String errMsg = createErrorMsgDebug(errorCode,errorMsg);
            if (callBack != null) callBack.onFailed(what,Integer.toString(errorCode),errMsg,null);
            return;
        }
        try {
            HttpResultBean resultBean = new HttpResultBean(errorMsg);
            // If the token callback returns true, it has handled the error and onFailed is
            // skipped. With no callback configured, every parsed error reaches onFailed.
            if (getNetConfig().getTokenErrorCallback() == null || !getNetConfig().getTokenErrorCallback().dealTokenError(resultBean.getErrCode(), resultBean.getMessage())) {
                if (callBack != null)
                    callBack.onFailed(what, resultBean.getErrCode(), resultBean.getMessage(), resultBean.getParams());
            }
        } catch (JSONException e) {
            BusinessLogUtils.e("Response Error code %s, msg %s", e.getMessage(), errorMsg);
            if (callBack != null) callBack.onFailed(what, ComBizErrorCode.ERROR_JSON_PARSE,getContext().getString(R.string.error_json_parse),null);
        }
    }

    /**
     * Counts null, the empty string, the text null in any letter case, and strings made only of
     * spaces, tabs, CR and LF as empty; for example " \n" is empty but " a" is not.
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
