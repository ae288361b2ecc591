package com.sf.appManager.ops.biz;

/**
 * 类描述：【请求回调】
 */
public interface OnHttpsRequestCallback {

    /**
     * 请求成功及返回结果回调
     */
    void onSuccess(String version, String result);

    /**
     * 请求失败及返回错误信息回调
     */
    void OnFail(int errCode, String errMsg);
}
