package com.sf.basic.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import com.google.zxing.Result
import com.sf.basic.scan.camera.CameraManager
import com.sf.basic.scan.decode.DecodeThread

class ScannerFragmentHandler(
    private val scannerFragment: ScannerFragment,
    scannerOptions: ScannerOptions,
    private val cameraManager: CameraManager
) : Handler() {

    private enum class State {
        PREVIEW, SUCCESS, DONE
    }

    private var state: State
    /**
     * Built with this handler, so decode results arrive here as messages.
     */
    private val decodeThread: DecodeThread = DecodeThread(cameraManager, this, scannerOptions.decodeFormats)


    init {
        // Starting in SUCCESS lets restartPreviewAndDecode below pass its guard and request the
        // first frame.
        state = State.SUCCESS
        // Start ourselves capturing previews and decoding.
        decodeThread.start()
        cameraManager.startPreview()
        restartPreviewAndDecode()
    }

    // Message codes: 0 restart preview, 1 decode succeeded, 2 decode failed, 5 decode, 6 quit
    override fun handleMessage(message: Message) {
        when (message.what) {
            0 -> restartPreviewAndDecode()
            1 -> {
                state = State.SUCCESS
                val bundle = message.data
                var barcode: Bitmap? = null
                var scaleFactor = 1.0f
                if (bundle != null) {
                    val compressedBitmap = bundle.getByteArray("barcode_bitmap")
                    if (compressedBitmap != null && compressedBitmap.isNotEmpty()) {
                        // Copied into a mutable ARGB_8888 bitmap; bytes that fail to decode make
                        // the non-null assertion throw.
                        barcode = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.size, null)!!.copy(Bitmap.Config.ARGB_8888, true)
                    }
                    // A missing key yields 0.0f, replacing the 1.0f default.
                    scaleFactor = bundle.getFloat("barcode_scaled_factor")
                }
                scannerFragment.handleDecode(message.obj as Result, barcode, scaleFactor)
            }
            2 -> {
                // We're decoding as fast as possible, so when one decode fails, start another.
                state = State.PREVIEW
                cameraManager.requestPreviewFrame(decodeThread.handler!!, 5)
            }
        }
    }

    /**
     * Stop the decoding thread, and remove all pending messages from the queue.
     */
    fun quitSynchronously() {
        // DONE keeps restartPreviewAndDecode from requesting further frames.
        state = State.DONE
        cameraManager.stopPreview()
        val quit = Message.obtain(decodeThread.handler, 6)
        quit.sendToTarget()
        // If the thread has not stopped within 500 ms, shutdown carries on without it.
        try {
            // Wait at most half a second
            decodeThread.join(500L)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Be absolutely sure we don't send any queued up messages
        removeMessages(1)
        removeMessages(2)
    }

    private fun restartPreviewAndDecode() {
        // Acts only after a success, so restart requests while a decode is pending or after
        // quitting are ignored.
        if (state == State.SUCCESS) {
            state = State.PREVIEW
            cameraManager.requestPreviewFrame(decodeThread.handler!!, 5)
            scannerFragment.drawViewfinder()
        }
    }
}
