package com.sf.basic.scan.decode

import android.graphics.Bitmap

/**
 * 条码解码器接口，定义条码解码的基本操作
 */
interface BarcodeDecoder {

    /**
     * 从Bitmap中解码条码
     *
     * @param bitmap 包含条码的Bitmap图像
     * @return 解码后的条码数据
     */
    @Throws(IllegalAccessException::class)
    fun decode(bitmap: Bitmap): String

    /**
     * 从字节数据中解码条码
     *
     * @param data 包含条码的字节数据
     * @return 解码后的条码数据
     */
    @Throws(IllegalAccessException::class)
    fun decode(data: ByteArray): String
}
