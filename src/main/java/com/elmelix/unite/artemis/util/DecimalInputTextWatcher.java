/*
 * Keeps an EditText numeric by checking each edit after it happens. beforeTextChanged saves the
 * old text and cursor. afterTextChanged first drops a leading zero or adds one before a leading
 * dot. Then, if a pattern is set and the text fails it, it puts the saved text and cursor back.
 * The pattern comes from the constructor; the one-argument constructor sets none, which leaves
 * only the zero and dot rules.
 */
package com.elmelix.unite.artemis.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * @desc Edit 输入框的数字限制
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText mDecimalInputEt;
    private String beforeText;
    private int index;

    private Pattern mPattern;

    public DecimalInputTextWatcher(EditText decimalInputEt) {
        mDecimalInputEt = decimalInputEt;
    }

    /**
     * 构造函数
     *
     * @param decimalInputEt edittext
     * @param type           输入类型
     * @param maxLength      限制长度
     */
    public DecimalInputTextWatcher(EditText decimalInputEt, Type type, int maxLength) {
        mDecimalInputEt = decimalInputEt;
        if (type == Type.DECIMAL) {
            // With maxLength 2, "3.14" passes and "3.141" fails; for DECIMAL, maxLength limits the
            // decimals, while INTEGER limits the integer digits and allows any number of decimals.
            mPattern = Pattern.compile("^[0-9]+(\\.[0-9]{0," + maxLength + "})?$");
        } else if (type == Type.INTEGER) {
            mPattern = Pattern.compile("^[0-9]{0," + maxLength + "}+(\\.[0-9]{0,})?$");
        }
    }

    /**
     * 构造函数
     *
     * @param decimalInputEt edittext
     * @param intNum         整数位数
     * @param decimalNum     小数位数
     */
    public DecimalInputTextWatcher(EditText decimalInputEt, int intNum, int decimalNum) {
        mDecimalInputEt = decimalInputEt;
        // With intNum 3 and decimalNum 2, "123.45" passes, while "1234" and "1.234" fail and are
        // reverted.
        mPattern = Pattern.compile("^[0-9]{0," + intNum + "}+(\\.[0-9]{0," + decimalNum + "})?$");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        ArtemisLogUtils.d("DecimalInputTextWatcher beforeTextChanged");
        beforeText = s.toString();
        index = mDecimalInputEt.getSelectionStart();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ArtemisLogUtils.d("DecimalInputTextWatcher onTextChanged s = %s", s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Editable editable = mDecimalInputEt.getText();
        String text = s.toString();
        ArtemisLogUtils.d("DecimalInputTextWatcher afterTextChanged text = %s", text);
        //判断是否为空
        if (TextUtils.isEmpty(text)) {
            return;
        }
        //判断第一个是否为 0
        if (s.length() > 1 && s.charAt(0) == '0' && s.charAt(1) != '.') {
            editable.delete(0, 1);
            return;
        }
        //判断第一个是否为 .
        if (text.startsWith(".")) {
            editable.insert(0, "0");
            return;
        }
        if (mPattern != null && !mPattern.matcher(text).matches()) {
            if (editable.length() > 0) {
                // Detached while restoring so that clear and append do not re-enter the watcher,
                // which would overwrite beforeText and index before the cursor is set.
                mDecimalInputEt.removeTextChangedListener(this);
                editable.clear();
                //不符合规则时恢复为修改前的内容
                editable.append(beforeText);
                mDecimalInputEt.setSelection(index);
                mDecimalInputEt.addTextChangedListener(this);
            }
        }
    }

    public EditText getDecimalInputEt() {
        return mDecimalInputEt;
    }

    public enum Type {
        INTEGER,//整形
        DECIMAL//小数
    }
}
