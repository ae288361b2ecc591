/*
 * Shows a non-cancelable input dialog with an optional title and message, an error tip, an
 * optional close icon and buttons in a row or a column, hosted as a DialogFragment. A builder
 * copies its settings into a new instance. show() adds that instance under its class-name tag, and
 * onCreateDialog then calls build() to inflate and wire the views and raise the keyboard. Button
 * and close callbacks receive the fragment and the current text, so they can call showTip(),
 * updateInput() or dismiss() on it. Dismissing clears the host activity and the button list, so
 * the same instance cannot be shown again.
 */
package com.evrario.lib.nxdesign.dialog.dialogfragment

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.evrario.lib.nxdesign.dialog.ButtonInputWrapper
import com.evrario.lib.nxdesign.dialog.ButtonStatus
import com.evrario.lib.nxdesign.dialog.NXDialog
import com.evrario.lib.nxdesign.dialog.NXDialogBaseBuilder
import com.evrario.lib.nxdesign.dialog.Orientation
import com.evrario.lib.nxdesign.dialog.R
import com.evrario.lib_ui_view_menulayout.MenuLayout
import com.evrario.lib_ui_view_quickdel_edittext.QuickDelEditView

/**
 * Holds the builder's settings in private fields until build() turns them into views. The view
 * references stay null until then, so a call such as updateInput() made before build() has no
 * effect on the input.
 */
class SFInputConfirmDialogFragment : DialogFragment() {

    /**
     * Layout that build() inflates; each builder sets it to the with-title or the without-title
     * variant.
     */
    private var contentView: Int = R.layout.lib_nxd_dialog_withtitle_input_confirm
    /**
     * Buttons in display order; in a two-button row, index 0 is the left button. Dismissing clears
     * this list, so a later build() would create no buttons.
     */
    private val mButtonsArray = arrayListOf<ButtonInputWrapper>()
    /**
     * Gives show() its fragment manager and gives dismissAllowingStateLoss() its tag lookup.
     * Dismissing sets it to null, after which show() does nothing.
     */
    private var hostedActivity: FragmentActivity? = null
    private var message: CharSequence? = null
    private var hint: String? = null
    /**
     * Color resource used both for the tip text and for the input box's error stroke.
     */
    private var tipColorResId = R.color.lib_nxd_dialog_red
    private var defaultInput: String? = null
    private var title: CharSequence? = null
    /**
     * When set, the close icon is made visible and calls this with the current text; the icon's
     * click does not dismiss the dialog by itself.
     */
    private var closeDelegate: ((dialog: SFInputConfirmDialogFragment, input: String) -> Unit)? = null
    /**
     * Dialog width as a share of the display width: on a display 1080 px wide the window gets
     * (1080 * 0.76).toInt() = 820 px.
     */
    private val widthPercent: Double = 0.76
    private var filters: Array<InputFilter>? = null
    private var inputType: Int = InputType.TYPE_CLASS_TEXT
    private var orientation: Orientation = Orientation.Horizontal()

    /**
     * View references filled in by build(); tvTitle is assigned only when the title is non-empty.
     */
    private var tvTip: TextView? = null
    private var etInput: QuickDelEditView? = null
    private var tvContent: TextView? = null
    private var ivClose: ImageView? = null
    private var rlInput: RelativeLayout? = null
    private var tvTitle: TextView? = null
    private var menulayout: MenuLayout? = null

    /**
     * Shows the tip as an error: the text in tipColorResId, a 1 dp stroke of the same color set on
     * the error background drawable, a vibration, and then the error background on the input box.
     * Does nothing while the fragment has no context. The tip stays until the text next changes,
     * when the TextWatcher calls hideTipView().
     */
    fun showTip(tip: String) {
        context?.let {
            tvTip?.visibility = View.VISIBLE
            tvTip?.text = tip
            tvTip?.setTextColor(it.resources.getColor(tipColorResId))
            (it.resources.getDrawable(R.drawable.lib_nxd_dialog_input_error_bg) as GradientDrawable)
                .setStroke(NXDialog.dp2px(1f), context!!.resources.getColor(tipColorResId))
            // The pattern array alternates wait and vibrate durations in milliseconds, and -1
            // means the pattern plays once without repeating.
            NXDialog.getVibrator().vibrate(listOf(0L, 300L, 50L, 300L).toLongArray(), -1)
            rlInput?.setBackgroundResource(R.drawable.lib_nxd_dialog_input_error_bg)
        }
    }

