/*
 * Plays media on this SurfaceView through an IjkMediaPlayer, either one path at a time through
 * play() or a playlist of MediaItem entries that mixes videos with images shown in an external
 * ImageView. The player is created lazily by init(), which surfaceCreated() also calls before
 * binding the holder. release() is terminal: once isReleased is set, the guarded entry points
 * return early. play() installs one set of player listeners and playVideo() replaces it with a
 * playlist set, whose completion and error handlers step forward through playItem(). A main-looper
 * Handler carries the timed image advance and the loop restart, and the local isPlaying flag gates
 * start, pause and resume so each of their events fires once per state change.
 */
package com.telrifen.adplayer.ijkplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.telrifen.adplayer.log.LogUtils

import kotlin.math.roundToInt

import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * IjkPlayer 视频播放器视图
 * 基于 SurfaceView 实现，支持视频播放
 * 
 * 功能特性：
 * - 自动适配视频尺寸（16:9、4:3 等比例）
 * - 生命周期安全管理
 * - 灵活的播放控制（播放、暂停、停止、释放）
 * - 丰富的事件回调
 */
class IjkPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {
    
    companion object {
        private const val TAG = "IjkPlayerView"
        
        /**
         * Runs once when the class is first initialized, so the native libraries are requested
         * before init() creates any IjkMediaPlayer instance; a load failure is only logged here.
         */
        init {
            // 加载 ijkplayer 本地库
            try {
                IjkMediaPlayer.loadLibrariesOnce(null)
                LogUtils.d(TAG, "ijkplayer libraries loaded successfully")
            } catch (e: Exception) {
                LogUtils.e(TAG, "Failed to load ijkplayer libraries: ${e.message}", e)
            }
        }
    }
    
    /**
     * 播放器实例
     */
    private var ijkPlayer: IjkMediaPlayer? = null
    
    /**
     * 视频宽度
     */
    var videoWidth: Int = 0
        /**
         * Zero means the size is not known yet. Only the size-changed listeners write positive
         * values, and both dimensions go back to 0 whenever a playlist item starts, which makes
         * onMeasure fall back to the full measure-spec size.
         */
        private set
    
    /**
     * 视频高度
     */
    var videoHeight: Int = 0
        private set
    
    /**
     * 当前播放路径
     */
    var currentPath: String? = null
        /**
         * The single-file completion listener reads this to replay the path when config.loop is
         * set; playVideo also updates it for each playlist video.
         */
        private set
    
    /**
     * 播放器是否正在播放
     */
    private var isPlaying = false
    
    /**
     * 播放器是否已释放
     */
    private var isReleased = false
    
    /**
     * 播放器配置
     */
    var config: PlayerConfig = PlayerConfig()
        set(value) {
            field = value
            // Applies a new config to an existing player at once; with no player yet, init()
            // applies the stored value when it creates one.
            if (ijkPlayer != null) {
                applyConfig()
            }
        }
    
    /**
     * 事件监听器
     */
    var eventListener: PlayerEventListener? = null
    
    /**
     * ImageView 用于显示图片
     */
    var imageView: ImageView? = null
    
    /**
     * 播放列表监听器
     */
    var playlistListener: PlaylistListener? = null
    
    // === 播放列表复合播放相关 ===
    private val playlist: MutableList<MediaItem> = mutableListOf()
    /**
     * With an empty playlist this stays 0, and getCurrentPlaylistItem's getOrNull then returns
     * null instead of throwing.
     */
    private var currentIndex: Int = 0
    private var isPausedByPlaylist: Boolean = false
    /**
     * Set by setPlaylist and cleared only by release(). Pending handler callbacks and the playlist
     * completion and error handlers check it before advancing.
     */
    private var playlistMode: Boolean = false
    /**
     * Bound to the main looper, so delayed image advances and loop restarts run on the UI thread,
     * where the ImageView and Glide calls must run.
     */
    private val handler = Handler(Looper.getMainLooper())
    
    // 初始化
    init {
        // 注册 Surface 回调
        holder.addCallback(this)
    }
    
