/*
 * Base for POST-JSON request tasks: before a request runs, it may add a mediaSign header to the
 * parameters' shared Header; after the request runs, it passes itself to the hook stored by
 * Network.init.
 */
package com.telrifen.adplayer.network

import com.google.gson.JsonParser
import com.sf.appUpdater.utils.JsonHelper
import com.evrario.network2.anno.RequestMethod
import com.evrario.network2.anno.RequestMethodEnum
import com.evrario.network2.task.SFTask
import com.telrifen.adplayer.log.LogUtils
import com.telrifen.adplayer.utils.SignUtils

@RequestMethod(requestMethod = RequestMethodEnum.POST_JSON)
abstract class BaseNetworkTask<Request : BaseParameters, Response : BaseResponse<*>> : SFTask<Request, Response>() {

    override fun doBeforeExecute() {
        super.doBeforeExecute()
        val params = this.params
        val header = params.getHeaders()
        try {
            // Only paths under /media/ are signed. The form parameters are serialized and reparsed
            // into a JsonObject for SignUtils, and a null signature adds no header. Any error is
            // only logged, so the request still runs without the signature.
            if (path.startsWith("/media/")) {
                val jsonBody = JsonParser().parse(JsonHelper.serialize(formParams)).asJsonObject
                SignUtils.getSign(jsonBody)?.let {
                    header.headerMap.put("mediaSign", it)
                    LogUtils.d("sign: $it")

                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    override fun doAfterExecute() {
        super.doAfterExecute()

        Network.doAfterExecute(this)
    }
}
