/*
 * Two-outcome callback that passes an untyped payload on success or on failure.
 */
package com.elmelix.delegate.callback;

public interface IResultCallback {
    void onSuccess(Object data);

    void onFailed(Object data);
}