    /**
     * 设置播放列表
     */
    fun setPlaylist(items: List<MediaItem>) {
        if (isReleased) {
            LogUtils.e(TAG, "Player already released")
            return
        }
        
        try {
            // 停止当前播放
            stop()
            // Drops any pending image timer or loop restart from an earlier list, so it cannot
            // advance the new one.
            handler.removeCallbacksAndMessages(null)
            
            // 清空并设置列表
            playlist.clear()
            playlist.addAll(items)
            // Nothing plays yet; startPlaylist() begins from this index.
            currentIndex = 0
            playlistMode = true
            
            LogUtils.d(TAG, "Playlist set with ${items.size} items")
            
            // 通知加载完成
            playlistListener?.onPlaylistReady(items.size)
        } catch (e: Exception) {
            LogUtils.e(TAG, "Set playlist failed: ${e.message}", e)
        }
    }
    
    /**
     * 启动播放列表
     * 注意：不需要手动调用play()，应该调用这个方法
     */
    fun startPlaylist() {
        if (playlist.isEmpty()) {
            LogUtils.w(TAG, "Playlist is empty")
            return
        }
        
        // release() clears playlistMode without emptying the list, so a released view returns here
        // even when items remain.
        if (!playlistMode) {
            LogUtils.w(TAG, "Please call setPlaylist() first")
            return
        }
        
        try {
            // playVideo and showImage catch their own failures and skip ahead, so this handler
            // mainly sees exceptions from playItem itself or from listener callbacks.
            playItem(currentIndex)
        } catch (e: Exception) {
            LogUtils.e(TAG, "Start playlist failed: ${e.message}", e)
            playlistListener?.onPlaylistError(currentIndex, e.message ?: "Unknown error")
        }
    }
    
    /**
     * 获取当前索引
     */
    fun getCurrentPlaylistIndex(): Int {
        return currentIndex
    }
    
    /**
     * 获取播放列表大小
     */
    fun getPlaylistSize(): Int {
        return playlist.size
    }
    
    /**
     * 获取当前播放项目
     */
    fun getCurrentPlaylistItem(): MediaItem? {
        return playlist.getOrNull(currentIndex)
    }
    
    /**
     * 初始化播放器
     */
    fun init() {
        // Returning here makes repeated calls from surfaceCreated and play() harmless.
        if (ijkPlayer != null) {
            return
        }
        
        if (isReleased) {
            LogUtils.e(TAG, "Player already released")
            return
        }
        
        try {
            // Created without a surface. surfaceCreated binds the display, and play() may reach
            // this before the surface exists.
            ijkPlayer = IjkMediaPlayer()
            
            // 应用配置
            applyConfig()
            
            LogUtils.d(TAG, "IjkPlayerView initialized")
        } catch (e: Exception) {
            LogUtils.e(TAG, "Init failed: ${e.message}", e)
            // -1, -1 marks failures raised inside this view, as opposed to codes passed on from
            // the player's error listener.
            eventListener?.onError(-1, -1)
        }
    }
    
    /**
     * 播放视频
     * @param path 视频路径（本地路径或网络 URL）
     */
    fun play(path: String) {
        if (isReleased) {
            LogUtils.e(TAG, "Player already released")
            return
        }
        
        try {
            // If init fails, ijkPlayer stays null and the apply block below does nothing.
            if (ijkPlayer == null) {
                init()
            }
            
            currentPath = path
            // Cancels pending playlist timers so they cannot switch away from this path.
            handler.removeCallbacksAndMessages(null)
            // Cleared before preparing, so the prepared listener's start() call passes its
            // !isPlaying check.
            isPlaying = false
            
            // 设置播放源
            setupListeners()
            ijkPlayer?.apply {
                // reset() returns a player that already had a source to the idle state, so
                // setDataSource() can be called again.
                reset()
                setDataSource(path)
                // Returns at once. Playback begins in the prepared listener when config.autoPlay
                // is set; otherwise the caller must call start().
                prepareAsync()
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "Play failed: ${e.message}", e)
            eventListener?.onError(-1, -1)
        }
    }
    
