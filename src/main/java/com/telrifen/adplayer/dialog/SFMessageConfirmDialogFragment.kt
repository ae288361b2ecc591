/*
 * Shows a confirm dialog in a DialogFragment, with an optional title, a plain or HTML message, a
 * row or column of buttons and an optional close icon. One of two builders copies its settings
 * into a new fragment. show() then adds it under the class name as tag, and onCreateDialog() calls
 * build(), which inflates one of two layouts depending on whether a title is set, lays out the
 * buttons through initMenulayout() and generateBtn(), and sizes the window. Each button may start
 * a countdown that keeps it disabled; these timers are kept in a list and cancelled in
 * onDismiss(). dismiss() is routed through dismissAllowingStateLoss(), which also drops the host
 * activity and the buttons.
 */
package com.telrifen.adplayer.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.evrario.lib.nxdesign.dialog.ButtonMessageWrapper
import com.evrario.lib.nxdesign.dialog.ButtonStatus
import com.evrario.lib.nxdesign.dialog.NXDialog
import com.evrario.lib.nxdesign.dialog.NXDialogBaseBuilder
import com.evrario.lib.nxdesign.dialog.Orientation
import com.evrario.lib.nxdesign.dialog.R
import com.evrario.lib.nxdesign.dialog.htmlspanner.HtmlSpanner
import com.evrario.lib_ui_view_menulayout.MenuLayout

class SFMessageConfirmDialogFragment : DialogFragment() {
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var menulayout: MenuLayout
    private lateinit var ivClose: ImageView

