/*
 * Builds and hosts a modal dialog with an optional title and message, one text field and a row or
 * column of buttons, and passes the field's current text to button and close callbacks. A builder
 * copies its settings into a fresh fragment. show() commits that fragment under its class name
 * tag, onCreateDialog() calls build() to inflate the layout, bind views and wire listeners, and
 * dismissAllowingStateLoss() removes it. View fields are set only by build(), so showTip() and
 * updateInput() have no visible effect before the dialog is created. A button with a click
 * callback leaves closing to that callback; a button without one closes the dialog.
 */
package com.evrario.lib.sfdesign.dialog.dialogfragment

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
import com.evrario.lib.common.wrapper.dp2px
import com.evrario.lib.common.wrapper.sf
import com.evrario.lib.common.wrapper.px2dp
import com.evrario.lib.sfdesign.dialog.ButtonInputWrapper
import com.evrario.lib.sfdesign.dialog.HolderModel
import com.evrario.lib.nxdesign.dialog.Orientation
import com.evrario.lib.sfdesign.dialog.R
import com.evrario.lib.sfdesign.dialog.SFDialog
import com.evrario.lib.sfdesign.dialog.SFDialogBaseBuilder
import com.evrario.lib.sfdesign.styles.getDimension
import com.evrario.lib.sfdesign.styles.sfd
import com.evrario.lib.sfdesign.styles.roundrect.view.RoundRectConstraintLayout
import com.evrario.lib_ui_view_menulayout.MenuLayout
import com.evrario.lib_ui_view_quickdel_edittext.QuickDelEditView

/**
 * SFInputConfirmDialogFragment
 * 输入框确认弹窗
 */

class SFInputConfirmDialogFragment : DialogFragment() {

    /**
     * Buttons in the order they were added; build() makes one TextView per entry.
     * dismissAllowingStateLoss() empties the list, so a later build() on this instance adds no
     * buttons.
     */
    private val mButtonsArray = ArrayList<ButtonInputWrapper>()
    /**
     * Activity whose support fragment manager show() uses. A builder sets it and dismissal clears
     * it, after which show() returns without doing anything.
     */
    private var hostedActivity: FragmentActivity? = null

    /**
     * Color resource used both for the tip text and for the error border drawn around the field.
     */
    private var tipColorResId: Int = R.color.lib_sfd_dialog_red

    /**
     * Layout resource that build() inflates; NewBuilder picks the with-title or without-title
     * variant depending on the title.
     */
    private var contentView: Int = R.layout.lib_sfd_dialog_withtitle_input_confirm

    private var rlInput: RelativeLayout? = null

    private var dialogHolderIv: ImageView? = null

    private var menulayout: MenuLayout? = null

    private var ivClose: ImageView? = null

    /**
     * Applied to the field in onCreateDialog() after build() has bound it. Only NewBuilder sets
     * it, so the deprecated builders keep plain text input.
     */
    private var inputType: Int = InputType.TYPE_CLASS_TEXT

    /**
     * Horizontal puts exactly two buttons side by side and stacks any other count in one column;
     * Vertical always stacks them.
     */
    private var orientation: Orientation = Orientation.Horizontal()
    private var holderModel: HolderModel? = null

    /**
     * A String value is parsed as HTML, while any other CharSequence is shown as is; a null or
     * empty value hides the content view.
     */
    private var message: CharSequence? = null

    private var tvTitle: TextView? = null
    /**
     * Looked up in the layout only when non-empty, so tvTitle stays null for an empty title.
     */
    private var title: CharSequence? = null

    private var tvContent: TextView? = null

    private var hint: String? = null

    private var etInput: QuickDelEditView? = null

    /**
     * Written into the field during build() before the TextWatcher is attached, so it does not
     * trigger hideTipView().
     */
    private var defaultInput: String? = null

    /**
     * Fraction of the display width given to the dialog, e.g. a 1080 px display gives (1080 *
     * 0.76).toInt() = 820 px.
     */
    private val widthPercent = 0.76

