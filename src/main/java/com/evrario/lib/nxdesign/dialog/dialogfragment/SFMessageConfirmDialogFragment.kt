/*
 * Shows a confirm dialog with an optional title, an optional plain or HTML message,
 * countdown-gated buttons laid out by MenuLayout and an optional close icon. Each builder copies
 * its settings into the private fields of a new instance, and show() adds that instance under its
 * class-name tag through the hosting activity's fragment manager. The framework then calls
 * onCreateDialog, which calls build() to inflate one of two layouts, size the window and create
 * one button per wrapper. Each button's CountDownTimer stays in timerList until onDismiss cancels
 * it. dismiss() goes through dismissAllowingStateLoss(), which drops the activity and the buttons
 * before dismissing.
 */
package com.evrario.lib.nxdesign.dialog.dialogfragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.evrario.lib.nxdesign.dialog.ButtonMessageWrapper
import com.evrario.lib.nxdesign.dialog.ButtonStatus
import com.evrario.lib.nxdesign.dialog.NXDialog
import com.evrario.lib.nxdesign.dialog.NXDialogBaseBuilder
import com.evrario.lib.nxdesign.dialog.Orientation
import com.evrario.lib.nxdesign.dialog.R
import com.evrario.lib.nxdesign.dialog.htmlspanner.HtmlSpanner
import com.evrario.lib_ui_view_menulayout.MenuLayout

class SFMessageConfirmDialogFragment : DialogFragment() {

    /**
     * Set only by a builder and cleared on dismissal; show() does nothing while it is null.
     */
    private var hostedActivity: FragmentActivity? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var ivClose: ImageView
    private lateinit var menulayout: MenuLayout
    private var message: CharSequence? = null
    /**
     * A null or empty title selects the simple layout, which has no title view.
     */
    private var title: CharSequence? = ""
    private var alignCenter = false
    private var isHtml = false
    private var closeDelegate: ((SFMessageConfirmDialogFragment) -> Unit)? = null
    /**
     * With Horizontal, buttons sit side by side only when there are exactly two; otherwise they
     * stack.
     */
    private var orientation: Orientation = Orientation.Horizontal()
    private val btnArray = arrayListOf<ButtonMessageWrapper>()
    /**
     * Drives both back-key cancellation and touch-outside cancellation on the created Dialog.
     */
    private var outClickCancel = false
    /**
     * Holds one timer per generated button; onDismiss cancels and clears it.
     */
    private var timerList = arrayListOf<CountDownTimer>()
    private var identifier: String? = null

    /**
     * Instances from this builder always have isCancelable false, outClickCancel false and
     * Horizontal orientation.
     */
    @Deprecated("replace with NewBuilder")
    class Builder(val bHostedActivity: FragmentActivity) {
        private var bTitle: CharSequence = ""
        private var bMessage: CharSequence? = null
        private var bAlignCenter = false
        private var bIsHtml = false
        private val bBtnArray = arrayListOf<ButtonMessageWrapper>()
        private var bCloseDelegate: ((SFMessageConfirmDialogFragment) -> Unit)? = null

        fun title(title: CharSequence): Builder {
            this.bTitle = title
            return this
        }

        fun message(message: CharSequence?): Builder {
            this.bMessage = message
            return this
        }

        fun alignCenter(): Builder {
            this.bAlignCenter = true
            return this
        }

        /**
         * Replaces any earlier message; a later message() call changes the text but leaves the
         * HTML flag set.
         */
        fun htmlMessage(html: String): Builder {
            this.bMessage = html
            this.bIsHtml = true
            return this
        }

        fun addButton(btnMessageWrapper: ButtonMessageWrapper): Builder {
            bBtnArray.add(btnMessageWrapper)
            return this
        }

        fun closeDelegate(closeDelegate: ((SFMessageConfirmDialogFragment) -> Unit)?): Builder {
            this.bCloseDelegate = closeDelegate
            return this
        }

        /**
         * Buttons are moved rather than shared, so a second build() from the same builder yields a
         * dialog with no buttons.
         */
        fun build(): SFMessageConfirmDialogFragment {
            val messageConfirmDialogFragment = SFMessageConfirmDialogFragment()
            messageConfirmDialogFragment.title = this.bTitle
            messageConfirmDialogFragment.message = this.bMessage
            messageConfirmDialogFragment.alignCenter = bAlignCenter
            messageConfirmDialogFragment.isHtml = bIsHtml
            messageConfirmDialogFragment.closeDelegate = bCloseDelegate
            messageConfirmDialogFragment.btnArray.addAll(bBtnArray)
            bBtnArray.clear()
            messageConfirmDialogFragment.hostedActivity = this.bHostedActivity
            messageConfirmDialogFragment.isCancelable = false
            return messageConfirmDialogFragment
        }
    }

