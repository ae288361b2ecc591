/*
 * Runs a squaring task through MultiThreadManager and checks the result, that execute ran off the
 * main thread, and that the callback ran on the main looper's thread. SquareTask records its own
 * thread and writes params.value squared into response, so 7 gives 49.
 */
package com.evrario.lib.multithreading

import android.os.Looper
import com.evrario.lib.multithreading.task.IParams
import com.evrario.lib.multithreading.task.MultiThreadTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class SquareParams(val value: Int) : IParams

class SquareTask : MultiThreadTask<SquareParams, Int>() {
    var workThread: Thread? = null
    override fun execute() {
        workThread = Thread.currentThread()
        response = params.value * params.value
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultiThreadManagerTest {

    @Test
    fun runsTaskOffMainThreadAndDeliversResultOnMainThread() {
        val mainThread = Looper.getMainLooper().thread
        // Both stay null until the main looper runs the callback.
        var done: SquareTask? = null
        var callbackThread: Thread? = null

        MultiThreadManager.with(RuntimeEnvironment.getApplication())
            .execute(SquareParams(7), SquareTask::class.java) {
                callbackThread = Thread.currentThread()
                done = it
            }

        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds: each pass runs queued main-thread work, where the callback is
        // delivered, then sleeps 10 ms so the worker can finish; past the deadline done!! throws.
        while (done == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(49, done!!.response)
        assertNotEquals(mainThread, done!!.workThread)
        assertSame(mainThread, callbackThread)
    }
}
