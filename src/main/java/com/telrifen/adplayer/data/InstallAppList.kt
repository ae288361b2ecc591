/*
 * Wraps the InstallAppItem entries as one list value.
 */
package com.telrifen.adplayer.data

data class InstallAppList(val list: List<InstallAppItem> )
