/*
 * Ties a tag's records to a host's lifecycle by adding an ObserverFragment to a FragmentManager.
 * setObserver creates the fragment once and registers a destroy callback, then adds the fragment
 * under a tag built from this list's tag. When the fragment is destroyed, the callback cancels
 * every task in the list, prunes it and sets couldRecycle, letting the proxy discard the list.
 */
package com.evrario.lib.multithreading.recorder

import androidx.fragment.app.FragmentManager
import com.evrario.lib.multithreading.LogUtil
import com.evrario.lib.multithreading.recorder.TaskRecorderProxy.TAG
import com.evrario.lib.multithreading.recorder.fragment.ObserverFragment

internal class ViewControlTaskRecorderList(recorderTag: String?, private var observableFragmentManager: FragmentManager?): ITaskRecorderList(recorderTag) {

    private var mObserverFragment: ObserverFragment? = null

    private val observerFragmentTag: String = ObserverFragment::class.java.name + "#" + recorderTag

    internal fun setFragmentManager(fragmentManager: FragmentManager?) {
        // Only stored here; the fragment is added on the next setObserver, which runs from
        // addRecord.
        observableFragmentManager = fragmentManager
    }

    override fun setObserver() {
        if (testAndSetObserverFragment()) {
            addObserverFragment()
        }
    }

    // 测试是否需要添加tag为tag的ObserverFragment
    @Synchronized
    private fun checkShouldCreateObserverFragment(): Boolean {
        // 如果该tag的ObserverFragment不存在且FragmentManager存在, 则可以添加
        return mObserverFragment == null && observableFragmentManager != null
    }


    @Synchronized
    private fun testAndSetObserverFragment(): Boolean {
        if (checkShouldCreateObserverFragment()) {
            val observerFragment = ObserverFragment()

            // The callback clears the fragment and the manager, so a later setFragmentManager
            // followed by addRecord can attach a fresh fragment.
            observerFragment.setDestroyCallback {
                LogUtil.log(TAG, "$this 的 $mObserverFragment 已销毁!")
                this.recordList.forEach {
                }

                // 取消该列表中所有的请求
                operator.cancelAll()

                // 尝试进行清除
                recycle()

                // 防止是过期的插槽,清除已保存的插槽
                mObserverFragment = null
                observableFragmentManager = null

                couldRecycle = true
            }
            mObserverFragment = observerFragment
            return true
        }
        return false
    }


    @Synchronized
    private fun addObserverFragment() {
        mObserverFragment?.let { observerFragment ->
            // 检测是否已经存在该插槽
            val foundSlot =
                    observableFragmentManager?.findFragmentByTag(observerFragmentTag)
            // The tag is the class name plus the list's tag, so a manager already holding this
            // list's ObserverFragment does not get another one.
            if (foundSlot != null) {
                return
            }
            LogUtil.log(TAG, "$this 添加 $mObserverFragment")
            // 添加插槽,绑定相应生命周期
            observableFragmentManager?.run {
                // commitAllowingStateLoss lets the add go through even after the host has saved
                // its state.
                beginTransaction()?.let {
                    it.add(
                            observerFragment,
                            observerFragmentTag
                    )
                }
            }?.commitAllowingStateLoss()

            // Cleared after adding so the manager is not retained; mObserverFragment stays set, so
            // setObserver adds no other fragment until the destroy callback resets it.
            observableFragmentManager = null
        }
    }


    @Synchronized
    override fun recycleRecordList() {
        // Only acts after the destroy callback, and removes the fragment only if a manager is
        // still stored.
        if (!couldRecycle) {
            return
        }
        mObserverFragment?.let { observerFragment ->
            observableFragmentManager?.run {
                beginTransaction()?.let {
                    it.remove(observerFragment)
                }
            }?.commitAllowingStateLoss()
        }

    }
}
