package com.elmelix.unite.business.base;

import java.util.List;

/**
 * 请求回调
 */
public interface ICallBack2 {

    void onSuccess(int businessRequestId, String result);

    /**
     * codes carries extra error codes. The adapter does not forward them to ICallBack.
     */
    void onFailed(int errorCode, String errorMessage, String notice, List<String> codes);
}