    /**
     * Adds button orientation and outside-touch cancellation to the settings of the deprecated
     * Builder.
     */
    class NewBuilder(val fragmentActivity: FragmentActivity) : NXDialogBaseBuilder() {
        private var bTitle: CharSequence = ""
        private var bMessage: CharSequence? = null
        private var bAlignCenter = false
        private var bIsHtml = false
        private var bOutClickCancel = false
        private val bBtnArray = arrayListOf<ButtonMessageWrapper>()
        private var bCloseDelegate: ((SFMessageConfirmDialogFragment) -> Unit)? = null
        private var orientation: Orientation = Orientation.Horizontal()

        fun title(title: CharSequence): NewBuilder {
            this.bTitle = title
            return this
        }

        fun message(message: CharSequence?): NewBuilder {
            this.bMessage = message
            return this
        }

        fun alignCenter(): NewBuilder {
            this.bAlignCenter = true
            return this
        }

        fun htmlMessage(html: String): NewBuilder {
            this.bMessage = html
            this.bIsHtml = true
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
         * One flag sets the fragment's isCancelable and, through outClickCancel, both cancel flags
         * on the Dialog.
         */
        fun canceledOnTouchOutside(b: Boolean): NewBuilder {
            bOutClickCancel = b
            return this
        }

        fun closeDelegate(closeDelegate: ((SFMessageConfirmDialogFragment) -> Unit)?): NewBuilder {
            this.bCloseDelegate = closeDelegate
            return this
        }

        override fun build(): SFMessageConfirmDialogFragment {
            val messageConfirmDialogFragment = SFMessageConfirmDialogFragment()
            messageConfirmDialogFragment.title = this.bTitle
            messageConfirmDialogFragment.message = this.bMessage
            messageConfirmDialogFragment.alignCenter = bAlignCenter
            messageConfirmDialogFragment.isHtml = bIsHtml
            messageConfirmDialogFragment.closeDelegate = bCloseDelegate
            messageConfirmDialogFragment.outClickCancel = bOutClickCancel
            messageConfirmDialogFragment.btnArray.addAll(bBtnArray)
            bBtnArray.clear()
            messageConfirmDialogFragment.hostedActivity = this.fragmentActivity
            messageConfirmDialogFragment.isCancelable = bOutClickCancel
            messageConfirmDialogFragment.orientation = orientation
            return messageConfirmDialogFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A recreated instance has lost its builder settings and delegates, so it is removed.
        if (savedInstanceState != null) super.dismissAllowingStateLoss()
        return build()
    }

    /**
     * Skips showing when there is no activity, when this same instance is already registered under
     * the tag, when the activity is finishing, or once state is saved, because committing then
     * would throw. A different instance under the tag does not block, so two dialogs can stack.
     */
    fun show() {
        val fm: FragmentManager? =
            hostedActivity?.supportFragmentManager
        if (fm == null) return
        val shownFragment: Fragment? =
            fm.findFragmentByTag(javaClass.name)
        if (shownFragment != this) {
            val hostActivity: FragmentActivity? = hostedActivity
            if (hostActivity == null || !hostActivity.isFinishing) {
                if (!fm.isStateSaved) {
                    val transaction = fm.beginTransaction()
                    super.show(transaction, javaClass.name)
                }
            }
        }
    }

    /**
     * Clears earlier buttons so a rebuild does not duplicate them. For example, Horizontal with 3
     * buttons gives one per line and returns true; with 2 buttons it gives two per line and
     * returns false.
     */
    private fun initMenulayout(): Boolean {
        menulayout.removeAllViews()
        val isVertical: Boolean
        when (orientation) {
            is Orientation.Vertical -> {
                isVertical = true
                menulayout.setNumberPerLine(1)
            }
            is Orientation.Horizontal -> {
                if (btnArray.size == 2) {
                    menulayout.setNumberPerLine(2)
                } else {
                    menulayout.setNumberPerLine(1)
                }
                isVertical = btnArray.size != 2
            }
        }
        return isVertical
    }

    /**
     * The returned view gets its text only from the timer callbacks, so it starts blank and shows
     * the label once the first callback runs.
     */
    private fun generateBtn(
        btnMessageWrapper: ButtonMessageWrapper,
        position: Int,
        total: Int,
        isVertical: Boolean
    ): TextView {
        val textview = TextView(activity)
        textview.paint.isFakeBoldText = true
        textview.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                NXDialog.dp2px(45f))
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        textview.gravity = Gravity.CENTER
        // In a stack, only the last button takes the bottom-rounded drawable; side by side, the
        // first takes the left and the last the right drawable.
        if (isVertical) {
            if (position == total - 1) {
                textview.setBackgroundResource(R.drawable.lib_nxd_dialog_bottom_btn)
            } else {
                textview.setBackgroundColor(
                    activity!!.resources.getColor(R.color.lib_nxd_dialog_white))
            }
        } else {
            if (position == 0) {
                textview.setBackgroundResource(R.drawable.lib_nxd_dialog_left_btn)
            } else if (position == total - 1) {
                textview.setBackgroundResource(
                    R.drawable.lib_nxd_dialog_right_btn)
            } else {
                textview.setBackgroundColor(
                    activity!!.resources.getColor(R.color.lib_nxd_dialog_white))
            }
        }
        val countDownTimer: CountDownTimer = object : CountDownTimer(
            btnMessageWrapper.timeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2500 ms remaining shows "name(2s)"; the button
                // stays disabled while counting.
                textview.text = "${btnMessageWrapper.name}(${millisUntilFinished / 1000}s)"
                textview.isEnabled = false
                textview.setTextColor(resources.getColor(ButtonStatus.ButtonStatusDisable.getColor()))
            }

            override fun onFinish() {
                textview.text = btnMessageWrapper.name
                // After the countdown, the wrapper's own status decides whether the button is
                // enabled and which color it gets.
                textview.isEnabled = btnMessageWrapper.btnStatus.isButtonEnable()
                textview.setTextColor(
                    activity!!.resources.getColor(btnMessageWrapper.btnStatus.getColor()))
            }
        }
        countDownTimer.start()
        // Kept so onDismiss can stop timers that would otherwise keep updating views after
        // dismissal.
        timerList.add(countDownTimer)
        return textview
    }

