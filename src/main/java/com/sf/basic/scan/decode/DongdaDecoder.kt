/*
 * Wraps SDScanner behind BarcodeDecoder. The scanner instance is fetched once at construction.
 * Both decode overloads pass their input straight to it and throw IllegalAccessException when the
 * instance or its result is null.
 */
package com.sf.basic.scan.decode

import android.content.Context
import android.graphics.Bitmap
import com.seuic.ddscanner.SDScanner
import com.sf.basic.scan.ScannerOptions

 class DongdaDecoder(
    context: Context?,
    val options: ScannerOptions
) : BarcodeDecoder {

     private var instance: SDScanner? = null

    init {
        initializeDecoder(context)
    }

    private  fun initializeDecoder(context: Context?) {

        // The guard only matters on repeat calls, since the field is still null at construction.
        if (instance == null) {
            instance = SDScanner.getInstance(context)
        }
    }

    /**
     * 解码图片
     */
    @Throws(IllegalAccessException::class)
    override fun decode(bitmap: Bitmap): String {

        return instance?.decodeImage(bitmap)?: throw IllegalAccessException("解码失败")
    }

    /**
     * 从摄像头获取图片进行解码
     */
    @Throws(IllegalAccessException::class)
    override fun decode(data: ByteArray): String {


        return instance?.decodeImage(data)?: throw IllegalAccessException("解码失败")

    }

    fun dispose() {
    }

}
