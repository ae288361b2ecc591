/*
 * Shows a tips dialog with a message and up to two buttons. The constructor inflates the layout,
 * sets the width and makes the dialog cancelable by default. Each companion factory then calls
 * setMessage and setButtons, then setCancelable, and finally show, in that order. onCreate,
 * triggered by the first show, applies the theme colors. A button press dismisses the dialog
 * before its callback runs.
 */
package com.solrodor.base.unifiedlogin.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseDialog
import com.solrodor.base.unifiedlogin.core.UnifiedLoginAction
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginDialogTipsBinding
import com.solrodor.base.unifiedlogin.util.getThemeColor

class UnifiedLoginTipsDialog(
    context: Context
) : UnifiedLoginBaseDialog(context) {

    private val binding = UnifiedLoginDialogTipsBinding.inflate(LayoutInflater.from(context))!!

    init {
        setContentView(binding.root)
        // The factories call setCancelable again after this, so their argument is what takes
        // effect for the back key.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setWidth(
            context.resources.getDimensionPixelSize(
                R.dimen.unified_login_tips_dialog_max_width
            )
        )
    }

    /**
     * Colors are set here, after content creation, rather than in init. Each color comes from
     * getThemeColor with a theme attribute and a color resource.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val textColor = context.getThemeColor(R.attr.unifiedLoginTextPrimary, R.color.unified_login_text_primary)
        val dividerColor = context.getThemeColor(R.attr.unifiedLoginDividerColor, R.color.unified_login_divider)
        binding.messageTv.setTextColor(textColor)
        binding.negativeBtn.setTextColor(textColor)
        binding.positiveBtn.setTextColor(context.getThemeColor(R.attr.unifiedLoginPrimaryColor, R.color.unified_login_primary_color))
        binding.dividerH.setBackgroundColor(dividerColor)
        binding.dividerV.setBackgroundColor(dividerColor)
    }

    private fun setMessage(
        message: CharSequence,
    ) {
        binding.messageTv.text = message
    }

    /**
     * The whole message view becomes clickable, and the listener receives that view, not the
     * dialog.
     */
    private fun setMessage(
        message: CharSequence,
        onClickMessage: (View) -> Unit,
    ) {
        binding.messageTv.text = message
        binding.messageTv.setOnClickListener(onClickMessage)
    }

    /**
     * A null or blank label hides that button, and its callback is then never attached.
     */
    private fun setButtons(
        positiveButton: String?,
        positiveCallback: ((UnifiedLoginTipsDialog) -> Unit)?,
        negativeButton: String?,
        negativeCallback: ((UnifiedLoginTipsDialog) -> Unit)?,
    ) {
        var visibleButtonCount = 0
        if (!positiveButton.isNullOrBlank()) {
            binding.positiveBtn.isVisible = true
            visibleButtonCount++
            binding.positiveBtn.text = positiveButton
            // dismiss runs before the callback, so the callback gets an already dismissed dialog.
            // A null callback only dismisses.
            binding.positiveBtn.setOnClickListener {
                dismiss()
                positiveCallback?.invoke(this)
            }
        } else {
            binding.positiveBtn.isVisible = false
        }

        if (!negativeButton.isNullOrBlank()) {
            binding.negativeBtn.isVisible = true
            visibleButtonCount++
            binding.negativeBtn.text = negativeButton
            binding.negativeBtn.setOnClickListener {
                dismiss()
                negativeCallback?.invoke(this)
            }
        } else {
            binding.negativeBtn.isVisible = false
        }

        // Dividers follow the visible count. With only the positive button the count is 1, so the
        // horizontal divider shows and the vertical one is hidden. With both buttons the count is
        // 2 and both dividers show. With none, both dividers are hidden.
        binding.dividerH.isVisible = visibleButtonCount > 0
        binding.dividerV.isVisible = visibleButtonCount == 2
    }

    companion object {
        /**
         * Single-button form: the negative button is passed as null, so it is hidden and no
         * vertical divider appears.
         */
        fun showTips(
            context: Context,
            message: CharSequence,
            positiveButton: String,
            positiveCallback: (UnifiedLoginTipsDialog) -> Unit,
        ): UnifiedLoginTipsDialog {
            val dialog = UnifiedLoginTipsDialog(context)
            dialog.setMessage(message)
            dialog.setButtons(positiveButton, positiveCallback, null, null)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }

        /**
         * Any label may be null or blank to hide its button. cancelable controls only the
         * setCancelable call made after the buttons are set.
         */
        fun showTips(
            context: Context,
            message: CharSequence,
            positiveButton: String?,
            positiveCallback: ((UnifiedLoginTipsDialog) -> Unit)?,
            negativeButton: String?,
            negativeCallback: ((UnifiedLoginTipsDialog) -> Unit)?,
            cancelable: Boolean = true
        ): UnifiedLoginTipsDialog {
            val dialog = UnifiedLoginTipsDialog(context)
            dialog.setMessage(message)
            dialog.setButtons(positiveButton, positiveCallback, negativeButton, negativeCallback)
            dialog.setCancelable(cancelable)
            dialog.show()
            return dialog
        }

        fun showUserProtocolTips(
            context: Context,
            userProtocolAction: UnifiedLoginAction,
            positiveCallback: (UnifiedLoginTipsDialog) -> Unit,
            negativeCallback: (UnifiedLoginTipsDialog) -> Unit,
        ): UnifiedLoginTipsDialog {
            val dialog = UnifiedLoginTipsDialog(context)
            // The protocol text is appended after the agreement prompt. The span runs from
            // message.length to the end, so only the appended part is colored. For example, a
            // 7-char prompt and a 6-char protocol text give a span from 7 to 13.
            val message = context.getString(R.string.unified_login_read_and_agree)
            val user = context.getString(
                R.string.unified_login_user_protocol, userProtocolAction.label
            )
            val showMessage = SpannableString(message + user)
            showMessage.setSpan(
                ForegroundColorSpan(
                    context.getThemeColor(R.attr.unifiedLoginPrimaryColor, R.color.unified_login_primary_color)
                ),
                message.length,
                showMessage.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Tapping anywhere on the message, not just the colored part, invokes the action's
            // onClick with the message view.
            dialog.setMessage(showMessage) { userProtocolAction.onClick.invoke(it) }
            dialog.setButtons(
                context.getString(R.string.unified_login_confirm),
                positiveCallback,
                context.getString(R.string.unified_login_cancel),
                negativeCallback
            )
            // Cancel is disabled, so the dialog only closes through the confirm or cancel button,
            // and one of the two callbacks always runs.
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }
}
