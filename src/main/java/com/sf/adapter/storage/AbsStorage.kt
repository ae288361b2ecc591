/*
 * Turns one root directory, supplied by a subclass through getRootDir, into the fixed set of
 * feature directories that IStorage declares. Each getter builds its path once by joining the root
 * with literal segments using File.separator. It stores that path in the shared StorageDir and
 * returns the stored string on later calls. The native service path does not use the root and sits
 * under the app's internal files directory, and the picture path defaults to the public Pictures
 * folder. Paths are only returned as strings; nothing here creates or checks the directories.
 */
package com.sf.adapter.storage

import android.content.Context
import android.os.Environment
import java.io.File

abstract class AbsStorage(val context: Context) : IStorage {

    /**
     * Cache for every computed path. A getter fills its field only while that field is still
     * empty, so the root in use at first call stays for the life of this object.
     */
    val storageDir = StorageDir()

    /**
     * Read from the Context on every access; getNativeService builds on it.
     */
    private val innerFileDir: String
        get() = context.filesDir.absolutePath

    private val innerCacheDir: String
        get() = context.cacheDir.absolutePath

    /**
     * Example: with root /storage/emulated/0 and package a.b, the first call stores and returns
     * /storage/emulated/0/sf-express/a.b/log. Later calls skip the builder and return that stored
     * string, even if getRootDir would now give a different root.
     */
    override fun getLogDir(): String {
        if (storageDir.logDir.isEmpty()) {
            storageDir.logDir = StringBuilder()
                .apply {
                    append(getRootDir())
                    append(File.separator)
                    append("sf-express")
                    append(File.separator)
                    append(context.packageName)
                    append(File.separator)
                    append("log")
                }.toString()
        }

        return storageDir.logDir
    }

    override fun getRNServiceDir(): String {
        if (storageDir.serviceDir.isEmpty()) {
            storageDir.serviceDir = StringBuilder()
                .apply {
                    append(getRootDir())
                    append(File.separator)
                    append("reactpackage")
                }.toString()
        }

        return storageDir.serviceDir
    }

    override fun getSaveSignDir(): String {
        if (storageDir.saveSignDir.isEmpty()) {
            storageDir.saveSignDir = StringBuilder()
                .apply {
                    append(getRootDir())
                    append(File.separator)
                    append("saved_signature")
                }.toString()
        }
        return storageDir.saveSignDir
    }

    /**
     * Shares the express segment with getDownloadApp, so the download directory is the app
     * subfolder inside this one.
     */
    override fun getOcrDir(): String {
        if (storageDir.ocrDir.isEmpty()) {
            storageDir.ocrDir = StringBuilder()
                .apply {
                    append(getRootDir())
                    append(File.separator)
                    append("express")
                }.toString()
        }
        return storageDir.ocrDir
    }

    /**
     * Built on the internal files directory rather than getRootDir, so this path is the same
     * whichever subclass is in use.
     */
    override fun getNativeService(): String {
        if (storageDir.nativeServiceDir.isEmpty()) {
            storageDir.nativeServiceDir = StringBuilder()
                .apply {
                    append(innerFileDir)
                    append(File.separator)
                    append("plugin_extra")
                }.toString()
        }
        return storageDir.nativeServiceDir
    }

    override fun getRecordDir(): String {
        if (storageDir.recordDir.isEmpty()) {
            storageDir.recordDir = StringBuilder()
                .apply {
                    append(getRootDir())
                    append(File.separator)
                    append("FYRecording")
                }.toString()
        }
        return storageDir.recordDir
    }

    override fun getHttpCacheDir(): String {
        if (storageDir.httpCacheDir.isEmpty()) {
            storageDir.httpCacheDir = StringBuilder()
                .apply {
                    append(getRootDir())
                    append(File.separator)
                    append("http_cache")
                }.toString()
        }
        return storageDir.httpCacheDir
    }

    override fun getVoiceDir(): String {
        if (storageDir.voiceDir.isEmpty()) {
            storageDir.voiceDir = StringBuilder()
                .apply {
                    append(getRootDir())
                    append(File.separator)
                    append("sgs")
                    append(File.separator)
                    append("voice")
                }.toString()
        }
        return storageDir.voiceDir
    }

    override fun getResizePic(): String {
        if (storageDir.resizeDir.isEmpty()) {
            storageDir.resizeDir = StringBuilder()
                .apply {
                    append(getRootDir())
                    append(File.separator)
                    append(".nextresize")
                }.toString()
        }
        return storageDir.resizeDir
    }

    override fun getDownloadApp(): String {
        if (storageDir.appDir.isEmpty()) {
            storageDir.appDir = StringBuilder()
                .apply {
                    append(getRootDir())
                    append(File.separator)
                    append("express")
                    append(File.separator)
                    append("app")
                }.toString()
        }
        return storageDir.appDir
    }

    /**
     * Same prefix as getLogDir, but ends in face instead of log; both sit under the directory
     * returned by getExceptRecord.
     */
    override fun getFaceDir(): String {
        if (storageDir.faceDir.isEmpty()) {
            storageDir.faceDir = StringBuilder()
                .apply {
                    append(getRootDir())
                    append(File.separator)
                    append("sf-express")
                    append(File.separator)
                    append(context.packageName)
                    append(File.separator)
                    append("face")
                }.toString()
        }
        return storageDir.faceDir
    }

    /**
     * Only the root plus sf-express, which makes it the parent of the package-specific log and
     * face directories.
     */
    override fun getExceptRecord(): String {
        if (storageDir.exceptDir.isEmpty()) {
            storageDir.exceptDir = StringBuilder()
                .apply {
                    append(getRootDir())
                    append(File.separator)
                    append("sf-express")
                }.toString()
        }
        return storageDir.exceptDir
    }

    /**
     * Does not depend on getRootDir; AppCompatSpecialStorage overrides this to return its root
     * instead.
     */
    override fun getPictureDir(): String {
        if (storageDir.pictureDir.isEmpty()) {
            storageDir.pictureDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).absolutePath
        }
        return storageDir.pictureDir
    }
}
