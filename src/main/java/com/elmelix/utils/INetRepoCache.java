package com.elmelix.utils;

/**
 * 针对网络请求的缓存处理
 */

public interface INetRepoCache<T> {
    /**
     * 获取缓存的数据
     *
     * @return 缓存数据
     */
    T getCache();

    /**
     * Stores data as the cache content that later getCache calls return.
     */
    void refresh(T data);

    /**
     * 缓存数据是否可用
     *
     * @return true 可用  false不可用
     */
    boolean isAvailable();
}
