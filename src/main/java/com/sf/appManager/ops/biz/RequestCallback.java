/*
 * Receives a result string on success, or an error code and message on failure.
 */
package com.sf.appManager.ops.biz;

/**
 * 描述：【接口响应回调】
 */
public interface RequestCallback {
    void onSuccess(String result);

    void onFail(int errorCode, String msg);
}
