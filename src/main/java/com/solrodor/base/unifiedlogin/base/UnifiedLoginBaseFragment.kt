/*
 * Base fragment that builds its view binding and view model in onCreateView, ties the view model
 * to the fragment lifecycle, and then runs the initView, initObserver and initData hooks in that
 * order. It implements the loading and toast behavior itself and keeps at most one tracked loading
 * dialog in loadingDialog. Subclasses that return true from needRegisterDismissLoading also hide
 * that dialog when a local broadcast with action "UnifiedLoginDismissLoading" arrives. In
 * onDestroy the dialog is dismissed and the receiver is unregistered.
 */
package com.solrodor.base.unifiedlogin.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.solrodor.base.unifiedlogin.dialog.UnifiedLoginLoadingDialog

abstract class UnifiedLoginBaseFragment<V : ViewBinding, VM : UnifiedLoginBaseViewModel> : Fragment(),IUnifiedLoginViewBehavior {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * which isBindingInitialized lets callers check for.
     */
    lateinit var binding: V
        protected set

    protected lateinit var viewModel: VM

    private var loadingDialog: UnifiedLoginLoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created before the view model, so generateViewModel may already use it.
        binding = generateViewBinding()
        viewModel = generateViewModel()
        // Observes the fragment's own lifecycle, not the view lifecycle, so the view model's
        // onDestroy hook runs only when the fragment is destroyed.
        lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
        // Runs after the init hooks, so a subclass's needRegisterDismissLoading can depend on
        // state set up in them.
        registerDismissLoadingReceiver()
    }

    protected open fun initView() {

    }

    protected open fun initObserver() {

    }

    protected open fun initData() {

    }

    override fun showLoading(msg: String?) {
        // Skipped while the fragment has no activity; otherwise the current dialog is dismissed
        // first so that only the newest dialog is tracked.
        activity?.let {
            dismissLoading()
            loadingDialog = UnifiedLoginLoadingDialog.showLoading(it, msg)
        }
    }

    override fun dismissLoading() {
        // The comparison to true covers a null dialog as well as one that is already hidden; the
        // reference is kept after dismissing.
        if (loadingDialog?.isShowing == true) {
            loadingDialog!!.dismiss()
        }
    }

    override fun showToast(message: CharSequence) {
        // No toast is shown while the fragment has no context.
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * binding是否已经初始化
     */
    protected fun isBindingInitialized(): Boolean {
        return ::binding.isInitialized
    }

    /**
     * viewModel是否已经初始化
     */
    protected fun isViewModelInitialized(): Boolean {
        return ::viewModel.isInitialized
    }
    
    protected abstract fun generateViewBinding(): V

    protected abstract fun generateViewModel(): VM

    override fun onDestroy() {
        dismissLoading()
        // Unregisters only if a receiver was created, which happens only when
        // needRegisterDismissLoading returned true.
        dismissLoadingReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it)
        }
        super.onDestroy()
    }

    /** 是否需要监听 DismissLoading 广播 */
    protected open fun needRegisterDismissLoading(): Boolean {
        return false
    }

    /** 监听 DismissLoading 广播 Receiver */
    private var dismissLoadingReceiver: BroadcastReceiver? = null

    /** 注册监听 DismissLoading 广播  */
    private fun registerDismissLoadingReceiver() {
        // The default is false, so nothing is registered unless a subclass overrides it.
        if (!needRegisterDismissLoading()) {
            return
        }
        // The receiver is created once and the same instance is reused on later onViewCreated
        // calls.
        if (dismissLoadingReceiver == null) {
            dismissLoadingReceiver = DismissLoadingDialogReceiver {
                // 隐藏 loading
                dismissLoading()
            }
        }
        dismissLoadingReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(
                    it,
                    IntentFilter("UnifiedLoginDismissLoading")
                )
        }
    }

    private class DismissLoadingDialogReceiver(val callback: () -> Unit) :
        BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only this action triggers the callback, even though the IntentFilter already matches
            // it.
            if (intent?.action == "UnifiedLoginDismissLoading") {
                callback()
            }
        }
    }
}
