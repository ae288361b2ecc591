/*
 * Shows a loading dialog that neither the back key nor an outside touch can close. showLoading
 * builds and shows it in one call and returns the instance, so the caller can dismiss it when its
 * work ends.
 */
package com.solrodor.base.unifiedlogin.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseDialog
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginDialogLoadingBinding

class UnifiedLoginLoadingDialog(
    context: Context,
    loadingText: String? = "加载中"
) : UnifiedLoginBaseDialog(context) {

    private val binding = UnifiedLoginDialogLoadingBinding.inflate(LayoutInflater.from(context))!!

    init {
        // A null or empty text leaves the label as the layout defines it.
        if (!loadingText.isNullOrEmpty()) {
            binding.loadingTv.text = loadingText
        }
        setContentView(binding.root)
        // Only an explicit dismiss on the returned dialog closes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setWidth(
            context.resources.getDimensionPixelSize(R.dimen.unified_login_loading_dialog_width)
        )
    }

    companion object {
        fun showLoading(
            activity: Activity,
            loadingText: String? = "加载中",
        ) : UnifiedLoginLoadingDialog {
            val dialog = UnifiedLoginLoadingDialog(activity, loadingText)
            dialog.show()
            return dialog
        }
    }
}
