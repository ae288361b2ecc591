/*
 * Keeps header maps per id in a list ordered newest first, and both methods are synchronized on
 * this object so that lookups and inserts do not interleave. Expired entries are dropped when read
 * or when the list is full.
 */
package com.evrario.imageloader.helper

import com.evrario.imageloader.ImgLoader
import com.evrario.imageloader.model.ImgHeaderCacheModel

/**
 * 为图片加载的header提供的缓存类
 */
internal object ImgHeaderCache {
    //默认缓存数
    const val defaultCacheSize = 50
    //保存数据的集合
    private val cacheData = mutableListOf<ImgHeaderCacheModel>()

    /**
     * 根据id获取数据
     */
    @Synchronized
    fun get(id: String): ImgHeaderCacheModel? {
        return cacheData.find { it.id == id }?.takeIf {
            //会话过期需要移除集合
            if (it.isExpired()) {
                cacheData.remove(it)
                // This returns from get itself, not only from the lambda, so a caller never
                // receives an expired entry.
                return null
            }
            //未过期就返回
            return@takeIf true
        }
    }

    /**
     * 缓存数据
     */
    @Synchronized
    fun put(id: String, headers: Map<String, String>?, expiredTime: Long?) {
        if (headers == null || expiredTime == null) return
        //没有有效值也没必要保存
        if (!headers.values.any { it.isNotEmpty() }) return
        //如果手动把数量裁剪到最优数量
        if (cacheData.size >= (ImgLoader.headerSetting?.cacheSize ?: defaultCacheSize)) {
            cacheData.filter { it.isExpired() }.also { cacheData.removeAll(it) }
        }
        //如果没有过期的移除最老的那个数据
        if (cacheData.size >= (ImgLoader.headerSetting?.cacheSize ?: defaultCacheSize)) {
            // Drops the last, oldest entry, since inserts go to index 0; the new entry is then
            // stored with expiredTime lowered by 300, so 1000 becomes 700.
            cacheData.lastOrNull()?.also { cacheData.remove(it) }
        }
        //将数据放置最前方
        cacheData.add(0, ImgHeaderCacheModel(id, headers, expiredTime - 300))
    }

}
