/*
 * Extends an AppCompat edit text with a clear button and an optional password-visibility button,
 * both drawn inside extra end padding. The constructor reads styled attributes, widens the end
 * padding, and can install a watcher that bolds non-empty text. onMeasure places both drawables at
 * the end, onDraw paints them, and onTouchEvent matches a press to a release on the same button to
 * clear the text or toggle visibility. Toggling updates isPasswordVisible, and the drawable-state
 * overrides then pass a checked state to the password drawable.
 */
package com.solrodor.base.unifiedlogin.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.util.getDrawable

class ClearEditText : AppCompatEditText {

    /**
     * Extra state merged into the drawable state while the password is visible, so a state-list
     * password drawable can show a different image.
     */
    private val checkedStateSet = intArrayOf(android.R.attr.state_checked)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, androidx.appcompat.R.attr.editTextStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Each attribute falls back to a library resource when it is absent, except
        // passwordButton, which has no default.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText, defStyleAttr, 0)
        clearButton = ta.getDrawable(R.styleable.ClearEditText_clearButton)
                ?: context.getDrawable(R.drawable.unified_login_default_clear_button)
        buttonWidth = ta.getDimensionPixelSize(
            R.styleable.ClearEditText_buttonWidth,
            resources.getDimensionPixelSize(R.dimen.unified_login_default_clear_edit_button_width)
        )
        buttonHeight = ta.getDimensionPixelSize(
            R.styleable.ClearEditText_buttonHeight,
            resources.getDimensionPixelSize(R.dimen.unified_login_default_clear_edit_button_height)
        )
        // When this stays null there is no second button, and getAdditionalPadding reserves room
        // for the clear button only.
        passwordButton = ta.getDrawable(R.styleable.ClearEditText_passwordButton)
        buttonPadding = ta.getDimensionPixelSize(
            R.styleable.ClearEditText_buttonPadding,
            resources.getDimensionPixelSize(R.dimen.unified_login_default_clear_edit_button_padding)
        )
        alterableStyle =
            ta.getBoolean(R.styleable.ClearEditText_alterableStyle, true)
        ta.recycle()

