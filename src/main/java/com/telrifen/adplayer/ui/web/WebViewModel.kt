/*
 * Turns the device's program schedule into a Media3 playlist. checkProgramList gathers every
 * program from DeviceProgramDataManager and keeps those whose date range, weekdays and daily time
 * window include the current moment. It then serializes that filtered list to JSON and compares it
 * with the last one applied, so an unchanged schedule is not republished. Each downloaded file
 * becomes either a timed image item or a video item. The result is posted to mediaPlaylist for
 * observers, and since it uses LiveData.setValue, calls must come from the main thread.
 */
package com.telrifen.adplayer.ui.web

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import com.sf.utils.core.FileUtils
import com.telrifen.adplayer.BaseViewModel
import com.telrifen.adplayer.DeviceProgramDataManager
import com.telrifen.adplayer.data.DeptMediaRepository
import com.telrifen.adplayer.data.task.DeviceProgramItemModel
import com.telrifen.adplayer.log.LogUtils
import com.elmelix.utils.GsonUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WebViewModel: BaseViewModel() {

    private val TAG = "WebViewModel"

    /**
     * JSON of the last filtered program list that was turned into a playlist; an empty value means
     * none is applied, so the next call always rebuilds.
     */
    private var currentDataStr = ""

    val mediaPlaylist = MutableLiveData<List<MediaItem>>()

    fun checkProgramList() {
        val programArray = ArrayList<DeviceProgramItemModel>()
        val programList = DeviceProgramDataManager.getInstance().deviceProgramList.value
        if (programList != null) {
            for (item in programList) {
                programArray += item.programList
            }
        }

        // Returning here leaves mediaPlaylist untouched, so the previous playlist keeps playing
        // when no programs exist or none match now.
        if (programArray.isNullOrEmpty()) return

        //filter by current time
        val currentList = programArray.filter {
            isCurrentTimeInRange(it.playDate, it.playTime, it.workDays)
        }
        if (currentList.isNullOrEmpty()) return

        val listStr = GsonUtils.bean2Json(currentList)
        // Equal JSON means the same programs with the same fields, so the playlist is not rebuilt
        // or re-emitted.
        if (currentDataStr == listStr) return

        currentDataStr = listStr!!
        LogUtils.d(TAG, "当前播放列表数据有变化，重新刷新播放列表，${currentDataStr}")

        val mediaItems = ArrayList<MediaItem>()
        currentList.forEach { dataItem ->
            dataItem.materialMap?.full?.forEach { file ->
                val filePath = DeptMediaRepository.requestDownloadDir() + file.ossId
                if (FileUtils.isFileExists(filePath)) {
                    // Type "1" is handled as an image; every other type value goes down the video
                    // path.
                    if (file.type == "1") {
                        val item = getImageMediaItem(file.ossId, file.picPlayDuration)
                        mediaItems.add(item)
                    } else {
                        val item = getVideoMediaItem(file.ossId)
                        mediaItems.add(item)
                    }
                } else {
                    LogUtils.w(TAG, "Media file not found: $filePath")
                }
            }
        }
        if (mediaItems.isNotEmpty()) {
            LogUtils.d(TAG, "Playlist updated with ${mediaItems.size} items")
            mediaPlaylist.value = mediaItems
        } else {
            LogUtils.d(TAG, "Empty playlist")
            // Clearing the cached JSON lets the next call rebuild from the same schedule, for
            // example once the files have been downloaded.
            currentDataStr = ""
            mediaPlaylist.value = listOf()
        }
    }

    /**
     * picPlayDuration is taken as seconds, so 10 becomes 10000 ms; a missing file falls back to
     * 5000 ms.
     */
    private fun getImageMediaItem(ossId: String, picPlayDuration: Long): MediaItem {
        val hasDownload = FileUtils.isFileExists(DeptMediaRepository.requestDownloadDir() + ossId)
        return MediaItem.Builder()
            .setUri(Uri.parse(DeptMediaRepository.requestDownloadDir() + ossId))
            .setMimeType(MimeTypes.APPLICATION_EXTERNALLY_LOADED_IMAGE)
            .setImageDurationMs(if (hasDownload) (picPlayDuration) * 1000L else 5 * 1000L)
            .build()
    }
    /**
     * A missing file is replaced by the placeholder "empty.png", shown as an image for 5 seconds.
     */
    private fun getVideoMediaItem(ossId: String): MediaItem {
        val hasDownload = FileUtils.isFileExists(DeptMediaRepository.requestDownloadDir() + ossId)
        if (hasDownload) {
            return MediaItem.fromUri(Uri.parse(DeptMediaRepository.requestDownloadDir() + ossId))
        } else {
            return MediaItem.Builder()
                .setUri(Uri.parse(DeptMediaRepository.requestDownloadDir() + "empty.png"))
                .setMimeType(MimeTypes.APPLICATION_EXTERNALLY_LOADED_IMAGE)
                .setImageDurationMs(5 * 1000L)
                .build()
        }
    }

    /**
     * playDate and playTime must be "start~end" pairs, as yyyy-MM-dd and HH:mm:ss. A string
     * without "~" throws IndexOutOfBoundsException, and an unparsable value throws ParseException.
     */
    private fun isCurrentTimeInRange(playDate: String, playTime: String, workDays: String): Boolean {
        val calendar = Calendar.getInstance()

        val dateParts = playDate.split("~")
        val startDateStr = dateParts[0]
        val endDateStr = dateParts[1]
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val startDate = dateFormat.parse(startDateStr)!!
        calendar.time = startDate
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // The start is widened to 00:00:00.000 and the end to 23:59:59.999, so both boundary days
        // count as in range.
        val fullStartDate = calendar.time

        val endDate = dateFormat.parse(endDateStr)!!
        calendar.time = endDate
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val fullEndDate = calendar.time

        val currentDate = Calendar.getInstance().time
        if (currentDate.before(fullStartDate) || currentDate.after(fullEndDate)) {
            return false
        }

        if (!TextUtils.isEmpty(workDays)) {
            val currentDayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            // Monday is 1 and Sunday is 7
            val adjustedDay = if (currentDayOfWeek == Calendar.SUNDAY) 7 else currentDayOfWeek - 1
            // This is a substring test, so "1,3,5" matches Monday; an empty workDays allows every
            // day.
            if (!workDays.contains(adjustedDay.toString())) {
                return false
            }
        }

        calendar.time = Date()
        val timeParts = playTime.split("~")
        val startTimeStr = timeParts[0]
        val endTimeStr = timeParts[1]
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        val startTime = timeFormat.parse(startTimeStr)
        val endTime = timeFormat.parse(endTimeStr)

        // Formatting and reparsing drops the date, so the current time is compared on the same
        // base day as the parsed bounds; both window ends are inclusive.
        val currentTime = timeFormat.parse(timeFormat.format(calendar.time))

        return !(currentTime.before(startTime) || currentTime.after(endTime))
    }

}