    private var identifier: String? = null
    private var title: CharSequence? = ""
    private var message: CharSequence? = null
    private var isHtml = false
    /**
     * Shown on the close icon only when set. The icon's click only calls it, so the delegate must
     * dismiss the fragment itself if that is wanted.
     */
    private var closeDelegate: ((SFMessageConfirmDialogFragment) -> Unit)? = null
    private var alignCenter = false
    /**
     * Set only by the builders. show() does nothing while it is null, and
     * dismissAllowingStateLoss() sets it back to null.
     */
    private var hostedActivity : FragmentActivity? = null
    private val btnArray = ArrayList<ButtonMessageWrapper>()
    /**
     * Holds every countdown started by generateBtn() so that onDismiss() can cancel them.
     */
    private var timerList: ArrayList<CountDownTimer> = ArrayList()
    /**
     * Feeds both setCancelable and setCanceledOnTouchOutside in build(), so back-press and an
     * outside touch are allowed or blocked together.
     */
    private var outClickCancel = false
    private var orientation: Orientation = Orientation.Horizontal()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 必要，不能删除
        // A recreated instance has lost its builder settings and delegates, so it is removed.
        if (savedInstanceState != null) super.dismissAllowingStateLoss()
        return build()
    }

    fun show() {
        // Nothing is shown without a host, for example after dismissAllowingStateLoss() has
        // cleared it.
        val activity = hostedActivity ?: return
        val manager = activity.supportFragmentManager
        val oldFragment = manager.findFragmentByTag(javaClass.name)
        // The fragment is tagged with its class name, so the call is ignored if this same instance
        // is already registered; a different instance of the class is still shown.
        if (oldFragment != this) {
            // 检验activity是否存活
            val isAlive = !((activity.isFinishing)
                    || manager.isStateSaved)
            // Committing a transaction after the state is saved throws IllegalStateException, so
            // in that case, or while the activity finishes, the show is silently skipped.
            if (isAlive) {
                val transaction = manager.beginTransaction()
                show(transaction, javaClass.name)
            }
        }
    }

    /**
     * Chooses how many buttons go on each line and returns whether they are stacked, which
     * generateBtn() uses to pick backgrounds. Horizontal puts buttons side by side only when there
     * are exactly two; with three, for example, it falls back to one per line and returns true.
     * Vertical always gives one per line.
     */
    private fun initMenulayout(): Boolean {
        var isVertical = false
        menulayout.removeAllViews()
        when (orientation) {
            is Orientation.Horizontal -> {
                if (btnArray.size == 2) {
                    menulayout.setNumberPerLine(2)
                } else {
                    menulayout.setNumberPerLine(1)
                }
                isVertical = btnArray.size != 2
            }
            is Orientation.Vertical -> {
                menulayout.setNumberPerLine(1)
                isVertical = true
            }
        }
        return isVertical
    }


    /**
     * Creates one full-width button 45dp high, with a background chosen by its place. Stacked, the
     * last button gets the bottom shape and the rest plain white; side by side, the first gets the
     * left shape and the last the right. It also starts the button's countdown and records the
     * timer.
     */
    private fun generateBtn(btnMessageWrapper: ButtonMessageWrapper, position: Int, total: Int, isVertical: Boolean): TextView {
        val tvBtn = TextView(activity)
        tvBtn.paint.isFakeBoldText = true
        tvBtn.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NXDialog.dp2px(45f))
        tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        tvBtn.gravity = Gravity.CENTER
        if (isVertical) {
            if (position == (total - 1)) {
                tvBtn.setBackgroundResource(R.drawable.lib_nxd_dialog_bottom_btn)
            } else {
                tvBtn.setBackgroundColor(requireActivity().resources.getColor(R.color.lib_nxd_dialog_white))
            }
        } else {
            if (position == 0) {
                tvBtn.setBackgroundResource(R.drawable.lib_nxd_dialog_left_btn)
            } else if (position == total - 1) {
                tvBtn.setBackgroundResource(R.drawable.lib_nxd_dialog_right_btn)
            } else {
                tvBtn.setBackgroundColor(requireActivity().resources.getColor(R.color.lib_nxd_dialog_white))
            }
        }


        // With a delay of zero or less, CountDownTimer calls onFinish() at once, so the button
        // shows its final state straight away.
        val delayMilliSecond = btnMessageWrapper.timeMillis

        val timer = object : CountDownTimer(delayMilliSecond, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds are truncated: with 2500 ms left, a button named Yes reads Yes(2s).
                tvBtn.text = "${btnMessageWrapper.name}(${millisUntilFinished / 1000}s)"
                tvBtn.isEnabled = false
                tvBtn.setTextColor(resources.getColor(ButtonStatus.ButtonStatusDisable.getColor()))
            }

            override fun onFinish() {
                tvBtn.text = btnMessageWrapper.name
                // After the countdown, the enabled state comes from the button's own status, so a
                // button can stay disabled.
                tvBtn.isEnabled = btnMessageWrapper.btnStatus.isButtonEnable()
                tvBtn.setTextColor(ContextCompat.getColorStateList(requireContext(), com.telrifen.adplayer.R.color.btn_text))
            }
        }
        timer.start()
        timerList.add(timer)

        return tvBtn
    }

    /**
     * Cancelling here stops ticks that would otherwise keep updating the button and calling
     * resources and requireContext(), which throw once the fragment is detached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        for (timer in timerList) {
            timer.cancel()
        }
        timerList.clear()
    }

    /**
     * Needs the fragment attached, since it calls requireActivity(). A null or empty title picks
     * the simple layout, which has no title view, ignores alignCenter and makes no links
     * clickable; any other title uses the title layout.
     */
    fun build(): Dialog {
        var customView: View? = null

        if (title == null || title?.isEmpty() == true) {
            customView = View.inflate(activity, R.layout.lib_nxd_dialog_simple_message_confirm, null)
            tvContent = customView.findViewById(R.id.tv_content)

            // A null or empty message hides the content view.
            if (message == null || message?.isEmpty() == true || message == "") {
                tvContent.visibility = View.GONE
            } else {
                if (isHtml && message is String) {
                    val htmlSpanner = HtmlSpanner()
                    // HTML parsing applies only to a String message; other text is shown as given.
                    tvContent.text = htmlSpanner.fromHtml(message as String)
                } else {
                    tvContent.text = message
                }
                tvContent.visibility = View.VISIBLE
            }
        } else {
            customView = View.inflate(activity, R.layout.lib_nxd_dialog_message_confirm, null)
            tvTitle = customView.findViewById(R.id.tv_title)

            // A String title is always run through HtmlSpanner, whether or not isHtml is set.
            if (title is String) {
                val htmlSpanner = HtmlSpanner()
                tvTitle.text = htmlSpanner.fromHtml(title as String)
            } else {
                tvTitle.text = title
            }

            tvContent = customView.findViewById(R.id.tv_content)
            if (alignCenter) {
                tvContent.gravity = Gravity.CENTER
            }

            if (message == null || message?.isEmpty() == true || message == "") {
                tvContent.visibility = View.GONE
            } else {
                if (isHtml && message is String) {
                    val htmlSpanner = HtmlSpanner()
                    tvContent.text = htmlSpanner.fromHtml(message as String)
                    // Lets links in the parsed HTML respond to taps.
                    tvContent.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    tvContent.text = message
                }
                tvContent.visibility = View.VISIBLE
            }
        }
        menulayout = customView.findViewById(R.id.menulayout)

        // 关闭按钮
        ivClose = customView.findViewById(R.id.iv_close)

        val dialog = Dialog(requireActivity(), R.style.NXDialogStyle)
        dialog.setContentView(customView)

        val d = requireActivity().window.windowManager.defaultDisplay  // 获取屏幕宽、高用
        val p = dialog.window?.attributes  // 获取对话框当前的参数值

        // For example, a display 1080 pixels wide gives 1080 * 0.76 = 820.8, truncated to 820
        // pixels.
        p?.width = (d.width * 0.76).toInt()  // 宽度设置为屏幕的0.76
        dialog.window?.attributes = p

        dialog.setCancelable(outClickCancel)
        dialog.setCanceledOnTouchOutside(outClickCancel)

        // Must run before the loop, because its result decides each button's background.
        val listIsVertical = initMenulayout()
        for ((index, btnMessageWrapper) in btnArray.withIndex()) {
            val tvBtn = generateBtn(btnMessageWrapper, index, btnArray.size, listIsVertical)
            // A button without its own delegate just dismisses the dialog; with one, the delegate
            // receives this fragment and dismissal is left to it.
            tvBtn.setOnClickListener {
                val btnDelegate = btnMessageWrapper.btnClickDelegate
                if (btnDelegate == null) {
                    dialog.dismiss()
                } else {
                    btnDelegate(this)
                }
            }
            menulayout.addView(tvBtn)
        }

        if (closeDelegate == null) {
            ivClose.visibility = View.GONE
        } else {
            ivClose.visibility = View.VISIBLE
        }

        ivClose.setOnClickListener {
            closeDelegate?.invoke(this)
        }
        return dialog
    }


    /**
     * Routing through the state-loss variant means dismissing after the activity's state is saved
     * does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * This clears the host and the buttons, so a second call finds no manager and does nothing.
     * The base dismissal runs only when this instance is the one registered under the tag, or
     * when its show() is still pending (show() already set its fragment manager).
     */
    override fun dismissAllowingStateLoss() {
        val manager = hostedActivity?.supportFragmentManager
        val oldFragment = manager?.findFragmentByTag(javaClass.name)
        // With the host cleared, later show() calls on this instance return at once.
        hostedActivity = null
        btnArray.clear()
        if (oldFragment == this || fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Older builder. It never sets outClickCancel or orientation, so its dialogs cannot be
     * cancelled by back-press or an outside touch, and buttons follow the default horizontal rule.
     */
    @Deprecated(message = "replace with NewBuilder")
    class Builder(val bHostedActivity: FragmentActivity) {
        /**
         * The empty default title selects the layout without a title unless title() is called.
         */
        private var bTitle: CharSequence? = ""
        private var bMessage: CharSequence? = null
        private var bAlignCenter = false
        private var bIsHtml = false
        private var bCloseDelegate: ((SFMessageConfirmDialogFragment) -> Unit)? = null
        private val bBtnArray = ArrayList<ButtonMessageWrapper>()

        fun title(title: CharSequence): Builder {
            bTitle = title
            return this
        }

        fun message(message: CharSequence?): Builder {
            bMessage = message
            return this
        }

        fun alignCenter(): Builder {
            bAlignCenter = true
            return this
        }

        /**
         * isHtml stays set if message() later replaces the text, so a later String message is
         * still parsed as HTML.
         */
        fun htmlMessage(html: String): Builder {
            bMessage = html
            bIsHtml = true
            return this
        }

        fun addButton(btnMessageWrapper: ButtonMessageWrapper): Builder {
            bBtnArray.add(btnMessageWrapper)
            return this
        }


        fun closeDelegate(closeDelegate: ((SFMessageConfirmDialogFragment) -> Unit)?): Builder {
            bCloseDelegate = closeDelegate
            return this
        }

        /**
         * The button list is moved into the fragment and then cleared, so a second build() from
         * the same builder gives a dialog without buttons, while the other settings carry over.
         */
        fun build(): SFMessageConfirmDialogFragment {
            return SFMessageConfirmDialogFragment().apply {
                title = bTitle
                message = bMessage
                alignCenter = bAlignCenter
                isHtml = bIsHtml
                closeDelegate = bCloseDelegate
                btnArray.addAll(bBtnArray)
                bBtnArray.clear()
                hostedActivity = bHostedActivity
                isCancelable = false
            }
        }
    }

    /**
     * Builder that also sets the button orientation and whether the dialog can be cancelled.
     */
    class NewBuilder(val fragmentActivity: FragmentActivity) : NXDialogBaseBuilder() {
        private var bTitle: CharSequence? = ""
        private var bMessage: CharSequence? = null
        private var bAlignCenter = false
        private var bIsHtml = false
        private var bOutClickCancel = false
        private var bCloseDelegate: ((SFMessageConfirmDialogFragment) -> Unit)? = null
        private val bBtnArray = ArrayList<ButtonMessageWrapper>()
        private var orientation: Orientation = Orientation.Horizontal()

        fun title(title: CharSequence): NewBuilder {
            bTitle = title
            return this
        }

        fun message(message: CharSequence?): NewBuilder {
            bMessage = message
            return this
        }

        fun alignCenter(): NewBuilder {
            bAlignCenter = true
            return this
        }

        fun htmlMessage(html: String): NewBuilder {
            bMessage = html
            bIsHtml = true
            return this
        }

        fun addButton(btnMessageWrapper: ButtonMessageWrapper): NewBuilder {
            bBtnArray.add(btnMessageWrapper)
            return this
        }

        fun buttonOrientation(orientation: Orientation): NewBuilder {
            this.orientation = orientation
            return this
        }

        /**
         * One flag covers both cases: it becomes the fragment's isCancelable and, in build(), the
         * dialog's back-press and outside-touch cancelling.
         */
        fun canceledOnTouchOutside(b: Boolean): NewBuilder {
            bOutClickCancel = b
            return this
        }

        fun closeDelegate(closeDelegate: ((SFMessageConfirmDialogFragment) -> Unit)?): NewBuilder {
            bCloseDelegate = closeDelegate
            return this
        }

        /**
         * As in Builder, the button list is handed over and cleared, so each built fragment gets
         * only the buttons added since the previous build().
         */
        override fun build(): SFMessageConfirmDialogFragment {
            return SFMessageConfirmDialogFragment().apply {
                title = bTitle
                message = bMessage
                alignCenter = bAlignCenter
                isHtml = bIsHtml
                closeDelegate = bCloseDelegate
                outClickCancel = bOutClickCancel
                btnArray.addAll(bBtnArray)
                bBtnArray.clear()
                hostedActivity = fragmentActivity
                isCancelable = bOutClickCancel
                orientation = this@NewBuilder.orientation
            }
        }
    }


}
