/*
 * Holds one material entry as immutable values with generated equality, copy and string forms.
 */
package com.telrifen.adplayer.data.task

import java.io.Serializable

/**
 * Implementing Serializable requires every field type to stay serializable too.
 */
data class DeviceMaterialMapFullModel (
    val materialId: String,
    val ossId: String,
    val ossUrl: String,
    val etag: String,
    val type: String,
    val materialOrder: String,
    val position: String,
    val picPlayDuration: Long,
    val programId: String,
    val publishId: String
) : Serializable {
}
