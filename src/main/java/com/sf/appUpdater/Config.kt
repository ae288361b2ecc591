/*
 * Holds the version-check endpoint: assigning env rebuilds REAL_ADDRESS from that environment's
 * base host plus CHECK_VERSION_URL.
 */
package com.sf.appUpdater

internal object Config {

    // The system property "sf.appUpdater.host" (e.g. http://127.0.0.1:8080) points every environment at one host.
    private val SIT_ADDRESS get() = System.getProperty("sf.appUpdater.host") ?: "https://sit.updates.example"
    /**
     * Each base address is a getter, so the system property is re-read on every access and only
     * affects REAL_ADDRESS at the next env assignment.
     */
    private val DEVELOPMENT_ADDRESS get() = System.getProperty("sf.appUpdater.host") ?: "https://sit.updates.example"
    private val PRODUCTION_ADDRESS get() = System.getProperty("sf.appUpdater.host") ?: "https://updates.example"

    //检查版本的url
    var CHECK_VERSION_URL: String = "/api/app/getLastVersionByScope"

    //真实的请求地址
    @JvmField
    var REAL_ADDRESS: String? = null

    //环境
    @JvmStatic
    var env: Environment? = Environment.PRODUCTION
        set(value) {
            requireNotNull(value) { "环境不能为null" }
            field = value
            // The property initializer bypasses this setter, so REAL_ADDRESS stays null until env
            // is assigned, and a later change to CHECK_VERSION_URL also needs a fresh assignment.
            REAL_ADDRESS = when (value) {
                Environment.DEVELOPMENT -> DEVELOPMENT_ADDRESS + CHECK_VERSION_URL
                Environment.SIT -> SIT_ADDRESS + CHECK_VERSION_URL
                Environment.PRODUCTION -> PRODUCTION_ADDRESS + CHECK_VERSION_URL
            }
        }
}
