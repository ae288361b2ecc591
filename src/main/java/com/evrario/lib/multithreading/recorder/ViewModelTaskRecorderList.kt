/*
 * Ties a tag's records to an AbsObserveViewModel: its clear callback cancels every task in the
 * list, prunes it, drops the view model and sets couldRecycle so the proxy can discard the list.
 */
package com.evrario.lib.multithreading.recorder

import com.evrario.lib.multithreading.recorder.viewmodel.AbsObserveViewModel

internal class ViewModelTaskRecorderList(recorderTag: String?) : ITaskRecorderList(recorderTag) {

    private var mViewModel: AbsObserveViewModel? = null

    internal fun setViewModel(viewModel: AbsObserveViewModel?) {
        mViewModel = viewModel
    }

    // 测试是否可以添加ViewModel的ClearCallBack
    override fun setObserver() {
        testAndSetViewModelObserverCallBack()
    }

    @Synchronized
    private fun testAndSetViewModelObserverCallBack() {
        if (checkShouldAddViewModelObserver()) {
            // Passed again to setClearCallback on each setObserver call while a view model is set,
            // that is on every addRecord.
            mViewModel?.setClearCallback {
                operator.cancelAll()
                recycle()

                mViewModel = null
                couldRecycle = true
            }
        }
    }

    @Synchronized
    private fun checkShouldAddViewModelObserver(): Boolean {
        return mViewModel != null
    }

    @Synchronized
    override fun recycleRecordList() {
        if (!couldRecycle) {
            return
        }
        mViewModel = null
    }


}
