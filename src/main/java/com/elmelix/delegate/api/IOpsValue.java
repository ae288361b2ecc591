/*
 * Lookup contract: a synchronous string lookup by key and an asynchronous lookup by service id
 * through a callback.
 */
package com.elmelix.delegate.api;

import com.elmelix.delegate.callback.IResultCallback;

public interface IOpsValue {

    /**
     * 获取ops映射
     */
    String getStringForKey(String key);

    void asyncOpsValueForServiceId(String serviceId, IResultCallback callback);

}
