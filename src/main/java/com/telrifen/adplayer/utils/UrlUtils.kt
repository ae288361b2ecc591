/*
 * Pulls one query parameter out of a URL, with null for a missing query, an absent name or a parse
 * failure; temp_url_expires falls back to 0.
 */
package com.telrifen.adplayer.utils

import java.net.URI
import java.net.URLDecoder

/**
 * URL工具类：处理URL解析和参数提取，拆分成可复用的小函数
 */
object UrlUtils {

    /**
     * 从URL中提取指定参数值（使用URI标准库）
     */
    fun extractUrlParam(url: String, paramName: String): String? {
        return try {
            // 使用URI类解析URL
            val uri = URI.create(url)
            val query = uri.query ?: return null
            // Pairs split on the first '=' only, so values may contain '='; the first pair with
            // that exact name wins.
            query.split(*charArrayOf('&'))
                .map { it.split(*charArrayOf('='), limit = 2) }
                .firstOrNull { it.size == 2 && it[0] == paramName }
                ?.let { URLDecoder.decode(it[1], "UTF-8") }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 从URL中提取 temp_url_expires 参数的时间戳，失败返回 0
     */
    fun extractTempUrlExpires(url: String): Long {
        return extractUrlParam(url, "temp_url_expires")?.toLongOrNull() ?: 0L
    }
}
