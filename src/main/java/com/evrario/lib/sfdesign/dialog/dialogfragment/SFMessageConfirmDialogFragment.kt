/*
 * Shows a confirm dialog whose title, message, buttons and close icon are set through Builder or
 * NewBuilder. Both builders copy their settings into private fields and hand over their button
 * list. show() adds the fragment to the host's fragment manager under its class name.
 * onCreateDialog() calls build(), which picks a layout by whether the title is empty, fills in the
 * message, sizes the window and adds the buttons to the MenuLayout. Each button runs a
 * CountDownTimer that keeps it disabled while it counts down. Timers are collected in timerList
 * and cancelled in onDismiss(). dismissAllowingStateLoss() clears the host and the buttons.
 */
package com.evrario.lib.sfdesign.dialog.dialogfragment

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

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.evrario.lib.common.wrapper.dp2px
import com.evrario.lib.common.wrapper.sf
import com.evrario.lib.common.wrapper.px2dp
import com.evrario.lib.common.wrapper.marginTop
import com.evrario.lib.sfdesign.dialog.ButtonMessageWrapper
import com.evrario.lib.sfdesign.dialog.ButtonStatus
import com.evrario.lib.sfdesign.dialog.HolderModel
import com.evrario.lib.nxdesign.dialog.Orientation
import com.evrario.lib.sfdesign.dialog.R
import com.evrario.lib.sfdesign.dialog.SFDialog
import com.evrario.lib.sfdesign.dialog.SFDialogBaseBuilder
import com.evrario.lib.nxdesign.dialog.htmlspanner.HtmlSpanner
import com.evrario.lib.sfdesign.styles.getDimension
import com.evrario.lib.sfdesign.styles.sfd
import com.evrario.lib.sfdesign.styles.roundrect.view.RoundRectConstraintLayout
import com.evrario.lib_ui_view_menulayout.MenuLayout


const val K_TITLE = "k_title"

const val K_MESSAGE = "k_message"

const val K_ISHTML = "k_ishtml"

const val K_ALIGNCENTER = "k_aligncenter"

class SFMessageConfirmDialogFragment : DialogFragment() {
    /**
     * An empty title makes build() use the simple layout, which has no title view.
     */
    private var title: CharSequence = ""
    /**
     * When this is null or empty, build() hides the content view.
     */
    private var message: CharSequence? = null
    /**
     * Size in dp; when null, the theme's body-large size, converted from px, is used.
     */
    private var messageTextSize: Float? = null
    private var messageColorRes: Int? = null
    private var alignCenter = false
    private var isHtml: Boolean = false
    /**
     * Controls cancelling by touch outside the dialog; NewBuilder also uses it for isCancelable.
     */
    private var outClickCancel: Boolean = false
    /**
     * When null, the close icon is hidden.
     */
    private var closeDelegate: ((SFMessageConfirmDialogFragment) -> Unit)? = null
    /**
     * Needed by show(); dismissAllowingStateLoss() clears it, so a later show() on the same
     * instance returns without doing anything.
     */
    private var hostedActivity: FragmentActivity? = null
    private val btnArray = ArrayList<ButtonMessageWrapper>()

    private var identifier: String? = null

