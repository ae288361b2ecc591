package com.telrifen.adplayer.ijkplayer

/**
 * Event listener for IjkMediaPlayer events.
 *
 * Provides callbacks for player state changes and events.
 *
 * Example:
 * ```
 * val listener = object : PlayerEventListener {
 *     override fun onPrepared(width: Int, height: Int) {
 *         Log.d("Player", "Ready: ${width}x${height}")
 *     }
 *
 *     override fun onError(what: Int, extra: Int): Boolean {
 *         Log.e("Player", "Error: $what, $extra")
 *         return true  // Error handled
 *     }
 *
 *     override fun onCompletion() {
 *         Log.d("Player", "Playback complete")
 *     }
 *
 *     override fun onProgressUpdate(currentPosition: Long, duration: Long) {
 *         if (duration > 0) {
 *             val progress = (currentPosition * 100 / duration).toInt()
 *             Log.d("Player", "Progress: $progress%")
 *         }
 *     }
 * }
 * player.eventListener = listener
 * ```
 */
interface PlayerEventListener {
    /**
     * Called when the player is prepared and ready.
     * Video width and height are passed if available
     */
    fun onPrepared(width: Int = 0, height: Int = 0) {}

    /**
     * Called when playback completes.
     */
    fun onCompletion() {}

    /**
     * Called when an error occurs.
     * @return true if error is handled
     */
    fun onError(what: Int, extra: Int): Boolean = true

    /**
     * Called when video size is changed.
     */
    fun onVideoSizeChanged(width: Int, height: Int) {}

    /**
     * Called on playback progress.
     */
    fun onProgressUpdate(currentPosition: Long, duration: Long) {}

    /**
     * Called when playback starts.
     */
    fun onStart() {}

    /**
     * Called when playback is paused.
     */
    fun onPause() {}

    /**
     * Called when playback is resumed.
     */
    fun onResume() {}

    /**
     * Called when player is released.
     */
    fun onReleased() {}
}
