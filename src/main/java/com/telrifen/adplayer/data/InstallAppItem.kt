/*
 * Pairs an app name with a URL for one install entry.
 */
package com.telrifen.adplayer.data

data class InstallAppItem(val appName: String, val url: String)
