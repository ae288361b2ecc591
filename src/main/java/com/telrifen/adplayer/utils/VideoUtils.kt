/*
 * Reads a video file's duration through MediaMetadataRetriever and formats millisecond durations
 * as clock strings.
 */
package com.telrifen.adplayer.utils

import android.media.MediaMetadataRetriever
import java.io.File
import java.io.IOException

object VideoUtils {

    /**
     * 获取视频文件时长（毫秒）
     *
     * @param videoFile 视频文件
     * @return 视频时长（毫秒），失败返回 -1
     */
    @Throws(IOException::class)
    fun getVideoDuration(videoFile: File?): Long {
        var retriever: MediaMetadataRetriever? = null

        // -1 stands for any failure: a null or missing file, an unreadable source, or absent or
        // non-numeric duration metadata.
        if (videoFile == null || !videoFile.exists()) {
            return -1L
        }

        try {
            retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoFile.absolutePath)

            // 获取视频时长（单位：毫秒）
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            return durationStr?.toLongOrNull() ?: -1L
        } catch (e: Exception) {
            e.printStackTrace()
            return -1L
        } finally {
            // The retriever is released on every path once created, including returns from inside
            // the try.
            retriever?.release()
        }
    }

    /**
     * 格式化时长，超过一小时时包含小时部分
     *
     * @param durationMs 视频时长（毫秒）
     * @return 格式化后的时间字符串
     */
    fun formatDuration(durationMs: Long): String {
        val totalSeconds = durationMs / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // E.g. 3725000 ms is 3725 s, giving 01:02:05; 65000 ms has no hours and gives 01:05.
        // Fractions of a second are truncated.
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }
}
