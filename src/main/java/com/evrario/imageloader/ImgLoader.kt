/*
 * Single entry point for loading images into an ImageView or fetching them without a view, with
 * every call handed to ImgLoaderGlideImpl. init stores two shared settings in this object. One is
 * a default placeholder, which each load method reads as its parameter default at call time. The
 * other is the header settings, whose cacheSize ImgHeaderCache reads when bounding its entries.
 * Calls made before init, or with init's defaults, use the library's own placeholder and no header
 * settings. Each shape (normal, circle, round) has String, Uri and File overloads that differ only
 * in the source type; each wraps the placeholder, plus the radius and scale type for round, into
 * an ImgLoadType variant.
 */
package com.evrario.imageloader

import android.content.Context
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.evrario.imageloader.impl.ImgLoadType
import com.evrario.imageloader.impl.ImgLoaderGlideImpl
import com.evrario.imageloader.model.ImgHeaderInitModel
import com.evrario.imageloader.model.ImgLoadResult
import com.evrario.imageloader.model.ImgLoaderScaleType
import com.evrario.lib_android_imageloader.R

import java.io.File

/**
 * 图片加载器
 * 目前只支持Glide
 */
object ImgLoader {

    /**
     * header加载相关配置
     */
    internal var headerSetting: ImgHeaderInitModel? = null

    /**
     * 默认占位图
     */
    internal var placeholder = R.drawable.lib_imgloader_placeholder

    /**
     * 初始化，调用
     * @param placeholderResId 默认占位图资源
     * @param headerSetting 如果图片加载需要头部信息，则额外添加
     */
    fun init(@DrawableRes placeholderResId: Int = R.drawable.lib_imgloader_placeholder,
             headerSetting: ImgHeaderInitModel? = null) {
        // Replaces any earlier settings outright; calling init with no arguments sets this back to
        // null, after which ImgHeaderCache falls back to its default size of 50.
        this.headerSetting = headerSetting
        // Later calls that omit placeholder pick this value up, because Kotlin evaluates the
        // default argument anew on each call; calls already made are not affected.
        this.placeholder = placeholderResId
    }

    /*ImageLoader方法*/
    /**
     * 加载普通图片
     */
    fun normal(imageView: ImageView, url: String,
               @DrawableRes placeholder: Int = this.placeholder,
               onResultListener: ((ImgLoadResult) -> Unit)? = null) {
        // Normal carries only the placeholder, and the optional listener is passed to the
        // implementation unchanged.
        ImgLoaderGlideImpl.exec(imageView, url, ImgLoadType.Normal(placeholder), onResultListener)
    }

    /**
     * 加载普通图片
     */
    fun normal(imageView: ImageView, uri: Uri,
               @DrawableRes placeholder: Int = this.placeholder,
               onResultListener: ((ImgLoadResult) -> Unit)? = null) {
        ImgLoaderGlideImpl.exec(imageView, uri, ImgLoadType.Normal(placeholder), onResultListener)
    }

    /**
     * 加载普通图片
     */
    fun normal(imageView: ImageView, file: File,
               @DrawableRes placeholder: Int = this.placeholder,
               onResultListener: ((ImgLoadResult) -> Unit)? = null) {
        ImgLoaderGlideImpl.exec(imageView, file, ImgLoadType.Normal(placeholder), onResultListener)
    }

    /**
     * 加载圆形图片
     */
    fun circle(imageView: ImageView, url: String,
               @DrawableRes placeholder: Int = this.placeholder,
               onResultListener: ((ImgLoadResult) -> Unit)? = null) {
        // Same path as normal, with the Circle variant choosing the shape; the placeholder and
        // listener pass through unchanged.
        ImgLoaderGlideImpl.exec(imageView, url, ImgLoadType.Circle(placeholder), onResultListener)
    }

    /**
     * 加载圆形图片
     */
    fun circle(imageView: ImageView, uri: Uri,
               @DrawableRes placeholder: Int = this.placeholder,
               onResultListener: ((ImgLoadResult) -> Unit)? = null) {
        ImgLoaderGlideImpl.exec(imageView, uri, ImgLoadType.Circle(placeholder), onResultListener)
    }

    /**
     * 加载圆形图片
     */
    fun circle(imageView: ImageView, file: File,
               @DrawableRes placeholder: Int = this.placeholder,
               onResultListener: ((ImgLoadResult) -> Unit)? = null) {
        ImgLoaderGlideImpl.exec(imageView, file, ImgLoadType.Circle(placeholder), onResultListener)
    }

    /**
     * 加载圆角图片
     */
    fun round(imageView: ImageView, url: String, radiusDp: Float,
              @DrawableRes placeholder: Int = this.placeholder,
              scaleType: ImgLoaderScaleType = ImgLoaderScaleType.CENTER_CROP,
              onResultListener: ((ImgLoadResult) -> Unit)? = null) {
        // radiusDp is passed unconverted; Rounded bundles it with the placeholder and scaleType,
        // which defaults to CENTER_CROP, and the listener is given by name.
        ImgLoaderGlideImpl.exec(imageView, url, ImgLoadType.Rounded(radiusDp, placeholder, scaleType), onResultListener = onResultListener)
    }

    /**
     * 加载圆角图片
     */
    fun round(imageView: ImageView, uri: Uri, radiusDp: Float,
              @DrawableRes placeholder: Int = this.placeholder,
              scaleType: ImgLoaderScaleType = ImgLoaderScaleType.CENTER_CROP,
              onResultListener: ((ImgLoadResult) -> Unit)? = null) {
        ImgLoaderGlideImpl.exec(imageView, uri, ImgLoadType.Rounded(radiusDp, placeholder, scaleType), onResultListener = onResultListener)
    }

    /**
     * 加载圆角图片
     */
    fun round(imageView: ImageView, file: File, radiusDp: Float,
              @DrawableRes placeholder: Int = this.placeholder,
              scaleType: ImgLoaderScaleType = ImgLoaderScaleType.CENTER_CROP,
              onResultListener: ((ImgLoadResult) -> Unit)? = null) {
        ImgLoaderGlideImpl.exec(imageView, file, ImgLoadType.Rounded(radiusDp, placeholder, scaleType), onResultListener = onResultListener)
    }

    /**
     * 缓存bitmap
     * @param context context
     * @param url 图片url
     * @param widthDp 装载宽度
     * @param heightDp 装载高度
     * @param onResultListener 结果回调
     */
    fun download(context: Context, url: String, widthDp: Float, heightDp: Float,
                 onResultListener: ((ImgLoadResult) -> Unit)? = null) {
        // No ImageView is involved, so no placeholder is used; width and height stay in dp as
        // given, and the outcome reaches the caller only through onResultListener.
        ImgLoaderGlideImpl.download(context, url, widthDp, heightDp, onResultListener)
    }

    /**
     * 缓存bitmap
     * @param context context
     * @param uri 图片uri
     * @param widthDp 装载宽度
     * @param heightDp 装载高度
     * @param onResultListener 结果回调
     */
    fun download(context: Context, uri: Uri, widthDp: Float, heightDp: Float,
                 onResultListener: ((ImgLoadResult) -> Unit)? = null) {
        // Same as the String download, taking the source as a Uri.
        ImgLoaderGlideImpl.download(context, uri, widthDp, heightDp, onResultListener)
    }
}