    /**
     * When set, the close icon is shown and tapping it passes this fragment and the field text;
     * the callback itself decides whether to dismiss.
     */
    private var closeDelegate: ((dialog: SFInputConfirmDialogFragment, inputValue: String) -> Unit)? = null

    private var tvTip: TextView? = null

    /**
     * When non-null, these replace the field's input filters in build().
     */
    private var filters: Array<InputFilter>? = null


    /**
     * Shows the message under the field in the tip color and outlines the field with a 1 dp border
     * of the same color. The error drawable is cast to GradientDrawable, so that resource must be
     * a shape drawable. The border and text stay until the next text change calls hideTipView().
     */
    fun showTip(tip: String) {
        context?.let { ctx ->
            tvTip?.run {
                visibility = View.VISIBLE
            }
            tvTip?.run {
                text = tip
            }
            tvTip?.run {
                setTextColor(ctx.resources.getColor(tipColorResId))
            }
            val drawable = ctx.resources.getDrawable(R.drawable.lib_sfd_dialog_input_error_bg)
            val gradient = drawable as GradientDrawable
            gradient.setStroke(context?.sf?.dp2px(1f) ?: 0, context!!.resources.getColor(tipColorResId))
            rlInput?.background = gradient
        }
    }

    /**
     * Because the TextWatcher is attached by then, this also hides any tip and moves the cursor to
     * the end of the new text.
     */
    fun updateInput(content: String) {
        etInput?.setText(content)
    }

    /**
     * 弹出键盘
     */
    fun showSoftInput(view: View?) {
        // A missing view or context makes this a no-op.
        if (view == null || view.context == null) return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view.run {
            requestFocus()
            // The keyboard is requested 200 ms after focus rather than at once, which gives the
            // dialog window time to appear around the field.
            postDelayed({
                manager.showSoftInput(view, 0)
            }, 200)
        }
    }