    /**
     * Holds one timer per generated button, so that onDismiss() can stop all of them.
     */
    private var timerList = ArrayList<CountDownTimer>()
    /**
     * These lateinit views are assigned only in build(), so touching them before onCreateDialog()
     * throws.
     */
    private lateinit var menulayout: MenuLayout
    private lateinit var ivClose: ImageView
    private lateinit var tvContent: TextView
    private lateinit var tvTitle: TextView
    private var ivHolder: ImageView? = null
    private var orientation: Orientation = Orientation.Horizontal()
    /**
     * When set, it supplies the holder image and its height, and in the simple layout it reduces
     * the content's top margin from 24dp to 12dp.
     */
    private var holderModel: HolderModel? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A recreated instance has lost its builder settings and delegates, so it is removed.
        if (savedInstanceState != null) super.dismissAllowingStateLoss()
        return build()
    }

    /**
     * Does nothing if there is no host (never set, or cleared by a dismissal), if this instance is
     * already under the tag, if the host is finishing, or if its state is saved.
     */
    fun show() {
        val fm = hostedActivity?.supportFragmentManager ?: return
        if (fm.findFragmentByTag(javaClass.name) != this && hostedActivity?.isFinishing != true && !fm.isStateSaved) {
            show(fm.beginTransaction(), javaClass.name)
        }
    }

    /**
     * 初始化ButtonContainer
     * Returns true when the buttons are stacked one per line.
     */
    private fun initMenulayout(): Boolean {
        menulayout.removeAllViews()
        // Examples: Horizontal with 2 buttons gives 2 per line and returns false (side by side).
        // Horizontal with 1 or 3 buttons gives 1 per line and returns true. Vertical always gives
        // 1 per line.
        return when (orientation) {
            is Orientation.Vertical -> {
                menulayout.setNumberPerLine(1)
                true
            }
            is Orientation.Horizontal -> {
                menulayout.setNumberPerLine(if (btnArray.size == 2) 2 else 1)
                btnArray.size != 2
            }
        }
    }

    /**
     * Builds a bold, full-width button 45dp high. When stacked, the last button gets the
     * bottom-rounded drawable and the others are plain white. When side by side, the first gets
     * the left drawable and the last gets the right one.
     */
    private fun generateBtn(btnMessageWrapper: ButtonMessageWrapper, position: Int, total: Int, isVertical: Boolean): TextView {
        return TextView(activity).apply {
            this.paint.isFakeBoldText = true
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this@SFMessageConfirmDialogFragment.context?.sf?.run { dp2px(45f) } ?: 0)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, this@SFMessageConfirmDialogFragment.context?.sf?.run {
                // The theme dimension is in px but setTextSize takes dip here, so it is converted
                // with px2dp.
                px2dp(activity?.theme?.sfd?.getDimension(R.attr.lib_sfd_font_size_title_medium)?.toInt() ?: 0)
            } ?: 0f)
            gravity = Gravity.CENTER
            if (isVertical) {
                if (position == total - 1) {
                    setBackgroundResource(R.drawable.lib_sfd_dialog_bottom_btn)
                } else {
                    setBackgroundColor(requireActivity().resources.getColor(com.evrario.lib.sfdesign.dialog.R.color.lib_sfd_dialog_white))
                }
            } else {
                when (position) {
                    0 -> setBackgroundResource(R.drawable.lib_sfd_dialog_left_btn)
                    total - 1 -> setBackgroundResource(R.drawable.lib_sfd_dialog_right_btn)
                    else -> setBackgroundColor(requireActivity().resources.getColor(com.evrario.lib.sfdesign.dialog.R.color.lib_sfd_dialog_white))
                }
            }
            // The label and enabled state are set only by this timer. While it ticks once per
            // second, the button is disabled, uses the disabled color and shows the whole seconds
            // left. For example, with 2500 ms left the label reads name(2s). onFinish() restores
            // the plain name and takes the enabled state from btnStatus.
            val timer = object : CountDownTimer(btnMessageWrapper.timeMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    text = btnMessageWrapper.name + "(${millisUntilFinished / 1000}s)"
                    isEnabled = false
                    // If the fragment has lost its activity, this tick returns before setting the
                    // color.
                    setTextColor(this@SFMessageConfirmDialogFragment.resources.getColor(ButtonStatus.ButtonStatusDisable.getColor(activity
                            ?: return)))
                }

                override fun onFinish() {
                    text = btnMessageWrapper.name
                    isEnabled = btnMessageWrapper.btnStatus.isButtonEnable()
                    activity?.let {
                        setTextColor(it.resources.getColor(btnMessageWrapper.btnStatus.getColor(it)))
                    }
                }
            }.apply { start() }
            timerList.add(timer)
        }
    }

    /**
     * Cancelling here stops the timers from updating buttons after the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        timerList.forEach {
            it.cancel()
        }
        timerList.clear()
    }

    /**
     * Called from onCreateDialog(); it needs an attached activity, because requireActivity()
     * throws otherwise.
     */
    fun build(): Dialog {
        val mTitle = title
        val view: View = if (mTitle.isNotEmpty()) {
            View.inflate(activity, R.layout.lib_sfd_dialog_message_confirm, null).apply {
                findViewById<RoundRectConstraintLayout>(R.id.containerCl).updateRadius(SFDialog.radius)
                tvContent = findViewById(R.id.tv_content)
                tvTitle = findViewById(R.id.tv_title)
                ivHolder = findViewById(R.id.dialogHolderIv)
                // If context is null the fallback is 16f here, while the simple layout below falls
                // back to 0f.
                val realTextSize = messageTextSize ?: run {
                    this@SFMessageConfirmDialogFragment.context?.sf?.run {
                        px2dp(activity?.theme?.sfd?.getDimension(R.attr.lib_sfd_font_size_body_large)?.toInt()
                                ?: 0)
                    } ?: 16f
                }
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, realTextSize)

                messageColorRes?.let {
                    tvContent.setTextColor(this@SFMessageConfirmDialogFragment.resources.getColor(it))
                }
                // A String title is parsed as HTML; any other CharSequence, such as spanned text,
                // is shown as given.
                if (mTitle is String) {
                    tvTitle.text = HtmlSpanner().fromHtml(mTitle)
                } else {
                    tvTitle.text = mTitle
                }
                if (alignCenter)
                    tvContent.gravity = Gravity.CENTER
                if (message?.isNotEmpty() == true) {
                    if (isHtml && message is String) {
                        // HTML parsing applies only to a String message; other text is shown as
                        // given.
                        tvContent.text = HtmlSpanner().fromHtml(message as String)
                        // Makes links in the parsed HTML clickable; only the titled layout does
                        // this.
                        tvContent.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        tvContent.text = message
                    }
                    tvContent.visibility = View.VISIBLE
                } else {
                    tvContent.visibility = View.GONE
                }
            }
        } else {
            View.inflate(activity, R.layout.lib_sfd_dialog_simple_message_confirm, null).apply {
                findViewById<RoundRectConstraintLayout>(R.id.containerCl).updateRadius(SFDialog.radius)
                tvContent = findViewById(R.id.tv_content)
                ivHolder = findViewById(R.id.dialogHolderIv)
                if (holderModel != null) {
                    tvContent.run { sf.marginTop = 12f }
                } else {
                    tvContent.run { sf.marginTop = 24f }
                }
                val realTextSize = messageTextSize ?: run {
                    this@SFMessageConfirmDialogFragment.context?.sf?.run {
                        px2dp(
                            activity?.theme?.sfd?.getDimension(R.attr.lib_sfd_font_size_body_large)
                                ?.toInt() ?: 0
                        )
                    } ?: 0f
                }
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, realTextSize)

                messageColorRes?.let {
                    tvContent.setTextColor(this@SFMessageConfirmDialogFragment.resources.getColor(it))
                }
                if (message?.isNotEmpty() == true) {
                    if (isHtml && message is String)
                        tvContent.text = HtmlSpanner().fromHtml(message as String)
                    else tvContent.text = message
                    tvContent.visibility = View.VISIBLE
                } else {
                    tvContent.visibility = View.GONE
                }
            }
        }

        menulayout = view.findViewById(R.id.menulayout)
        ivClose = view.findViewById(R.id.iv_close)
        val dialog = Dialog(requireActivity(), R.style.SFDialogStyle)

        dialog.setContentView(view)
        // The dialog is 76% of the display width, truncated. For example, 1080 px gives 820.8,
        // which becomes 820.
        val disWidth = requireActivity().window.windowManager.defaultDisplay.width
        val lp = dialog.window!!.attributes
        lp.width = (disWidth * 0.76).toInt()

        dialog.window!!.attributes = lp
        dialog.setCancelable(outClickCancel)
        dialog.setCanceledOnTouchOutside(outClickCancel)
        val btnArray = this.btnArray
        val isVertical: Boolean = initMenulayout()
        btnArray.forEachIndexed { index, wrapper ->
            val btn = generateBtn(wrapper, index, btnArray.size, isVertical)
            // A button without a delegate dismisses the dialog. A button with a delegate only
            // calls it with this fragment, so the delegate must dismiss the dialog itself if it
            // wants to close it.
            btn.setOnClickListener {
                if (wrapper.btnClickDelegate == null)
                    dialog.dismiss()
                else {
                    wrapper.btnClickDelegate?.invoke(this)
                }
            }
            menulayout.addView(btn)
        }
        if (closeDelegate == null) {
            ivClose.visibility = View.GONE
        } else {
            ivClose.visibility = View.VISIBLE
        }
        ivClose.setOnClickListener {
            closeDelegate?.invoke(this)
        }
        if (holderModel != null) {
            ivHolder?.setImageResource(holderModel!!.drawableRes)
            ivHolder?.layoutParams = ivHolder?.layoutParams?.apply {
                // The holder height is given in dp and converted to px; it becomes 0 if context is
                // null.
                this.height = context?.sf?.dp2px(holderModel!!.height) ?: 0
            }
        }
        return dialog
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        val fm = hostedActivity?.supportFragmentManager
        // The lookup runs before hostedActivity is cleared on the next line, because it needs the
        // host.
        val fragment = fm?.findFragmentByTag(javaClass.name)
        hostedActivity = null
        // Clearing the buttons means a dialog rebuilt from this instance would have none.
        btnArray.clear()
        // Only the fragment registered under the tag, or one whose show() is still pending (show()
        // already set its fragment manager), is dismissed, so an older or newer instance is left alone.
        if (fragment == this || fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Unlike NewBuilder, this builder sets no text size, text color, orientation, holder or
     * outside-touch cancelling, and the result is never cancelable.
     */
    @Deprecated("replace with NewBuilder")
    class Builder(val bHostedActivity: FragmentActivity) {
        private var bTitle: CharSequence = ""
        private var bMessage: CharSequence? = null
        private var bIsHtml: Boolean = false
        private var bAlignCenter = false
        private val bBtnArray = ArrayList<ButtonMessageWrapper>()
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

        fun htmlMessage(html: String): Builder {
            this.bMessage = html
            this.bIsHtml = true
            return this
        }

        fun addButton(btnMessageWrapper: ButtonMessageWrapper): Builder {
            this.bBtnArray.add(btnMessageWrapper)
            return this
        }

        fun closeDelegate(closeDelegate: ((SFMessageConfirmDialogFragment) -> Unit)?): Builder {
            bCloseDelegate = closeDelegate
            return this
        }

        fun build(): SFMessageConfirmDialogFragment {
            return SFMessageConfirmDialogFragment().apply {
                this.title = bTitle
                this.message = bMessage
                this.alignCenter = bAlignCenter
                this.isHtml = bIsHtml
                this.closeDelegate = bCloseDelegate
                this.btnArray.addAll(bBtnArray)
                // The buttons move to the fragment and this list is emptied, so reusing the
                // builder starts with no buttons.
                bBtnArray.clear()
                this.hostedActivity = bHostedActivity
                this.isCancelable = false
            }
        }
    }

    class NewBuilder(val fragmentActivity: FragmentActivity) : SFDialogBaseBuilder() {
        private var bTitle: CharSequence = ""
        private var bMessage: CharSequence? = null
        private var bMessageTextSize: Float? = null
        private var bMessageColorRes: Int? = null
        private var bIsHtml: Boolean = false
        private var bAlignCenter = false
        private val bBtnArray = ArrayList<ButtonMessageWrapper>()
        private var bCloseDelegate: ((SFMessageConfirmDialogFragment) -> Unit)? = null
        private var orientation: Orientation = Orientation.Horizontal()
        private var bHolderModel: HolderModel? = null
        private var bOutClickCancel = false

        fun holder(holderModel: HolderModel): NewBuilder {
            this.bHolderModel = holderModel
            return this
        }

        fun title(title: CharSequence): NewBuilder {
            this.bTitle = title
            return this
        }

        fun message(message: CharSequence?): NewBuilder {
            this.bMessage = message
            return this
        }

        fun messageTextColorRes(colorRes: Int): NewBuilder {
            this.bMessageColorRes = colorRes
            return this
        }

        fun messageTextSizeDp(textSize: Float): NewBuilder {
            this.bMessageTextSize = textSize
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
            this.bBtnArray.add(btnMessageWrapper)
            return this
        }

        fun buttonOrientation(orientation: Orientation): NewBuilder {
            this.orientation = orientation
            return this
        }

        fun canceledOnTouchOutside(cancel: Boolean): NewBuilder {
            this.bOutClickCancel = cancel
            return this
        }

        fun closeDelegate(closeDelegate: ((SFMessageConfirmDialogFragment) -> Unit)?): NewBuilder {
            bCloseDelegate = closeDelegate
            return this
        }

        override fun build(): SFMessageConfirmDialogFragment = SFMessageConfirmDialogFragment().apply {
            this.title = bTitle
            this.message = bMessage
            this.messageTextSize = bMessageTextSize
            this.messageColorRes = bMessageColorRes
            this.alignCenter = bAlignCenter
            this.isHtml = bIsHtml
            this.closeDelegate = bCloseDelegate
            this.outClickCancel = bOutClickCancel
            this.btnArray.addAll(bBtnArray)
            bBtnArray.clear()
            this.hostedActivity = fragmentActivity
            // isCancelable follows the same flag as touch-outside cancelling, so the back key and
            // an outside touch are both on or both off.
            this.isCancelable = bOutClickCancel
            this.orientation = this@NewBuilder.orientation
            this.holderModel = bHolderModel
        }
    }
}