        // With alterableStyle on (the default), the typeface is bold while there is text and
        // normal when the field is empty.
        if (alterableStyle) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    typeface = if (s.isNullOrEmpty()) {
                        Typeface.DEFAULT
                    } else {
                        Typeface.DEFAULT_BOLD
                    }
                }
            })
        }
        // The end padding is widened by the button area, so text stops before the buttons and
        // onMeasure can place them inside this padding.
        setPadding(
            paddingStart,
            paddingTop,
            paddingEnd + getAdditionalPadding(),
            paddingBottom
        )
    }

    /**
     * Set on ACTION_DOWN when the press starts on a button; a later UP acts only if this flag is
     * still true.
     */
    private var isClickClearButton = false
    private var isClickPasswordButton = false

    private var clearButton: Drawable? = null

    private var buttonWidth = 0
    private var buttonHeight = 0

    private var isPasswordVisible = false

    private var alterableStyle = false

    private var passwordButton: Drawable? = null

    private var buttonPadding = 0


    /**
     * Does nothing if the resource gives no drawable.
     */
    fun setClearButton(@DrawableRes buttonResId: Int, width: Int, height: Int) {
        setClearButton(context.getDrawable(buttonResId) ?: return, width, height)
    }

    fun setClearButton(button: Drawable, width: Int, height: Int) {
        // The old button area is subtracted before the new one is added, so repeated calls swap
        // the reserved space instead of adding to it.
        val oldPadding = getAdditionalPadding()
        clearButton = button
        buttonWidth = width
        buttonHeight = height
        setPadding(
            paddingStart,
            paddingTop,
            paddingEnd - oldPadding + getAdditionalPadding(),
            paddingBottom
        )
        invalidate()
    }

    fun setShowButton(@DrawableRes buttonResId: Int, width: Int, height: Int) {
        setShowButton(context.getDrawable(buttonResId) ?: return, width, height)
    }

    /**
     * Shares buttonWidth and buttonHeight with the clear button, so this call also resizes the
     * clear button.
     */
    fun setShowButton(button: Drawable, width: Int, height: Int) {
        val oldPadding = getAdditionalPadding()
        passwordButton = button
        buttonWidth = width
        buttonHeight = height
        setPadding(
            paddingStart,
            paddingTop,
            paddingEnd - oldPadding + getAdditionalPadding(),
            paddingBottom
        )
        invalidate()
    }

    /**
     * Example: buttonWidth 24 and buttonPadding 8 with a password button reserve 24 + 8 + 24 = 56
     * px; without one, 24 px.
     */
    private fun getAdditionalPadding() = if (passwordButton != null) {
        buttonWidth + buttonPadding + buttonWidth
    } else {
        buttonWidth
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: measuredHeight 100 and buttonHeight 20 with centre gravity give y = 40; any
        // vertical gravity other than centre or bottom uses the top padding.
        val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> (measuredHeight - buttonHeight) / 2
            Gravity.BOTTOM -> measuredHeight - paddingBottom - buttonHeight
            else -> paddingTop
        }
        // paddingEnd already includes the reserved button area. Example: width 300 and base end
        // padding 10 plus 56 give paddingEnd 66. The clear button then spans 234–258 and the
        // password button 266–290.
        val mainButtonX = measuredWidth - paddingEnd

        clearButton?.setBounds(
            mainButtonX,
            y,
            mainButtonX + buttonWidth,
            y + buttonHeight
        )
        passwordButton?.setBounds(
            mainButtonX + buttonWidth + buttonPadding,
            y,
            mainButtonX + buttonWidth + buttonPadding + buttonWidth,
            y + buttonHeight
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val scrollX = scrollX
        val scrollY = scrollY

        if (canvas == null) {
            return
        }

        // The clear button shows only while the field has text and focus; the password button is
        // drawn whenever it exists.
        if (!text.isNullOrEmpty() && isFocused) {
            clearButton?.apply {
                drawButton(this, canvas, scrollX, scrollY)
            }
        }
        passwordButton?.apply {
            drawButton(this, canvas, scrollX, scrollY)
        }
    }

    private fun drawButton(drawable: Drawable, canvas: Canvas, scrollX: Int, scrollY: Int) {
        // Bounds are in view coordinates, so the canvas is shifted by the scroll offset while
        // drawing. This keeps the buttons fixed on screen when the text scrolls.
        if (scrollX == 0 && scrollY == 0) {
            drawable.draw(canvas)
        } else {
            canvas.translate(scrollX.toFloat(), scrollY.toFloat())
            drawable.draw(canvas)
            canvas.translate((-scrollX).toFloat(), (-scrollY).toFloat())
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.apply {
            when (action) {
                // Records which button, if any, the press started on.
                MotionEvent.ACTION_DOWN -> {
                    isClickClearButton = isTouchOnButton(clearButton, event)
                    isClickPasswordButton = isTouchOnButton(passwordButton, event)
                }
                MotionEvent.ACTION_UP -> {
                    when {
                        // When both flags match, clearing wins over toggling. Either way, the
                        // event still reaches super below.
                        isClickClearButton && isTouchOnButton(clearButton, event) -> {
                            setText("")
                        }
                        isClickPasswordButton && isTouchOnButton(passwordButton, event) -> {
                            togglePasswordVisibility()
                        }
                        else -> return@apply
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Dragging off a button cancels that press, even if the finger comes back
                    // before release.
                    if (isClickClearButton && !isTouchOnButton(clearButton, event)) {
                        isClickClearButton = false
                    }
                    if (isClickPasswordButton && !isTouchOnButton(passwordButton, event)) {
                        isClickPasswordButton = false
                    }
                }
                else -> {
                    // Cancel and other actions drop any pending button press.
                    isClickClearButton = false
                    isClickPasswordButton = false
                }
            }
        }
        // Always delegated, so normal cursor and focus handling also run for button taps.
        return super.onTouchEvent(event)
    }

    private fun togglePasswordVisibility() {
        isPasswordVisible = !isPasswordVisible
        // Switches between plain text and the password variation of text input.
        inputType = if (isPasswordVisible) {
            InputType.TYPE_CLASS_TEXT
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Changing the input type can move the cursor, so it is placed after the last character;
        // an empty or null text gives position 0.
        setSelection((text?.let { it.length } ?: 0))
        // Rebuilds the drawable state so the checked state from onCreateDrawableState reaches the
        // password drawable.
        refreshDrawableState()
    }

    private fun isTouchOnButton(button: Drawable?, event: MotionEvent): Boolean {
        when {
            button == null -> return false
            // Buttons ignore touches while the view is unfocused, so the tap that gives focus does
            // not trigger a button.
            !isFocused -> return false
            // Touch area is the button bounds enlarged by the click offset on every side
            else -> Rect(button.bounds).also {
                val offset =
                    resources.getDimensionPixelSize(R.dimen.unified_login_clear_button_click_offset)
                it.left -= offset
                it.top -= offset
                it.right += offset
                it.bottom += offset
            }
        }.let {
            return event.x >= it.left &&
                    event.x <= it.right &&
                    event.y >= it.top &&
                    event.y <= it.bottom
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so mergeDrawableStates has room for state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isPasswordVisible) {
            mergeDrawableStates(drawableState, checkedStateSet)
        }
        return drawableState
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        passwordButton?.apply {
            // setState returns true only when the drawable's look changed, so the view redraws
            // only then.
            if (setState(drawableState)) {
                invalidate()
            }
        }
    }

}
