/*
 * Declares the detail request: a JSON POST to the fixed path carrying only qrCode, with the reply
 * read as BaseResponse wrapping DeviceDetailModel; DeptMediaDataSource fills qrCode with the
 * device UUID.
 */
package com.telrifen.adplayer.data.task

import com.evrario.network2.anno.RequestMethod
import com.evrario.network2.anno.RequestMethodEnum
import com.telrifen.adplayer.network.BaseNetworkTask
import com.telrifen.adplayer.network.BaseParameters
import com.telrifen.adplayer.network.BaseResponse

@RequestMethod(requestMethod = RequestMethodEnum.POST_JSON)
class DeviceDetailTask : BaseNetworkTask<DeviceDetailTask.Parameters, BaseResponse<DeviceDetailModel>>() {

    class Parameters(
        val qrCode: String
    ) : BaseParameters() {
        override fun getPath(): String {
            return "/media/deptMediaService/queryDeviceDetailApp"
        }
    }
}
