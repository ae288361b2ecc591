/*
 * No-op location implementation that returns an empty map, answers false to AOI requests, and
 * ignores Wi-Fi and init calls.
 */
package com.elmelix.delegate.impl

import com.elmelix.delegate.api.ILocationApi

class EmptyLocationApi : ILocationApi
{
    override fun getLocation(): Map<String, String>
    {
        return LinkedHashMap()
    }

    override fun requestAoiDetermination(gid: String, aoiId: String, poiId: String, employeeId: String, map: Map<String, String>): Boolean
    {
        return false
    }

    // The callback is never invoked, so no Wi-Fi list ever arrives.
    override fun getWifiList(callback: ILocationApi.WiFiCallback)
    {

    }

    override fun setWifiEnabled(enabled: Boolean)
    {

    }

    override fun  initFunction(){

    }

}
