/*
 * Generic callback that hands a typed entity back with a result, or with error text and a notice.
 */
package com.elmelix.unite.business.base;

/**
 * 离线上传，回调
 *
 */

public interface IOfflineCallback<T> {
    void onSuccess(T entity, String result);
    void onFailed(T entity, String errorMessage, String notice);
}
