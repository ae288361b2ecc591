/*
 * Renders text as a square QR code bitmap. build() passes the Builder itself to QREncode, and
 * encodeAsBitmap reads contents, size and margin at call time. Setters called later on the same
 * Builder therefore change the next encoding.
 */
package com.sf.basic.scan.encode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * 把文本编成二维码图片：Builder 设置内容、边长（像素）与留白后 build，再 encodeAsBitmap
 */
class QREncode private constructor(private val builder: Builder) {

    /**
     * 黑色模块、白色底的正方形位图；内容为空或编码失败时返回 null
     */
    fun encodeAsBitmap(): Bitmap? {
        val contents = builder.contents
        if (contents.isNullOrEmpty()) return null
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        hints[EncodeHintType.MARGIN] = builder.margin
        val matrix = try {
            MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, builder.size, builder.size, hints)
        } catch (e: WriterException) {
            // Unencodable text and invalid arguments, such as a negative size, return null, just
            // as empty contents do.
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        // The matrix may exceed size when the code plus margin needs more modules than size
        // pixels, so the bitmap takes the matrix dimensions.
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // Row-major fill: in a 256-wide matrix, cell (x, y) lands at y * 256 + x, which is
                // the layout setPixels reads with stride width.
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    class Builder(private val context: Context) {
        internal var contents: String? = null
        internal var size: Int = 256
        internal var margin: Int = 4

        fun setContents(contents: String?): Builder {
            this.contents = contents
            return this
        }

        fun setSize(size: Int): Builder {
            this.size = size
            return this
        }

        fun setMargin(margin: Int): Builder {
            this.margin = margin
            return this
        }

        fun build(): QREncode = QREncode(this)
    }
}
