/*
 * Token, its expiry time and OSS server URL, returned by OssTokenTask.
 */
package com.telrifen.adplayer.data.task

import com.telrifen.adplayer.network.IModel

data class OssTokenModel(
    val token: String,
    val expireTime: String,
    val ossServerUrl: String
) : IModel
