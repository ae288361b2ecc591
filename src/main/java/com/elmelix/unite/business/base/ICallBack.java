package com.elmelix.unite.business.base;

/**
 * Older callback. callBackAdapter wraps it as ICallBack2 and drops the codes list.
 */
public interface ICallBack {

    void onSuccess(int businessRequestId, String result);

    /**
     * @param errorNum 错误码
     * @param errorMessage 错误信息
     * @param notice 提示信息
     */

    void onFailed(int errorNum, String errorMessage, String notice);
}
