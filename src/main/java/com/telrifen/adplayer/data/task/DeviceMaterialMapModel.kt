/*
 * Wraps a program item's material entries in one list named full.
 */
package com.telrifen.adplayer.data.task

data class DeviceMaterialMapModel (
    val full: List<DeviceMaterialMapFullModel>
)
