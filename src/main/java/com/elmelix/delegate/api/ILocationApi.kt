/*
 * Contract for location and WiFi features: setup, a WiFi scan that reports through WiFiCallback,
 * turning WiFi on or off, an AOI determination request and a current-location map. The companion
 * holds string constants, and Wifi is the entity the callback delivers.
 */
package com.elmelix.delegate.api

interface ILocationApi {

    companion object {
        /**
         * Each constant's value is its own name, so it can be used as a stable map key.
         */
        val type = "type"
        val latitude = "latitude"
        val longitude = "longitude"
        val accuracy = "accuracy"
        val time = "time"
        val localtime = "localtime"
        val address = "address"
        val dataFrom = "dataFrom"
    }

    /**
     * 初始化功能
     */
    fun initFunction()

    /**
     * 获取WiFi列表
     */
    fun getWifiList(callback: WiFiCallback)

    /**
     * 打开或关闭WiFi
     */
    fun setWifiEnabled(enabled: Boolean)

    /**
     * 发起AOI判责
     */
    fun requestAoiDetermination(
        gid: String,
        aoiId: String,
        poiId: String,
        employeeId: String,
        map: Map<String, String>
    ): Boolean

    /**
     * 获取当前位置
     */
    fun getLocation(): Map<String, String>

    /**
     * 接口WIFI事件回调
     */
    interface WiFiCallback {
        fun wifiList(list: List<ILocationApi.Wifi>)
    }

    /**
     * WIFI实体
     */
    class Wifi {
        var ssid: String? = null
            private set
        var bssid: String? = null
            private set
        /**
         * rssi, channel and connectConnect are read-only and fixed at 0. Only band is publicly
         * writable; ssid, bssid and timeStamp can be set only inside the class.
         */
        val rssi: Int? = 0
        val channel: Int? = 0
        val connectState: Int? = 0
        var timeStamp: String? = null
            private set
        var band: Int? = 0
    }
}
