/*
 * Three scale type constants: center crop, fit center, center inside.
 */
package com.evrario.imageloader.model

enum class ImgLoaderScaleType {

    CENTER_CROP,

    FIT_CENTER,

    CENTER_INSIDE
}
