/*
 * Shows a non-cancelable dialog fragment that collects a code and fires a callback the moment the
 * typed text reaches a set length. A builder copies the options and the host activity into the
 * fragment. show() then commits it through that activity's fragment manager, and onCreateDialog
 * inflates the views with build() and raises the soft keyboard. Whether lengthType is
 * LengthTypeCustomize picks one of two paths: a single free-text field, or an EditText whose
 * characters are copied into a row of square cells. The caller's callbacks react through showTip
 * or dismiss, and every dismissal clears the host reference and hides the keyboard.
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
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.evrario.lib.common.wrapper.dp2px
import com.evrario.lib.common.wrapper.sf
import com.evrario.lib.sfdesign.dialog.HolderModel
import com.evrario.lib.nxdesign.dialog.LengthType
import com.evrario.lib.nxdesign.dialog.LengthTypeCustomize
import com.evrario.lib.sfdesign.dialog.R
import com.evrario.lib.sfdesign.dialog.SFDialog
import com.evrario.lib.sfdesign.dialog.SFDialogBaseBuilder
import com.evrario.lib.sfdesign.styles.roundrect.view.RoundRectConstraintLayout
import com.evrario.lib_ui_view_menulayout.MenuLayout
import com.evrario.lib_ui_view_quickdel_edittext.QuickDelEditView

/**
 * 密码弹窗,自动跳转到下一步
 */
class SFInputAutoConfirmDialogFragment : DialogFragment() {

    /**
     * build() looks up every view id in this layout and stores the results in non-null lateinit
     * fields, so the layout must contain each of those ids.
     */
    private val contentView: Int = R.layout.lib_sfd_dialog_input_auto_confirm
    //dialog对应布局id
    private val widthPercent = 0.8//dialog宽度对默认宽度的占比

    /**
     * Non-null only from build until dismiss; show() uses it as its only route to the fragment
     * manager.
     */
    private var hostedActivity: FragmentActivity? = null//被dialog打断的Activity
    /**
     * When null or empty the title view is hidden; a String is parsed with Html.fromHtml, while
     * any other CharSequence, such as spanned text, is shown as given.
     */
    private var title: CharSequence? = "" //标题
    /**
     * Its getLength() sets the input filter, the number of cells and the length at which the
     * finish callback fires; the LengthTypeCustomize subtype switches to the free-text field.
     */
    private var lengthType: LengthType = LengthType.LengthType6//密码长度标识
    /**
     * Stays InputType.TYPE_CLASS_TEXT unless set through NewBuilder; the deprecated Builder cannot
     * change it.
     */
    private var inputType = InputType.TYPE_CLASS_TEXT//软键盘模式
    /**
     * Fires every time the text reaches exactly the configured length, so deleting the last
     * character and typing it again calls it once more; it is the place to call showTip or
     * dismiss.
     */
    private var inputFinishAction: ((dialog: SFInputAutoConfirmDialogFragment, code: String) -> Unit)? = null//密码输入结束回调
    private var hint: String? = null          //输入框提示文本
    /**
     * Holds a color resource id, not a color value; showTip resolves it through resources each
     * time it runs.
     */
    private var tipColor = R.color.lib_sfd_dialog_red//提示文字颜色
    /**
     * Only whether this is null decides if the close icon is shown; the icon itself does not
     * dismiss, so the delegate must call dismiss and receives the current text to do so.
     */
    private var closeDelegate: ((dialog: SFInputAutoConfirmDialogFragment, code: String) -> Unit)? = null//dialog关闭按钮事件
    /**
     * When null, the placeholder image keeps its layout defaults; otherwise build() applies its
     * drawable and its height, given in dp.
     */
    private var holderModel: HolderModel? = null//dialog占位图占位图需要额外提供

