/*
 * Describes a POST_JSON request that reports a device's status: its parameters carry an id, an
 * asset code and a turn-on flag, go to the status-report path, and the reply is typed
 * BaseResponse<String>.
 */
package com.telrifen.adplayer.data.task

import com.evrario.network2.anno.RequestMethod
import com.evrario.network2.anno.RequestMethodEnum
import com.telrifen.adplayer.network.BaseNetworkTask
import com.telrifen.adplayer.network.BaseParameters
import com.telrifen.adplayer.network.BaseResponse

@RequestMethod(requestMethod = RequestMethodEnum.POST_JSON)
class ReportDeviceStatusTask :
    BaseNetworkTask<ReportDeviceStatusTask.Parameters, BaseResponse<String>>() {

    class Parameters(
        val id: String,
        val assetCode: String,
        val turnOnFlag: Boolean
    ) : BaseParameters() {

        override fun getPath() = "/media/deptMediaService/reportDeviceStatus"
    }
}
