/*
 * Response converter that accepts a success response only when its JSON body carries a true
 * success flag, passing the unchanged body to onSuccess. Any other body, a parse failure or a
 * transport error goes to onFailed, with transport error codes turned into strings.
 */
package com.elmelix.unite.business.base.net;

import com.elmelix.base.R;
import com.elmelix.unite.business.base.ComBizErrorCode;
import com.elmelix.unite.business.base.ICallBack2;
import com.elmelix.unite.business.utils.BusinessLogUtils;

import org.json.JSONObject;

public class AoiChangeConvertImpl extends IJsonConvert {
    @Override
    public boolean convertSuccResponse(int requestCode, String response, ICallBack2 callBack) {
        // Same empty-body rule as the other converters: only a present callback is told, through
        // ERROR_HTTP_RESULT_EMPTY.
        if(isEmpty(response) || callBack==null){
            BusinessLogUtils.e("callBack error");
            if(callBack!=null)callBack.onFailed(requestCode,ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY,getContext().getString(R.string.error_server_return_null),null);
            BusinessLogUtils.e("Response Error code %s, msg %s", ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY, getContext().getString(R.string.error_server_return_null));
            return false;
        }
        try {
            JSONObject rootJson = new JSONObject(response);
            // optBoolean yields false when the key is missing or not a boolean, so such bodies
            // take the failure branch with an empty error code.
            boolean isSuccess = rootJson.optBoolean("success");
            if(isSuccess){
                callBack.onSuccess(requestCode, response);
            }else {
                callBack.onFailed(requestCode, "", "请求结果失败", null);
            }
        } catch (Exception e) {
            callBack.onFailed(requestCode, "", e.getLocalizedMessage(), null);
        }
        return false;
    }

    @Override
    public void convertErrorResponse(int requestCode, int errorCode, String errorMsg, ICallBack2 callBack) {
        BusinessLogUtils.d("convertErrorResponse errorCode:" + errorCode + ", msg:" + errorMsg);
        if (callBack != null) {
            callBack.onFailed(requestCode, errorCode + "", errorMsg, null);
        }
    }

    /**
     * Treats null, empty, the text null in any case, or text made only of spaces, tabs, CR and LF
     * as an empty body.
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
