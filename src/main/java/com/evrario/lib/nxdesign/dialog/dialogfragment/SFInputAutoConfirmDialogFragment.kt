/*
 * Collects a fixed-length code in a non-cancelable dialog and calls the finish callback once the
 * typed text reaches the length set by LengthType. A builder copies every setting and the host
 * activity onto a new instance. show() adds it through that activity's fragment manager.
 * onCreateDialog runs build(), which inflates the layout and picks one of two modes: a free text
 * field for LengthTypeCustomize, or an EditText whose characters are copied into a row of boxes.
 * After a rejected code the caller uses showTip(), and closes the dialog with dismiss(). Once
 * hostedActivity is cleared, the instance counts as dismissed.
 */
package com.evrario.lib.nxdesign.dialog.dialogfragment

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.InputType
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

import androidx.annotation.ColorRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.evrario.lib.nxdesign.dialog.LengthType
import com.evrario.lib.nxdesign.dialog.LengthTypeCustomize
import com.evrario.lib.nxdesign.dialog.NXDialog
import com.evrario.lib.nxdesign.dialog.NXDialogBaseBuilder
import com.evrario.lib.nxdesign.dialog.R
import com.evrario.lib_ui_view_menulayout.MenuLayout
import com.evrario.lib_ui_view_quickdel_edittext.QuickDelEditView

class SFInputAutoConfirmDialogFragment : DialogFragment() {

    private val contentView: Int = R.layout.lib_nxd_dialog_input_auto_confirm
    /**
     * Share of the display width the dialog window takes, applied in build().
     */
    private val widthPercent = 0.8

    private var title: CharSequence? = ""
    /**
     * Decides both the input mode and the maximum input length used across build(), showTip() and
     * dismissal.
     */
    private var lengthType: LengthType = LengthType.LengthType6
    /**
     * Called with this fragment and the entered text each time an edit leaves exactly the
     * configured number of characters; it must dismiss the dialog or call showTip() itself.
     */
    private var inputFinishAction: ((SFInputAutoConfirmDialogFragment, String) -> Unit)? = null
    private var hint: String? = null
    @ColorRes
    private var tipColor: Int = R.color.lib_nxd_dialog_red
    /**
     * When null, the close icon is hidden; when set, it gets the current text and closing is left
     * to it.
     */
    private var closeDelegate: ((SFInputAutoConfirmDialogFragment, String) -> Unit)? = null
    /**
     * Set by the builders and cleared on dismissal; show() does nothing while it is null.
     */
    private var hostedActivity: FragmentActivity? = null
    /**
     * Applied only to the custom-mode field; the fixed-length EditText keeps its layout input
     * type.
     */
    private var inputType: Int = InputType.TYPE_CLASS_TEXT
    /**
     * These views are bound in build(), so none may be touched before onCreateDialog has run.
     */
    private lateinit var tvTitle: TextView
    private lateinit var ivClose: ImageView
    private lateinit var tvTip: TextView
    private lateinit var et: EditText
    private lateinit var editTextInput: QuickDelEditView
    private lateinit var menulayout: MenuLayout
    private lateinit var rlInput: RelativeLayout
    private lateinit var rlLengthInput: RelativeLayout

    fun show() {
        // With no host activity, as after a dismissal, there is no manager and the call does
        // nothing.
        val fm = hostedActivity?.supportFragmentManager ?: return
        // Skips the show if this instance is already registered under the class-name tag, or if
        // the activity is finishing or its state is saved, when a commit would throw.
        if (fm.findFragmentByTag(javaClass.name) != this
                && (hostedActivity?.isFinishing != true && !fm.isStateSaved)) {
            val ft = fm.beginTransaction()
            show(ft, javaClass.name)
        }
    }

    override fun dismiss() {
        // Every dismissal goes through the state-loss variant, so dismissing after the activity
        // has saved its state does not throw.
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        // The lookup has to happen before hostedActivity is cleared, because it needs the
        // activity's manager.
        val df = hostedActivity?.supportFragmentManager?.findFragmentByTag(javaClass.name)
        // Clearing the reference also stops onAttach from following a recreated activity and makes
        // later show() calls return early.
        hostedActivity = null
        // A show() whose transaction is still pending has already set the fragment manager.
        if (df == this || fragmentManager != null) {
            // et is only bound once build() has run, and editTextInput is bound before it, so this
            // guard keeps the lateinit views from being read before the dialog exists.
            if (this::et.isInitialized) {
                if (lengthType is LengthTypeCustomize) hideSoftInput(editTextInput) else hideSoftInput(et)
            }
            super.dismissAllowingStateLoss()
        }
    }