    /**
     * 开始播放
     * 只负责启动播放，不处理 prepare
     */
    fun start() {
        if (isReleased || ijkPlayer == null) {
            LogUtils.w(TAG, "Cannot start: player is null or released")
            return
        }
        
        try {
            // A second call while the flag is set does nothing, so onStart is sent once per
            // transition from stopped or paused.
            if (!isPlaying) {
                ijkPlayer?.start()
                isPlaying = true
                eventListener?.onStart()
                LogUtils.d(TAG, "Started")
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "Start failed: ${e.message}", e)
            eventListener?.onError(-1, -1)
        }
    }
    
    /**
     * 暂停播放
     */
    fun pause() {
        if (isReleased || ijkPlayer == null) {
            LogUtils.w(TAG, "Cannot pause: player is null or released")
            return
        }
        
        try {
            if (isPlaying) {
                ijkPlayer?.pause()
                isPlaying = false
                eventListener?.onPause()
                LogUtils.d(TAG, "Paused")
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "Pause failed: ${e.message}", e)
            eventListener?.onError(-1, -1)
        }
    }
    
    /**
     * 恢复播放
     */
    fun resume() {
        if (isReleased || ijkPlayer == null) {
            LogUtils.w(TAG, "Cannot resume: player is null or released")
            return
        }
        
        try {
            // Checks the player's own state as well as the local flag, so a player that reports
            // itself as running is not started again and no onResume is sent.
            if (!isPlaying && ijkPlayer?.isPlaying != true) {
                ijkPlayer?.start()
                isPlaying = true
                eventListener?.onResume()
                LogUtils.d(TAG, "Resumed")
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "Resume failed: ${e.message}", e)
            eventListener?.onError(-1, -1)
        }
    }
    
    /**
     * 停止播放
     */
    fun stop() {
        // Sends no event and keeps currentPath. setPlaylist, playVideo, showImage and release()
        // call this before changing state.
        if (isReleased || ijkPlayer == null) {
            return
        }
        
        try {
            ijkPlayer?.stop()
            isPlaying = false
            LogUtils.d(TAG, "Stopped")
        } catch (e: Exception) {
            LogUtils.e(TAG, "Stop failed: ${e.message}", e)
        }
    }
    
    /**
     * 跳转到指定位置
     * @param position 目标位置（毫秒）
     */
    fun seekTo(position: Long) {
        if (isReleased || ijkPlayer == null) {
            return
        }
        
        try {
            // The position is passed on unchanged, with no clamping to the duration.
            ijkPlayer?.seekTo(position)
            LogUtils.d(TAG, "Seeked to: $position ms")
        } catch (e: Exception) {
            LogUtils.e(TAG, "Seek failed: ${e.message}", e)
        }
    }
    
    /**
     * 获取当前播放位置
     * @return 当前位置（毫秒）
     */
    fun getCurrentPosition(): Long {
        // Returns 0 when no player exists, including after release().
        return ijkPlayer?.currentPosition ?: 0L
    }
    
    /**
     * 获取视频总时长
     * @return 总时长（毫秒）
     */
    fun getDuration(): Long {
        return ijkPlayer?.duration ?: 0L
    }
    
    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean {
        // True only when the local flag and the player agree. The completion and error listeners
        // clear the flag, so either one makes this false.
        return isPlaying && ijkPlayer?.isPlaying == true
    }
    
    /**
     * 释放资源
     * 在 Activity/Fragment 销毁时调用
     */
    fun release() {
        if (isReleased) {
            LogUtils.d(TAG, "Already released")
            return
        }
        
        try {
            LogUtils.d(TAG, "Releasing player...")
            
            // Timers are cleared and playlistMode is turned off first, so no pending callback or
            // completion handler can start another item during teardown.
            handler.removeCallbacksAndMessages(null)
            playlistMode = false
            // Must run before isReleased is set, because stop() returns early on a released view.
            stop()
            ijkPlayer?.apply {
                // The surface is detached before the native player is released.
                setDisplay(null)
                release()
            }
            ijkPlayer = null
            isPlaying = false
            isReleased = true
            
            eventListener?.onReleased()
            
            LogUtils.d(TAG, "Released successfully")
        } catch (e: Exception) {
            LogUtils.e(TAG, "Release error: ${e.message}", e)
            // Marked released even when teardown throws, so the guarded methods become no-ops;
            // ijkPlayer can then still hold the instance.
            isReleased = true
        }
    }
    
