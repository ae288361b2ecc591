/*
 * Holds the process-wide network settings and a list of paths that are excluded from logging.
 */
package com.evrario.network2

object ConfigManager {
    private var config = NetworkConfig.Builder().build()

    fun updateConfig(config: NetworkConfig) {
        this.config = config
    }

    fun getConfig() = config

    /**
     * Read once, when this object is first accessed.
     */
    internal var blackLogList: List<String> = Util.readBlackLogPathsFromAssets()
}
