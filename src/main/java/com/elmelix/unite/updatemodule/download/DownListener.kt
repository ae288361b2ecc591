/*
 * Callbacks for a download's success, progress sizes, error message and cancellation.
 */
package com.elmelix.unite.updatemodule.download

interface DownListener {
    fun onSuccess()

    fun onProgressChange(fileSize: Long, downloadedSize: Long)

    fun onError(errMsg: String)

    fun onCancel()
}
