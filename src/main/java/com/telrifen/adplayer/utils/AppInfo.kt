package com.telrifen.adplayer.utils

/**
 * A data class, so equality and copy cover all six fields.
 */
data class AppInfo(
    val packageName: String,        // 应用包名
    val appName: String,            // 应用名称
    val versionName: String,        // 版本名
    val versionCode: Long,          // 版本号
    val firstInstallTime: Long,     // 第一次安装时间
    val lastUpdateTime: Long        // 最近更新时间
)
