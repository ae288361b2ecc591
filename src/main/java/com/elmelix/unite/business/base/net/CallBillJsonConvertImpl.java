/*
 * Response converter that passes any non-empty success body unparsed to the caller. Transport
 * errors are forwarded as they arrive, with the numeric code turned into a string.
 */
package com.elmelix.unite.business.base.net;

import com.elmelix.base.R;
import com.elmelix.unite.business.base.ComBizErrorCode;
import com.elmelix.unite.business.base.ICallBack2;
import com.elmelix.unite.business.utils.BusinessLogUtils;

public class CallBillJsonConvertImpl extends IJsonConvert {

    @Override
    public boolean convertSuccResponse(int what, String str, ICallBack2 callBack) {

        // An empty body or a missing callback logs; an empty body is reported through onFailed
        // when a callback is present.
        if(isEmpty(str) || callBack==null){
            BusinessLogUtils.e("callBack error");
            if (callBack != null) callBack.onFailed(what, ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY, getContext().getString(R.string.error_server_return_null), null);
            return false;
        }
       // There is no exception handling here, so anything thrown by the caller's onSuccess
       // propagates out of this method. The method returns false on every path.
       callBack.onSuccess(what, str);

        return false;
    }

    @Override
    public void convertErrorResponse(int what, int errorCode, String errorMsg, ICallBack2 callBack) {
        BusinessLogUtils.d("convertErrorResponse errorCode:" + errorCode + ", msg:" + errorMsg);
        // The error message is passed through unchanged, with no network-status rewording and no
        // token-error check.
        if (callBack != null) callBack.onFailed(what,String.valueOf(errorCode),errorMsg,null);
    }

    /**
     * Treats null, empty, the text null in any case, or text made only of spaces, tabs, CR and LF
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
