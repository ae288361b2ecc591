package com.sf.appUpdater.entity

/**
 * 自定义版本更新信息实体类
 */
class UpdateInfo {
    /**
     * 更新包下载地址
     * @param packageUrl The new package url
     */
    @JvmField var packageUrl: String = ""
    /**
     * 更新简介（不含换行符号）
     * @param releaseDesc The new release desc
     */
    @JvmField var releaseDesc: String = ""
    /**
     * 0默认 1支持静默 2强制升级
     */
    @JvmField var upgradeType = 0
    /**
     * 包名
     */
    @JvmField var packageName: String? = null
    /**
     * 版本号
     */
    @JvmField var versionCode: String? = null
    /**
     * 版本名称
     */
    @JvmField var versionName: String? = null
    /**
     * 安装包MD5
     */
    @JvmField var md5: String? = null
    /**
     * 是否同步
     */
    @JvmField var synchro = 0
    /**
     * AMP系统内系统编号
     */
    @JvmField var appId = 0
    /**
     * amp升级包下载更新 APP扩展字段（JSON字符串）
     * @param extend The new extend
     */
    @JvmField var extend: String? = null
    /**
     * AMP系统内发布版本号，用于二次校验
     */
    @JvmField var appVersionId: String? = null



    /**
     * 是否强制更新
     * @return boolean the force
     */
     val isForce: Boolean
        get() = upgradeType == 2


    /**
     * @return 版本号
     */
    val androidVersionCode: Int
        get() {
            // Parses versionCode as a decimal Int, e.g. "120" gives 120.
            return try {
                // Non-numeric or out-of-range text gives 0, but a null versionCode makes !! throw
                // NullPointerException, which is not caught here.
                Integer.parseInt(versionCode!!)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }

        }
}