    //------------------------------构造-----------------------------------------
    @Deprecated("replace with NewBuilder")
    class Builder(private val bActivity: FragmentActivity) {
        /**
         * These defaults match the fragment's own field defaults, so any option left unset behaves
         * like an untouched fragment.
         */
        private var bTitle: CharSequence? = ""
        private var bLengthType: LengthType = LengthType.LengthType6
        private var bInputFinishAction: ((dialog: SFInputAutoConfirmDialogFragment, code: String) -> Unit)? = null
        private var bHint: String? = null
        private var bTipColor: Int = R.color.lib_sfd_dialog_red
        private var bCloseDelegate: ((dialog: SFInputAutoConfirmDialogFragment, code: String) -> Unit)? = null

        fun title(title: CharSequence?): Builder {
            bTitle = title
            return this
        }

        fun lengthType(lengthType: LengthType): Builder {
            bLengthType = lengthType
            return this
        }

        fun action(action: (dialog: SFInputAutoConfirmDialogFragment, code: String) -> Unit): Builder {
            bInputFinishAction = action
            return this
        }

        fun hint(hintString: String?): Builder {
            bHint = hintString
            return this
        }

        fun tipColor(colorResId: Int): Builder {
            bTipColor = colorResId
            return this
        }

        fun closeDelegate(closeDelegate: ((dialog: SFInputAutoConfirmDialogFragment, code: String) -> Unit)?): Builder {
            bCloseDelegate = closeDelegate
            return this
        }

        /**
         * Every built fragment is non-cancelable whatever the options, so back presses and outside
         * taps cannot close it; only dismiss, called from a callback, ends it.
         */
        fun build(): SFInputAutoConfirmDialogFragment {
            val fragment = SFInputAutoConfirmDialogFragment().apply {

                this.title = bTitle
                this.lengthType = bLengthType
                this.inputFinishAction = bInputFinishAction
                this.hint = bHint
                this.tipColor = bTipColor
                this.closeDelegate = bCloseDelegate
                this.hostedActivity = bActivity
                this.isCancelable = false

            }
            return fragment
        }
    }

    /**
     * Carries the same options as Builder plus inputType and holder, and supplies build() for
     * SFDialogBaseBuilder.
     */
    class NewBuilder(val fragmentActivity: FragmentActivity) : SFDialogBaseBuilder() {
        private var bTitle: CharSequence? = ""
        private var bLengthType: LengthType = LengthType.LengthType6
        private var bInputFinishAction: ((dialog: SFInputAutoConfirmDialogFragment, code: String) -> Unit)? = null
        private var bHint: String? = null
        private var bTipColor: Int = R.color.lib_sfd_dialog_red
        private var bCloseDelegate: ((dialog: SFInputAutoConfirmDialogFragment, code: String) -> Unit)? = null
        private var bInputType = InputType.TYPE_CLASS_TEXT//软键盘模式
        private var bHolderModel: HolderModel? = null

        fun holder(holderModel: HolderModel): NewBuilder {
            bHolderModel = holderModel
            return this
        }

        fun title(title: CharSequence?): NewBuilder {
            bTitle = title
            return this
        }

        fun lengthType(lengthType: LengthType): NewBuilder {
            bLengthType = lengthType
            return this
        }

        fun action(action: (dialog: SFInputAutoConfirmDialogFragment, code: String) -> Unit): NewBuilder {
            bInputFinishAction = action
            return this
        }

        fun hint(hintString: String?): NewBuilder {
            bHint = hintString
            return this
        }

        /**
         * Only the custom-length field receives this type, in onCreateDialog; the fixed-length
         * EditText keeps whatever type it already has.
         */
        fun inputType(type: Int): NewBuilder {
            bInputType = type
            return this
        }

        fun tipColor(colorResId: Int): NewBuilder {
            bTipColor = colorResId
            return this
        }

        fun closeDelegate(closeDelegate: ((dialog: SFInputAutoConfirmDialogFragment, code: String) -> Unit)?): NewBuilder {
            bCloseDelegate = closeDelegate
            return this
        }

