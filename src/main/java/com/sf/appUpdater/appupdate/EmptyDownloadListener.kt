/*
 * Silent download listener: every callback is a no-op, so downloads run without any progress UI.
 */
package com.sf.appUpdater.appupdate

import com.sf.appUpdater.common.OnDownloadListener
import com.sf.appUpdater.exception.UpdateException
import java.io.File

/**
 * 无提示的下载监听
 */
internal class EmptyDownloadListener : OnDownloadListener {

    override fun onStart() {
    }

    override fun onProgress(progress: Long, total: Long) {

    }

    override fun onComplete(file: File) {
    }

    override fun onFailure(e: UpdateException) {

    }
}
