/*
 * Two integer playback settings, reportStatus and queryPublish, held with no logic.
 */
package com.telrifen.adplayer.data.task

data class PlayConfigModel(val reportStatus: Int, val queryPublish: Int)
