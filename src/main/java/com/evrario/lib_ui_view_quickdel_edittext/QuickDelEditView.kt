/*
 * An EditText that shows a clear button as its right compound drawable while it has text and
 * focus, and empties the field when a touch is released over that button. Its focus and text
 * listeners are set once when it is built, update the button, and then forward each event to the
 * optional OnFocusListener and OnTextWatcher. mQuickDelEnable is shared by setEnabled and
 * setQuickDelEnable, and when false it removes every compound drawable. Before Android Q, the
 * cursor drawable is set by reflection.
 */
package com.evrario.lib_ui_view_quickdel_edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

open class QuickDelEditView : EditText {

    /**
     * Loaded once in initEditView and reused each time the button is shown.
     */
    private var mQuickDelDrawable: Drawable? = null
    /**
     * When false, setQuickDelDrawable removes all four compound drawables, not just the clear
     * button.
     */
    private var mQuickDelEnable = true
    var mOnFocusListener: OnFocusListener? = null
    var mOnTextWatcher: OnTextWatcher? = null
    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        mContext = context
        initEditView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initEditView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        initEditView()
    }

    /**
     * Every constructor calls this after storing mContext, so the drawable and both listeners
     * exist before any later text or focus change.
     */
    private fun initEditView() {
        @Suppress("DEPRECATION")
        mQuickDelDrawable = mContext!!.resources.getDrawable(R.drawable.ui_quick_del_edit_selector)
        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence,
                                       start: Int, before: Int, count: Int) {
                mOnTextWatcher?.onTextChanged(s, start, before, count)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
                mOnTextWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun afterTextChanged(s: Editable) {
                // Passes true whatever the focus, so after any edit the button's visibility
                // follows only whether the field is empty.
                setQuickDelDrawable(true)
                mOnTextWatcher?.afterTextChanged(s)
            }
        })

        // This replaces any focus listener set earlier, and a later setOnFocusChangeListener
        // replaces this one; outside callers should use mOnFocusListener.
        setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                setQuickDelDrawable(hasFocus)
                mOnFocusListener?.onFocusChange(v, hasFocus)
            }
        })
    }

    override fun setEnabled(enabled: Boolean) {
        // Disabling the view also turns off the clear button; re-enabling turns it back on.
        mQuickDelEnable = enabled
        super.setEnabled(enabled)
    }

    fun setQuickDelEnable(enabled: Boolean) {
        mQuickDelEnable = enabled
    }

    /**
     * Shows the button only when it is enabled, there is at least one character, and hasFocus is
     * true; otherwise it clears the compound drawables.
     */
    fun setQuickDelDrawable(hasFocus: Boolean) {
        if(mQuickDelEnable){
            if (length() > 0 && hasFocus) {
                // The gap and the bounds below are raw pixels, so the button is drawn 40 by 40
                // pixels on every screen density.
                compoundDrawablePadding = 20
                mQuickDelDrawable?.setBounds(0, 0, 40, 40)
                this.setCompoundDrawables(null, null, mQuickDelDrawable, null)
            } else {
                hideQuickDelDrawable(true)
            }
        }else{
            this.setCompoundDrawables(null, null, null, null)
        }
    }

    fun hideQuickDelDrawable(isHide: Boolean) {
        if (isHide) {
            this.setCompoundDrawables(null, null, null, null)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        super.setText(text, type)
        // super.setText fires afterTextChanged, which may show the button, so this call afterwards
        // leaves it hidden after any setText.
        setQuickDelDrawable(false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val drawable = compoundDrawables[2]
        // Clear the text when the touch is released on the right-hand delete drawable
        if (event.action == MotionEvent.ACTION_UP && drawable != null) {
            // totalPaddingRight includes the right padding, the drawable width and the drawable
            // gap. For example, with a width of 300, right padding 10, drawable 40 and gap 20, the
            // hit range is 230 to 290.
            if (event.x > width - totalPaddingRight && event.x < width - paddingRight) {
                // This goes through the setText override, so the button is hidden again after the
                // field is cleared.
                setText("")
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnFocusListener(l: OnFocusListener) {
        mOnFocusListener = l
    }

    fun setOnTextWatcher(l: OnTextWatcher) {
        mOnTextWatcher = l
    }

    interface OnFocusListener {
        fun onFocusChange(v: View, hasFocus: Boolean)
    }

    interface OnTextWatcher {

        fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)

        fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                              after: Int)

        fun afterTextChanged(s: Editable)
    }

    // Before Android Q, sets the cursor drawable through TextView's private field; failures are ignored
    final override fun setTextCursorDrawable(drawableRID: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setTextCursorDrawable(drawableRID)
            return
        }
        try {
            val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            f.isAccessible = true
            f.set(this, drawableRID)
        } catch (ignore: Exception) {}
    }
}
