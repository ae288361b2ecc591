/*
 * Shows a non-cancelable 140 dp loading dialog as a DialogFragment tagged with its class name, and
 * guards against double shows and early dismissals. show stores the host activity and commits only
 * when this instance is not already attached and the activity can still accept a transaction.
 * Every dismissal goes through dismissAllowingStateLoss, which removes the fragment only if the
 * host's manager finds this instance under the tag. If it is not added yet, a flag makes onAttach
 * remove it as soon as it attaches.
 */
package com.evrario.lib.nxdesign.dialog.dialogfragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.evrario.lib.nxdesign.dialog.NXDialog
import com.evrario.lib.nxdesign.dialog.R
import com.evrario.lib_ui_view_loadingprogress.LoadingProgressView

/**
 * @ Description: loading弹窗Fragment
 */
class SFLoadingDialogFragment : DialogFragment() {

    var onCancelListener: (() -> Unit)? = null
    private var needDismissWhenAdded: Boolean = false
    private var hostedActivity: FragmentActivity? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A recreated instance has no host reference, so no caller can dismiss it: it is removed.
        if (savedInstanceState != null) super.dismissAllowingStateLoss()
        val contentView = View.inflate(context, R.layout.lib_nxd_dialog_loading, null)
        val dialogView = contentView.findViewById<LinearLayout>(R.id.dialog_view)
        val loadingView = contentView.findViewById<LoadingProgressView>(R.id.loading_view)

        return Dialog(context, R.style.NXLoadingDialogStyle).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnShowListener {
                loadingView?.setShow(true)
            }
            setOnDismissListener {
                loadingView?.setShow(false)
            }
            setContentView(
                dialogView,
                LinearLayout.LayoutParams(NXDialog.dp2px(140f), NXDialog.dp2px(140f))
            )
        }
    }

    fun show(hostedActivity: FragmentActivity) {
        // Clears any dismiss requested before this show, so the new show is not undone on attach.
        needDismissWhenAdded = false
        this.hostedActivity = hostedActivity
        val frag = hostedActivity.supportFragmentManager?.findFragmentByTag(javaClass.name)
        // Skips if this instance is already under the tag, already has a manager, or the activity
        // is finishing or has saved state, where a commit would fail.
        if (this === frag || fragmentManager != null || hostedActivity.isFinishing || hostedActivity.supportFragmentManager.isStateSaved) {
            Log.e("loadingD", "frag === this")
            return
        }
        Log.e("loadingD", "show()")
        show(hostedActivity.supportFragmentManager.beginTransaction(), javaClass.name)
    }

    override fun onCancel(dialog: DialogInterface) {
        needDismissWhenAdded = false
        onCancelListener?.invoke()
        super.onCancel(dialog)
    }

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
            // Completes a dismissal that was requested while the show transaction was still
            // pending.
            super.dismissAllowingStateLoss()
        }
    }

    override fun dismissAllowingStateLoss() {
        needDismissWhenAdded = false
        val activity = hostedActivity
        val frag = activity?.supportFragmentManager?.findFragmentByTag(javaClass.name)
        // Dropping the host means a repeated dismiss finds no tag match and only sets the flag.
        hostedActivity = null
        if (!isAdded) {
            // Before the pending commit runs, the tag lookup returns no fragment, so this flag
            // lets onAttach do the removal.
            needDismissWhenAdded = true
        }
        if (frag === this) {
            super.dismissAllowingStateLoss()
        }
    }
}