    /**
     * 应用配置
     */
    private fun applyConfig() {
        try {
            ijkPlayer?.apply {
                setScreenOnWhilePlaying(config.screenOnWhilePlaying)
                // Boolean settings are written as 1 or 0, and skipLoopFilter is passed through as
                // a long.
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", if (config.enableFrameDrop) 1L else 0L)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", if (config.startOnPrepared) 1L else 0L)
                setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", if (config.httpDetectRangeSupport) 1L else 0L)
                setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", config.skipLoopFilter.toLong())
            }
            LogUtils.d(TAG, "Config applied: $config")
        } catch (e: Exception) {
            LogUtils.e(TAG, "Apply config failed: ${e.message}", e)
        }
    }
    
    /**
     * 设置事件监听器
     */
    private fun setupListeners() {
        // Returns without installing anything when init failed and no player exists.
        val player = ijkPlayer ?: return
        
        try {
            player.apply {
                // 准备完成监听
                setOnPreparedListener {
                    LogUtils.d(TAG, "Video prepared, size: ${this@IjkPlayerView.videoWidth}x${this@IjkPlayerView.videoHeight}")
                    
                    if (config.autoPlay) {
                        this@IjkPlayerView.start()
                    }
                    
                    // Reports the sizes stored so far, which stay 0 until the size-changed
                    // listener has seen positive dimensions.
                    eventListener?.onPrepared(this@IjkPlayerView.videoWidth, this@IjkPlayerView.videoHeight)
                }
                
                // 视频尺寸变化监听
                setOnVideoSizeChangedListener { mp, width, height, sarNum, sarDen ->
                    if (width > 0 && height > 0) {
                        // Reports with a zero dimension are ignored, so a known aspect ratio is
                        // never replaced by 0.
                        this@IjkPlayerView.videoWidth = width
                        this@IjkPlayerView.videoHeight = height
                        
                        LogUtils.d(TAG, "Video size changed: ${width}x${height}")
                        
                        // 请求重新布局，让视频适配屏幕
                        requestLayout()
                        // requestLayout() makes onMeasure run again with the new ratio.
                        invalidate()
                        
                        eventListener?.onVideoSizeChanged(width, height)
                    }
                }
                
                // 播放完成监听
                setOnCompletionListener {
                    // Clearing the flag lets the replay's prepared start() pass its check.
                    this@IjkPlayerView.isPlaying = false
                    LogUtils.d(TAG, "Video completed")
                    
                    if (config.loop) {
                        // When the path is null this returns from the lambda, so onCompletion is
                        // not sent in that case.
                        val path = currentPath ?: return@setOnCompletionListener
                        // Prepares the same path again from the start; onCompletion is still sent
                        // after the replay is scheduled.
                        play(path)
                    }
                    
                    eventListener?.onCompletion()
                }
                
                // 错误监听
                setOnErrorListener { mp, what, extra ->
                    this@IjkPlayerView.isPlaying = false
                    LogUtils.e(TAG, "Playback error: what=$what extra=$extra")
                    eventListener?.onError(what, extra)
                    // Returning true reports the error to the player as handled.
                    true
                }
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "Setup listeners failed: ${e.message}", e)
        }
    }
    
    // === SurfaceHolder.Callback 实现 ===
    
    override fun surfaceCreated(holder: SurfaceHolder) {
        LogUtils.d(TAG, "Surface created")
        // init() does nothing when a player exists. The display is bound again on every new
        // surface, so a player kept through surfaceDestroyed draws again.
        init()
        ijkPlayer?.setDisplay(holder)
    }
    
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        LogUtils.d(TAG, "Surface changed: ${width}x${height}")
    }
    
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        LogUtils.d(TAG, "Surface destroyed")
        // Losing the surface pauses, so resume() can start the player again without a new
        // prepare.
        pause()
        // Detached after pausing, so the player is not left drawing to a surface that is going
        // away.
        ijkPlayer?.setDisplay(null)
    }
    
    /**
     * 测量视图，确保视频适配屏幕
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the sizes are read and the spec modes are ignored. Example with a 1200x1200 spec: a
        // 1600x1200 video has ratio 1.333 > 1.0, so height becomes 900; a 900x1600 video has ratio
        // 0.5625, so width becomes 675.
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        
        // 如果视频尺寸已知，计算合适的尺寸（保持比例）
        if (videoWidth > 0 && videoHeight > 0) {
            val videoRatio = videoWidth.toFloat() / videoHeight.toFloat()
            val viewRatio = width.toFloat() / height.toFloat()
            
            if (videoRatio > viewRatio) {
                // 视频更宽，以宽度为准
                height = (width / videoRatio).roundToInt()
            } else {
                // 视频更高，以高度为准
                width = (height * videoRatio).roundToInt()
            }
        }
        
        // Required because super.onMeasure is not called.
        setMeasuredDimension(width, height)
    }
    
    /**
     * 播放指定索引的文件
     */
    private fun playItem(index: Int) {
        // 检查是否还有更多文件
        if (index >= playlist.size) {
            // Reached when an image timer, a completion, an error skip or a load failure steps
            // past the last item.
            LogUtils.d(TAG, "Playlist completed")
            playlistListener?.onPlaylistCompleted()
            
            if (config.loop) {
                // Posted rather than called directly, so the restart runs after the current
                // callback returns; it checks playlistMode again in case release() ran in between.
                handler.post {
                    if (playlistMode) {
                        playItem(0)
                    }
                }
            }
            return
        }
        
        // Only a valid index is stored, so after the list ends currentIndex still points at the
        // last item until the restart.
        currentIndex = index
        val item = playlist[index]
        
        LogUtils.d(TAG, "Playing item $index: $item")
        // Sent before the media is loaded, so listeners learn of the change even if loading then
        // fails.
        playlistListener?.onItemChanged(index, item)
        
        when (item) {
            is MediaItem.Video -> {
                // The image is hidden so the video surface is not covered.
                imageView?.visibility = android.view.View.GONE
                playVideo(item, index)
            }
            is MediaItem.Image -> showImage(item, index)
        }
    }
    
    /**
     * 播放视频
     */
    private fun playVideo(item: MediaItem.Video, index: Int) {
        try {
            LogUtils.d(TAG, "Loading video at index $index: ${item.path}")
            
            // 停止当前播放
            stop()
            // Cancels a pending image advance, so the timer does not skip this video.
            handler.removeCallbacksAndMessages(null)
            
            // 解除 Surface，重置播放器后重新绑定
            ijkPlayer?.setDisplay(null)
            Thread.sleep(50)
            ijkPlayer?.reset()
            // The holder is bound again after reset(), so the next source renders to this view.
            ijkPlayer?.setDisplay(holder)
            
            // 重置状态
            currentPath = item.path
            // Zeroed so onMeasure fills the view until the new video reports its size.
            videoWidth = 0
            videoHeight = 0
            isPausedByPlaylist = false
            
            // 设置播放监听器
            setupPlaylistListeners()
            
            // 准备新视频
            ijkPlayer?.apply {
                setDataSource(item.path)
                prepareAsync()
            }
            
            LogUtils.d(TAG, "Video data source set: ${item.path}")
        } catch (e: Exception) {
            LogUtils.e(TAG, "Failed to play video at index $index: ${e.message}", e)
            // The failed item is reported and skipped; on the last item, index + 1 reaches the
            // end-of-list branch.
            playlistListener?.onPlaylistError(index, e.message ?: "Unknown error")
            if (playlistMode) {
                playItem(index + 1)
            }
        }
    }
    
    /**
     * 显示图片
     * 使用外部持有的 ImageView
     * 使用 Glide 加载图片，支持缓存和淡入动画
     */
    private fun showImage(item: MediaItem.Image, index: Int) {
        try {
            // Copied into a local so the null check holds; the property is a mutable var.
            val imageView = this.imageView
            if (imageView == null) {
                LogUtils.w(TAG, "ImageView is not set, cannot display image")
                playlistListener?.onPlaylistError(index, "ImageView not set")
                // Skips at once, with no delay, so a run of images with no ImageView passes
                // straight through to the next usable item or the end of the list.
                playItem(index + 1) // 继续播放下一个
                return
            }
            
            // 只在非第一项且正在播放时停止视频
            if (index > 0 && isPlaying) {
                stop()
                handler.removeCallbacksAndMessages(null)
            }
            
            // 重置视频状态
            videoWidth = 0
            videoHeight = 0
            isPausedByPlaylist = false
            
            // 触发重新布局，确保尺寸正确
            requestLayout()
            invalidate()
            
            // 使用 Glide 加载图片
            try {
                // Starts transparent so the animation below fades the image in over 300 ms.
                imageView.alpha = 0f
                imageView.visibility = android.view.View.VISIBLE
                
                // Glide loads asynchronously, so the catch below only sees errors thrown while the
                // request is built; a failed load does not throw here and the timer still
                // advances.
                Glide.with(context)
                    .load(item.path)
                    .into(imageView)
                
                // 淡入动画
                imageView.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            } catch (e: Exception) {
                LogUtils.w(TAG, "Failed to load image with Glide: ${e.message}")
                // fallback: 直接显示 ImageView
                imageView.alpha = 1f
            }
            
            LogUtils.d(TAG, "Displaying image for ${item.displayDuration}ms")
            
            // 延迟指定时长后播放下一个
            scheduleNextItem(item.displayDuration)
        } catch (e: Exception) {
            LogUtils.e(TAG, "Failed to load image: ${e.message}", e)
            playlistListener?.onPlaylistError(index, e.message ?: "Unknown error")
            // Even after an error, the image's display time runs before the next item.
            scheduleNextItem(item.displayDuration)
        }
    }
    
    /**
     * 调度下一个文件播放
     */
    private fun scheduleNextItem(duration: Long) {
        // Only one pending advance exists at a time, because a new schedule cancels whatever is
        // queued.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            if (playlistMode) {
                // Reads currentIndex when the timer fires. For example, an image at index 2 with
                // displayDuration 5000 leads to playItem(3) after 5000 ms.
                playItem(currentIndex + 1)
            }
        }, duration)
    }
    
    /**
     * 设置播放列表的播放监听器
     */
    private fun setupPlaylistListeners() {
        val player = ijkPlayer ?: return
        
        try {
            player.apply {
                // 准备完成
                setOnPreparedListener {
                    LogUtils.d(TAG, "Video prepared at index $currentIndex")
                    // Starts regardless of config.autoPlay, so playlist videos always begin once
                    // prepared.
                    this@IjkPlayerView.start()  // ← 必须显式调用start()
                    
                    // 触发重新布局
                    requestLayout()
                    invalidate()
                    
                    // Single-file listeners still get onPrepared for each playlist video.
                    eventListener?.onPrepared(this@IjkPlayerView.videoWidth, this@IjkPlayerView.videoHeight)
                }
                
                // 播放完成 - 播放下一个
                setOnCompletionListener {
                    LogUtils.d(TAG, "Video completed at index $currentIndex")
                    // Once playlistMode is off, completion falls back to onCompletion instead of
                    // advancing.
                    if (playlistMode) {
                        playItem(currentIndex + 1)
                    } else {
                        eventListener?.onCompletion()
                    }
                }
                
                // 错误处理
                setOnErrorListener { mp, what, extra ->
                    LogUtils.e(TAG, "Playback error at index $currentIndex: what=$what extra=$extra")
                    if (playlistMode) {
                        playlistListener?.onPlaylistError(currentIndex, "Error: $what")
                        // A failing video is reported and skipped, so one bad item does not stop
                        // the list.
                        playItem(currentIndex + 1)  // 错误时也播放下一个
                    } else {
                        eventListener?.onError(what, extra)
                    }
                    // Returning true reports the error to the player as handled.
                    true
                }
                
                // 视频尺寸变化
                setOnVideoSizeChangedListener { mp, width, height, sarNum, sarDen ->
                    if (width > 0 && height > 0) {
                        // Stored so onMeasure can keep this video's aspect ratio, as the
                        // single-file listener does.
                        this@IjkPlayerView.videoWidth = width
                        this@IjkPlayerView.videoHeight = height
                        
                        LogUtils.d(TAG, "Video size changed: ${width}x${height}")
                        
                        // 强制重新布局和绘制
                        requestLayout()
                        invalidate()
                        
                        eventListener?.onVideoSizeChanged(width, height)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "Setup playlist listeners failed: ${e.message}", e)
        }
    }
}
