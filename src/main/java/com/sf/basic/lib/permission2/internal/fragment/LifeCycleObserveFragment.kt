/*
 * Keeps a headless fragment attached to a FragmentActivity so that callers can run a one-shot
 * action when the activity becomes resumed again. addFragment either reuses the fragment under its
 * class-name tag or attaches a new one at once. addCallback wraps each action in a callback object
 * and queues it. onResume then walks the queue, and each callback that fires removes itself.
 */
package com.sf.basic.lib.permission2.internal.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.LinkedBlockingDeque

/**
 * Activity 生命周期观察者
 */
class LifeCycleObserveFragment : Fragment() {
    /**
     * The queue is iterated in onResume while fired callbacks remove themselves. This deque's
     * iterator tolerates that removal without throwing.
     */
    private val listeners = LinkedBlockingDeque<IForegroundCallback>()
    override fun onResume() {
        super.onResume()
        // Each callback fires only on the second onResume it sees if it was added while not
        // resumed. The first pass only sets enabled to true.
        for (callback in listeners) {
            if (callback.enabled) {
                callback.onAppBecomeForeground()
            } else {
                callback.enabled = true
            }
        }
    }

    fun addCallback(callback: () -> Unit) {
        val cb = object : IForegroundCallback {
            override var enabled: Boolean = false

            override fun onAppBecomeForeground() {
                callback()
                // The callback deregisters itself after one run, so each action executes at most
                // once.
                listeners.remove(this)
            }
        }
        // When added while resumed, the callback fires on the very next onResume, after the user
        // leaves and returns.
        if (isResumed) {
            cb.enabled = true
        }
        listeners.add(cb)
    }

    interface IForegroundCallback {
        fun onAppBecomeForeground()
        var enabled: Boolean
    }

    companion object {
        private val TAG: String = LifeCycleObserveFragment::class.java.name

        fun addFragment(activity: FragmentActivity): LifeCycleObserveFragment {
            val fragmentManager = activity.supportFragmentManager
            val oldFragment = fragmentManager.findFragmentByTag(TAG)
            val transaction = fragmentManager.beginTransaction()
            // A fragment of another type holding this tag is removed in the same transaction that
            // adds the new one.
            if (oldFragment != null) {
                if (oldFragment is LifeCycleObserveFragment) {
                    return oldFragment
                }
                transaction.remove(oldFragment)
            }
            val newFragment = LifeCycleObserveFragment()
            transaction.add(newFragment, TAG)
            // The commit is synchronous, so the returned fragment is attached and its isResumed is
            // meaningful on return.
            transaction.commitNowAllowingStateLoss()
            return newFragment
        }
    }
}
