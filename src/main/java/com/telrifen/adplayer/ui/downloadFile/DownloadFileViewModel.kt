/*
 * Tracks download progress for a batch of files as a map from file name to a completed fraction,
 * publishing overall progress in percent through LiveData. Seed the map with initFileProgress
 * first, since the overall value averages over however many names the map holds.
 */
package com.telrifen.adplayer.ui.downloadFile

import androidx.lifecycle.MutableLiveData
import com.telrifen.adplayer.BaseViewModel

class DownloadFileViewModel : BaseViewModel() {

    val progress = MutableLiveData<Double>()


    val fileProgressList = mutableMapOf<String, Double>()

    fun initFileProgress(fileList: MutableList<DownFileItem>) {
        for (item in fileList) {
            fileProgressList[item.name] = 0.0
        }
    }

    /**
     * Stores this file's fraction, then publishes the mean of all fractions as a percent. For
     * example, with files at 0.5 and 1.0 this gives 75.0. It sets value rather than postValue, so
     * callers must be on the main thread.
     */
    fun changeProgress(name: String, fileSize: Long, downloadedSize: Long) {
        fileProgressList[name] = 0.0
        fileProgressList[name] = calculatePercentage(downloadedSize, fileSize)
        progress.value = calculatePercentage(fileProgressList.values.sum(), fileProgressList.size)
    }

    /**
     * Marks the file done but does not publish; progress reflects it at the next changeProgress.
     */
    fun downloadComplete(name: String) {
        fileProgressList[name] = 0.0
        fileProgressList[name] = 1.0

    }

    /**
     * Chosen for the Double sum and Int size; returns 0–100 with two decimals, and an empty map
     * gives 100.0.
     */
    private fun calculatePercentage(part: Double, whole: Int): Double {

        // 避免除以零的情况
        if (whole == 0) return 100.0

        // 计算百分比并保留两位小数
        return Math.round((part / whole.toDouble()) * 100 * 100) / 100.0
    }

    /**
     * Returns a fraction from 0 to 1 rounded to two decimals, so 512 of 1024 gives 0.5; a zero
     * size counts as complete.
     */
    private fun calculatePercentage(part: Number, whole: Number): Double {
        // 避免除以零的情况
        if (whole.toDouble() == 0.0) return 1.0

        // 计算比例并保留两位小数
        return Math.round((part.toDouble() / whole.toDouble()) * 100) / 100.0
    }
}
