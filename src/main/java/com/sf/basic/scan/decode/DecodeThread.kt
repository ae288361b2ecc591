/*
 * Hosts a looper thread that owns the DecodeHandler. The constructor builds ZXing hints from the
 * given formats. run prepares the looper, creates the handler, and then releases the latch.
 * Callers reading handler block until it exists, so the thread must be started before that read or
 * the read waits indefinitely.
 */
package com.sf.basic.scan.decode

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.zxing.DecodeHintType
import com.sf.basic.scan.camera.CameraManager
import java.util.EnumMap
import java.util.concurrent.CountDownLatch

class DecodeThread(
    private val cameraManager: CameraManager, private val scannerViewHandler: Handler,
    var decodeFormats: Collection<Any>?
) : Thread() {

    private val hints: MutableMap<DecodeHintType, Any?>

    private var handlerRef: DecodeHandler? = null
    private val handlerInitLatch: CountDownLatch

    val handler: Handler?
        get() {
            try {
                // An interrupt ends the wait early, and the getter may then return null.
                handlerInitLatch.await()
            } catch (ie: InterruptedException) {
            }

            return handlerRef
        }

    init {
        handlerInitLatch = CountDownLatch(1)

        hints = EnumMap(DecodeHintType::class.java)
        hints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats
        Log.i("DecodeThread", "Hints: $hints")
    }

    override fun run() {
        Looper.prepare()
        handlerRef = DecodeHandler(cameraManager, scannerViewHandler, hints)
        handlerInitLatch.countDown()
        Looper.loop()
    }

    companion object {

        const val BARCODE_BITMAP = "barcode_bitmap"
        const val BARCODE_SCALED_FACTOR = "barcode_scaled_factor"
    }

}
