/*
 * Wraps one ExoPlayer that loops a playlist of videos and images. Images are decoded by Glide
 * rather than by the player: both the renderer's image decoder and the media source's external
 * image loader call loadBitmap, which returns a future that Glide's callbacks complete. play
 * replaces the list and starts it, pause and resume act on that same player, and release frees it.
 */
package com.telrifen.adplayer.media3

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.image.ExternallyLoadedImageDecoder
import androidx.media3.exoplayer.image.ImageDecoder
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.io.File

/**
 * 播放器管理：视频由ExoPlayer解码，图片（MimeTypes.APPLICATION_EXTERNALLY_LOADED_IMAGE）由Glide加载后交给播放器显示
 *
 * @param isLowDevice 老旧/性能较弱的设备，视频限制在720p
 */
@OptIn(UnstableApi::class)
class ExoPlayerManager(context: Context, private val isLowDevice: Boolean) {

    companion object {
        private const val TAG = "ExoPlayerManager"
    }

    /**
     * Only the application context is kept, so neither the player nor the Glide requests hold on
     * to an Activity.
     */
    private val appContext = context.applicationContext

    private val player: ExoPlayer

    init {
        // 图片的解码交给Glide：渲染器拿到的是Glide解码好的Bitmap
        val renderersFactory = object : DefaultRenderersFactory(appContext) {
            override fun getImageDecoderFactory(): ImageDecoder.Factory {
                // The renderer side of image playback: when an image item is rendered, the decoder
                // takes the Bitmap from the future that loadBitmap returns.
                return ExternallyLoadedImageDecoder.Factory { request -> loadBitmap(request.uri) }
            }
        }
        // 外部加载的图片由Glide预加载，播放到该条目时可直接命中缓存
        val mediaSourceFactory = DefaultMediaSourceFactory(appContext)
            .setExternalImageLoader { request -> loadBitmap(request.uri) }

        player = ExoPlayer.Builder(appContext, renderersFactory, mediaSourceFactory).build()
        player.repeatMode = Player.REPEAT_MODE_ALL
        if (isLowDevice) {
            Log.i(TAG, "Video playback will be limited to 720p")
            // When the device is marked low, track selection is capped at 1280x720 before any
            // playlist is set, so it applies to every later play call.
            player.trackSelectionParameters = player.trackSelectionParameters
                .buildUpon()
                .setMaxVideoSize(1280, 720)
                .build()
        }
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                Log.e(TAG, "onPlayerError: ${error.errorCodeName}", error)
                // 循环播放：跳过无法播放的条目，继续下一条
                if (player.mediaItemCount > 1) {
                    player.seekToNextMediaItem()
                    // After an error the player is idle, so it must be prepared again before the
                    // next item can play.
                    player.prepare()
                    Log.i(TAG, "onPlayerError: next ${player.currentMediaItem?.localConfiguration?.uri}")
                }
            }
        })
    }

    fun bindPlayerView(playerView: PlayerView) {
        // Hides the built-in transport controls, because playback is driven only through this
        // class.
        playerView.useController = false
        playerView.player = player
    }

    /**
     * 替换播放列表，循环播放
     */
    fun play(mediaItems: MutableList<MediaItem>) {
        Log.d(TAG, "play: ${mediaItems.size} items")
        // Passing true resets the position, so the new list starts from its first item at position
        // zero.
        player.setMediaItems(mediaItems, true)
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.prepare()
        player.playWhenReady = true
    }

    fun pause() {
        player.pause()
    }

    fun resume() {
        // Skipped while the playlist is empty, so resume before any play call does not change the
        // player's state.
        if (player.mediaItemCount > 0) {
            player.play()
        }
    }

    fun release() {
        player.release()
    }

    /**
     * 清理Glide内存缓存，须在主线程执行，故投递到主线程
     */
    fun cleanGlideMemoryAsync() {
        Handler(Looper.getMainLooper()).post {
            Glide.get(appContext).clearMemory()
        }
    }

    private fun loadBitmap(uri: Uri): ListenableFuture<Bitmap> {
        val future = SettableFuture.create<Bitmap>()
        // A path without a scheme, such as /sdcard/a.jpg, is loaded as File("/sdcard/a.jpg");
        // anything with a scheme goes to Glide as the Uri itself.
        Glide.with(appContext)
            .asBitmap()
            // 播放列表里的本地文件是不带scheme的路径，Glide只认File或file://
            .load(if (uri.scheme.isNullOrEmpty()) File(uri.path.orEmpty()) else uri)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    // Glide can report a failure without an exception, so a fallback exception
                    // still completes the future; otherwise it would never complete.
                    future.setException(e ?: IllegalStateException("Glide failed to load $uri"))
                    // Returning false lets Glide carry on with its own target as usual; the future
                    // has already been settled here.
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    if (resource != null) {
                        future.set(resource)
                    } else {
                        future.setException(IllegalStateException("Glide returned no bitmap for $uri"))
                    }
                    return false
                }
            })
            .submit()
        // Returned before loading finishes; the player waits on this future for the bitmap.
        return future
    }
}
