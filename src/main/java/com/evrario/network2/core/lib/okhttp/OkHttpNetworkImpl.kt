/*
 * Plugs OkExecutor in as this network library's executor.
 */
package com.evrario.network2.core.lib.okhttp

import com.evrario.network2.core.executor.IExecutor

class OkHttpNetworkImpl: com.evrario.network2.core.NetworkLib() {

    override val executor: IExecutor
        get() = OkExecutor
}
