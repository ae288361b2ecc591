/*
 * Shows download progress in a horizontal, non-cancelable ProgressDialog on an Activity. onStart
 * creates the dialog, onProgress updates it, and completion or failure dismisses it; every
 * callback after onStart works only through the stored dialog.
 */
package com.sf.appUpdater.appupdate

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import com.sf.appUpdater.common.OnDownloadListener
import com.sf.appUpdater.exception.UpdateException
import java.io.File

/**
 * 默认弹窗下载监听
 */
internal class DefaultDialogDownloadListener(private val context: Context) : OnDownloadListener {

    private var dialog: ProgressDialog? = null

    override fun onStart() {
        // A non-Activity context or a finishing or destroyed Activity leaves dialog null, so the
        // later callbacks do nothing.
        if (context is Activity) {
            if (!context.isFinishing && !context.isDestroyed) {
                dialog = ProgressDialog(context).apply {
                    setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    setMessage("下载中...")
                    setIndeterminate(false)
                    setCancelable(false)
                    max = 100
                    show()
                }
            }
        }
    }

    override fun onProgress(progress: Long, total: Long) {
        dialog?.let {
            if (it.isShowing) {
                // Multiplies before dividing, in Long, to keep precision: 512 of 2048 bytes gives
                // 512*100/2048 = 25; an unknown total of 0 or less shows 0.
                it.progress = (if (total > 0) (progress * 100 / total) else 0).toInt()
            }
        }
    }

    override fun onComplete(file: File) {
        dialog?.let {
            if (it.isShowing && context is Activity) {
                if (!context.isFinishing && !context.isDestroyed) {
                    it.dismiss()
                }
            }
        }
    }

    override fun onFailure(e: UpdateException) {
        dialog?.let {
            if (it.isShowing && context is Activity) {
                if (!context.isFinishing && !context.isDestroyed) {
                    it.dismiss()
                }
            }
        }
    }
}
