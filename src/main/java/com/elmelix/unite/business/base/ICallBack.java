package com.elmelix.unite.business.base;

/**
 * Older callback. callBackAdapter wraps it as ICallBack2 and drops the params list.
 */
public interface ICallBack {

    void onSuccess(int businessRequestId, String result);

    /**
     * @param businessRequestId 请求id
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */

    void onFailed(int businessRequestId, String errorCode, String errorMessage);
}
