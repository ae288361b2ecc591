/*
 * Turns a load type and a url into a Glide request, which exec shows in an ImageView and download
 * fetches without a view. Both go through getHeaderMap first, which supplies request headers for
 * String urls from ImgHeaderCache or from the configured header delegate. Non-empty headers wrap
 * the url in a GlideUrl and are cached with their expiry. Results reach the caller through
 * requestListener, which reduces Glide's callbacks to ImgLoadResult.Failed or to Success carrying
 * a bitmap.
 */
package com.evrario.imageloader.impl

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.evrario.imageloader.ImgLoader
import com.evrario.imageloader.helper.ImgHeaderCache
import com.evrario.imageloader.model.ImgLoadResult
import com.evrario.imageloader.model.ImgLoaderScaleType
import com.evrario.lib.common.function.dp2px

object ImgLoaderGlideImpl {

    /**
     * 执行图片加载网络
     */
    internal fun exec(
        imageView: ImageView,
        url: Any,
        loadType: ImgLoadType,
        onResultListener: ((ImgLoadResult) -> Unit)?
    ) {
        // The when covers each subtype of the sealed ImgLoadType, so adding a subtype fails
        // compilation here until it is handled.
        val requestOptions = when (loadType) {
            is ImgLoadType.Normal -> RequestOptions().placeholder(loadType.placeholder)
            is ImgLoadType.Circle -> RequestOptions.circleCropTransform()
                .placeholder(loadType.placeholder)
            is ImgLoadType.Rounded -> {
                val scaleTransform: BitmapTransformation = when (loadType.scaleType) {
                    ImgLoaderScaleType.CENTER_CROP -> CenterCrop()
                    ImgLoaderScaleType.FIT_CENTER -> FitCenter()
                    ImgLoaderScaleType.CENTER_INSIDE -> CenterInside()
                }
                // Transforms run in order, so the image is scaled first and the corners are then
                // rounded on the scaled bitmap; the radius is given in dp and converted with
                // dp2px.
                RequestOptions().transforms(
                    scaleTransform,
                    RoundedCorners(loadType.radiusDp.dp2px()),
                ).placeholder(loadType.placeholder)
            }
        }
        // The request is built inside this callback, so loading starts only once headers are
        // known, either straight from the cache or whenever the delegate answers.
        getHeaderMap(url) { headerMap, expiredTime ->
            // 构建请求头
            var configUrl: Any? = null
            if (headerMap != null && headerMap.isNotEmpty()) {
                val headerBuilder = LazyHeaders.Builder()
                headerMap.forEach { (headerName, headerValue) ->
                    headerBuilder.addHeader(headerName, headerValue)
                }
                // The cast holds because getHeaderMap hands back headers only for String urls.
                configUrl = GlideUrl(url as String, headerBuilder.build())
                // Writes only when no entry is cached, so cached headers keep their stored expiry
                // instead of being rewritten on each load.
                if (ImgHeaderCache.get(url) == null) ImgHeaderCache.put(url, headerMap, expiredTime)
            }
            // With null or empty headers the raw url is loaded, and configUrl is used only when it
            // was built above.
            Glide.with(imageView)
                .load(if (headerMap.isNullOrEmpty()) url else configUrl)
                .apply(requestOptions)
                .listener(requestListener(onResultListener))
                .into(imageView)
        }
    }

    /**
     * 执行图片下载
     */
    internal fun download(
        context: Context,
        url: Any,
        widthDp: Float,
        heightDp: Float,
        onResultListener: ((ImgLoadResult) -> Unit)?
    ) {
        getHeaderMap(url) { headerMap, expiredTime ->
            // 构建请求头
            var configUrl: Any? = null
            if (headerMap != null && headerMap.isNotEmpty()) {
                val headerBuilder = LazyHeaders.Builder()
                headerMap.forEach { (headerName, headerValue) ->
                    headerBuilder.addHeader(headerName, headerValue)
                }
                configUrl = GlideUrl(url as String, headerBuilder.build())
                if (ImgHeaderCache.get(url) == null) ImgHeaderCache.put(url, headerMap, expiredTime)
            }
            // The returned future is not kept, so the result reaches the caller only through the
            // listener; with a null onResultListener nothing observes the download.
            Glide.with(context)
                .load(if (headerMap.isNullOrEmpty()) url else configUrl)
                .listener(requestListener(onResultListener))
                .submit(widthDp.dp2px(), heightDp.dp2px())
        }
    }

    private fun getHeaderMap(
        url: Any,
        callback: (headerMap: Map<String, String>?, expiredTime: Long?) -> Unit
    ) {
        // Headers are looked up only when header support is configured and the url is a String;
        // otherwise the callback gets nulls and the plain url is loaded.
        if (ImgLoader.headerSetting == null) {
            callback.invoke(null, null)
            return
        }
        if (url !is String) {
            callback.invoke(null, null)
            return
        }
        // A cached entry answers at once and skips the delegate.
        ImgHeaderCache.get(url)?.let {
            callback.invoke(it.headers, it.expiredTime)
            return
        }
        ImgLoader.headerSetting?.delegate?.request(url) { headerMap: Map<String, String>?, expiredTime: Long? ->
            callback.invoke(headerMap, expiredTime)
        }
    }

    /**
     * 创建加载结果监听
     */
    private fun requestListener(onResultListener: ((ImgLoadResult) -> Unit)?) =
        if (onResultListener == null) null else object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                onResultListener.invoke(ImgLoadResult.Failed)
                // Returning false lets Glide carry on with its default handling, such as showing
                // an error drawable on the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // toBitmap gives callers a Bitmap whatever kind of Drawable Glide produced, and a
                // null resource is reported as Failed.
                val bmp = resource?.toBitmap()
                if (bmp == null) {
                    onResultListener.invoke(ImgLoadResult.Failed)
                } else {
                    onResultListener.invoke(
                        ImgLoadResult.Success(
                            bmp
                        )
                    )
                }
                return false
            }
        }
}
