/*
 * Image load outcome: either a Success carrying a Bitmap, or Failed.
 */
package com.evrario.imageloader.model

import android.graphics.Bitmap

sealed class ImgLoadResult {

    class Success(val bitmap: Bitmap) : ImgLoadResult()

    object Failed : ImgLoadResult()
}
