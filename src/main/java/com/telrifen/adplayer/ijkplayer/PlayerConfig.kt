package com.telrifen.adplayer.ijkplayer

/**
 * Configuration for IjkMediaPlayer.
 *
 * Provides customization of player behavior, buffering,
 * and performance tuning options.
 *
 * Example:
 * ```
 * val config = PlayerConfig(
 *     autoPlay = true,
 *     loop = false,
 *     enableFrameDrop = true,
 *     bufferSize = 10 * 1024 * 1024L  // 10 MB
 * )
 * ```
 *
 * @property autoPlay Start playback automatically when prepared
 * @property loop Enable looping
 * @property screenOnWhilePlaying Keep screen on during playback
 * @property enableFrameDrop Enable frame dropping for performance
 * @property startOnPrepared Start playback immediately when prepared
 * @property httpDetectRangeSupport Enable HTTP range detection for streaming
 * @property skipLoopFilter Skip loop filter for performance (48 = skip more)
 * @property httpConnectTimeoutMs HTTP connection timeout (milliseconds)
 * @property httpReadTimeoutMs HTTP read timeout (milliseconds)
 * @property enableCrossProtocolRedirects Allow cross-protocol redirects
 * @property bufferSize Buffer size (bytes)
 * @property minBufferMs Minimum buffer duration (milliseconds)
 * @property maxBufferMs Maximum buffer duration (milliseconds)
 */
data class PlayerConfig(
    val autoPlay: Boolean = true,
    val loop: Boolean = false,
    val screenOnWhilePlaying: Boolean = true,
    val enableFrameDrop: Boolean = true,
    val startOnPrepared: Boolean = true,
    val httpDetectRangeSupport: Boolean = false,
    val skipLoopFilter: Int = 48,  // 48 = skip more aggressively for performance
    val httpConnectTimeoutMs: Int = 30_000,
    val httpReadTimeoutMs: Int = 30_000,
    val enableCrossProtocolRedirects: Boolean = true,
    val bufferSize: Long = 10 * 1024 * 1024L,  // 10 MB
    val minBufferMs: Int = 15_000,  // 15 seconds minimum buffer
    val maxBufferMs: Int = 60_000   // 60 seconds maximum buffer
)
