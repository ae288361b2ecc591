/*
 * Attaches a headless fragment to a FragmentActivity to run one-shot callbacks when the activity
 * resumes again, for example after returning from a settings screen. addFragment reuses the tagged
 * instance, or swaps out a fragment of another class under that tag, and commits synchronously so
 * callbacks can be added at once. Each callback waits for one qualifying onResume, then runs and
 * removes itself.
 */
package com.evrario.lib.supportx.permission2.internal.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import java.util.concurrent.LinkedBlockingDeque

/**
 * app生命周期监听器
 */
internal class LifeCycleObserveFragment : androidx.fragment.app.Fragment() {

    companion object {
        private val TAG = LifeCycleObserveFragment::class.java.name

        fun addFragment(activity: FragmentActivity): LifeCycleObserveFragment {
            var fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
            var transaction = activity.supportFragmentManager.beginTransaction()
            if (fragment != null) {
                if (fragment is LifeCycleObserveFragment) {
                    return fragment
                } else {
                    transaction.remove(fragment)
                }
            }
            fragment = LifeCycleObserveFragment()
            transaction.add(fragment, TAG)
            transaction.commitNowAllowingStateLoss()
            return fragment
        }
    }

    /**
     * The deque's iterator is weakly consistent, so a callback that removes itself during the
     * forEach in onResume does not throw.
     */
    private val listeners = LinkedBlockingDeque<IForegroundCallback>()

    interface IForegroundCallback {
        var enabled: Boolean
        fun onAppBecomeForeground()
    }

    /**
     * 监听 App 从 后台 -> 前台 事件
     */
    override fun onResume() {
        super.onResume()
        listeners.forEach {
            if (it.enabled) {
                it.onAppBecomeForeground()
            } else {
                it.enabled = true
            }
        }
    }

    fun addCallback(callback: () -> Unit) {
        val cb = object : IForegroundCallback {
            override var enabled: Boolean = false
            override fun onAppBecomeForeground() {
                callback()
                listeners.remove(this)
            }

        }
        // A callback added while paused skips the coming resume, which is treated as the current
        // visit, and fires on the one after. A callback added while resumed fires on the next
        // resume.
        if (isResumed) { //当前处于前台时，本次不触发事件
            cb.enabled = true
        }
        listeners.add(cb)
    }
}
