/*
 * Lays out a horizontal row of numeric EditText cells for entering a verification code, built from
 * styled attributes in the constructor and rebuilt by setCodeLength or setCompleteType. Editable
 * cells share this view as their TextWatcher, plus a focus listener that records focusedIndex.
 * Typing in a cell moves focus forward, delete moves it back, and each change joins the text of
 * all cells and hands it to the callback from setOnInputChangedListener. In complete mode, fixed
 * prefix and postfix characters fill disabled cells around the editable ones. A one-time global
 * layout listener shows the keyboard on the focused cell, and the keyboard is hidden once the
 * joined text is as long as the number of cells.
 */
package com.solrodor.base.unifiedlogin.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.Px
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.util.getThemeColor

class VerifyCodeView : LinearLayout, TextWatcher, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 验证码个数
     */
    private var codeLength: Int = 6

    /**
     * 验证码item宽度
     */
    private val codeWidth: Int

    /**
     * 验证码item高度
     */
    private val codeHeight: Int

    /**
     * 验证码item间距
     */
    private var codeMargin: Int

    /**
     * Latch for onGlobalLayout: set once the keyboard has been requested, so later layout passes
     * return at once.
     */
    private var initialized = false

    /**
     * 验证码字体是否加粗
     */
    private var bold: Boolean

    @ColorInt
    private var textColor = 0

    @Px
    private var textSize = 0

    /**
     * 是否使用完整字符串填充验证码
     */
    private var isCompleteType = false

    /**
     * Prefix, code and postfix lengths added together; only setCompleteType sets it.
     */
    private var totalLength = 0

    /**
     * In complete mode this is the index of the first editable cell (the prefix length), and
     * endIndex is one past the last editable cell.
     */
    private var startIndex = 0
    private var endIndex = 0

    /**
     * 正在编辑的验证码item
     */
    private var focusedIndex = 0

    /**
     * Receives the joined text of every cell after each edit.
     */
    private var onInputChangeListener: ((String) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            @AttrRes defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // An unset codeWidth stays 0, which makes getEditText give each cell weight 1. Height,
        // margin, text size and colour fall back to library resources, and the TypedArray is
        // recycled before any cells are built.
        val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.VerifyCodeView,
                defStyleAttr,
                0
        )
        codeLength = typedArray.getInt(R.styleable.VerifyCodeView_codeLength, 6)
        codeWidth = typedArray.getDimensionPixelSize(R.styleable.VerifyCodeView_codeWidth, 0)
        codeHeight = typedArray.getDimensionPixelSize(
                R.styleable.VerifyCodeView_codeHeight,
                getDimenPx(R.dimen.unified_login_default_verify_code_height)
        )
        codeMargin = typedArray.getDimensionPixelSize(
                R.styleable.VerifyCodeView_codeMargin,
                getDimenPx(R.dimen.unified_login_default_verify_code_margin)
        )
        bold = typedArray.getBoolean(R.styleable.VerifyCodeView_bold, true)
        textColor = typedArray.getInt(
                R.styleable.VerifyCodeView_android_textColor, context.getThemeColor(R.attr.unifiedLoginTextPrimary,
                R.color.unified_login_text_primary
        )
        )
        textSize = typedArray.getDimensionPixelSize(
                R.styleable.VerifyCodeView_android_textSize,
                resources.getDimensionPixelSize(R.dimen.unified_login_default_verify_code_size)
        )
        typedArray.recycle()
        initView()
    }

    /**
     * Any value other than HORIZONTAL throws, because cells are spaced along a row with
     * marginStart. initView sets HORIZONTAL through this same override, so it passes the check.
     */
    override fun setOrientation(orientation: Int) {
        if (orientation != LinearLayout.HORIZONTAL) {
            throw IllegalArgumentException("VerifyCodeView does not support vertical orientation!")
        }
        super.setOrientation(orientation)
    }

    /**
     * addEditTexts focuses the first cell, but the keyboard is only requested later from
     * onGlobalLayout, once the view has been laid out.
     */
    private fun initView() {
        orientation = HORIZONTAL
        addEditTexts()
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * Runs on each layout pass until focusedIndex points at an existing child. It then asks for
     * the keyboard on that cell once, sets the latch and unregisters itself; with no children it
     * keeps waiting for a later pass.
     */
    override fun onGlobalLayout() {
        if (initialized) {
            return
        }
        val itemSize = childCount
        if (focusedIndex in 0 until itemSize) {
            (getChildAt(focusedIndex) as? EditText)?.let {
                val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            }
            initialized = true
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    fun setOnInputChangedListener(callback: (String) -> Unit) {
        onInputChangeListener = callback
    }

    /**
     * Index 0 is skipped because the first cell never gets a start margin, and requestLayout
     * applies the changed params.
     */
    fun setCodeMargin(@Px margin: Int) {
        codeMargin = margin
        for (i in 1 until childCount) {
            (getChildAt(i).layoutParams as? LayoutParams)?.marginStart = margin
        }
        requestLayout()
    }

    /**
     * The margin is set first so that, when the length changes, the cells rebuilt in getEditText
     * read the new codeMargin.
     */
    fun init(codeLength: Int, @Px codeMargin: Int) {
        setCodeMargin(codeMargin)
        setCodeLength(codeLength)
    }

    /**
     * Non-positive lengths and the current length are ignored. Otherwise every cell is dropped and
     * rebuilt, so any typed digits are lost.
     */
    fun setCodeLength(length: Int) {
        if (length <= 0 || this.codeLength == length) {
            return
        }
        removeAllViewsInLayout()
        this.codeLength = length
        addEditTexts()
    }

    /**
     * Example: prefix "AB", codeLength 4 and postfix "C" give totalLength 7, startIndex 2 and
     * endIndex 6. Cells 0-1 show A and B disabled, cells 2-5 are editable, and cell 6 shows
     * postfix[6 - 6], which is C. Focus starts on the first editable cell.
     */
    fun setCompleteType(codeLength: Int, prefix: String, postfix: String) {
        isCompleteType = true
        totalLength = prefix.length + codeLength + postfix.length
        this.codeLength = codeLength
        startIndex = prefix.length
        endIndex = startIndex + codeLength
        focusedIndex = startIndex
        removeAllViewsInLayout()
        for (i in 0 until totalLength) {
            when {
                i < startIndex -> {
                    addView(getEditText(i, prefix[i].toString(), false))
                }
                i < endIndex -> {
                    addView(getEditText(i))
                }
                else -> {
                    addView(getEditText(i, postfix[i - endIndex].toString(), false))
                }
            }
        }
        val itemSize = childCount
        if (startIndex in 0 until itemSize) {
            getChildAt(startIndex).requestFocus()
        }
    }

    /**
     * Builds codeLength editable cells and gives the first one focus.
     */
    private fun addEditTexts() {
        for (i in 0 until codeLength) {
            addView(getEditText(i))
        }
        if (childCount > 0) {
            getChildAt(0).requestFocus()
        }
    }

    /**
     * Inflates one cell and casts it to BackspaceEditText, a cast that throws if the layout root
     * is another type. The cell gets number input and NumberInputFilter(1). Editable cells get
     * focus, text and key listeners; fixed cells are disabled and unfocusable, so focus moves pass
     * over them.
     */
    private fun getEditText(
            index: Int,
            defText: String? = null,
            focusable: Boolean = true
    ): EditText {
        val editText =
                LayoutInflater.from(context)
                        .inflate(
                                R.layout.unified_login_item_verify_code,
                                this,
                                false
                        ) as BackspaceEditText
        editText.gravity = Gravity.CENTER
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        editText.setTextColor(textColor)
        editText.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        editText.filters = arrayOf<InputFilter>(NumberInputFilter(1))

        if (focusable) {
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    focusedIndex = index
                }
            }
            editText.addTextChangedListener(this)
            // On delete key-down, focus moves to the previous cell if it is focusable. Returning
            // false leaves the event unconsumed, so the cell still handles it.
            editText.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (focusedIndex > 0) {
                        val pre = focusedIndex - 1
                        getChildAt(pre).also {
                            if (it.isFocusable) {
                                it.requestFocus()
                            }
                        }
                    }
                }
                return@setOnKeyListener false
            }
        } else {
            editText.isEnabled = false
            editText.inputType = InputType.TYPE_NULL
            editText.isFocusable = false
            editText.isFocusableInTouchMode = false
        }

        if (!defText.isNullOrEmpty()) {
            editText.setText(defText)
        }
        // When codeWidth is 0, the width is 0 plus weight 1, so cells share the row equally; only
        // cells after the first get marginStart.
        val params = LayoutParams(codeWidth, codeHeight)
        if (index > 0) {
            params.marginStart = codeMargin
        }
        if (codeWidth <= 0) {
            params.weight = 1f
        }
        editText.layoutParams = params
        return editText
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Focus advances only when the changed text is non-empty and the next child exists and is
     * focusable. Clearing a cell or reaching a postfix cell leaves focus where it is.
     */
    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty() && focusedIndex < childCount - 1 &&
                getChildAt(focusedIndex + 1).let { it != null && it.isFocusable }
        ) {
            getChildAt(focusedIndex + 1)?.let {
                if (it.isFocusable) {
                    it.requestFocus()
                }
            }
        }
        // Joins every non-empty cell in child order, fixed prefix and postfix cells included.
        // getChildAt returns null for an index past the end, so the as? cast skips it.
        val finalCode = StringBuilder()

        val count = childCount
        for (i in 0..count) {
            (getChildAt(i) as? EditText)?.let {
                if (!it.text.isNullOrEmpty()) {
                    finalCode.append(it.text)
                }
            }
        }
        onInputChangeListener?.invoke(finalCode.toString())

        // Example: 6 cells each holding one digit give a 6-character string equal to childCount,
        // so the keyboard is hidden from the focused cell.
        if (finalCode.length == childCount && focusedIndex in 0 until childCount) {
            getChildAt(focusedIndex)?.let {
                hideSoftInput(it as EditText)
            }
        }
    }

    /**
     * Hides the keyboard for the window that holds the given cell; a null cell does nothing.
     */
    private fun hideSoftInput(editText: EditText?) {
        if (editText == null) {
            return
        }
        val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
                editText.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    private fun getDimenPx(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

}
