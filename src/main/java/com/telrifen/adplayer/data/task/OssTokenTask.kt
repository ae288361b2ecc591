/*
 * Declares a request sent as a JSON POST, as the RequestMethod annotation sets, that asks for an
 * OSS token for a file. Its response parses into a BaseResponse wrapping OssTokenModel.
 */
package com.telrifen.adplayer.data.task

import com.evrario.network2.anno.RequestMethod
import com.evrario.network2.anno.RequestMethodEnum
import com.telrifen.adplayer.network.BaseNetworkTask
import com.telrifen.adplayer.network.BaseParameters
import com.telrifen.adplayer.network.BaseResponse

@RequestMethod(requestMethod = RequestMethodEnum.POST_JSON)
class OssTokenTask : BaseNetworkTask<OssTokenTask.Parameters, BaseResponse<OssTokenModel>>() {
    /**
     * containerName defaults to media, so callers normally pass only fileName.
     */
    class Parameters(
        val containerName: String = "media",
        val fileName: String
    ) : BaseParameters() {
        override fun getPath(): String = "/base/oss/v2Token"
    }
}
