/*
 * Keeps app-wide dialog styling in one singleton and offers factory and shortcut methods for the
 * library's dialog fragments. init stores a theme color, a cursor drawable id, a warning color and
 * a corner radius, and the getters hand these values back out. createLoadingDialog and the
 * create*Builder methods only construct objects, so the caller must build and show them. tip and
 * confirm chain a message builder, add buttons, build and show the dialog in one call. The
 * deprecated getBuilder* methods return the older builder types.
 */
package com.evrario.lib.sfdesign.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.evrario.lib.nxdesign.dialog.EnumConfirmResult
import com.evrario.lib.sfdesign.dialog.dialogfragment.SFInputAutoConfirmDialogFragment
import com.evrario.lib.sfdesign.dialog.dialogfragment.SFInputConfirmDialogFragment
import com.evrario.lib.sfdesign.dialog.dialogfragment.SFLoadingDialogFragment
import com.evrario.lib.sfdesign.dialog.dialogfragment.SFMessageConfirmDialogFragment

object SFDialog {
    /**
     * Holds whatever init received as colorResId, unchanged, and stays null until init is called.
     */
    private var color: Int? = null
    /**
     * Stays 0 until init runs; init has no default for this parameter, so every init call sets it.
     */
    private var cursorResId: Int = 0
    /**
     * Only init writes this, and an init call that omits it resets it to null.
     */
    var warningColor: Int? = null
        private set
    /**
     * Starts at 10f; init changes it only for a non-null radius, while updateRadiusDp always
     * changes it.
     */
    var radius = 10f
        private set

    fun getThemeColor(): Int? = color
    fun getThemeCursorDrawable(): Int = cursorResId

    /**
     * Every call overwrites color and warningColor but keeps radius unless one is given; for
     * example, init(cursorResId = r) after init(colorResId = c, cursorResId = r) leaves color
     * null.
     */
    fun init(
        colorResId: Int? = null,
        cursorResId: Int,
        warningColor: Int? = null,
        radius: Float? = null,
    ) {
        this.color = colorResId
        this.cursorResId = cursorResId
        this.warningColor = warningColor
        radius?.let { this.radius = it }
    }

    /**
     * Stores the value exactly as passed, with no unit conversion.
     */
    fun updateRadiusDp(radius: Float) {
        this.radius = radius
    }

    /**
     * Returns a new, unshown fragment each time, with the listener attached before any showing.
     */
    fun createLoadingDialog(onCancelListener: (() -> Unit)? = null): SFLoadingDialogFragment {
        return SFLoadingDialogFragment().also {
            it.onCancelListener = onCancelListener
        }
    }

    /**
     * Each builder factory returns a fresh builder bound to the activity; nothing appears until
     * build and show are called on it.
     */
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
     * Shows a single-button dialog at once; the default button title is resolved from resources
     * when the call is made.
     */
    fun tip(
        activity: FragmentActivity,
        content: String,
        buttonTitle: String = activity.resources.getString(R.string.lib_sfd_dialog_i_got_it),
        closeDelegate: ((DialogFragment) -> Unit)?
    ) {
        // closeDelegate is the button's click handler and may be null.
        val buttonMessageWrapper = ButtonMessageWrapper(buttonTitle, ButtonStatus.ButtonStatusTheme, btnClickDelegate = closeDelegate)
        createMessageBuilder(activity)
            .message(content)
            .addButton(buttonMessageWrapper)
            .build()
            .show()
    }

    /**
     * Shows two buttons that both report to the same delegate, which tells them apart by
     * EnumConfirmResult.
     */
    fun confirm(
        activity: FragmentActivity,
        content: String,
        okBtnText: String = activity.resources.getString(R.string.lib_sfd_dialog_confirm),
        cancelBtnText: String = activity.resources.getString(R.string.lib_sfd_dialog_cancel),
        delegate: ((dialog: DialogFragment, result: EnumConfirmResult) -> Unit)?
    ) {
        // These wrappers are always non-null, so a null delegate just makes both buttons forward
        // nothing.
        val cancelDelegate: ((DialogFragment, EnumConfirmResult) -> Unit)? = { dialogFragment, enumConfirmResult ->
            delegate?.invoke(dialogFragment, enumConfirmResult)
        }
        val confirmDelegate: ((DialogFragment, EnumConfirmResult) -> Unit)? = { dialogFragment, enumConfirmResult ->
            delegate?.invoke(dialogFragment, enumConfirmResult)
        }
        // Buttons go in the order they are added: grey cancel first, then theme-colored confirm.
        createMessageBuilder(activity)
            .alignCenter()
            .message(content)
            .addButton(ButtonMessageWrapper(cancelBtnText, ButtonStatus.ButtonStatusGrey) {
                cancelDelegate?.invoke(it, EnumConfirmResult.CANCEL)
            })
            .addButton(ButtonMessageWrapper(okBtnText, ButtonStatus.ButtonStatusTheme) {
                confirmDelegate?.invoke(it, EnumConfirmResult.CONFIRM)
            })
            .build()
            .show()
    }

    @Deprecated("replace with createMessageBuilder(activity: FragmentActivity)",
        replaceWith = ReplaceWith("SFMessageConfirmDialogFragment.newBuilder(fragmentActivity)",
            "com.evrario.lib.sfdesign.dialog.dialogfragment.SFMessageConfirmDialogFragment"))
    fun getBuilderMessageConfirm(fragmentActivity: FragmentActivity): SFMessageConfirmDialogFragment.Builder {
        return SFMessageConfirmDialogFragment.Builder(
            fragmentActivity
        )
    }

    @Deprecated("replace with createInputBuilder(activity: FragmentActivity)",
        replaceWith = ReplaceWith("SFInputConfirmDialogFragment.NewBuilder(fragmentActivity)",
            "com.evrario.lib.sfdesign.dialog.dialogfragment.SFInputConfirmDialogFragment"))
    /**
     * The builder variant depends only on whether title is null, so an empty title still takes the
     * titled branch.
     */
    fun getBuilderInputConfirm(
        fragmentActivity: FragmentActivity,
        title: CharSequence? = null
    ): SFInputConfirmDialogFragment.AbsBuilder {
        return if (title == null) {
            SFInputConfirmDialogFragment.BuilderWithoutTitle(
                fragmentActivity
            )
        } else {
            SFInputConfirmDialogFragment.BuilderWithTitle(
                fragmentActivity,
                title
            )
        }
    }

    @Deprecated("replace with createInputAutoConfrimBuilder(activity: FragmentActivity)",
        replaceWith = ReplaceWith("SFInputAutoConfirmDialogFragment.NewBuilder(fragmentActivity)",
            "com.evrario.lib.sfdesign.dialog.dialogfragment.SFInputAutoConfirmDialogFragment"))
    fun getBuilderInputAutoConfirm(fragmentActivity: FragmentActivity): SFInputAutoConfirmDialogFragment.Builder {
        return SFInputAutoConfirmDialogFragment.Builder(
            fragmentActivity
        )
    }

}
