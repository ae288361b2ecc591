package com.telrifen.adplayer.ui.splash

import com.telrifen.adplayer.BaseViewModel
import com.telrifen.adplayer.data.DeptMediaRepository
import com.telrifen.adplayer.data.task.DeviceDetailModel
import com.telrifen.adplayer.network.RequestResult

/**
 * 开始页面VM
 */
class SplashViewModel : BaseViewModel() {
    /**
     * 主动请求设备详情
     */
    suspend fun requestDeviceDetail(): RequestResult<DeviceDetailModel> = DeptMediaRepository.requestDeviceDetail()
}
