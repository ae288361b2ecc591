/*
 * Maps decode-mode strings to sets of ZXing barcode formats. The fixed sets are declared as
 * fields. The init block builds the one-dimensional and full sets by union, then registers five
 * sets under mode keys. parseDecodeFormats looks a mode up in that map and falls back to the full
 * set when no mode is given.
 */
package com.sf.basic.scan.decode

import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import java.util.EnumSet

object DecodeFormatManager {
    internal val COMMON_FORMATS: Set<BarcodeFormat> = EnumSet.of(
        BarcodeFormat.CODE_128, BarcodeFormat.QR_CODE
    )

    /**
     * 二维码解码
     */
    internal val QR_CODE_FORMATS: Set<BarcodeFormat> = EnumSet.of(
        BarcodeFormat.QR_CODE
    )

    /**
     * 二维码解码
     */
    internal val DATA_MATRIX_FORMATS: Set<BarcodeFormat> = EnumSet.of(
        BarcodeFormat.DATA_MATRIX
    )

    /**
     * Set of all supported UPC, EAN and RSS formats.
     */
    internal val PRODUCT_FORMATS = EnumSet.of(
        BarcodeFormat.UPC_A,
        BarcodeFormat.UPC_E,
        BarcodeFormat.EAN_13,
        BarcodeFormat.EAN_8,
        BarcodeFormat.RSS_14,
        BarcodeFormat.RSS_EXPANDED
    )

    /**
     * Set of all supported industrial barcode formats. This is a subset of the supported one-d
     * formats.
     */
    internal val INDUSTRIAL_FORMATS: Set<BarcodeFormat> =
        EnumSet.of(
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
            BarcodeFormat.ITF, BarcodeFormat.CODABAR
        )

    /**
     * default format sets
     */
    private val ONE_D_FORMATS: MutableSet<BarcodeFormat> =
        EnumSet.copyOf(PRODUCT_FORMATS)


    /**
     * default format sets
     */
    private val ALL_FORMATS: MutableSet<BarcodeFormat> = EnumSet.copyOf(PRODUCT_FORMATS)


    /**
     * Keys are exact strings, so an unregistered key yields null from parseDecodeFormats rather
     * than a default.
     */
    private val FORMATS_FOR_MODE: MutableMap<String, Set<BarcodeFormat>> =
        HashMap()

    /**
     * Runs after the field initializers, so both copies already hold PRODUCT_FORMATS. The unions
     * leave ALL_FORMATS with the product, industrial, CODE_128, QR_CODE and DATA_MATRIX formats.
     */
    init {
        ONE_D_FORMATS.addAll(INDUSTRIAL_FORMATS)

        ALL_FORMATS.addAll(INDUSTRIAL_FORMATS)
        ALL_FORMATS.addAll(COMMON_FORMATS)
        ALL_FORMATS.addAll(QR_CODE_FORMATS)
        ALL_FORMATS.addAll(DATA_MATRIX_FORMATS)

        FORMATS_FOR_MODE["ONE_D_MODE"] = ONE_D_FORMATS
        FORMATS_FOR_MODE["PRODUCT_MODE"] = PRODUCT_FORMATS
        FORMATS_FOR_MODE["COMMON_MODE"] = COMMON_FORMATS
        FORMATS_FOR_MODE["QR_CODE"] = QR_CODE_FORMATS
        FORMATS_FOR_MODE["DATA_MATRIX_MODE"] = DATA_MATRIX_FORMATS
    }


    /**
     * A null or empty mode returns every format. For example, "QR_CODE" returns only QR_CODE,
     * while "qr_code" matches no key and returns null.
     */
    fun parseDecodeFormats(decodeMode: String?): Set<BarcodeFormat>? {
        return if (!TextUtils.isEmpty(decodeMode)) {
            FORMATS_FOR_MODE[decodeMode]
        } else {
            ALL_FORMATS
        }
    }
}