    fun showSoftInput(editText: View?) {
        // Views without a context are ignored.
        if (editText?.context == null) return
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is taken at once, but the keyboard request is posted 200 ms later on the view's
        // queue, because the view may not yet be attached to a window when this runs from
        // onCreateDialog.
        editText.requestFocus()
        editText.postDelayed({
            imm.showSoftInput(editText, 0)
        }, 200)
    }

    fun hideSoftInput(editText: View?) {
        if (editText?.context == null) return
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token; a view that is not attached has none.
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks cannot be saved in a bundle, so the instance is kept across configuration changes.
        retainInstance = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A retained instance re-attaches to the recreated activity; follow it while not yet dismissed.
        if (hostedActivity != null) hostedActivity = context as? FragmentActivity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // build() must come first, because it binds editTextInput before inputType is applied.
        val dialog = build()
        editTextInput.inputType = inputType
        // The keyboard is requested for whichever field build() made visible.
        if (lengthType is LengthTypeCustomize) showSoftInput(editTextInput) else showSoftInput(et)
        return dialog
    }

    fun showTip(tip: String) {
        // The tip view is shown in both modes, but only custom mode also switches the input area
        // to the error background.
        tvTip.visibility = View.VISIBLE
        tvTip.text = tip
        tvTip.setTextColor(context!!.resources.getColor(tipColor))
        val drawable = (context!!.resources.getDrawable(R.drawable.lib_nxd_dialog_input_error_bg) as GradientDrawable)
        drawable.setStroke(NXDialog.dp2px(1F), context!!.resources.getColor(tipColor))
        // Vibration pattern in milliseconds: wait 0, vibrate 300, pause 50, vibrate 300; the -1
        // repeat index plays it once.
        NXDialog.getVibrator().vibrate(longArrayOf(0, 300, 50, 300), -1)
        if (lengthType is LengthTypeCustomize) {
            rlInput.setBackgroundResource(R.drawable.lib_nxd_dialog_input_error_bg)
        }
        // Clearing et runs its watcher with empty text, which blanks every box but does not call
        // hideTipView(), so the tip stays visible until the next character is typed.
        if (lengthType.getLength() <= 6) et.setText("")
    }

    private fun hideTipView() {
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when the
        // tip appears.
        tvTip.visibility = View.INVISIBLE
        if (lengthType is LengthTypeCustomize) rlInput.setBackgroundResource(R.drawable.lib_nxd_dialog_input_bg)
    }

