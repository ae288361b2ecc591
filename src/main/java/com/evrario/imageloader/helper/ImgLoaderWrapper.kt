/*
 * Extension functions that let an ExtensionWrapper around an ImageView load String or Uri images
 * by forwarding its origin view to the matching ImgLoader method. No result listener is passed, so
 * callers cannot observe the outcome.
 */
package com.evrario.imageloader.helper

import android.net.Uri
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.evrario.imageloader.ImgLoader
import com.evrario.imageloader.model.ImgLoaderScaleType
import com.evrario.lib.common.wrapper.ExtensionWrapper

/**
 * load image扩展方法
 */
fun ExtensionWrapper<out ImageView>.loadImage(url: String, @DrawableRes placeholder: Int = ImgLoader.placeholder) {
    // The default placeholder is read from ImgLoader each time a call is made, so a value set
    // later by init still applies.
    ImgLoader.normal(origin, url, placeholder)
}

fun ExtensionWrapper<out ImageView>.loadImage(uri: Uri, @DrawableRes placeholder: Int = ImgLoader.placeholder) {
    ImgLoader.normal(origin, uri, placeholder)
}

fun ExtensionWrapper<out ImageView>.loadCircleImage(url: String, @DrawableRes placeholder: Int = ImgLoader.placeholder) {
    ImgLoader.circle(origin, url, placeholder)
}

fun ExtensionWrapper<out ImageView>.loadCircleImage(uri: Uri, @DrawableRes placeholder: Int = ImgLoader.placeholder) {
    ImgLoader.circle(origin, uri, placeholder)
}

fun ExtensionWrapper<out ImageView>.loadRoundImage(url: String, radiusDp: Float, @DrawableRes placeholder: Int = ImgLoader.placeholder, scaleType: ImgLoaderScaleType = ImgLoaderScaleType.CENTER_CROP) {
    // radiusDp and scaleType pass through as given, with CENTER_CROP as the default scale type.
    ImgLoader.round(origin, url, radiusDp, placeholder, scaleType)
}

fun ExtensionWrapper<out ImageView>.loadRoundImage(uri: Uri, radiusDp: Float, @DrawableRes placeholder: Int = ImgLoader.placeholder, scaleType: ImgLoaderScaleType = ImgLoaderScaleType.CENTER_CROP) {
    ImgLoader.round(origin, uri, radiusDp, placeholder, scaleType)
}
