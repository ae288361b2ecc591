package com.telrifen.adplayer.ijkplayer

/**
 * Listener for playlist events
 *
 * Provides callbacks for playlist lifecycle events including preparation,
 * item changes, completion, and errors.
 *
 * **Example**:
 * ```
 * val listener = object : PlaylistListener {
 *     override fun onPlaylistReady(size: Int) {
 *         runOnUiThread {
 *             textView.text = "$size items"
 *         }
 *     }
 *
 *     override fun onItemChanged(index: Int, item: MediaItem) {
 *         runOnUiThread {
 *             if (item is MediaItem.Image) {
 *                 imageView.setImageURI(Uri.parse(item.path))
 *             }
 *         }
 *     }
 *
 *     override fun onPlaylistCompleted() {
 *         runOnUiThread {
 *             Toast.makeText(context, "Complete", Toast.LENGTH_SHORT).show()
 *         }
 *     }
 * }
 * ```
 */
interface PlaylistListener {
    /**
     * Called when playlist is prepared and ready for playback
     * @param size Number of items in playlist
     */
    fun onPlaylistReady(size: Int) {}

    /**
     * Called when current item changes
     * @param index New item index
     * @param item The current media item
     */
    fun onItemChanged(index: Int, item: MediaItem) {}

    /**
     * Called when entire playlist completes
     */
    fun onPlaylistCompleted() {}

    /**
     * Called when an error occurs during playback
     * @param index Index of item that failed
     * @param error Error message
     */
    fun onPlaylistError(index: Int, error: String) {}
}
