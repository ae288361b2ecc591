/*
 * Runs a callback repeatedly on a coroutine. start() waits initialDelay, then loops calling the
 * tick listener and sleeping intervalMillis until stop() cancels the job. Listeners are set
 * through chained setters. As a lifecycle observer, owner start maps to start(), owner stop maps
 * to stop(), and destroy calls stop() and removes the observer from the lifecycle passed in.
 * isRunning keeps start() from launching a second loop while one is active.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.telrifen.adplayer.log.LogUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PollingUtil(
    private val name: String,
    private val lifecycle: Lifecycle,
    private val intervalMillis: Long,
    private val initialDelay: Long = 0,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : DefaultLifecycleObserver {

    private var job: Job? = null

    private var onTick: (() -> Unit)? = null

    fun setOnTickListener(listener: () -> Unit): PollingUtil {
        onTick = listener
        return this
    }

    private var onStart: (() -> Unit)? = null

    fun setOnStartListener(listener: () -> Unit): PollingUtil {
        onStart = listener
        return this
    }

    private var onStop: (() -> Unit)? = null

    fun setOnStopListener(listener: () -> Unit): PollingUtil {
        onStop = listener
        return this
    }

    var isRunning = false
        private set

    /**
     * 开始轮询任务
     */
    fun start() {
        if (isRunning) return

        // Set before launching, so a second start() ahead of the coroutine's first run returns
        // above. Each start opens a new scope; the job is the only handle stop() cancels.
        isRunning = true
        job = CoroutineScope(dispatcher).launch {
            delay(initialDelay)

            while (isActive) {
                onTick?.invoke()
                // Ticks are spaced by this delay after each callback returns, so a slow callback
                // stretches the period; cancellation ends the loop here or at the isActive check.
                delay(intervalMillis)
            }
        }

        onStart?.invoke()
        LogUtils.d(name + "-定时器", "onStart")
    }

    /**
     * 停止轮询任务
     */
    fun stop() {
        // isRunning is reset below so that a later start() launches a fresh job.
        job?.cancel()

        isRunning = false
        onStop?.invoke()
        LogUtils.d(name + "-定时器", "$name onStop")
    }

    override fun onStart(owner: LifecycleOwner) {
        start()
        LogUtils.d(name + "-定时器", "onStart")
    }

    override fun onStop(owner: LifecycleOwner) {
        stop()
        LogUtils.d(name + "-定时器", "$name onStop")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stop()

        lifecycle.removeObserver(this)
    }
}
