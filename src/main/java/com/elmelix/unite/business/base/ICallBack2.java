package com.elmelix.unite.business.base;

import java.util.List;

/**
 * 请求回调
 */
public interface ICallBack2 {

    void onSuccess(int businessRequestId, String result);

    /**
     * params carries the result's params list. The adapter does not forward it to ICallBack.
     */
    void onFailed(int businessRequestId, String errorCode, String errorMessage, List<String> params);
}
