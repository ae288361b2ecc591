/*
 * Holds process-wide dialog settings that init stores: the application, the theme color, the
 * warning color and the cursor drawable resource IDs. The color, cursor and vibrator getters throw
 * until init has stored both an application and a nonzero theme color. The factory methods return
 * the message, input and auto-confirm builders, and the deprecated ones point to their NewBuilder
 * forms. tip and confirm use a message builder to build and show a dialog at once, and pass the
 * dialog to the caller's delegate when a button is clicked.
 */
package com.evrario.lib.nxdesign.dialog

import android.app.Application
import android.content.Context
import android.os.Vibrator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.evrario.lib.nxdesign.dialog.dialogfragment.SFInputAutoConfirmDialogFragment
import com.evrario.lib.nxdesign.dialog.dialogfragment.SFInputConfirmDialogFragment
import com.evrario.lib.nxdesign.dialog.dialogfragment.SFLoadingDialogFragment
import com.evrario.lib.nxdesign.dialog.dialogfragment.SFMessageConfirmDialogFragment

object NXDialog {

    /**
     * Needed by getVibrator and dp2px; it stays null until init runs.
     */
    private var application: Application? = null
    /**
     * Zero is the uninitialized value, and checkInit treats it as missing.
     */
    private var themeColorRes: Int = 0
    private var warningColorRes: Int = 0
    private var cursorResId: Int = 0

    /**
     * warningColor falls back to the library's red; cursorResId is not checked, so zero is
     * accepted and later returned.
     */
    fun init(applicationContext: Application, colorResId: Int, cursorResId: Int, warningColor: Int = R.color.lib_nxd_dialog_red1) {
        this.application = applicationContext
        this.themeColorRes = colorResId
        this.cursorResId = cursorResId
        this.warningColorRes = warningColor
    }

    private fun checkInit() {
        // Only the application and theme color are checked, so the warning color and cursor ID can
        // still be zero when returned.
        if (application == null || themeColorRes == 0) {
            throw Exception("Theme color is not inited!!!")
        }
    }

    fun getThemeColor(): Int {
        checkInit()
        return themeColorRes
    }

    fun getWarningColor(): Int {
        checkInit()
        return warningColorRes
    }

    fun getThemeCursorDrawable(): Int {
        checkInit()
        return cursorResId
    }

    fun getVibrator(): Vibrator {
        checkInit()
        // The service is looked up from the stored application on every call rather than cached.
        return application!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    @Deprecated("replace with createMessageBuilder(activity: FragmentActivity)", ReplaceWith("SFMessageConfirmDialogFragment.newBuilder(fragmentActivity)", "com.evrario.lib.nxdesign.dialog.dialogfragment.SFMessageConfirmDialogFragment"))
    fun getBuilderMessageConfirm(fragmentActivity: FragmentActivity): SFMessageConfirmDialogFragment.Builder {
        return SFMessageConfirmDialogFragment.Builder(fragmentActivity)
    }

    @Deprecated("replace with createInputBuilder(activity: FragmentActivity)", ReplaceWith("SFInputConfirmDialogFragment.NewBuilder(fragmentActivity)", "com.evrario.lib.nxdesign.dialog.dialogfragment.SFInputConfirmDialogFragment"))
    fun getBuilderInputConfirm(fragmentActivity: FragmentActivity, title: CharSequence? = null): SFInputConfirmDialogFragment.AbsBuilder {
        // Only null picks the builder without a title; any non-null title, even an empty one,
        // picks BuilderWithTitle.
        return if (title == null) {
            SFInputConfirmDialogFragment.BuilderWithoutTitle(fragmentActivity)
        } else {
            SFInputConfirmDialogFragment.BuilderWithTitle(fragmentActivity, title)
        }
    }

    @Deprecated("replace with createInputAutoConfrimBuilder(activity: FragmentActivity)", ReplaceWith("SFInputAutoConfirmDialogFragment.NewBuilder(fragmentActivity)", "com.evrario.lib.nxdesign.dialog.dialogfragment.SFInputAutoConfirmDialogFragment"))
    fun getBuilderInputAutoConfirm(fragmentActivity: FragmentActivity): SFInputAutoConfirmDialogFragment.Builder {
        return SFInputAutoConfirmDialogFragment.Builder(fragmentActivity)
    }

    fun createLoadingDialog(onCancelListener: (() -> Unit)? = null): SFLoadingDialogFragment {
        val dialog = SFLoadingDialogFragment()
        // The listener is stored on the fragment as given; null means no cancel callback.
        dialog.onCancelListener = onCancelListener
        return dialog
    }

    fun dp2px(dpValue: Float): Int {
        // This throws IllegalAccessException rather than checkInit's Exception, and it needs no
        // theme color.
        val app = application ?: throw IllegalAccessException()
        // A null resources or metrics chain gives scale 0, so every result becomes 0.
        val scale = app.resources?.displayMetrics?.density ?: 0.toFloat()
        // Adding 0.5 before truncation rounds positive values half up, e.g. 2 dp at density 1.25
        // gives 2.5 + 0.5 = 3.0, so 3.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun createMessageBuilder(activity: FragmentActivity): SFMessageConfirmDialogFragment.NewBuilder {
        return SFMessageConfirmDialogFragment.NewBuilder(activity)
    }

    fun createInputBuilder(activity: FragmentActivity): SFInputConfirmDialogFragment.NewBuilder {
        return SFInputConfirmDialogFragment.NewBuilder(activity)
    }

    fun createInputAutoConfrimBuilder(activity: FragmentActivity): SFInputAutoConfirmDialogFragment.NewBuilder {
        return SFInputAutoConfirmDialogFragment.NewBuilder(activity)
    }

    /**
     * closeDelegate has no default, so callers must pass it, possibly as null; the button text
     * defaults to a string resource.
     */
    fun tip(activity: FragmentActivity, content: String, buttonTitle: String = activity.resources.getString(R.string.lib_nxd_dialog_i_got_it), closeDelegate: ((baseDialog: DialogFragment) -> Unit)?) {
        createMessageBuilder(activity)
            .message(content)
            .addButton(ButtonMessageWrapper(buttonTitle, ButtonStatus.ButtonStatusTheme) {
                // The clicked dialog is forwarded, and a null delegate makes the click do nothing
                // here.
                closeDelegate?.invoke(it)
            })
            .build()
            .show()
    }

    fun confirm(activity: FragmentActivity, content: String, okBtnText: String = activity.resources.getString(R.string.lib_nxd_dialog_confirm), cancelBtnText: String = activity.resources.getString(R.string.lib_nxd_dialog_cancel), delegate: ((baseDialog: DialogFragment, result: EnumConfirmResult) -> Unit)?) {
        // Buttons are added cancel first, then confirm, and this order is the order they are given
        // to the builder.
        createMessageBuilder(activity)
            .alignCenter()
            .message(content)
            .addButton(ButtonMessageWrapper(cancelBtnText, ButtonStatus.ButtonStatusGrey) {
                delegate?.invoke(it, EnumConfirmResult.CANCEL)
            })
            .addButton(ButtonMessageWrapper(okBtnText, ButtonStatus.ButtonStatusTheme) {
                delegate?.invoke(it, EnumConfirmResult.CONFIRM)
            })
            .build()
            .show()
    }
}
