/*
 * Describes a POST_JSON network request whose parameters carry a device id and go to the
 * play-config query path, with the reply typed as BaseResponse<String>.
 */
package com.telrifen.adplayer.data.task

import com.evrario.network2.anno.RequestMethod
import com.evrario.network2.anno.RequestMethodEnum
import com.telrifen.adplayer.network.BaseNetworkTask
import com.telrifen.adplayer.network.BaseParameters
import com.telrifen.adplayer.network.BaseResponse

@RequestMethod(requestMethod = RequestMethodEnum.POST_JSON)
class PlayConfigTask :
    BaseNetworkTask<PlayConfigTask.Parameters, BaseResponse<String>>() {

    class Parameters(
        val deviceId: String
    ) : BaseParameters() {

        override fun getPath() = "/media/deptMediaService/queryPlayConfig"
    }
}
