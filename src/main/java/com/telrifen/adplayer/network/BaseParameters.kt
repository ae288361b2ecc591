/*
 * Every request goes to Network.baseHost and carries this instance's own Header, preset with
 * systemKey and accessKey, which BaseNetworkTask may extend with mediaSign.
 */
package com.telrifen.adplayer.network

import com.evrario.network2.params.AbsRequestParams
import com.evrario.network2.params.Header
import com.telrifen.adplayer.domain.DomainConstant

abstract class BaseParameters : AbsRequestParams() {
    override fun getHost(): String = Network.baseHost

    private val headers: Header = Header().apply {
        headerMap["systemKey"] = DomainConstant.SYSTEM_KEY
        headerMap["accessKey"] = DomainConstant.ACCESS_KEY
    }

    override fun getHeaders(): Header = headers
}