    /**
     * Timers must be cancelled here because their callbacks hold the button views and the
     * activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        timerList.forEach {
            it.cancel()
        }
        timerList.clear()
    }

    /**
     * Must run after the builder fields are set, since it reads title, message, flags, orientation
     * and btnArray directly.
     */
    fun build(): Dialog {
        val contentView: View
        // In this branch alignCenter is not applied and the message has no link movement method.
        if (title == null || title!!.isEmpty()) {
            contentView = View.inflate(
                activity, R.layout.lib_nxd_dialog_simple_message_confirm, null)
            tvContent = contentView.findViewById(R.id.tv_content)
            if (message == null || message!!.isEmpty()) {
                tvContent.visibility = View.GONE
            } else {
                if (isHtml && message is String) {
                    // HTML parsing applies only to a String message; other text is shown as given.
                    tvContent.text = HtmlSpanner().fromHtml(message as String)
                } else {
                    tvContent.text = message
                }
                tvContent.visibility = View.VISIBLE
            }
        } else {
            contentView = View.inflate(
                activity, R.layout.lib_nxd_dialog_message_confirm, null)
            tvTitle = contentView.findViewById(R.id.tv_title)
            // A String title is always parsed as HTML whatever isHtml says, while other
            // CharSequence titles, such as spanned text, are shown as given.
            if (title is String) {
                val htmlSpanner = HtmlSpanner()
                tvTitle.text = htmlSpanner.fromHtml(title as String)
            } else {
                tvTitle.text = title
            }
            tvContent = contentView.findViewById(R.id.tv_content)
            if (alignCenter) {
                tvContent.gravity = Gravity.CENTER
            }
            if (message == null || message!!.isEmpty()) {
                tvContent.visibility = View.GONE
            } else {
                if (isHtml && message is String) {
                    val htmlSpanner = HtmlSpanner()
                    tvContent.text = htmlSpanner.fromHtml(message as String)
                    // Makes links in the parsed HTML respond to taps.
                    tvContent.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    tvContent.text = message
                }
                tvContent.visibility = View.VISIBLE
            }
        }
        // These lookups assume both layouts contain a menulayout and an iv_close view.
        menulayout = contentView.findViewById(R.id.menulayout)
        ivClose = contentView.findViewById(R.id.iv_close)
        val dialog = Dialog(activity!!, R.style.NXDialogStyle)
        dialog.setContentView(contentView)

        val display: Display =
            activity!!.window.windowManager.defaultDisplay
        val lp: WindowManager.LayoutParams = dialog.window!!.attributes
        // The width is 76% of the display width; a 1080 px display gives 820 px, since 820.8 is
        // truncated.
        lp.width = (display.width * 0.76).toInt()
        dialog.window!!.attributes = lp
        dialog.setCancelable(outClickCancel)
        dialog.setCanceledOnTouchOutside(outClickCancel)
        // Runs before any button is added because initMenulayout clears the layout and decides the
        // stacking.
        val isVertical: Boolean = initMenulayout()
        var index = 0
        for (wrapper in btnArray) {
            val button: View = generateBtn(
                wrapper, index++, btnArray.size, isVertical)
            // Without a delegate a tap only dismisses; with one, the delegate receives the
            // fragment and must dismiss it itself if needed.
            button.setOnClickListener {
                if (wrapper.btnClickDelegate == null) dialog.dismiss()
                else wrapper.btnClickDelegate?.invoke(this)
            }
            menulayout.addView(button)
        }
        // The icon is shown only when a close delegate exists, so its click listener can fire only
        // in that case.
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
     * Routed to the state-loss variant so a dismissal after onSaveInstanceState does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        // The lookup must happen before hostedActivity is cleared below, since the manager comes
        // from it.
        val manager: FragmentManager? =
            hostedActivity?.supportFragmentManager
        val fragment = manager?.findFragmentByTag(javaClass.name)
        hostedActivity = null
        // Any later rebuild of this instance would have no buttons.
        btnArray.clear()
        // Dismiss when added, or when show()'s transaction is still pending (show() already set
        // the fragment manager); a never-shown instance is left alone.
        if (fragment == this || fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }
}
