/*
 * Holds process-wide network state: init stores the host that BaseParameters reads and the hook
 * every BaseNetworkTask calls after executing, then sets the cookie jar and a 30000 timeout.
 * Before init, the host is empty and the hook does nothing.
 */
package com.telrifen.adplayer.network

import com.evrario.network2.ConfigManager
import com.evrario.network2.NetworkConfig
import com.telrifen.adplayer.network.cookie.SfCookieJar

object Network {

    var baseHost = ""
        private set

    internal var doAfterExecute: (BaseNetworkTask<*, *>) -> Unit = {}
        private set

    /**
     * 初始化网络操作。
     */
    fun init(host: String, doAfterExecute: (BaseNetworkTask<*, *>) -> Unit) {
        this.baseHost = host
        this.doAfterExecute = doAfterExecute
        //初始化网络层
        ConfigManager.updateConfig(NetworkConfig.Builder().apply {
            setCookieJar(SfCookieJar)
            setTimeOutTime(30000)
        }.build())
    }
}
