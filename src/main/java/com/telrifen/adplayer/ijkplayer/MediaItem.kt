package com.telrifen.adplayer.ijkplayer

/**
 * Media resource for playback: an image or a video.
 *
 * Example:
 * ```
 * val image = MediaItem.Image(
 *     path = "/path/to/image.jpg",
 *     displayDuration = 3000L
 * )
 * ```
 */
sealed class MediaItem {
    /**
     * Image resource for slideshow.
     *
     * @property path File path or URL
     * @property title Optional title
     * @property displayDuration How long to display the image (milliseconds)
     */
    data class Image(
        val path: String,
        val title: String? = null,
        val displayDuration: Long = 3000L
    ) : MediaItem()

    /**
     * Video resource for playback.
     *
     * Example:
     * ```
     * val video = MediaItem.Video(
     *     path = "/path/to/video.mp4",
     *     duration = 120000L
     * )
     * ```
     */
    data class Video(
        val path: String,
        val title: String? = null,
        val duration: Long? = null
    ) : MediaItem()
}