        override fun build(): SFInputAutoConfirmDialogFragment {
            val fragment = SFInputAutoConfirmDialogFragment().apply {

                this.title = bTitle
                this.lengthType = bLengthType
                this.inputFinishAction = bInputFinishAction
                this.hint = bHint
                this.tipColor = bTipColor
                this.closeDelegate = bCloseDelegate
                this.hostedActivity = fragmentActivity
                this.isCancelable = false
                // inputType and holderModel are the two fields the deprecated Builder leaves at
                // their defaults.
                this.inputType = bInputType
                this.holderModel = bHolderModel

            }
            return fragment
        }
    }


    //--------------------------------定义views-------------------------------------
    private lateinit var tvTitle: TextView                   //标题
    private lateinit var rlInput: RelativeLayout             //自定义长度输入容器
    private lateinit var rlLengthInput: RelativeLayout       //固定长度输入容器
    private lateinit var editTextInput: QuickDelEditView     //自定义长度输入框
    private lateinit var et: EditText                        //固定长度输入框
    private lateinit var menulayout: MenuLayout              //固定长度格子
    private lateinit var tvTip: TextView                     //错误提示
    private lateinit var ivClose: ImageView                  //关闭按钮
    private lateinit var ivHolder: ImageView                 //占位图

    //---------------------------------初始化-------------------------------------
    fun show() {
        // An instance that was never built or has already been dismissed has no host, so show()
        // returns without doing anything.
        val manager = hostedActivity?.supportFragmentManager ?: return
        // The class name is the tag, so only this same instance being registered already prevents
        // a second show.
        val shownFragment = manager.findFragmentByTag(this::class.java.name)
        if (shownFragment != this) {
            val activity = hostedActivity
            //状态已保存后不再提交事务
            if (activity == null || !activity.isFinishing) {
                // Committing a transaction after state is saved throws IllegalStateException, so
                // in that case the show is skipped silently.
                if (!manager.isStateSaved) {
                    val ft = manager.beginTransaction()
                    show(ft, this::class.java.name)
                }
            }
        }
    }

