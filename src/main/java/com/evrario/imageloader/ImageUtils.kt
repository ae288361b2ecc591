/*
 * Keeps an older call surface for loading images into an ImageView or fetching them with a
 * Context. Every overload takes either a String url or a Uri and passes its arguments, in the same
 * order, to the matching ImgLoader method: normal, circle, round or download. The object holds no
 * state, so calls are independent of each other and need no set-up order here.
 */
package com.evrario.imageloader

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.evrario.imageloader.model.ImgLoadResult
import com.evrario.imageloader.model.ImgLoaderScaleType
import com.evrario.lib_android_imageloader.R

/**
 * 图片加载工具类
 */
@Deprecated(message = "已被ImgLoader替代")
object ImageUtils {

    /**
     * Defaults the placeholder to the library drawable lib_imgloader_placeholder. It passes url,
     * placeholder and onResultListener by position to ImgLoader.normal, and the listener stays
     * null unless the caller supplies one.
     */
    @Deprecated(
        message = "已被ImgLoader替代",
        replaceWith = ReplaceWith("ImgLoader.normal(imageView, url, placeholder, onResultListener = onResultListener)")
    )
    fun loadImage(
        imageView: ImageView,
        url: String,
        headerMap: Map<String, String>? = null,
        @DrawableRes placeholder: Int = R.drawable.lib_imgloader_placeholder,
        onResultListener: ((ImgLoadResult) -> Unit)? = null
    ) {
        ImgLoader.normal(imageView, url, placeholder, onResultListener)
    }

    /**
     * Uri counterpart of the url overload above, with the same placeholder default and the same
     * positional hand-off to ImgLoader.normal, so both sources end in one loading path.
     */
    @Deprecated(
        message = "已被ImgLoader替代",
        replaceWith = ReplaceWith("ImgLoader.normal(imageView, uri, placeholder, onResultListener = onResultListener)")
    )
    fun loadImage(
        imageView: ImageView,
        uri: Uri,
        @DrawableRes placeholder: Int = R.drawable.lib_imgloader_placeholder,
        onResultListener: ((ImgLoadResult) -> Unit)? = null
    ) {
        ImgLoader.normal(imageView, uri, placeholder, onResultListener)
    }

    /**
     * Circle variant of the url loader: same placeholder default and optional listener, forwarded
     * by position to ImgLoader.circle.
     */
    @Deprecated(
        message = "已被ImgLoader替代",
        replaceWith = ReplaceWith("ImgLoader.circle(imageView, url, placeholder, onResultListener = onResultListener)")
    )
    fun loadCircleImage(
        imageView: ImageView,
        url: String,
        headerMap: Map<String, String>? = null,
        @DrawableRes placeholder: Int = R.drawable.lib_imgloader_placeholder,
        onResultListener: ((ImgLoadResult) -> Unit)? = null
    ) {
        ImgLoader.circle(imageView, url, placeholder, onResultListener)
    }

    /**
     * Uri counterpart of the circle loader, forwarding imageView, uri, placeholder and listener to
     * ImgLoader.circle.
     */
    @Deprecated(
        message = "已被ImgLoader替代",
        replaceWith = ReplaceWith("ImgLoader.circle(imageView, uri, placeholder, onResultListener = onResultListener)")
    )
    fun loadCircleImage(
        imageView: ImageView,
        uri: Uri,
        @DrawableRes placeholder: Int = R.drawable.lib_imgloader_placeholder,
        onResultListener: ((ImgLoadResult) -> Unit)? = null
    ) {
        ImgLoader.circle(imageView, uri, placeholder, onResultListener)
    }

    /**
     * The radius is handed on unchanged as radiusDp, and scaleType is CENTER_CROP unless the
     * caller overrides it. Arguments go by position, so their order here must match the parameter
     * order of ImgLoader.round.
     */
    @Deprecated(
        message = "已被ImgLoader替代",
        replaceWith = ReplaceWith("ImgLoader.round(imageView, url, radiusDp, placeholder, scaleType, onResultListener)")
    )
    fun loadRoundImage(
        imageView: ImageView,
        url: String,
        radiusDp: Float,
        headerMap: Map<String, String>? = null,
        @DrawableRes placeholder: Int = R.drawable.lib_imgloader_placeholder,
        scaleType: ImgLoaderScaleType = ImgLoaderScaleType.CENTER_CROP,
        onResultListener: ((ImgLoadResult) -> Unit)? = null
    ) {
        ImgLoader.round(imageView, url, radiusDp, placeholder, scaleType, onResultListener)
    }

    /**
     * Uri counterpart of the rounded loader, with the same CENTER_CROP default and the same
     * positional forwarding to ImgLoader.round.
     */
    @Deprecated(
        message = "已被ImgLoader替代",
        replaceWith = ReplaceWith("ImgLoader.round(imageView, uri, radiusDp, placeholder, scaleType, onResultListener)")
    )
    fun loadRoundImage(
        imageView: ImageView,
        uri: Uri,
        radiusDp: Float,
        @DrawableRes placeholder: Int = R.drawable.lib_imgloader_placeholder,
        scaleType: ImgLoaderScaleType = ImgLoaderScaleType.CENTER_CROP,
        onResultListener: ((ImgLoadResult) -> Unit)? = null
    ) {
        ImgLoader.round(imageView, uri, radiusDp, placeholder, scaleType, onResultListener)
    }

    /**
     * Needs no ImageView and takes the target size as widthDp and heightDp. The method returns
     * Unit, so onResultListener is the only way the caller learns the outcome.
     */
    @Deprecated(
        message = "已被ImgLoader替代",
        replaceWith = ReplaceWith("ImgLoader.download(context, url, widthDp, heightDp, onResultListener)")
    )
    fun downloadImage(
        context: Context,
        url: String,
        widthDp: Float,
        heightDp: Float,
        headerMap: Map<String, String>? = null,
        onResultListener: ((ImgLoadResult) -> Unit)? = null
    ) {
        ImgLoader.download(context, url, widthDp, heightDp, onResultListener)
    }

    /**
     * Uri counterpart of the url download, forwarding context, uri, size and listener to
     * ImgLoader.download.
     */
    @Deprecated(
        message = "已被ImgLoader替代",
        replaceWith = ReplaceWith("ImgLoader.download(context, uri, widthDp, heightDp, onResultListener)")
    )
    fun downloadImage(
        context: Context,
        uri: Uri,
        widthDp: Float,
        heightDp: Float,
        onResultListener: ((ImgLoadResult) -> Unit)? = null
    ) {
        ImgLoader.download(context, uri, widthDp, heightDp, onResultListener)
    }

}
