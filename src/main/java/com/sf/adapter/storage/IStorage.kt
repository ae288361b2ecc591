package com.sf.adapter.storage

/**
 * 面向所有存储, 定义统一接口
 */
interface IStorage {
    /**
     * 根目录
     */
    fun getRootDir(): String

    /**
     * log日志
     *
     * [getRootDir]/sf-express/$package/log
     */
    fun getLogDir(): String

    /**
     * RN服务包目录
     * [getRootDir]/reactpackage
     */
    fun getRNServiceDir(): String

    /**
     * [getRootDir]/saved_signature
     * 签名保存路径
     */
    fun getSaveSignDir(): String

    /**
     * [getRootDir]/express
     * OCR图片存放地址
     */
    fun getOcrDir(): String

    /**
     * 内部files目录/plugin_extra
     */
    fun getNativeService(): String

    /**
     *
     * 录音数据
     */
    fun getRecordDir(): String

    /**
     *
     * 缓存路径
     */
    fun getHttpCacheDir(): String

    /**
     * [getRootDir]/sgs/voice
     * 语音目录
     */
    fun getVoiceDir(): String

    /**
     * 图片缩放目录
     */
    fun getResizePic(): String

    /**
     *
     * 下载APK的目录地址
     */
    fun getDownloadApp(): String

    /**
     * 人脸识别-目录
     */
    fun getFaceDir(): String

    /**
     * 异常记录目录
     */
    fun getExceptRecord(): String

    /**
     * 获取图片存储目录
     */
    fun getPictureDir(): String
}
