/*
 * Declares the request for the queryDeviceProgramAppV2 path, with a nullable id as its only
 * parameter. Its response parses into a BaseResponse wrapping a list of DeviceProgramModel.
 */
package com.telrifen.adplayer.data.task

import com.telrifen.adplayer.network.BaseNetworkTask
import com.telrifen.adplayer.network.BaseParameters
import com.telrifen.adplayer.network.BaseResponse

class DeviceProgramTask : BaseNetworkTask<DeviceProgramTask.Parameters, BaseResponse<List<DeviceProgramModel>>>() {
    class Parameters(val id: String?) : BaseParameters() {
        override fun getPath(): String = "/media/deptMediaService/queryDeviceProgramAppV2"
    }
}
