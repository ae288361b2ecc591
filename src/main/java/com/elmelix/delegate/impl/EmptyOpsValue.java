/*
 * Default ops-value source with no stored values. Lookups give null, and async requests complete
 * at once, on the caller's thread, with a null payload.
 */
package com.elmelix.delegate.impl;

import com.elmelix.delegate.api.IOpsValue;
import com.elmelix.delegate.callback.IResultCallback;

public class EmptyOpsValue implements IOpsValue {

    @Override
    public String getStringForKey(String keyValue) {
        return null;
    }

    @Override
    public void asyncOpsValueForServiceId(String serviceId, IResultCallback callback) {
        // A null callback is skipped rather than dereferenced, so a fire-and-forget call with null
        // is allowed.
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
