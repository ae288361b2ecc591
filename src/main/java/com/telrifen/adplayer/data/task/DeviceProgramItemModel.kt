/*
 * Describes one program item and its materials; publishId and picPlayDuration are Int here, unlike
 * String and Long in material entries.
 */
package com.telrifen.adplayer.data.task

data class DeviceProgramItemModel (
    val id: String,
    val template: String,
    val playTime: String,
    val workDays: String,
    val playDate: String,
    val programOrder: Int,
    val publishId: Int,
    val picPlayDuration: Int,
    val materialMap: DeviceMaterialMapModel
)