    /**
     * Every dismiss takes the state-loss path, so dismissing after the host's state was saved does
     * not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        val fragment = hostedActivity
                ?.supportFragmentManager
                ?.findFragmentByTag(this::class.java.name)
        // Cleared before the tag check, so show() on a dismissed instance returns at once.
        hostedActivity = null
        // Proceeds only when this instance is the tagged fragment or is still attached to a
        // manager; an instance that was never shown skips both the keyboard step and the
        // dismissal.
        if (fragment == this || fragmentManager != null) {
            // build() assigns editTextInput before et, so if et is set both fields are, and
            // whichever field matches the mode can have its keyboard hidden.
            if (this::et.isInitialized) {
                if (lengthType is LengthTypeCustomize) {
                    hideSoftInput(editTextInput)
                } else {
                    hideSoftInput(et)
                }
            }
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * 显示软键盘
     */
    fun showSoftInput(view: View?) {
        if (view == null || view.context == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view.requestFocus()
        // Focus is taken at once, but the keyboard request waits 200 ms so that the dialog window
        // can be shown before the view asks for input.
        view.postDelayed({ imm.showSoftInput(view, 0) }, 200)
    }

    /**
     * 隐藏软键盘
     */
    fun hideSoftInput(view: View?) {
        if (view == null || view.context == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0) //隐藏键盘
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A recreated instance has lost its builder settings and callbacks, so it is removed.
        if (savedInstanceState != null) super.dismissAllowingStateLoss()
        // build() assigns every lateinit view, so it must run before editTextInput is touched on
        // the next line.
        val dialog = build()
        // This is applied even in fixed-length mode, where the custom field is not made visible.
        editTextInput.inputType = this.inputType
        if (lengthType is LengthTypeCustomize) {
            showSoftInput(editTextInput)
        } else {
            showSoftInput(et)
        }
        return dialog
    }

    /**
     * 展示提示信息
     */
    fun showTip(tip: String) {
        tvTip.visibility = View.VISIBLE
        tvTip.text = tip
        // context!! throws when the fragment is detached, so showTip can only be called while it
        // is attached, for example from inside inputFinishAction.
        tvTip.setTextColor(context!!.resources.getColor(tipColor))
        val drawable = context!!.resources.getDrawable(R.drawable.lib_sfd_dialog_input_error_bg) as GradientDrawable
        // The stroke is 1 dp converted through dp2px, falling back to 0 when there is no context.
        drawable.setStroke(this.context?.sf?.dp2px(1f) ?: 0, context!!.resources.getColor(tipColor))
        //自定义输入框时，提示用边框给出
        if (lengthType is LengthTypeCustomize) {
            rlInput.setBackgroundResource(R.drawable.lib_sfd_dialog_input_error_bg)
        }

        //输入错误时清空输入框
        if (lengthType.getLength() <= 6) {
            et.setText("")
        }
    }

    /**
     * Both text watchers call this, so the error tip disappears as soon as the user types again.
     */
    private fun hideTipView() {
        tvTip.visibility = View.GONE
        if (lengthType is LengthTypeCustomize) {
            rlInput.setBackgroundResource(R.drawable.lib_sfd_dialog_input_bg)
        }
    }

    /**
     * The cells are built inside post{} because menulayout has no measured width until it has been
     * laid out.
     */
    private fun initMenuLayout(length: Int) {
        menulayout.removeAllViews()
        menulayout.setNumberPerLine(length)
        menulayout.post {
            val width = menulayout.measuredWidth
            // Example: a width of 300 px, 8 dp equal to 24 px and a length of 6 give 300 - 24*5 =
            // 180, so cellSize is 180/6 = 30; integer division drops any remainder.
            val paddingWidth = width - (context?.sf?.dp2px(8f) ?: 0) * (length - 1)
            //计算每个格子的长度
            val cellSize = paddingWidth / length
            // The cell row and its enclosing container both take the cell height, so each cell is
            // square and the container fits the row exactly.
            menulayout.layoutParams = menulayout.layoutParams.apply { height = cellSize }
            rlLengthInput.layoutParams = rlLengthInput.layoutParams.apply { height = cellSize }
            menulayout.setDeviderHorizontal((context?.sf?.dp2px(8f) ?: 0).toFloat())

            // Adds one TextView per character; the fixed-mode watcher reaches these by child
            // index, so their count has to equal codeLength.
            for (i in 0 until length) {
                val textView = TextView(activity)
                val layoutParams = ViewGroup.LayoutParams(cellSize, cellSize)
                textView.layoutParams = layoutParams
                textView.setBackgroundResource(R.drawable.lib_dialog_shape_rect_grey)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                textView.paint.isFakeBoldText = true
                textView.setTextColor(activity!!.resources.getColor(R.color.lib_sfd_dialog_black))
                textView.gravity = Gravity.CENTER
                menulayout.addView(textView)
            }
        }
    }

    fun build(): Dialog {
        //获取布局
        val inflater: LayoutInflater = activity!!
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null root, so the root's own layout params are ignored and the window
        // attributes set below control the size.
        val decorView = inflater.inflate(contentView, null)
        //绑定views
        tvTitle = decorView.findViewById(R.id.title)
        val containerCl = decorView.findViewById<RoundRectConstraintLayout>(R.id.containerCl)
        // Every dialog using SFDialog.radius shares the same corner radius.
        containerCl.updateRadius(SFDialog.radius)
        tvTip = decorView.findViewById(R.id.tv_dialog_input_confirm_error)
        rlInput = decorView.findViewById(R.id.rl_input_area)
        editTextInput = decorView.findViewById(R.id.et_dialog_input)
        rlLengthInput = decorView.findViewById(R.id.rl_length_input_area)
        et = decorView.findViewById(R.id.et)
        menulayout = decorView.findViewById(R.id.menulayout)
        ivClose = decorView.findViewById(R.id.iv_dialog_input_close)
        ivHolder = decorView.findViewById(R.id.dialogHolderIv)

        //新建弹窗
        val dialog = Dialog(activity, R.style.SFDialogStyle)
        //弹窗添加布局
        dialog.setContentView(decorView)
        //设置dialog宽度
        val window = dialog.window
        val windowManager = activity!!.windowManager
        val display = windowManager.defaultDisplay
        val lp = window.attributes
        // The width is 80% of the display width, for example 864 px on a 1080 px display.
        lp.width = (display.width * widthPercent).toInt()
        window.attributes = lp
        // The Dialog itself is also non-cancelable, on top of the fragment's isCancelable flag.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        //添加标题
        if (title.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            if (title is String) {
                tvTitle.text = Html.fromHtml(title as String)
            } else {
                tvTitle.text = title
            }
            tvTitle.visibility = View.VISIBLE
        }


        val codeLength = lengthType.getLength()
        // Lengths 3 to 6 center the tip under the input and any other length aligns it to the
        // start, in either mode.
        if (codeLength == 3 || codeLength == 4
                || codeLength == 5 || codeLength == 6) {
            tvTip.gravity = Gravity.CENTER
        } else {
            tvTip.gravity = Gravity.START
        }
        if (lengthType is LengthTypeCustomize) {
            rlInput.visibility = View.VISIBLE
            editTextInput.hint = hint
            // The LengthFilter stops input at codeLength, so reaching exactly that length is the
            // only point where the callback fires.
            editTextInput.filters = arrayOf(InputFilter.LengthFilter(codeLength))
            editTextInput.setTextCursorDrawable(SFDialog.getThemeCursorDrawable())
            editTextInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    hideTipView()
                    // When the text is full, inputCode holds the field's text; otherwise it is
                    // empty, but in that case it is never used.
                    val inputCode = if (s.toString().length == codeLength) {
                        val text = editTextInput.text
                        if (text != null && text.isNotEmpty()) editTextInput.text.toString() else ""

                    } else {
                        ""
                    }

                    if (s.toString().length == codeLength) {
                        inputFinishAction?.invoke(this@SFInputAutoConfirmDialogFragment, inputCode)

                    }
                }
            })
        } else {
            rlLengthInput.visibility = View.VISIBLE
            initMenuLayout(codeLength)
            et.filters = arrayOf(InputFilter.LengthFilter(codeLength))
            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The tip is hidden only for non-empty text, so the clearing done by showTip
                    // does not hide the error it has just shown.
                    if (s?.isNotEmpty() == true) {
                        hideTipView()
                    }
                    val inputLength = if (s == null || s.isEmpty()) {
                        0
                    } else {
                        s.length
                    }

                    // Each cell i shows character i or is blanked; for example, typing "12" with a
                    // length of 4 gives "1", "2", empty, empty.
                    for (i in 0 until codeLength) {
                        if (i < inputLength) {
                            val textView = menulayout.getChildAt(i) as TextView
                            textView.text = s!![i].toString()
                        } else {
                            val textView = menulayout.getChildAt(i) as TextView
                            textView.text = null
                        }
                    }
                    // Fires on reaching full length, and again each time the text fills up after
                    // an edit.
                    if (inputLength == codeLength) {
                        inputFinishAction?.invoke(this@SFInputAutoConfirmDialogFragment, s.toString())
                    }
                }

            })
            // Long-click is turned off so that no selection or paste menu can open on the field
            // behind the cells.
            et.isLongClickable = false
        }


        //事件绑定
        if (closeDelegate == null) {
            ivClose.visibility = View.GONE
        } else {
            ivClose.visibility = View.VISIBLE
            ivClose.setOnClickListener {
                // Reports the text of whichever field the current mode uses, which may be partly
                // typed or empty.
                val value = if (lengthType is LengthTypeCustomize) {
                    editTextInput.text
                } else {
                    et.text
                }
                closeDelegate?.invoke(this@SFInputAutoConfirmDialogFragment, value.toString())
            }
        }

        holderModel?.run {
            ivHolder.setImageResource(drawableRes)
            ivHolder.layoutParams = ivHolder.layoutParams?.apply {
                // The holder height is in dp and is converted through dp2px; without a context the
                // height becomes 0.
                val layoutHeight = this@SFInputAutoConfirmDialogFragment.context?.sf?.dp2px(this@run.height.toFloat()) ?: 0
                this.height = layoutHeight
            }

        }


        return dialog
    }


}
