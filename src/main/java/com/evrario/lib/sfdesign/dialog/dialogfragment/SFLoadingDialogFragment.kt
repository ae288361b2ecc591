/*
 * Shows a loading dialog with a 140dp square content area, hosted in a FragmentActivity under its
 * class name as tag. show(activity) records the host and commits the fragment. dismiss() is routed
 * to dismissAllowingStateLoss(), which removes the fragment only when the one found under the tag
 * is this instance. A dismissal that arrives before the fragment is added sets
 * needDismissWhenAdded, and onAttach() then dismisses at once. The progress view is switched on
 * when the dialog shows and off when it is dismissed.
 */
package com.evrario.lib.sfdesign.dialog.dialogfragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.evrario.lib.common.wrapper.dp2px
import com.evrario.lib.common.wrapper.sf
import com.evrario.lib.sfdesign.dialog.R
import com.evrario.lib_ui_view_loadingprogress.LoadingProgressView

/*
 * 需要使用 [show] 启动显示
 */
class SFLoadingDialogFragment : DialogFragment() {

    /**
     * Set by show() and cleared by dismissAllowingStateLoss(); it is used to check whether this
     * instance is the one registered under the tag.
     */
    private var hostedActivity: FragmentActivity? = null

    var onCancelListener: (() -> Unit)? = null

    /**
     * Set when a dismissal comes in before the fragment is added, so that onAttach() can finish
     * that dismissal; show() and onCancel() reset it.
     */
    private var needDismissWhenAdded = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A recreated instance has no host reference, so no caller can dismiss it: it is removed.
        if (savedInstanceState != null) super.dismissAllowingStateLoss()
        val view = View.inflate(context, R.layout.lib_sfd_dialog_loading, null)
        val dialogView = view.findViewById<LinearLayout>(R.id.dialog_view)
        val loadingView = view.findViewById<LoadingProgressView>(R.id.loading_view)

        val dialog = Dialog(context, R.style.SFLoadingDialogStyle)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The progress view runs only while the dialog is visible, so no work is done before it
        // shows or after it is closed.
        dialog.setOnShowListener {
            loadingView?.setShow(true)

        }
        dialog.setOnDismissListener {
            loadingView?.setShow(false)
        }
        dialog.setContentView(
            dialogView, LinearLayout.LayoutParams(context?.sf?.dp2px(140f) ?: 0, context?.sf?.dp2px(140f) ?: 0)
        )

        return dialog
    }

    fun show(hostedActivity: FragmentActivity) {

        // Clears a dismissal left over from an earlier cycle, so that this new show is not removed
        // as soon as it attaches.
        needDismissWhenAdded = false

        this.hostedActivity = hostedActivity

        // Skips if this instance is already under the tag or its show is still pending, or if the
        // activity is finishing or its state is saved, since committing then would throw.
        if (hostedActivity.supportFragmentManager?.findFragmentByTag(this::class.java.name) === this || fragmentManager != null || hostedActivity.isFinishing ||
            hostedActivity.supportFragmentManager?.isStateSaved == true) {
            Log.e("loadingD", "frag === this")
            return
        }
        val fragT = hostedActivity.supportFragmentManager.beginTransaction()

        Log.e("loadingD", "show()")
        show(fragT, this::class.java.name)
    }

    /** 返回键点击
     */
    override fun onCancel(dialog: DialogInterface) {
        needDismissWhenAdded = false

        onCancelListener?.invoke()
        super.onCancel(dialog)
    }

    /**
     * Routing to the state-loss variant avoids the exception that a plain dismiss throws after the
     * host's state has been saved.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        (dialog as? Dialog)?.findViewById<LoadingProgressView>(R.id.loading_view)?.setShow(false)
        super.onDismiss(dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (needDismissWhenAdded) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun dismissAllowingStateLoss() {
        needDismissWhenAdded = false

        // The lookup has to run before hostedActivity is cleared below, because it needs the
        // host's fragment manager.
        val frag = hostedActivity?.supportFragmentManager?.findFragmentByTag(this::class.java.name)

        hostedActivity = null

        if (!isAdded) {
            needDismissWhenAdded = true
        }

        if (frag === this) {
            super.dismissAllowingStateLoss()
        }
    }
}