    private fun initMenuLayout(length: Int) {
        // Emptying the layout first means a rebuild never adds boxes to old ones.
        menulayout.removeAllViews()
        menulayout.setNumberPerLine(length)
        // Gap between boxes by box count: 6 boxes get 3 dp, 5 get 13 dp, 4 or 3 get 10 dp, and any
        // other count gets none.
        val dp = when (length) {
            6 -> 3F
            5 -> 13F
            4, 3 -> 10F
            else -> 0F
        }
        menulayout.setDeviderHorizontal(NXDialog.dp2px(dp).toFloat())
        // Adds exactly one 40×40 dp TextView per character; the et watcher relies on child i
        // existing for each i below the length.
        for (i in 0..length - 1) {
            val tv = TextView(activity)
            val layoutParams = ViewGroup.LayoutParams(NXDialog.dp2px(40F), NXDialog.dp2px(40F))
            tv.layoutParams = layoutParams
            tv.setBackgroundResource(R.drawable.lib_dialog_shape_rect_grey)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30F)
            tv.paint.isFakeBoldText = true
            tv.setTextColor(activity!!.resources.getColor(R.color.lib_nxd_dialog_black))
            tv.gravity = Gravity.CENTER
            menulayout.addView(tv)
        }
    }

    fun build(): Dialog {
        val inflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the root's layout parameters are replaced by the dialog's
        // window settings below.
        val view = inflater.inflate(contentView, null)

        tvTitle = view.findViewById<TextView>(R.id.title) as TextView
        tvTip = view.findViewById<TextView>(R.id.tv_dialog_input_confirm_error) as TextView
        rlInput = view.findViewById<RelativeLayout>(R.id.rl_input_area) as RelativeLayout
        editTextInput = view.findViewById<QuickDelEditView>(R.id.et_dialog_input) as QuickDelEditView
        rlLengthInput = view.findViewById<RelativeLayout>(R.id.rl_length_input_area) as RelativeLayout
        et = view.findViewById<EditText>(R.id.et) as EditText
        menulayout = view.findViewById<MenuLayout>(R.id.menulayout) as MenuLayout
        ivClose = view.findViewById<ImageView>(R.id.iv_dialog_input_close) as ImageView

        val dialog = Dialog(activity!!, R.style.NXDialogStyle)
        dialog.setContentView(view)
        val window = dialog.window!!
        val display = activity!!.windowManager.defaultDisplay
        val layoutParams = window.attributes
        // For example, a 1080 px wide display gives an 864 px window at 0.8.
        layoutParams.width = (display.width * widthPercent).toInt()
        window.attributes = layoutParams
        // Neither back nor touches outside close the dialog, so it closes only through dismiss()
        // or a callback.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        if (!title.isNullOrEmpty()) {
            // A plain String title is parsed as HTML; any other CharSequence, such as a styled
            // span, is shown as given.
            if (title is String) tvTitle.text = Html.fromHtml(title as String) else tvTitle.text = title
            tvTitle.visibility = View.VISIBLE
        } else {
            tvTitle.visibility = View.GONE
        }
        val lenth = lengthType.getLength()
        when (lenth) {
            // Tips are centred under box rows of 3 to 6 characters and start-aligned for any other
            // length.
            3, 4, 5, 6 -> tvTip.gravity = Gravity.CENTER
            else -> tvTip.gravity = Gravity.START
        }
        if (lengthType is LengthTypeCustomize) {
            rlInput.visibility = View.VISIBLE
            editTextInput.hint = hint
            // The length filter caps input at the target length, so the equality check below is
            // met exactly when the field is full.
            editTextInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(lenth))
            editTextInput.setTextCursorDrawable(NXDialog.getThemeCursorDrawable())
            editTextInput.addTextChangedListener(object : android.text.TextWatcher {
                override fun afterTextChanged(s: android.text.Editable) {
                    // Any edit, including a deletion, clears an earlier error.
                    hideTipView()
                    if (s.toString().length == lenth) inputFinishAction?.invoke(this@SFInputAutoConfirmDialogFragment, if (editTextInput.text!=null && editTextInput.text.length>0) editTextInput.text.toString() else "")
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
        } else {
            rlLengthInput.visibility = View.VISIBLE
            initMenuLayout(lenth)
            et.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(lenth))
            et.addTextChangedListener(object : android.text.TextWatcher {
                override fun afterTextChanged(s: android.text.Editable?) {
                    // Only a non-empty edit clears the tip, so the clearing done by showTip()
                    // leaves its error in place.
                    if (s != null && s.isNotEmpty())
                        hideTipView()
                    val count = if (s != null && s.isNotEmpty()) s.length else 0
                    var i = 0
                    // Copies each typed character into its box and blanks the rest: with length 6
                    // and text "12", boxes 0 and 1 show "1" and "2", and boxes 2 to 5 are cleared.
                    while (i < lenth) {
                        if (0 <= i && i < count) {
                            (menulayout.getChildAt(i) as TextView).text = s!![i].toString()
                        } else {
                            (menulayout.getChildAt(i) as TextView).text = null
                        }
                        i++
                    }
                    // Fires each time an edit leaves the field full, so replacing a character at
                    // full length fires again.
                    if (count == lenth) {
                        inputFinishAction?.invoke(this@SFInputAutoConfirmDialogFragment, s.toString())
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // 禁止输入框长按
            et.isLongClickable = false
        }
        if (closeDelegate == null) {
            ivClose.visibility = View.GONE
        } else {
            ivClose.visibility = View.VISIBLE
            ivClose.setOnClickListener {
                // Passes the text of whichever field is active; the click itself does not dismiss.
                closeDelegate?.invoke(this, if (lengthType is LengthTypeCustomize) editTextInput.text.toString() else et.text.toString())
            }
        }
        return dialog
    }

    /**
     * Fluent builder that copies its settings onto a new fragment; unlike Builder, it also sets
     * the input type.
     */
    class NewBuilder(private val fragmentActivity: FragmentActivity) : NXDialogBaseBuilder() {

        private var bTitle: CharSequence? = ""
        fun getFragmentActivity() = fragmentActivity
        private var bLengthType: LengthType = LengthType.LengthType6
        private var bInputFinishAction: ((SFInputAutoConfirmDialogFragment, String) -> Unit)? = null
        private var bHint: String? = null
        @ColorRes
        private var bTipColor: Int = R.color.lib_nxd_dialog_red
        private var bCloseDelegate: ((SFInputAutoConfirmDialogFragment, String) -> Unit)? = null
        private var bInputType: Int = InputType.TYPE_CLASS_TEXT
        fun title(title: CharSequence?) = this.apply { this.bTitle = title }
        fun lengthType(lengthType: LengthType) = this.apply { this.bLengthType = lengthType }
        fun action(action: (SFInputAutoConfirmDialogFragment, String) -> Unit) = this.apply { this.bInputFinishAction = action }
        fun hint(hintString: String?) = this.apply { this.bHint = hintString }
        fun inputType(type: Int) = this.apply { this.bInputType = type }
        fun tipColor(@ColorRes colorResId: Int) = this.apply { this.bTipColor = colorResId }
        fun closeDelegate(closeDelegate: ((SFInputAutoConfirmDialogFragment, String) -> Unit)?) = this.apply { this.bCloseDelegate = closeDelegate }

        /**
         * Returns an instance that is configured but not shown; the caller must call show() on it.
         */
        override fun build(): SFInputAutoConfirmDialogFragment {
            val dialog = SFInputAutoConfirmDialogFragment()
            dialog.title = bTitle
            dialog.lengthType = bLengthType
            dialog.inputFinishAction = bInputFinishAction
            dialog.hint = bHint
            dialog.tipColor = bTipColor
            dialog.closeDelegate = bCloseDelegate
            dialog.hostedActivity = getFragmentActivity()
            // Marks the fragment non-cancelable as well as its dialog, matching the settings in
            // build().
            dialog.isCancelable = false
            dialog.inputType = bInputType
            return dialog
        }
    }


    @Deprecated("replace with NewBuilder")
    class Builder(private val bActivity: FragmentActivity) {

        private var bTitle: CharSequence? = ""
        private var bLengthType: LengthType = LengthType.LengthType6
        private var bInputFinishAction: ((SFInputAutoConfirmDialogFragment, String) -> Unit)? = null
        private var bHint: String? = null
        @ColorRes
        private var bTipColor: Int = R.color.lib_nxd_dialog_red
        private var bCloseDelegate: ((SFInputAutoConfirmDialogFragment, String) -> Unit)? = null

        fun title(title: CharSequence?) = this.apply { this.bTitle = title }
        fun lengthType(lengthType: LengthType) = this.apply { this.bLengthType = lengthType }
        fun action(action: (SFInputAutoConfirmDialogFragment, String) -> Unit) = this.apply { this.bInputFinishAction = action }
        fun hint(hintString: String?) = this.apply { this.bHint = hintString }
        fun tipColor(@ColorRes colorResId: Int) = this.apply { this.bTipColor = colorResId }
        fun closeDelegate(closeDelegate: ((SFInputAutoConfirmDialogFragment, String) -> Unit)?) = this.apply { this.bCloseDelegate = closeDelegate }

        /**
         * Makes a new, unshown instance bound to the given activity.
         */
        fun build(): SFInputAutoConfirmDialogFragment {
            val dialog = SFInputAutoConfirmDialogFragment()
            dialog.title = bTitle
            dialog.lengthType = bLengthType
            dialog.inputFinishAction = bInputFinishAction
            dialog.hint = bHint
            dialog.tipColor = bTipColor
            dialog.closeDelegate = bCloseDelegate
            dialog.hostedActivity = bActivity
            dialog.isCancelable = false
            return dialog
        }
    }
}
