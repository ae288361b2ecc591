/*
 * Holds cached headers for an id, expiring once the current epoch second passes expiredTime.
 */
package com.evrario.imageloader.model

import java.io.Serializable

data class ImgHeaderCacheModel(
    val id: String,
    val headers: Map<String, String>?,
    val expiredTime: Long
) :
    Serializable {
    fun isExpired(): Boolean {
        return System.currentTimeMillis() / 1000 > expiredTime
    }
}