    /**
     * Replaces the text; like typing, this fires the TextWatcher, which hides any tip and moves
     * the cursor to the end.
     */
    fun updateInput(content: String) {
        etInput?.setText(content)
    }

    /**
     * Requests focus at once but opens the keyboard 200 ms later through the view's message queue.
     * onCreateDialog calls this before the dialog window is shown.
     */
    fun showSoftInput(view: View?) {
        view?.context?.let {
            val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            view.requestFocus()
            view.postDelayed({
                inputMethodManager.showSoftInput(view, 0)
            }, 200)
        }
    }

    /**
     * Closes the keyboard for the window the view is attached to; a null view, or one without a
     * context, is ignored.
     */
    fun hideSoftInput(view: View?) {
        view?.context?.let {
            val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Adds the fragment under its class name as the tag only when that tag does not already map to
     * this instance, the host is not finishing and its state is not saved. With a null host,
     * isStateSaved == false evaluates to false, so nothing is added.
     */
    fun show() {
        val fragmentManager = hostedActivity?.supportFragmentManager
        if (fragmentManager?.findFragmentByTag(this@SFInputConfirmDialogFragment::class.java.name) != this && hostedActivity?.isFinishing != true
            && fragmentManager?.isStateSaved == false) {
            val transaction = fragmentManager.beginTransaction()
            show(
                transaction,
                this@SFInputConfirmDialogFragment::class.java.name
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A recreated instance has lost its builder settings and callbacks, so it is removed.
        if (savedInstanceState != null) super.dismissAllowingStateLoss()
        // build() needs the fragment attached to an activity, because it dereferences activity
        // with !!.
        val sfAlterDialog: Dialog = build()
        // Set after build(), so it replaces whatever input type the inflated layout declares.
        etInput?.inputType = inputType
        showSoftInput(etInput)
        return sfAlterDialog
    }

    /**
     * Every dismiss goes through the state-loss variant, so dismissing after the host has saved
     * its state does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * Looks up the tagged fragment before clearing hostedActivity, because the lookup needs the
     * host. The host and the buttons are cleared even when nothing ends up dismissed.
     */
    override fun dismissAllowingStateLoss() {
        val fragment = hostedActivity?.supportFragmentManager?.findFragmentByTag(this@SFInputConfirmDialogFragment::class.java.name)
        hostedActivity = null
        mButtonsArray.clear()
        // A show() whose transaction is still pending has already set the fragment manager.
        if (fragment === this || fragmentManager != null) {
            // Runs before the fragment is removed, while etInput still belongs to a window and has
            // a token.
            hideSoftInput(etInput)
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Inflates contentView, then fills in the title, message, hint, default text, close icon and
     * buttons, and sets the window width; the Dialog is returned unshown.
     */
    fun build(): Dialog {
        val inflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(contentView, null)
        tvContent = view.findViewById(R.id.content)
        tvTip = view.findViewById(R.id.tv_dialog_input_confirm_error)
        etInput = view.findViewById(R.id.et_dialog_input_confirm)
        rlInput = view.findViewById(R.id.rl_dialog_input_confirm)
        // Lets the message scroll when its text is taller than the TextView.
        tvContent?.movementMethod = ScrollingMovementMethod()
        menulayout = view.findViewById(R.id.menulayout)
        ivClose = view.findViewById(R.id.iv_dialog_input_close)

        val dialog = Dialog(activity as Context, R.style.NXDialogStyle)
        // Assigning filters replaces the EditText's own filters, including any maxLength declared
        // in the layout.
        filters?.let { etInput?.filters = it }
        // A String title is parsed as HTML, so tags such as <b> render; any other CharSequence,
        // for example a Spanned, is shown as given. A null or empty title leaves the layout's
        // title view untouched.
        if (title?.isEmpty() == false) {
            tvTitle = view.findViewById(R.id.title)
            if (title is String) {
                tvTitle?.text = Html.fromHtml(title as String)
            } else {
                tvTitle?.text = title as CharSequence
            }
        }
        // The message follows the same String-versus-CharSequence rule; a null or empty message is
        // hidden with GONE, so it takes no space.
        if (!TextUtils.isEmpty(message)) {
            if (message is String) {
                tvContent?.text = Html.fromHtml(message as String)
            } else {
                tvContent?.text = message as CharSequence
            }
            tvContent?.visibility = View.VISIBLE
        } else {
            tvContent?.visibility = View.GONE
        }
        etInput?.setTextCursorDrawable(NXDialog.getThemeCursorDrawable())
        etInput?.hint = hint
        // Set before the TextWatcher is added, so the default text neither hides the tip nor moves
        // the cursor.
        defaultInput?.let { etInput?.setText(it) }
        closeDelegate?.let {
            ivClose?.visibility = View.VISIBLE
            ivClose?.setOnClickListener { _ -> it.invoke(this@SFInputConfirmDialogFragment, etInput?.text.toString()) }
        }
        // On every text change the watcher hides the tip, puts the cursor at the end and keeps
        // focus on the field.
        etInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                hideTipView()
                etInput?.setSelection(s?.length ?: 0)
                etInput?.requestFocus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        dialog.setContentView(view)
        val windowManager = activity!!.windowManager
        val display = windowManager.defaultDisplay
        // Only the width is changed; the height keeps the window's existing value.
        val layoutParams = dialog.window!!.attributes
        layoutParams.width = (display.width * widthPercent).toInt()
        dialog.window!!.attributes = layoutParams
        // Back presses and outside taps cannot close the dialog; only the button handlers or code
        // that calls dismiss() close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Must run before the buttons are added: it empties menulayout and returns the flag that
        // decides which backgrounds generateTvBtn uses.
        val isVertical = initMenuLayout(mButtonsArray)

        // Each button passes the current text to its delegate. A button without a delegate closes
        // the Dialog object directly.
        mButtonsArray.mapIndexed { index, buttonInputWrapper ->
            val tvBtn = generateTvBtn(buttonInputWrapper, index, mButtonsArray.size, isVertical)
            tvBtn.setOnClickListener {
                buttonInputWrapper.btnClickDelegate?.invoke(this@SFInputConfirmDialogFragment, etInput?.text.toString()) ?: run {
                    dialog.dismiss()
                }
            }
            menulayout?.addView(tvBtn)
        }
        return dialog
    }

    // Returns true when the buttons are stacked one per line.
    private fun initMenuLayout(btnArray: List<ButtonInputWrapper>): Boolean {
        menulayout?.removeAllViews()
        // Horizontal puts buttons side by side only when there are exactly two. For example, three
        // buttons in Horizontal get setNumberPerLine(1), and the method returns true.
        return when (orientation) {
            is Orientation.Horizontal -> {
                if (btnArray.size == 2) {
                    menulayout?.setNumberPerLine(2)
                } else {
                    menulayout?.setNumberPerLine(1)
                }
                btnArray.size != 2
            }
            is Orientation.Vertical -> {
                // Vertical always stacks the buttons, even when there are two.
                menulayout?.setNumberPerLine(1)
                true
            }
        }
    }

    private fun hideTipView() {
        // INVISIBLE rather than GONE keeps the tip's space in the layout.
        tvTip?.visibility = View.INVISIBLE
        rlInput?.setBackgroundResource(R.drawable.lib_nxd_dialog_input_bg)
    }

    /**
     * Builds one centered, full-width button 45 dp tall whose background depends on its position.
     * Theme-status buttons are drawn bold, and btnStatus supplies the text color and the enabled
     * state.
     */
    private fun generateTvBtn(
        btnInputWrapper: ButtonInputWrapper,
        position: Int,
        total: Int,
        isVertical: Boolean
    ): TextView {
        val tvBtn = TextView(activity as Context)
        if (btnInputWrapper.btnStatus is ButtonStatus.ButtonStatusTheme) {
            tvBtn.paint.isFakeBoldText = true
        }
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NXDialog.dp2px(45f))
        tvBtn.layoutParams = layoutParams
        if (isVertical) {
            // When stacked, only the last button gets the bottom background; all the buttons above
            // it get plain white.
            when (position) {
                total - 1 -> {
                    tvBtn.setBackgroundResource(R.drawable.lib_nxd_dialog_bottom_btn)
                }
                else -> {
                    tvBtn.setBackgroundColor(activity!!.resources.getColor(R.color.lib_nxd_dialog_white))
                }
            }
        } else {
            // Reached only with exactly two buttons, because that is the only case in which
            // initMenuLayout returns false; position 0 gets the left background and position 1 the
            // right.
            when (position) {
                0 -> {
                    tvBtn.setBackgroundResource(R.drawable.lib_nxd_dialog_left_btn)
                }
                total - 1 -> {
                    tvBtn.setBackgroundResource(R.drawable.lib_nxd_dialog_right_btn)
                }
                else -> {
                    tvBtn.setBackgroundColor(activity!!.resources.getColor(R.color.lib_nxd_dialog_white))
                }
            }
        }
        tvBtn.gravity = Gravity.CENTER
        tvBtn.text = btnInputWrapper.name
        tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        tvBtn.setTextColor(activity!!.resources.getColor(btnInputWrapper.btnStatus.getColor()))
        tvBtn.isClickable = true
        tvBtn.isEnabled = btnInputWrapper.btnStatus.isButtonEnable()
        return tvBtn
    }

    /**
     * Collects settings, then build() picks the layout from the title and copies everything,
     * including inputType and the button orientation, into a new fragment.
     */
    class NewBuilder(val fragmentActivity: FragmentActivity) : NXDialogBaseBuilder() {
        private var bMessage: CharSequence? = null
        private var bHint: String? = null
        private var bTipColor = R.color.lib_nxd_dialog_red
        private var bDefaultInput: String? = null
        private var bButtonsArray = arrayListOf<ButtonInputWrapper>()
        private var bCloseDelegate: ((dialog: SFInputConfirmDialogFragment, input: String) -> Unit)? = null
        private var bFilters: Array<InputFilter>? = null
        private var bInputType = InputType.TYPE_CLASS_TEXT
        private var bContentView = R.layout.lib_nxd_dialog_withtitle_input_confirm
        private var bTitle: CharSequence? = null
        private var orientation: Orientation = Orientation.Horizontal()

        fun message(message: CharSequence?) = apply { this.bMessage = message }
        fun hint(hint: String?) = apply { this.bHint = hint }
        fun inputType(type: Int) = apply { this.bInputType = type }
        fun defaultInput(text: String) = apply { this.bDefaultInput = text }
        fun tipColor(colorResId: Int) = apply { this.bTipColor = colorResId }
        fun addButton(buttonInputWrapper: ButtonInputWrapper) = apply { this.bButtonsArray.add(buttonInputWrapper) }
        fun buttonOrientation(orientation: Orientation) = apply { this.orientation = orientation }
        fun closeDelegate(closeDelegate: ((dialog: SFInputConfirmDialogFragment, input: String) -> Unit)?) =
            apply { this.bCloseDelegate = closeDelegate }
        fun addFilters(filters: Array<InputFilter>) = apply { this.bFilters = filters }
        /**
         * Accepts only a String, so a title set through this builder is always parsed as HTML in
         * build().
         */
        fun title(title: String) = apply { this.bTitle = title }

        override fun build(): SFInputConfirmDialogFragment {
            // A null or empty title selects the without-title layout; for example, title("") gives
            // lib_nxd_dialog_withouttitle_input_confirm.
            bContentView = if (bTitle.isNullOrEmpty()) {
                R.layout.lib_nxd_dialog_withouttitle_input_confirm
            } else {
                R.layout.lib_nxd_dialog_withtitle_input_confirm
            }
            return SFInputConfirmDialogFragment().apply {
                this.hint = bHint
                this.tipColorResId = bTipColor
                this.title = bTitle
                this.filters = bFilters
                this.message = bMessage
                this.contentView = bContentView
                this.closeDelegate = bCloseDelegate
                this.hostedActivity = fragmentActivity
                // The buttons move into the fragment and the builder's list is emptied, so a
                // second build() from the same builder has no buttons unless addButton is called
                // again.
                this.mButtonsArray.addAll(bButtonsArray)
                bButtonsArray.clear()
                // Works together with setCancelable(false) on the Dialog in build(), so the back
                // key does not close it.
                this.isCancelable = false
                this.defaultInput = bDefaultInput
                this.inputType = bInputType
                this.orientation = this@NewBuilder.orientation
            }
        }
    }

    /**
     * Always uses the with-title layout, even for an empty title, in which case build() leaves the
     * title view as inflated. It does not pass inputType or orientation, so its fragments keep
     * TYPE_CLASS_TEXT and Horizontal.
     */
    @Deprecated("replace with NewBuilder")
    class BuilderWithTitle(private val bActivity: FragmentActivity, private val bTitle: CharSequence) : AbsBuilder() {
        private var bMessage: CharSequence? = null
        private var bHint: String? = null
        private var bTipColor = R.color.lib_nxd_dialog_red
        private var bDefaultInput: String? = null
        private var bButtonsArray = arrayListOf<ButtonInputWrapper>()
        private var bCloseDelegate: ((dialog: SFInputConfirmDialogFragment, input: String) -> Unit)? = null
        private var bFilters: Array<InputFilter>? = null

        private val bContentView = R.layout.lib_nxd_dialog_withtitle_input_confirm

        override fun message(message: CharSequence?): AbsBuilder = apply {
            this.bMessage = message
        }

        override fun hint(hint: String?): AbsBuilder = apply {
            this.bHint = hint

        }

        override fun defaultInput(text: String): AbsBuilder = apply {
            this.bDefaultInput = text
        }

        override fun tipColor(colorResId: Int): AbsBuilder = apply {
            this.bTipColor = colorResId

        }

        override fun addButton(buttonInputWrapper: ButtonInputWrapper): AbsBuilder = apply {
            this.bButtonsArray.add(buttonInputWrapper)
        }

        override fun closeDelegate(closeDelegate: ((dialog: SFInputConfirmDialogFragment, input: String) -> Unit)?): AbsBuilder = apply {
            this.bCloseDelegate = closeDelegate
        }

        override fun addFilters(filters: Array<InputFilter>): AbsBuilder = apply {
            this.bFilters = filters
        }

        override fun build(): SFInputConfirmDialogFragment {
            return SFInputConfirmDialogFragment().apply {
                this.hint = bHint
                this.tipColorResId = bTipColor
                this.title = bTitle
                this.filters = bFilters
                this.message = bMessage
                this.contentView = bContentView
                this.closeDelegate = bCloseDelegate
                this.hostedActivity = bActivity
                this.mButtonsArray.addAll(bButtonsArray)
                bButtonsArray.clear()
                this.setCancelable(false)
                this.defaultInput = bDefaultInput
            }
        }

    }

    /**
     * Like BuilderWithTitle but with the without-title layout and no title, so build() skips the
     * title branch; inputType and orientation also stay at their defaults.
     */
    @Deprecated("replace with NewBuilder")
    class BuilderWithoutTitle(private val bActivity: FragmentActivity) : AbsBuilder() {
        private var bMessage: CharSequence? = null
        private var bHint: String? = null
        private var bTipColor = R.color.lib_nxd_dialog_red
        private var bDefaultInput: String? = null
        private var bButtonsArray = arrayListOf<ButtonInputWrapper>()
        private var bCloseDelegate: ((dialog: SFInputConfirmDialogFragment, input: String) -> Unit)? = null
        private var bFilters: Array<InputFilter>? = null

        private val bContentView = R.layout.lib_nxd_dialog_withouttitle_input_confirm

        override fun message(message: CharSequence?) = apply {
            this.bMessage = message
        }
        override fun hint(hint: String?) = apply {
            this.bHint = hint

        }
        override fun defaultInput(text: String) = apply {
            this.bDefaultInput = text
        }
        override fun tipColor(colorResId: Int) = apply {
            this.bTipColor = colorResId
        }
        override fun addButton(buttonInputWrapper: ButtonInputWrapper) = apply {
            this.bButtonsArray.add(buttonInputWrapper)
        }
        override fun addFilters(filters: Array<InputFilter>): AbsBuilder = apply {
            this.bFilters = filters
        }
        override fun closeDelegate(closeDelegate: ((dialog: SFInputConfirmDialogFragment, input: String) -> Unit)?): AbsBuilder = apply {
            this.bCloseDelegate = closeDelegate
        }
        override fun build(): SFInputConfirmDialogFragment {
            return SFInputConfirmDialogFragment().apply {
                this.hint = bHint
                this.tipColorResId = bTipColor
                this.message = bMessage
                this.filters = bFilters
                this.contentView = bContentView
                this.closeDelegate = bCloseDelegate
                this.hostedActivity = bActivity
                this.mButtonsArray.addAll(bButtonsArray)
                bButtonsArray.clear()
                this.setCancelable(false)
                this.defaultInput = bDefaultInput
            }
        }

    }

    /**
     * Setter contract shared by the two deprecated builders: each setter returns the builder for
     * chaining, and build() creates a new fragment.
     */
    @Deprecated("replace with NewBuilder")
    abstract class AbsBuilder {
        abstract fun message(message: CharSequence?): AbsBuilder
        abstract fun hint(hint: String?): AbsBuilder
        abstract fun defaultInput(text: String): AbsBuilder
        abstract fun tipColor(colorResId: Int): AbsBuilder
        abstract fun addButton(buttonInputWrapper: ButtonInputWrapper): AbsBuilder
        abstract fun closeDelegate(closeDelegate: ((dialog: SFInputConfirmDialogFragment, input: String) -> Unit)?): AbsBuilder
        abstract fun addFilters(filters: Array<InputFilter>): AbsBuilder
        abstract fun build(): SFInputConfirmDialogFragment
    }
}