    /**
     * 隐藏键盘
     */
    fun hideSoftInput(view: View?) {
        if (view == null || view.context == null) return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token, so the view must still belong to the dialog window for the
        // keyboard to close.
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Commits this fragment with its class name as tag. It skips the commit when the manager
     * already holds this same instance under that tag, when the activity is finishing, or when
     * state is already saved, since committing then would throw. Another instance under the same
     * tag does not block the commit.
     */
    fun show() {
        val fragmentManager = hostedActivity?.run {
            supportFragmentManager
        } ?: return
        val tag = javaClass.name
        if (fragmentManager.findFragmentByTag(tag) != this && hostedActivity?.isFinishing != true && !fragmentManager.isStateSaved) {
            fragmentManager.beginTransaction().let { ft ->
                show(ft, tag)
            }
        }
    }

    /**
     * Builds the dialog, then applies the stored input type and asks for the keyboard on the
     * field.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A recreated instance has lost its builder settings and callbacks, so it is removed.
        if (savedInstanceState != null) super.dismissAllowingStateLoss()
        return build().apply {
            etInput?.inputType = inputType
            showSoftInput(etInput)
        }
    }

    /**
     * Routed to the state-loss variant so that a dismiss after the activity saves state does not
     * throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * The tagged fragment is read before hostedActivity is cleared, because the lookup needs the
     * activity.
     */
    override fun dismissAllowingStateLoss() {
        val fragment = hostedActivity?.run {
            supportFragmentManager.findFragmentByTag(this@SFInputConfirmDialogFragment.javaClass.name)
        }
        // These fields are cleared even when the check below dismisses nothing.
        hostedActivity = null
        mButtonsArray.clear()
        // Only the instance registered under the tag, or one whose show() is still pending (show()
        // already set its fragment manager), is dismissed. A second call finds null and does nothing.
        if (fragment == this || fragmentManager != null) {
            hideSoftInput(etInput)
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Needs an attached activity, because it is dereferenced with !!. It binds the view fields
     * first, then fills title, message and input, attaches listeners, sizes the window, and
     * finally lays out the buttons and the holder image.
     */
    fun build(): Dialog {
        val layoutInflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(contentView, null)
        tvContent = view.findViewById(R.id.content)
        // Applies the shared SFDialog corner radius to the root container.
        view.findViewById<RoundRectConstraintLayout>(R.id.containerCl).updateRadius(SFDialog.radius)
        tvTip = view.findViewById(R.id.tv_dialog_input_confirm_error)
        etInput = view.findViewById(R.id.et_dialog_input_confirm)
        rlInput = view.findViewById(R.id.rl_dialog_input_confirm)
        // Lets a long message scroll inside its own TextView instead of stretching the dialog.
        tvContent?.movementMethod = ScrollingMovementMethod()
        menulayout = view.findViewById(R.id.menulayout)
        ivClose = view.findViewById(R.id.iv_dialog_input_close)
        dialogHolderIv = view.findViewById(R.id.dialogHolderIv)

        val dialog = Dialog(activity!!, R.style.SFDialogStyle)

        filters?.let{
            etInput?.setFilters(it)
        }

        // With an empty or null title the title view is never looked up, so the layout's own text
        // remains.
        title?.takeIf { it.isNotEmpty() }?.let {
            tvTitle = view.findViewById(R.id.title)
            when (it) {
                is String -> {
                    // Tags in a String title are interpreted, e.g. "<b>Name</b>" is shown in bold.
                    tvTitle?.text = Html.fromHtml(it)
                }
                else -> {
                    tvTitle?.text = it
                }
            }
        }

        // TextUtils.isEmpty() treats both null and a zero-length message as empty.
        if (TextUtils.isEmpty(message).not()) {
            message?.let {
                when (it) {
                    is String -> {
                        tvContent?.text = Html.fromHtml(it)
                    }
                    else -> {
                        tvContent?.text = it
                    }
                }

            }
            tvContent?.visibility = View.VISIBLE
        } else {
            tvContent?.visibility = View.GONE
        }

        etInput?.setTextCursorDrawable(SFDialog.getThemeCursorDrawable())
        etInput?.hint = hint
        defaultInput?.let {
            etInput?.setText(it)
        }
        // The listener captures the delegate, so its text argument is whatever the field holds at
        // the moment of the tap.
        closeDelegate?.let {
            ivClose?.visibility = View.VISIBLE
            ivClose?.setOnClickListener { _ ->
                it.invoke(this, etInput?.text.toString())
            }
        }

        // Every edit clears the error tip and restores the normal field background, so a tip only
        // lasts until the user types.
        etInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                hideTipView()
                // The cursor is forced to the end after each change, e.g. after typing one
                // character into the middle of "abcd" the cursor lands at position 5.
                etInput?.setSelection(s?.length ?: 0);
                etInput?.requestFocus();
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // The content is set before the window attributes are read, so the width below applies to
        // the laid-out window.
        dialog.setContentView(view)
        val display = activity!!.windowManager.defaultDisplay
        val params = dialog.window!!.attributes
        // Width comes from the whole display, not from the activity's window.
        params.width = (display.width * widthPercent).toInt()
        dialog.window!!.attributes = params

        // With both calls the dialog is not closed by the back key or by a tap outside it; only
        // buttons, the close callback or code can end it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)


        // Must run before the loop, because it clears old views from MenuLayout and its result
        // chooses each button's background.
        val hasDivider = initMenuLayout(mButtonsArray)

        mButtonsArray.forEachIndexed { index, buttonWrapper ->
            val tv = generateTvBtn(buttonWrapper, index, mButtonsArray.size, hasDivider)
            tv.setOnClickListener {
                // A delegate takes over completely and the dialog stays open, so the delegate has
                // to dismiss the passed fragment itself when it wants the dialog closed.
                buttonWrapper.btnClickDelegate?.let { clickDelegate ->
                    clickDelegate.invoke(this, etInput?.text.toString())
                } ?: run {
                    // This closes the Dialog directly instead of going through the fragment's
                    // dismissAllowingStateLoss().
                    dialog.dismiss()
                }
            }
            menulayout?.addView(tv)
        }

        // The image appears only when a holder model was given; its height is the model's dp value
        // converted to pixels.
        holderModel?.let { holderModel ->
            dialogHolderIv?.let { dialogHolderIv ->
                dialogHolderIv.setImageResource(holderModel.drawableRes)
                dialogHolderIv.layoutParams = dialogHolderIv.layoutParams?.apply {
                    // Falls back to a height of 0 px when no context is attached.
                    height = this@SFInputConfirmDialogFragment.context?.sf?.dp2px(holderModel.height) ?: 0
                }
            }
        }

        return dialog
    }

    /**
     * 根据按钮个数，初始化MenuLayout，返回按钮是否竖向排列
     */
    private fun initMenuLayout(btnArray: List<ButtonInputWrapper>): Boolean {
        // Old buttons are removed first so that a rebuild does not duplicate them.
        menulayout?.removeAllViews()
        return when (orientation) {
            is Orientation.Horizontal -> {
                // 如果按钮为两个，横向排列，否则竖向排列
                if (btnArray.size == 2) {
                    menulayout?.setNumberPerLine(2)
                } else {
                    menulayout?.setNumberPerLine(1)
                }
                // The return value reaches generateTvBtn() as hasDivider, e.g. three horizontal
                // buttons give one per line and true, while two give two per line and false.
                btnArray.size != 2
            }
            is Orientation.Vertical -> {
                menulayout?.setNumberPerLine(1)
                true
            }
        }
    }

    /**
     * Undoes showTip(): it hides the tip text and swaps the error border for the normal field
     * background.
     */
    private fun hideTipView() {
        tvTip?.run {
            visibility = View.GONE
        }
        rlInput?.setBackgroundResource(R.drawable.lib_sfd_dialog_input_bg)
    }

    /**
     * 动态生成每个btn
     * btnInputWrapper：按钮信息
     * position：当前位置
     * total：总数
     */
    private fun generateTvBtn(btnInputWrapper: ButtonInputWrapper, position: Int, total: Int, hasDivider: Boolean): TextView {

        // In a column (hasDivider true) only the last button gets the bottom-corner drawable and
        // the rest are plain white. In a row the first gets the left drawable and the last the
        // right one. A row only happens with exactly two buttons, so positions 0 and 1 map to left
        // and right, and a single button always takes the bottom drawable.
        val textview = TextView(this.activity).apply {
            paint.isFakeBoldText = true
            // Each button is a fixed 45 dp tall and spans the full width of its MenuLayout cell.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this@SFInputConfirmDialogFragment.context?.sf?.dp2px(45f) ?: 0)
            // 设置背景图
            if (hasDivider) {
                if (position == total - 1) {
                    // 竖向排列，多个
                    setBackgroundResource(R.drawable.lib_sfd_dialog_bottom_btn)
                } else {
                    setBackgroundColor(activity!!.resources.getColor(R.color.lib_sfd_dialog_white))
                }
            } else {
                if (position == 0) {
                    // 横向排列，左边
                    setBackgroundResource(R.drawable.lib_sfd_dialog_left_btn)
                } else if (position == total - 1) {
                    // 横向排列，右边
                    setBackgroundResource(R.drawable.lib_sfd_dialog_right_btn)
                } else {
                    setBackgroundColor(activity!!.resources.getColor(R.color.lib_sfd_dialog_white))
                }
            }
            gravity = Gravity.CENTER
            text = btnInputWrapper.name
            // The theme dimension is in pixels and is turned back into dp for COMPLEX_UNIT_DIP, so
            // the rendered size matches the theme value; a missing attribute gives size 0.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, this@SFInputConfirmDialogFragment.context?.sf?.px2dp(activity?.theme?.sfd?.getDimension(R.attr.lib_sfd_font_size_title_medium)?.toInt() ?: 0)
                    ?: 0f)
            activity?.run {
                setTextColor(resources.getColor(btnInputWrapper.btnStatus.getColor(this)))
            }
            isClickable = true
            // A disabled button receives no clicks, so its delegate never runs.
            isEnabled = btnInputWrapper.btnStatus.isButtonEnable()
        }
        return textview
    }

    /**
     * Collects settings and copies them into a new fragment in build(). build() empties the
     * builder's button list, so building twice from one builder gives a second dialog with no
     * buttons.
     */
    class NewBuilder(val fragmentActivity: FragmentActivity): SFDialogBaseBuilder() {

        private var bTitle: CharSequence? = null

        private var bMessage: CharSequence? = null

        private var bHint: String? = null

        private var bDefaultInput: String? = null

        private var bTipColor: Int = R.color.lib_sfd_dialog_red

        private val bButtonsArray = ArrayList<ButtonInputWrapper>()

        private var bContentView: Int = R.layout.lib_sfd_dialog_withtitle_input_confirm

        private var orientation: Orientation = Orientation.Horizontal()
        private var holderModel: HolderModel? = null

        private var bCloseDelegate: ((dialog: SFInputConfirmDialogFragment, inputValue: String) -> Unit)? = null

        private var bFilters: Array<InputFilter>? = null

        private var bInputType = InputType.TYPE_CLASS_TEXT

        fun holder(holderModel: HolderModel): NewBuilder {
            this.holderModel = holderModel
            return this
        }

        fun message(message: CharSequence?): NewBuilder {
            this.bMessage = message
            return this
        }

        fun hint(hint: String?): NewBuilder {
            this.bHint = hint
            return this
        }

        fun inputType(type: Int): NewBuilder {
            this.bInputType = type
            return this
        }

        fun defaultInput(text: String): NewBuilder {
            this.bDefaultInput = text
            return this
        }

        fun tipColor(colorResId: Int): NewBuilder {
            this.bTipColor = colorResId
            return this
        }

        fun addButton(buttonInputWrapper: ButtonInputWrapper): NewBuilder {
            this.bButtonsArray.add(buttonInputWrapper)
            return this
        }

        /**
         * 按钮排列方向，默认横向排列
         * 如果 mButtonsArray 里面是 1 个或者 3 个，则一定会竖向排列
         */
        fun buttonOrientation(orientation: Orientation): NewBuilder {
            this.orientation = orientation
            return this
        }

        fun closeDelegate(closeDelegate: ((dialog: SFInputConfirmDialogFragment, inputValue: String) -> Unit)?): NewBuilder {
            this.bCloseDelegate = closeDelegate
            return this
        }

        fun addFilters(filters: Array<InputFilter>): NewBuilder {
            this.bFilters = filters
            return this
        }

        /**
         * Takes only a String, which build() later shows with HTML parsing.
         */
        fun title(title: String): NewBuilder {
            this.bTitle = title
            return this
        }

        override fun build(): SFInputConfirmDialogFragment {
            // A null or empty title selects the without-title layout; any other title selects the
            // with-title layout.
            bContentView = if (bTitle?.isEmpty() == false) {
                R.layout.lib_sfd_dialog_withtitle_input_confirm
            } else {
                R.layout.lib_sfd_dialog_withouttitle_input_confirm
            }
            return SFInputConfirmDialogFragment().apply {
                this.hint = bHint
                this.tipColorResId = bTipColor
                this.title = this@NewBuilder.bTitle
                this.filters = bFilters
                this.message = bMessage
                this.contentView = bContentView
                this.closeDelegate = bCloseDelegate
                this.hostedActivity = fragmentActivity
                this.mButtonsArray.addAll(bButtonsArray)
                // The buttons now live only in the fragment's own list; the builder starts over
                // with none.
                bButtonsArray.clear()
                // Marks the fragment itself as not cancelable, on top of the flags that build()
                // sets on the Dialog.
                this.setCancelable(false)
                this.defaultInput = bDefaultInput
                this.inputType = bInputType
                this.orientation = this@NewBuilder.orientation
                this.holderModel = this@NewBuilder.holderModel
            }
        }
    }

    /**
     * Common contract of the two older builders; each of them fixes its layout at construction
     * instead of choosing it from the title.
     */
    @Deprecated(message = "replace with NewBuilder")
    abstract class AbsBuilder {
        abstract fun message(message: CharSequence?): AbsBuilder

        abstract fun hint(hint: String?): AbsBuilder

        abstract fun defaultInput(text: String): AbsBuilder

        abstract fun tipColor(colorResId: Int): AbsBuilder

        abstract fun addButton(buttonInputWrapper: ButtonInputWrapper): AbsBuilder

        abstract fun closeDelegate(closeDelegate: ((dialog: SFInputConfirmDialogFragment, inputValue: String) -> Unit)?): AbsBuilder

        abstract fun addFilters(filters: Array<InputFilter>): AbsBuilder

        abstract fun build(): SFInputConfirmDialogFragment

    }

    /**
     * Always uses the with-title layout. It never sets orientation, input type or holder, so those
     * keep the fragment's defaults.
     */
    @Deprecated(message = "replace with NewBuilder")
    class BuilderWithTitle(private val bActivity: FragmentActivity, private val bTitle: CharSequence) : AbsBuilder() {

        private var bMessage: CharSequence? = null

        private var bHint: String? = null

        private var bDefaultInput: String? = null

        private var bTipColor: Int = R.color.lib_sfd_dialog_red

        private val bButtonsArray = ArrayList<ButtonInputWrapper>()

        private val bContentView: Int = R.layout.lib_sfd_dialog_withtitle_input_confirm

        private var bCloseDelegate: ((dialog: SFInputConfirmDialogFragment, inputValue: String) -> Unit)? = null

        private var bFilters: Array<InputFilter>? = null

        override fun message(message: CharSequence?): AbsBuilder {
            this.bMessage = message
            return this
        }

        override fun hint(hint: String?): AbsBuilder {
            this.bHint = hint
            return this
        }

        override fun defaultInput(text: String): AbsBuilder {
            this.bDefaultInput = text
            return this
        }

        override fun tipColor(colorResId: Int): AbsBuilder {
            this.bTipColor = colorResId
            return this
        }

        override fun addButton(buttonInputWrapper: ButtonInputWrapper): AbsBuilder {
            this.bButtonsArray.add(buttonInputWrapper)
            return this
        }

        override fun closeDelegate(closeDelegate: ((dialog: SFInputConfirmDialogFragment, inputValue: String) -> Unit)?): AbsBuilder {
            this.bCloseDelegate = closeDelegate
            return this
        }

        override fun addFilters(filters: Array<InputFilter>): AbsBuilder {
            this.bFilters = filters
            return this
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
     * Never sets a title and always uses the without-title layout. Several overrides return
     * BuilderWithoutTitle so that chained calls keep that type.
     */
    @Deprecated(message = "replace with NewBuilder")
    class BuilderWithoutTitle(private val bActivity: FragmentActivity) : AbsBuilder() {
        private var bMessage: CharSequence? = null

        private var bHint: String? = null

        private var bDefaultInput: String? = null

        private var bTipColor: Int = R.color.lib_sfd_dialog_red

        private val bButtonsArray = ArrayList<ButtonInputWrapper>()

        private val bContentView: Int = R.layout.lib_sfd_dialog_withouttitle_input_confirm

        private var bCloseDelegate: ((dialog: SFInputConfirmDialogFragment, inputValue: String) -> Unit)? = null

        private var bFilters: Array<InputFilter>? = null

        override fun message(message: CharSequence?): BuilderWithoutTitle {
            this.bMessage = message
            return this

        }

        override fun hint(hint: String?): BuilderWithoutTitle {
            this.bHint = hint
            return this
        }

        override fun defaultInput(text: String): BuilderWithoutTitle {
            this.bDefaultInput = text
            return this
        }

        override fun tipColor(colorResId: Int): BuilderWithoutTitle {
            this.bTipColor = colorResId
            return this
        }

        override fun addButton(buttonInputWrapper: ButtonInputWrapper): BuilderWithoutTitle {
            this.bButtonsArray.add(buttonInputWrapper)
            return this
        }

        /**
         * Returns AbsBuilder, so calls chained after this one only see the abstract builder's
         * methods.
         */
        override fun addFilters(filters: Array<InputFilter>): AbsBuilder {
            this.bFilters = filters
            return this
        }

        override fun closeDelegate(closeDelegate: ((dialog: SFInputConfirmDialogFragment, inputValue: String) -> Unit)?): AbsBuilder {
            this.bCloseDelegate = closeDelegate
            return this
        }

        /**
         * Like the other builders, it empties its own button list after handing the buttons to the
         * fragment.
         */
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

}
