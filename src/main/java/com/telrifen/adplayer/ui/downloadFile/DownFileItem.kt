package com.telrifen.adplayer.ui.downloadFile

import java.io.Serializable

/**
 * name 文件下载名称
 * md5 文件md5值
 * expireTime 过期时间戳
 */
data class DownFileItem(
    val name: String,
    val md5: String?,
    val expireTime: Long?
) : Serializable
