/*
 * Builds one form row from XML attributes: a label, a value field, and optional required marker,
 * unit, secondary label, right-top note, file-missing warning and next arrow. The constructor
 * reads every attribute into fields first, because the editable flag picks which of two layouts is
 * inflated. The child views are then looked up, and the stored values are pushed into them through
 * the same public setters callers use later. In an editable row a click anywhere focuses the value
 * field and toggles the soft keyboard. setValue and setHint re-run the typeface rule, so an empty
 * field shows hint styling and a filled one shows value styling.
 */
package com.elmelix.unite.comui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

public class NewSubItemView extends LinearLayout {

    private TextView tvLabel;
    private ImageView ivNext;
    private TextView tvRequired;
    private TextView tvValue;
    private TextView tvLabel2;
    private TextView fileWarning;//文件丢失提示
    private TextView tvUnit;

    private String mHint;
    private boolean mRequired;
    private String mUnit;
    private String mLable;
    private boolean mLabelBold;
    private boolean mHintBold;
    private boolean mValueBold;
    private String mLabel;
    private String mValue;
    private ColorStateList mLabelColor;
    private ColorStateList mValueColor;
    private ColorStateList mHintColor;
    private int mLabelSize;
    private int mHintSize;
    private int mMaxLength = 10;
    private int mInputType;
    private boolean mInputable; //是否可编辑
    private boolean isFile; //标记文件是否丢失
    private boolean mIsShowLabel2;
    private boolean mIsShowNext;
    private boolean mIsShowRightTop;
    private String mRightTop;
    private View rlRightTop;
    private TextView tvRightTop;

    private static final String DEFAULT_VALUE = "";

    /**
     * Installed only on editable rows. It requests focus for the value field, makes it focusable
     * in touch mode and toggles the keyboard, then forwards the click to the value view so a
     * listener set on it runs too.
     */
    private OnClickListener mListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            tvValue.requestFocus();
            tvValue.setFocusableInTouchMode(true);
            showInput(getContext());

