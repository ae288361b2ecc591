package com.evrario.imageloader.impl

import com.evrario.imageloader.ImgLoader
import com.evrario.imageloader.model.ImgLoaderScaleType

/**
 * 加载类型
 */
sealed class ImgLoadType {


    /**
     * 普通加载类型
     */
    class Normal(val placeholder: Int = ImgLoader.placeholder) : ImgLoadType()

    /**
     * 圆形加载类型
     */
    class Circle(val placeholder: Int = ImgLoader.placeholder) : ImgLoadType()

    /**
     * 圆角加载类型
     */
    class Rounded(
        val radiusDp: Float,
        val placeholder: Int = ImgLoader.placeholder,
        val scaleType: ImgLoaderScaleType = ImgLoaderScaleType.CENTER_CROP
    ) : ImgLoadType()
}
