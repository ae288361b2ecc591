package com.evrario.imageloader.model

import com.evrario.imageloader.helper.ImgHeaderDelegate
import java.io.Serializable

/**
 * cacheSize falls back to 50 when the caller leaves it out.
 */
data class ImgHeaderInitModel(
    val cacheSize: Int = 50,
    val delegate: ImgHeaderDelegate
) : Serializable
