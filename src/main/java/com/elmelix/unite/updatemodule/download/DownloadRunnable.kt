/*
 * Hands one download, defined by the DownloadBean's URL, directory and file name, to the shared
 * DownLoadFileWrapper. It logs each callback and relays it to the optional DownListener. When the
 * listener is null, the callbacks are only logged. Cancelling asks the wrapper to discard the
 * download identified by the same downloadUrl.
 */
package com.elmelix.unite.updatemodule.download

import android.content.Context
import com.sf.download.DownLoadFileWrapper
import com.sf.download.net.NdError
import com.sf.download.net.NdListener
import com.elmelix.base.AppContext
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils

class DownloadRunnable(private var downloadBean: DownloadBean, private var downloadListener: DownListener?) : Runnable {


    fun cancelDownLoad() {
        // The download is matched by URL alone, so this targets whatever download the wrapper
        // holds for that URL.
        DownLoadFileWrapper.getInstance(AppContext.appContext as Context).discardDownLoadFile(downloadBean.downloadUrl)
    }


    override fun run() {
        UpdateModuleLogUtils.d("####PluginDownload  downloadBean = $downloadBean")
        DownLoadFileWrapper.getInstance(AppContext.appContext as Context)
                .downLoadFile(
                        downloadBean.downloadUrl,
                        downloadBean.saveDir,
                        downloadBean.fileName,
                        object : NdListener<String>() {
                            // The response string is only logged, and the listener is told of
                            // success without it.
                            override fun onSuccess(response: String?) {
                                UpdateModuleLogUtils.d("####PluginDownload onSuccess response=$response")
                                downloadListener?.onSuccess()
                            }

                            override fun onError(error: NdError?) {
                                UpdateModuleLogUtils.e(error)
                                // When the error or its message is null, a fixed fallback text is
                                // used, so onError always receives a non-null string.
                                val errMsg = error?.message ?: "下载接口没返回具体错误"
                                UpdateModuleLogUtils.d("####PluginDownload onError msg = $errMsg")
                                downloadListener?.onError(errMsg)
                            }

                            override fun onCancel() {
                                // The base NdListener behaviour runs first, then logging, then
                                // forwarding.
                                super.onCancel()
                                UpdateModuleLogUtils.d("####PluginDownload onCancel")
                                downloadListener?.onCancel()
                            }

                            override fun onProgressChange(
                                    fileSize: Long,
                                    downloadedSize: Long
                            ) {
                                // As with cancel, super runs before the sizes are logged and
                                // forwarded unchanged.
                                super.onProgressChange(fileSize, downloadedSize)
                                UpdateModuleLogUtils.d("####PluginDownload onProgressChange fileSize=$fileSize, downloadedSize=$downloadedSize")
                                downloadListener?.onProgressChange(fileSize, downloadedSize)
                            }
                        }
                )
    }


}
