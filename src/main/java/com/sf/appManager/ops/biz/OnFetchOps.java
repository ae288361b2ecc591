package com.sf.appManager.ops.biz;

import java.util.Map;

/**
 * 类描述：【网络请求时的回调】
 */
public interface OnFetchOps {

    /**
     * 网络请求
     */
    void onRequestOps(final String url, Map<String, Object> paramsMap, final OnHttpsRequestCallback callback);

}