            tvValue.callOnClick();
        }
    };

    public NewSubItemView(Context context) {
        this(context, null);
    }

    public NewSubItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initValue must run first: initView inflates by mInputable and applies the parsed fields, and
     * initListener also reads mInputable.
     */
    public NewSubItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initValue(context, attrs);
        initView(context);
        initListener();
    }

    private void initListener() {
        if (mInputable) {
            // Calls the LinearLayout method directly, skipping this class's setOnClickListener
            // override.
            super.setOnClickListener(mListener);
        }
    }

    /**
     * Both layouts must provide every id looked up below, because the setters further down
     * dereference these views without null checks.
     */
    private void initView(Context context) {
        if (mInputable) {
            LayoutInflater.from(context).inflate(R.layout.layout_comm_lanshou_input_subitem, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_comm_lanshou_subitem, this);
        }

        tvLabel = (TextView) findViewById(R.id.tv_first);

        ivNext = (ImageView) findViewById(R.id.tv_next);

        tvRequired = (TextView) findViewById(R.id.tv_not_null);
        tvValue = (TextView) findViewById(R.id.tv_second);
        tvLabel2 = (TextView) findViewById(R.id.tv_latest_indepots_time);
        //单位
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        //文件提示warning
        fileWarning = (TextView) findViewById(R.id.fileWarning);

        tvRightTop = (TextView) findViewById(R.id.tv_right_top);

        rlRightTop = findViewById(R.id.rl_right_top);

        // From here on the setters assume every child view above has been found.
        setFileWarning(isFile);
        setTvValueStyle();


        if (mLabelBold) {
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (mIsShowLabel2) {
            tvLabel2.setVisibility(View.VISIBLE);
        }

        // The type comes from android:inputType and defaults to capital-letter text when the
        // attribute is absent.
        tvValue.setInputType(mInputType);
        // Only a maxLength given in the layout limits the value.
        if (mMaxLength > 0) {
            setInputMaxLength(mMaxLength);
        }
        // Only the unit text is set here; setValue just below decides the unit's visibility and
        // hides it while the value is empty.
        if (mUnit != null) {
            tvUnit.setText(mUnit);
        }

        // Pushing the parsed strings through the public setters keeps fields and views in step,
        // and setValue and setHint also recompute unit visibility and typeface.
        setLabel(mLabel);
        setValue(mValue);
        setHint(mHint);
        setRequired(mRequired);

        setTextSize();

        initRightTop();

        // When a colour attribute is absent, black is used (grey for the hint); the enable setters
        // below restore the same fallback.
        tvLabel.setTextColor(mLabelColor == null ? ColorStateList.valueOf(Color.BLACK) : mLabelColor);
        tvValue.setTextColor(mValueColor == null ? ColorStateList.valueOf(Color.BLACK) : mValueColor);
        tvValue.setHintTextColor(mHintColor == null ? ColorStateList.valueOf(Color.GRAY) : mHintColor);

        // INVISIBLE rather than GONE keeps the arrow's space, so the rest of the row does not
        // shift when it is hidden.
        if (!this.mIsShowNext) {
            this.ivNext.setVisibility(View.INVISIBLE);
        }
    }

    public void setFileWarning(boolean isFile) {
        if (isFile) {
            fileWarning.setVisibility(VISIBLE);
        } else {
            fileWarning.setVisibility(GONE);
        }
    }

    /**
     * 设置字体加粗
     */
    public void setTvValueStyle() {
        // Example: with the value empty and the hint showing, hint_bold decides the weight; after
        // setValue("12"), value_bold decides it.
        if (TextUtils.isEmpty(tvValue.getText())) {
            tvValue.setTypeface(mHintBold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle
                    (Typeface
                    .NORMAL));
        } else {
            tvValue.setTypeface(mValueBold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle
                    (Typeface
                    .NORMAL));
        }
    }

    private void initValue(Context context, AttributeSet attrs) {
        // Every attribute has a fallback. Booleans default to false except Take_Show_Next, which
        // defaults to true. Strings and colour lists default to null, the two sizes to the
        // comm_font1 and comm_font2 dimensions, maxLength to 0 and inputType to capital-letter
        // text.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Style_Take_SubItemView);
        mRequired = ta.getBoolean(R.styleable.Style_Take_SubItemView_Take_SubItemView_required, false);
        mLabelBold = ta.getBoolean(R.styleable.Style_Take_SubItemView_Take_SubItemView_label_bold, false);
        mValueBold = ta.getBoolean(R.styleable.Style_Take_SubItemView_Take_SubItemView_value_bold, false);
        mHintBold = ta.getBoolean(R.styleable.Style_Take_SubItemView_Take_SubItemView_hint_bold, false);
        mInputable = ta.getBoolean(R.styleable.Style_Take_SubItemView_Take_SubItemView_Editable, false);
        //show latest indepot's time 是否显示最近入库时间
        mIsShowLabel2 = ta.getBoolean(R.styleable.Style_Take_SubItemView_Take_SubItemView_Textview2_Showable, false);
        mIsShowNext = ta.getBoolean(R.styleable.Style_Take_SubItemView_Take_Show_Next, true);

        mLabel = ta.getString(R.styleable.Style_Take_SubItemView_Take_SubItemView_label);
        mValue = ta.getString(R.styleable.Style_Take_SubItemView_Take_SubItemView_value);
        mHint = ta.getString(R.styleable.Style_Take_SubItemView_Take_SubItemView_hint);
        mUnit = ta.getString(R.styleable.Style_Take_SubItemView_Take_SubItemView_unit);

        mLabelColor = ta.getColorStateList(R.styleable.Style_Take_SubItemView_Take_SubItemView_label_color);
        mValueColor = ta.getColorStateList(R.styleable.Style_Take_SubItemView_Take_SubItemView_value_color);
        mHintColor = ta.getColorStateList(R.styleable.Style_Take_SubItemView_Take_SubItemView_hint_color);

        mLabelSize = ta.getDimensionPixelSize(R.styleable.Style_Take_SubItemView_Take_SubItemView_label_size, getResources().getDimensionPixelSize(R
                .dimen.comm_font1));
        mHintSize = ta.getDimensionPixelSize(R.styleable.Style_Take_SubItemView_Take_SubItemView_hint_size, getResources().getDimensionPixelSize(R
                .dimen.comm_font2));
        mMaxLength = ta.getInt(R.styleable.Style_Take_SubItemView_android_maxLength, 0);
        mInputType = ta.getInt(R.styleable.Style_Take_SubItemView_android_inputType, InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        //显示随意右上角的输入问题
        mIsShowRightTop = ta.getBoolean(R.styleable.Style_Take_SubItemView_Take_SubItemView_show_right_top, false);
        mRightTop = ta.getString(R.styleable.Style_Take_SubItemView_Take_SubItemView_text_right_top);
        // The TypedArray is recycled once all values are copied into fields and must not be read
        // after this.
        ta.recycle();

    }

    public void setLabel(String label) {
        tvLabel.setText(label);
        mLabel = label;
    }

    /**
     * Example: setValue("") or setValue(null) hides the unit, and setValue("12") shows it beside
     * the text; the typeface is then re-chosen for the new content.
     */
    public void setValue(String value) {
        tvValue.setText(value);
        mValue = value;
        if (TextUtils.isEmpty(value)) {
            tvUnit.setVisibility(GONE);
        } else {
            tvUnit.setVisibility(VISIBLE);
        }
        setTvValueStyle();
    }

    public void setHint(String hint) {
        tvValue.setHint(hint);
        mHint = hint;
        setTvValueStyle();
    }

    /**
     * Empty text hides the secondary label regardless of the Textview2_Showable attribute, which
     * only sets its starting visibility.
     */
    public void setValue2(String text) {
        if (TextUtils.isEmpty(text)) {
            tvLabel2.setVisibility(View.GONE);
        } else {
            tvLabel2.setVisibility(View.VISIBLE);
            tvLabel2.setText(text);
        }
    }

    /**
     * The parameter is a boxed Boolean, so passing null throws when it is unboxed into the field.
     */
    public void setRequired(Boolean isMust) {
        mRequired = isMust;
        if (isMust) {
            tvRequired.setVisibility(VISIBLE);
        } else {
            tvRequired.setVisibility(GONE);
        }
    }

    /**
     * The sizes were read with getDimensionPixelSize, so they are applied as raw pixels. The value
     * field uses the hint size for both its text and its hint.
     */
    private void setTextSize() {
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLabelSize);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHintSize);
    }

    /**
     * 设置随意右上角的输入问题
     *
     * @param rightTopText 右上角文字
     */
    public void setRightTopText(String rightTopText) {
        // Only stores the text; initRightTop must be called afterwards for the change to appear.
        mRightTop = rightTopText;
    }

    public void setIsShowRightTop(boolean isShow) {
        // Like setRightTopText, this takes effect only at the next initRightTop call.
        mIsShowRightTop = isShow;
    }

    /**
     * 初始化随意右上角的提示
     */
    public void initRightTop() {
        // The note shows only when the text is non-empty and the show flag is set; if either is
        // missing, the whole container is hidden.
        if (!TextUtils.isEmpty(mRightTop)) {
            if (mIsShowRightTop) {
                tvRightTop.setText(mRightTop);
                rlRightTop.setVisibility(View.VISIBLE);
            } else {
                rlRightTop.setVisibility(View.GONE);
            }
        } else {
            rlRightTop.setVisibility(View.GONE);
        }
    }


    public boolean isRequired() {
        return mRequired;
    }

    /**
     * Editable rows read the live field text, so typed input is returned without any setValue
     * call. Other rows return the last value set, and a null value becomes the empty string.
     */
    public String getValue() {
        if (mInputable) {
            mValue = tvValue.getEditableText().toString();
        }
        return mValue == null ? DEFAULT_VALUE : mValue;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // On editable rows the given listener is not installed, and the row keeps its
        // focus-and-keyboard listener.
        if (mInputable) {
            super.setOnClickListener(mListener);
        } else {
            super.setOnClickListener(l);
        }
    }

    /**
     * Watchers are added to the value view, so they fire for typed input and also for setValue
     * calls.
     */
    public void setOnChangLisenter(TextWatcher mWatcher) {
        tvValue.addTextChangedListener(mWatcher);
    }

    public EditText getValueEditText() {
        // Returns null unless the inflated value view is an EditText.
        if (tvValue != null && tvValue instanceof EditText) {
            return (EditText) tvValue;
        }
        return null;
    }

    public void removeOnChangLisenter(TextWatcher mWatcher) {
        tvValue.removeTextChangedListener(mWatcher);
    }



    /*************************************
     * selectAll-对选中的对象进行全选
     *************************************/
    public void selectAll() {
        if (tvValue instanceof EditText) {
            tvValue.setText(((EditText) tvValue).getText());
            ((EditText) tvValue).selectAll();
        }
    }

    /**
     * Disabled uses the colorDisabled resource; enabled restores the attribute colour, or black
     * when none was given.
     */
    public void setLabelEnabled(boolean enabled) {
        if (!enabled) {
            tvLabel.setTextColor(getContext().getResources().getColor(R.color.colorDisabled));
        } else {
            tvLabel.setTextColor(mLabelColor == null ? ColorStateList.valueOf(Color.BLACK) : mLabelColor);
        }
    }

    /**
     * Only recolours the value; unlike setEnabled, it does not change focus or the required
     * marker.
     */
    public void setTextValueEnabled(boolean enabled) {
        if (!enabled) {
            tvValue.setTextColor(getContext().getResources().getColor(R.color.colorDisabled));
        } else {
            tvValue.setTextColor(mValueColor == null ? ColorStateList.valueOf(Color.BLACK) : mValueColor);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Besides the LinearLayout state, this greys the label, stops an editable field from
        // taking focus by touch, and hides the required marker while disabled. The marker comes
        // back on re-enable only when mRequired is set.
        super.setEnabled(enabled);
        if (!enabled) {
            tvLabel.setTextColor(getContext().getResources().getColor(R.color.colorDisabled));
        } else {
            tvLabel.setTextColor(mLabelColor == null ? ColorStateList.valueOf(Color.BLACK) : mLabelColor);
        }
        if (tvValue instanceof EditText) {
            ((EditText) tvValue).setFocusableInTouchMode(enabled);
        }
        if (mRequired) {
            tvRequired.setVisibility(enabled ? VISIBLE : GONE);
        }
    }


    /**
     * disableSubControls-将控件禁止操作，主要用于切换时，整页控件的刷新操作
     *
     * @param parentView parentView
     */
    protected void disableSubControls(ViewGroup parentView) {
        // Walks the tree depth-first. Spinner and ListView are disabled and made non-clickable but
        // not descended into, other containers are disabled and then recursed, and leaf EditTexts
        // are also made non-clickable. Nothing here re-enables views.
        int childCount = parentView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parentView.getChildAt(i);
            if (child instanceof ViewGroup) {
                if (child instanceof Spinner) {
                    ((Spinner)child).setClickable(false);
                    ((Spinner)child).setEnabled(false);
                } else if (child instanceof ListView) {
                    ((ListView)child).setClickable(false);
                    ((ListView)child).setEnabled(false);
                } else {
                    if (child instanceof LinearLayout) {
                        ((LinearLayout)child).setEnabled(false);
                    } else if (child instanceof RelativeLayout) {
                        ((RelativeLayout)child).setEnabled(false);
                    } else if (child instanceof FrameLayout) {
                        ((FrameLayout)child).setEnabled(false);
                    } else {
                        child.setEnabled(false);
                    }
                    disableSubControls((ViewGroup)child);
                }
            } else {
                if (child instanceof EditText) {
                    ((EditText)child).setEnabled(false);
                    ((EditText)child).setClickable(false);
                } else if (child instanceof Button) {
                    ((Button)child).setEnabled(false);
                } else if (child instanceof ImageView) {
                    ((ImageView)child).setEnabled(false);
                } else if (child instanceof TextView) {
                    ((TextView)child).setEnabled(false);
                } else {
                    child.setEnabled(false);
                }
            }
        }
    }

    /*************************************
     *功能:     显示单位e.g., kv,kg
     *************************************/
    public void setUnit(String unit) {
        tvUnit.setText(unit);
    }

    /*************************************
     * 功能:     显示 /隐藏 单位e.g., kv,kg
     *************************************/
    public void setUnitVisible(boolean isVisible) {
        if (isVisible) {
            tvUnit.setVisibility(VISIBLE);
        } else {
            tvUnit.setVisibility(GONE);
        }
    }

    /**
     * 设置输入控件可输入的最大长度
     *
     * @param maxLength 输入框的最大长度
     */
    public void setInputMaxLength(int maxLength) {
        // Replaces any existing input filters with a single length filter. Example: with maxLength
        // 6, pasting an eight-character string keeps only six characters.
        tvValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 设置控件输入数据的类型-字母，数字
     *
     * @param inputType 输入类型 0 --禁用，2 --字母，4 --字母，数字，其他 --数字
     */
    public void setInputTypeRule(int inputType) {
        // Enabling first means a row disabled by an earlier rule 0 becomes usable again under any
        // other rule. Example: 2 accepts only letters, 4 accepts letters and digits, and 1 or 3
        // fall to the default and accept only digits.
        setEnabled(true);
        switch (inputType) {
            case 0:
                setEnabled(false);
                break;
            case 2: //字母
                String englishRule = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
                tvValue.setKeyListener(getNumberKeyListener(InputType.TYPE_CLASS_TEXT, englishRule));
                break;
            case 4: //字母+数字
                String englishNumberRule = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
                tvValue.setKeyListener(getNumberKeyListener(InputType.TYPE_CLASS_TEXT, englishNumberRule));
                break;
            default: //数字
                tvValue.setKeyListener(getNumberKeyListener(InputType.TYPE_CLASS_NUMBER, "0123456789"));
                break;
        }
    }

    /**
     * NumberKeyListener drops any typed character not returned by getAcceptedChars.
     * TextView.setKeyListener also adopts getInputType as the field's input type, which picks the
     * soft keyboard class.
     */
    private NumberKeyListener getNumberKeyListener(final int inputType, final String strRule) {
        /*A key listener that only accepts the characters in strRule.*/
        return new NumberKeyListener() {
            @Override
            public int getInputType() {
                return inputType;
            }
            @Override
            protected char[] getAcceptedChars() {
                return strRule.toCharArray();
            }
        };
    }

    public static void showInput(Context context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown,
            // so calling this while it is open can close it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
