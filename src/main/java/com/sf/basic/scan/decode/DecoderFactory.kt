/*
 * Picks a decoder from the configured scan SDK: a new DongdaDecoder for DONGDA, or null for ZXING,
 * whose frames DecodeHandler decodes itself.
 */
package com.sf.basic.scan.decode

import android.content.Context
import com.sf.basic.scan.ScannerOptions

object DecoderFactory {
    /**
     * 创建指定类型的条码解码器
     *
     * @param options 扫描配置，决定解码器类型
     * @return 东大解码器实例，ZXING 时为 null
     */
    fun createDecoder(context: Context?, options: ScannerOptions): DongdaDecoder? {
        return when (options.scanSdk) {
            is ScannerOptions.ScanSdk.DONGDA ->  DongdaDecoder(context, options)
            is ScannerOptions.ScanSdk.ZXING  ->  null
        }
    }
}
