/*
 * Base class that runs a single DownloadRunnable at a time and extracts zip archives.
 * startDownload, cancelDownload and resetObjectStatus synchronize on the instance and share the
 * current runnable. A new start replaces that reference without cancelling the earlier runnable.
 * unZip checks every entry before extracting any.
 */
package com.elmelix.unite.updatemodule.download

import android.os.Looper
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils
import java.io.File
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.FileHeader

abstract class DownloadObject {

    private var downLoadRunnable: DownloadRunnable? = null

    @Synchronized
    fun startDownload(
            downloadBean: DownloadBean,
            downloadListener: DownListener?
    ) {
        if (downloadBean.downloadUrl?.isNotEmpty() != true
                || downloadBean.saveDir?.isNotEmpty() != true
                || downloadBean.fileName?.isNotEmpty() != true) {

        }
        downLoadRunnable = DownloadRunnable(downloadBean, downloadListener)

        //如果是主线程那么开子线程
        if (Looper.getMainLooper().thread.id == Thread.currentThread().id) {
            Thread(downLoadRunnable).start()
        } else {
            // On any other thread run() executes inline, and the lock is held until it returns.
            downLoadRunnable?.run()
        }
    }

    @Synchronized
    fun cancelDownload() {
        downLoadRunnable?.cancelDownLoad()
        // The reference is cleared after cancelling, so a second cancel does nothing.
        resetObjectStatus()
    }

    @Synchronized
    fun resetObjectStatus() {
        downLoadRunnable = null
    }

    fun unZip(sourceFile: File, zipDir: String): Boolean {
        try {
            val zipFile = ZipFile(sourceFile)
            val baseDir = File(zipDir).canonicalFile
            for (header in zipFile.fileHeaders) {
                val entryName = (header as FileHeader).fileName ?: continue
                val target = File(baseDir, entryName).canonicalFile
                // With zipDir "/data/x", the entry "../y" resolves to "/data/y", so the method
                // returns false before anything is extracted. The appended separator stops
                // "/data/x2" from matching the "/data/x" prefix.
                if (target != baseDir && !target.path.startsWith(baseDir.path + File.separator)) {
                    UpdateModuleLogUtils.d("unZip entry outside zipDir! entry=$entryName, zipDir=$zipDir")
                    return false
                }
            }
            zipFile.extractAll(zipDir)
            return true
        } catch (e: Exception) {
            UpdateModuleLogUtils.d("unZip error! sourceFile$sourceFile, zipDir=$zipDir")
            UpdateModuleLogUtils.e(e)
        }
        return false
    }
}
