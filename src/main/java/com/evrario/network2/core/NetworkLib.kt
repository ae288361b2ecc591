/*
 * Backend exposing an executor; networkImpl creates a new OkHttpNetworkImpl on each read.
 */
package com.evrario.network2.core

import com.evrario.network2.core.executor.IExecutor
import com.evrario.network2.core.lib.okhttp.OkHttpNetworkImpl

abstract class NetworkLib {
    abstract val executor: IExecutor
    companion object {
        val networkImpl: NetworkLib
            get() = OkHttpNetworkImpl()
    }
}
