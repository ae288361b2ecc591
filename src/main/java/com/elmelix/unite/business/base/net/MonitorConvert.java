package com.elmelix.unite.business.base.net;

import com.elmelix.unite.business.base.ICallBack2;
import com.elmelix.unite.business.utils.BusinessLogUtils;

/**
 * Converter for monitor reports: the response body is handed to the callback as it came, with no
 * result-code parsing; errors pass the HTTP code and message through.
 */
public class MonitorConvert extends IJsonConvert {

    @Override
    public boolean convertSuccResponse(int requestCode, String str, ICallBack2 callBack) {
        if (callBack != null) {
            callBack.onSuccess(requestCode, str);
        }
        return true;
    }

    @Override
    public void convertErrorResponse(int requestCode, int errorCode, String errorMsg, ICallBack2 callBack) {
        BusinessLogUtils.d("MonitorConvert convertErrorResponse errorCode:" + errorCode + ", msg:" + errorMsg);
        if (callBack != null) {
            callBack.onFailed(requestCode, Integer.toString(errorCode), errorMsg, null);
        }
    }
}
