/*
 * Polls the server for this device's details until the device is bound, and passes the outcome to
 * the screen through two LiveData fields. startPool must be called first. Each tick calls
 * requestDeviceDetail. On success it publishes the detail, saves it in serialized form and stops
 * polling. On failure it turns the error code into a message posted to error.
 */
package com.telrifen.adplayer.ui.bind

import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sf.appUpdater.utils.JsonHelper
import com.sf.utils.core.DateTimeUtils
import com.telrifen.adplayer.BaseViewModel
import com.telrifen.adplayer.data.DeptMediaRepository
import com.telrifen.adplayer.data.task.DeviceDetailModel
import com.telrifen.adplayer.log.LogUtils
import com.telrifen.adplayer.network.RequestResult

import kotlinx.coroutines.launch

import unnamed.PollingUtil

class BindQrCodeViewModel : BaseViewModel() {
    /**
     * Null until startPool runs; stopPool uses a safe call, so stopping before starting does
     * nothing.
     */
    private var  pollingUtil : PollingUtil? = null

    /**
     * Receives a user-facing message on every failed poll, so the same text may be posted again
     * and again.
     */
    val error = MutableLiveData<String>()
    val deviceDetail: MutableLiveData<DeviceDetailModel> = MutableLiveData<DeviceDetailModel>()

    /**
     * 开始轮询查询是否绑定
     */
    fun startPool(lifecycle: Lifecycle){
        // Each call replaces any earlier poller reference with a new one tied to the given
        // lifecycle.
        pollingUtil = PollingUtil("二维码绑定", lifecycle,10000,30000).also {
            it.setOnTickListener {
                LogUtils.d("二维码绑定接口轮询中...")

                requestDeviceDetail()
            }
        }
        pollingUtil?.start()
    }
    private fun requestDeviceDetail() {
        // Runs in viewModelScope, so a request still in flight is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            val result = DeptMediaRepository.requestDeviceDetail()
            when (result) {
                is RequestResult.Success<*> -> {
                    deviceDetail.value = result.data as DeviceDetailModel
                    LogUtils.d("二维码绑定接口成功")

                    // A null serialization result is stored as an empty string.
                    val deviceDetailData = JsonHelper.serialize(deviceDetail.value)?:""
                    DeptMediaRepository.saveDeviceDetail(deviceDetailData)
                    stopPool()
                }
                is RequestResult.Fail -> {
                    // Code -2 tells the user to scan and bind. Code -1 includes the current time
                    // so a wrong device clock can be spotted. Any other code shows the server's
                    // own message.
                    if (TextUtils.equals(result.exception.errorCode, "-2")) {
                        error.value = "设备未绑定，请扫码绑定"
                    } else if (result.exception.errorCode == "-1") {
                        error.value = "网络异常，请检查机器时间与网络【${DateTimeUtils.getNowString()}】"
                    } else {
                        error.value = result.exception.errorMessage
                    }
                }
            }
        }
    }

    private fun stopPool(){
        pollingUtil?.stop()
    }
}
