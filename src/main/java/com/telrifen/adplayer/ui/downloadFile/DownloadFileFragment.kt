/*
 * Shows a download screen for a list of files passed in through navigation arguments. It drops
 * expired items and items whose name repeats, then downloads the rest at the same time; each
 * download first asks for a token. Each download ends as "success" or as its file name, which
 * marks a failure. If any file fails, the whole list starts again on its own, up to maxRetryCount
 * times; after that the gathered error text and a refresh button are shown. Progress goes to the
 * view model through changeProgress and comes back through the observed progress value, and full
 * success calls finishDownload.
 */
package com.telrifen.adplayer.ui.downloadFile

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.sf.appUpdater.utils.JsonHelper
import com.sf.download.DownLoadFileWrapper
import com.sf.download.net.NdError
import com.sf.download.net.NdListener
import com.sf.utils.core.FileUtils
import com.telrifen.adplayer.BaseFragment
import com.telrifen.adplayer.DeviceProgramDataManager
import com.telrifen.adplayer.R
import com.telrifen.adplayer.data.DeptMediaRepository
import com.telrifen.adplayer.data.task.OssTokenModel
import com.telrifen.adplayer.databinding.FragmentDownloadFileBinding
import com.telrifen.adplayer.log.LogUtils
import com.telrifen.adplayer.network.RequestResult
import com.telrifen.adplayer.utils.MD5Utils
import com.elmelix.unite.comuser.module.point.SensorDataHelper
import com.elmelix.util.toast.ToastUtil
import java.io.File
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadFileFragment : BaseFragment<FragmentDownloadFileBinding, DownloadFileViewModel>() {
    companion object {
        const val PARAMS_URLS = "urls"
        /**
         * Stores the list as a Serializable under PARAMS_URLS, which initParam reads back.
         */
        fun start(controller: NavController, fileList: ArrayList<DownFileItem>) {
            var bundle = Bundle()
            bundle.putSerializable(PARAMS_URLS, fileList)
            controller.navigate(R.id.downloadFileFragment, bundle)
        }
    }

    /**
     * Counts automatic retries since the last start or manual refresh, and is compared with
     * maxRetryCount after each failed attempt.
     */
    private var retryCont = 0
    /**
     * Holds the filtered list that initData, the refresh button and every retry download again.
     */
    private var fileList = ArrayList<DownFileItem>()

    override fun createViewModel(fragment: Fragment) =
        ViewModelProvider(fragment).get(DownloadFileViewModel::class.java)

    override fun initView() {
        super.initView()
        binding.btnRefresh.setOnClickListener {
            // Resetting the counter gives a manual refresh the full set of automatic retries
            // again.
            retryCont = 0
            SensorDataHelper.trackEvent("download_file_retry", "主页")
            updateDownloadStatue(false)
            startDownload(fileList)
        }
    }

    override fun initParam() {
        super.initParam()
        fileList.clear()
        val urls = arguments?.getSerializable(PARAMS_URLS)
        // If the argument is missing or is not an ArrayList, fileList stays empty and there is
        // nothing to download.
        if (urls != null && urls is ArrayList<*>) {
            val currentFileList = urls as ArrayList<DownFileItem>
            val nameList = mutableListOf<String>()
            // Expiry is in seconds, so with expireTime 1000 and a current time of 1001 the item is
            // skipped; null or 0 means it never expires.
            val currentTime = System.currentTimeMillis() / 1000;
            for (file in currentFileList) {
                LogUtils.d("文件下载", "文件id" + file.name + "-" + file.expireTime)
                if (null != file.expireTime && file.expireTime != 0L && file.expireTime < currentTime) {
                    errorMsgList.add("文件id" + file.name + "已过期,已自动跳过")
                    ToastUtil.showLong("文件id" + file.name + "已过期,已自动跳过")
                    LogUtils.d("文件下载", "文件id" + file.name + "已过期,")
                    continue
                }
                // Only the first item with a given name is kept; later ones with the same name are
                // dropped without a message.
                if (nameList.contains(file.name)) {
                    continue
                }
                nameList.add(file.name)
                fileList.add(file)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.progress.observe(viewLifecycleOwner) {
            // The bar takes the whole-number part, while the text keeps two decimals, so 42.567
            // shows as 42 on the bar and "42.57%".
            binding.progressBar.progress = it.toInt()
            binding.tvProgress.text = String.format(
                "%.2f%%",
                viewModel.progress.value
            )
        }
    }

    /**
     * 开始下载
     */
    override fun initData() {
        super.initData()
        // File progress entries are set up before the download starts, so progress callbacks find
        // their file.
        viewModel.initFileProgress(fileList)
        startDownload(fileList)
    }

    val maxRetryCount = 3

    /**
     * Gathers messages from expiry filtering and from every download attempt; they are joined with
     * newlines only once the retries are used up.
     */
    val errorMsgList = arrayListOf<String>()

    fun startDownload(fileList: MutableList<DownFileItem>) {
        binding.tvLoadingFailedReason.text = ""
        LogUtils.d("文件下载", "fileList: " + JsonHelper.serialize(fileList))
        lifecycleScope.launch(Dispatchers.IO) {

            val result = arrayListOf<Deferred<String>>()
            fileList.forEach {
                // Each item becomes a child of the launched coroutine, and its result is "success"
                // or the item's name.
                async(Dispatchers.IO) {
                    val request = DeptMediaRepository.requestV2token(it.name)
                    // A failed token request counts as a failed file, with no download tried.
                    if (request !is RequestResult.Success) {
                        return@async it.name
                    }
                    downloadFile(it.name, it.md5, request.data)
                }.apply {
                    result.add(this)
                }
            }

            // downloadFile reports failure by returning the name rather than throwing, so awaitAll
            // collects a result for each item.
            val resultList = result.awaitAll()
            LogUtils.d("文件下载", "下载结果:" + JsonHelper.serialize(resultList))
            // Any result other than "success" is a file name that failed.
            val failedList = resultList.filter { return@filter it != "success" }
            if (failedList.isEmpty()) {
                LogUtils.d("文件下载", "下载成功")
                withContext(Dispatchers.Main) {
                    SensorDataHelper.trackEvent(
                        "download_success", "主页",
                        mapOf(
                            "file_list" to JsonHelper.serialize(
                                fileList
                            )
                        )
                    )
                    DeviceProgramDataManager.getInstance().finishDownload()
                }
                // Returning here skips the failure tracking and the retry logic.
                return@launch
            }
            LogUtils.d("文件下载", "下载失败:" + JsonHelper.serialize(failedList))
            SensorDataHelper.trackEvent(
                "download_failed", "主页",
                mapOf(
                    "file_list" to JsonHelper.serialize(
                        failedList
                    )
                )
            )
            // With maxRetryCount 3, retryCont goes from 0 to 3 over the first four failed
            // attempts, so the failure view shows after the fourth attempt fails.
            if (retryCont >= maxRetryCount) {
                withContext(Dispatchers.Main) {
                    binding.tvLoadingFailedReason.text = TextUtils.join("\n", errorMsgList)
                    updateDownloadStatue(true)
                }
            } else {
                retryCont++
                withContext(Dispatchers.Main) {
                    updateDownloadStatue(false)
                    // A retry starts a new coroutine for the whole list, so files that already
                    // succeeded are downloaded again.
                    startDownload(fileList)
                }
            }
        }
    }

    private fun updateDownloadStatue(error: Boolean) {
        // True shows the failure text and refresh button and hides the loading text; false does
        // the reverse.
        if (error) {
            binding.tvLoadingFailed.visibility = View.VISIBLE
            binding.btnRefresh.visibility = View.VISIBLE
            binding.tvLoading.visibility = View.GONE
        } else {
            binding.tvLoadingFailed.visibility = View.GONE
            binding.btnRefresh.visibility = View.GONE
            binding.tvLoading.visibility = View.VISIBLE
        }
    }


    /**下载文件
     *
     * @param fileName 文件名
     * @param md5 文件md5
     */
    private suspend fun downloadFile(
        fileName: String,
        md5: String?,
        ossToken: OssTokenModel
    ): String =
        withContext(Dispatchers.Main) {
            // Turns the downloader's callback into a suspending result; because of the surrounding
            // withContext, it resumes on the main thread.
            suspendCoroutine { cont ->
                val ctx = context
                // With no context, for example when the fragment is detached, the file counts as
                // failed without a download.
                if (ctx == null) {
                    cont.resume(fileName)
                    return@suspendCoroutine
                }
                LogUtils.d("文件下载", " $fileName 下载开始 url:${ossToken.ossServerUrl} ")
                val downloader = DownLoadFileWrapper.getInstance(ctx)
                // The token goes onto the server URL as a query parameter, and the file is saved
                // in the download directory under fileName.
                downloader.downLoadFile(
                    ossToken.ossServerUrl + "?X-Auth-token=" + ossToken.token,
                    DeptMediaRepository.requestDownloadDir(),
                    fileName,
                    object : NdListener<String?>() {
                        override fun onSuccess(s: String?) {
                            LogUtils.d(
                                "文件下载",
                                ": " + fileName + " 下载成功 url:" + ossToken.ossServerUrl + " "
                            )
                            // The path is built the same way as the download target, so the
                            // checksum reads the file just written.
                            var path =
                                DeptMediaRepository.requestDownloadDir() + fileName
                            var fileMd5 = MD5Utils.getMD5(File(path))
                            // A null or empty expected md5 skips the check; otherwise both values
                            // are lowercased so that case differences do not fail.
                            if (!TextUtils.isEmpty(md5)) {
                                if (
                                    !TextUtils.equals(
                                        fileMd5?.lowercase(Locale.ROOT),
                                        md5?.lowercase(Locale.ROOT)
                                    )
                                ) {
                                    LogUtils.d(
                                        "文件下载",
                                        ": " + fileName + " 下载校验失败 md5:" + fileMd5?.lowercase(Locale.ROOT) + " 不一致 md5:" + md5?.lowercase(
                                            Locale.ROOT
                                        )
                                    )
                                    errorMsgList.add("文件id" + fileName + ",下载失败 md5校验不一致")
                                    // The mismatched file is deleted so that a later attempt
                                    // downloads it fresh.
                                    FileUtils.delete(path)
                                    cont.resume(fileName)
                                    return
                                }
                            }
                            // The view model marks the file complete before the coroutine resumes
                            // with "success".
                            viewModel.downloadComplete(fileName)
                            cont.resume("success")
                            LogUtils.d(
                                "文件下载",
                                ": " + fileName + " 下载校验成功 md5:" + md5 + " "
                            )
                        }

                        override fun onProgressChange(fileSize: Long, downloadedSize: Long) {
                            super.onProgressChange(fileSize, downloadedSize)
                            viewModel.changeProgress(fileName, fileSize, downloadedSize)
                        }

                        override fun onError(error: NdError?) {
                            super.onError(error)
                            // The download is paused by fileName, which is also used as the name
                            // when the download starts.
                            downloader.pauseDownLoadFile(fileName)
                            LogUtils.d(
                                "文件下载",
                                ": " + fileName + "下载失败 " + error?.localizedMessage + ' '
                            )
                            errorMsgList.add(fileName + "下载失败 " + error?.localizedMessage)
                            cont.resume(fileName)
                        }
                    })
            }
        }
}
