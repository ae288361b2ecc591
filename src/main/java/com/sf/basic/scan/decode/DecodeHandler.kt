/*
 * Runs on the decode thread's looper and turns preview frames into barcode results. A message with
 * what 5 carries a frame plus its width and height. decode chooses the Dongda SDK path or the
 * ZXing path from ScannerOptions. Either way, sendDecodeMessage posts what 1 with the Result, or
 * what 2 on failure, to the scanner view handler. A message with what 6 stops all further handling
 * and quits the looper.
 */
package com.sf.basic.scan.decode

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.sf.basic.scan.ScannerFragment
import com.sf.basic.scan.ScannerOptions
import com.sf.basic.scan.camera.CameraManager
import java.io.ByteArrayOutputStream

class DecodeHandler internal constructor(
    private val cameraManager: CameraManager,
    private val scannerViewHandler: Handler?,
    hints: Map<DecodeHintType, Any?>
) :
    Handler() {
    /**
     * A single reader serves every frame and is configured once from the hints. It is reset after
     * each ZXing attempt.
     */
    private val multiFormatReader: MultiFormatReader

    private var running = true

    init {
        multiFormatReader = MultiFormatReader()
        multiFormatReader.setHints(hints)
    }


    override fun handleMessage(message: Message) {
        // After a quit, any decode requests still queued are silently dropped.
        if (!running) {
            return
        }
        when (message.what) {
            // decode request
            5 -> decode(message.obj as ByteArray, message.arg1, message.arg2)
            // quit request
            6 -> {
                running = false
                Looper.myLooper()!!.quit()
            }
        }
    }


    /**
     * Decode the data within the viewfinder rectangle. For efficiency,
     * reuse the same reader objects from one decode to the next.
     *
     * @param data   The YUV preview frame.
     * @param width  The width of the preview frame.
     * @param height The height of the preview frame.
     */
    private fun decode(data: ByteArray, width: Int, height: Int) {
        var rawResult: Result? = null
        val isDongDa = ScannerOptions.instance?.scanSdk is ScannerOptions.ScanSdk.DONGDA
        if (isDongDa) {
            // 如果是东大解码单独使用东大的解码方式

            val multiDecodePicture =
                ScannerFragment.sdScanner?.multiDecodeImage(data, ScannerOptions.instance?.multiScanNum ?: 1)

            // Joins the SDK results with commas and deletes the trailing one, so [A, B] becomes
            // "A,B". A null result leaves rawResult null and is reported as a failure.
            if (multiDecodePicture!=null) {
                val sb = StringBuffer()
                for (result in multiDecodePicture) {
                    sb.append(result).append(",")
                }
                sb.deleteCharAt(sb.length - 1)
                rawResult = Result(sb.toString(), null, null, null)
            }
            sendDecodeMessage(rawResult)
        }else{
            // Portrait frames are rotated into a new buffer; landscape frames are decoded from the
            // original array.
            val tmp = if (cameraManager.isPortrait) ByteArray(data.size) else data
            var decodeWidth = width
            var decodeHeight = height
            if (cameraManager.isPortrait) {
                // Update the output array while rotating it 90 degrees clockwise. This is a trick to
                // make the QR code decode as the screen is always in landscape mode.
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        // Pixel (x, y) moves to row x, column height-1-y, which is a 90-degree
                        // clockwise turn. For width 4 and height 3, pixel (0,0) lands at index 2,
                        // and the swapped dimensions below describe the new layout.
                        tmp[x * height + height - y - 1] = data[x + y * width]
                    }
                }
                decodeWidth = height
                decodeHeight = width
            }
            try {
                var  luminanceSource: LuminanceSource?=cameraManager.buildLuminanceSource(tmp,decodeWidth,decodeHeight)
                // A null luminance source leaves rawResult null, which is sent as a failure.
                luminanceSource?.let {
                    val bitmap = BinaryBitmap(GlobalHistogramBinarizer(it))
                    rawResult = multiFormatReader.decodeWithState(bitmap)
                }
            }
            catch (e: Exception){
                // Any exception from the first attempt, including ZXing's not-found exception,
                // retries on the unrotated frame with the extra true flag. A second failure leaves
                // rawResult null.
                try{
                    val luminanceSource=cameraManager.buildLuminanceSource(data,width,height,true)
                    val bitmap = BinaryBitmap(GlobalHistogramBinarizer(luminanceSource))
                    rawResult = multiFormatReader.decodeWithState(bitmap)
                }catch (ignored: Exception){}
            }
            finally {
                // Runs after both attempts, so the shared reader starts the next frame reset.
                multiFormatReader.reset()
            }

            sendDecodeMessage(rawResult)

        }




    }

    /**
     * On success the Result travels as obj together with an empty Bundle. Without a view handler,
     * neither success nor failure is sent.
     */
    private fun sendDecodeMessage(rawResult: Result?) {
        if (rawResult != null) {
            if (scannerViewHandler != null) {
                // decode succeeded
                val message  = Message.obtain(scannerViewHandler, 1, rawResult)
                val bundle = Bundle()
                message.data = bundle
                message.sendToTarget()
            }
        } else {
            // decode failed
            scannerViewHandler?.obtainMessage(2)?.sendToTarget()

        }
    }

    /**
     * Encodes the source's thumbnail as a quality-50 JPEG into the bundle. The thumbnail-to-frame
     * width ratio is stored as the scale factor.
     */
    private fun bundleThumbnail(source: PlanarYUVLuminanceSource, bundle: Bundle) {
        val pixels = source.renderThumbnail()
        val width = source.thumbnailWidth
        val bitmap = Bitmap.createBitmap(pixels, 0, width, width, source.thumbnailHeight, Bitmap.Config.ARGB_8888)
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
        bundle.putByteArray(DecodeThread.BARCODE_BITMAP, out.toByteArray())
        bundle.putFloat(DecodeThread.BARCODE_SCALED_FACTOR, width.toFloat() / source.getWidth())
    }
}
