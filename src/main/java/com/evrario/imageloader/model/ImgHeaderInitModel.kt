package com.evrario.imageloader.model

import com.evrario.imageloader.helper.ImgHeaderCache
import com.evrario.imageloader.helper.ImgHeaderDelegate
import java.io.Serializable

/**
 * cacheSize falls back to ImgHeaderCache.defaultCacheSize (50) when the caller leaves it out.
 */
data class ImgHeaderInitModel(
    val cacheSize: Int = ImgHeaderCache.defaultCacheSize,
    val delegate: ImgHeaderDelegate
) : Serializable
