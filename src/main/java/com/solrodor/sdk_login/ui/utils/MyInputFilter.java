/*
 * Caps an input field's text at maxLength characters and reports attempts to go over the limit to
 * a CasLoginUIListener, choosing the callback from the type string. On each edit, filter works out
 * how many characters still fit once the replaced range is removed. It then accepts, trims or
 * rejects the inserted text and records the resulting text in stringBuilder, so that the callbacks
 * can pass it along. The listener is optional; without it the filter only limits length.
 */
package com.solrodor.sdk_login.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.solrodor.sdk_login.service.impl.linstener.CasLoginUIListener;

public class MyInputFilter implements InputFilter {
    private static final String TAG = "MyInputFilter";
    public static final String TYPE_USER_NAME = "USERNAME";
    public static final String TYPE_PASSWORD = "PASSWORD";
    public static final String TYPE_VERIFY_CODE = "VERIFY_CODE";

    private final StringBuilder stringBuilder; // 记录最后的字符串
    private final int maxLength; // 文本框最大输入的字符数量
    private final String type; // 输入类型
    /**
     * 输入框回调监听
     */
    private CasLoginUIListener casLoginUIListener;

    // type 为输入类型;  maxLength 为最大限制字符数量
    public MyInputFilter(String type, int maxLength) {
        this.maxLength = maxLength;
        this.type = type;
        stringBuilder = new StringBuilder();
    }

    /**
     * @param type           为输入类型
     * @param maxLength      为最大限制字符数量
     * @param casLoginUIListener 监听接口回调对象
     */
    public MyInputFilter(String type, int maxLength, CasLoginUIListener casLoginUIListener) {
        this.maxLength = maxLength;
        this.casLoginUIListener = casLoginUIListener;
        this.type = type;
        stringBuilder = new StringBuilder();
    }

    /**
     * 回调接口
     */
    private void handleCallback() {
        if (casLoginUIListener == null) {
            return;
        }
        // The text reported is the one recorded by the last edit that fit, not the refused input.
        // Types other than the three constants produce no callback.
        if (TextUtils.equals(type, TYPE_USER_NAME)) {
            casLoginUIListener.onUserNameTooLong(stringBuilder.toString(), maxLength);
        } else if (TextUtils.equals(type, TYPE_PASSWORD)) {
            casLoginUIListener.onPasswordTooLong(stringBuilder.toString(), maxLength);
        } else if(TextUtils.equals(type, TYPE_VERIFY_CODE)){
            casLoginUIListener.onVerifyCodeTooLong(stringBuilder.toString(), maxLength);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //获取原内容的字符数量
        int destLength = dest.length();
        //去除dstart-dend这段字符后，剩余还能输入的字符数量（毕竟可能不是光标在最后的位置输入）
        int amount = maxLength - (destLength - (dend - dstart));
        //实际要增加的字符数量
        int sourceLength = end - start;
        //源字符长度大于剩下可容许输入字符长度
        if (amount < sourceLength) {
            // Reached when the insert does not fully fit. Example: maxLength 10, a field of 8
            // characters with nothing selected and a 3-character paste gives amount = 10 - 8 = 2 <
            // 3, so the listener is told and only the first 2 characters are kept below.
            handleCallback();
        } else {
            stringBuilder.setLength(0); // 记录输入后的字符串,方便回调
            // Builds the text as it will look after the edit: the part before dstart, then the
            // inserted characters, then the part after dend.
            stringBuilder.append(dest, 0, dstart).append(source, start, end).append(dest, dend, destLength);
        }
        // 输入为空时视为删除,同步移除记录中被删除的字符
        if (sourceLength == 0 && amount < 0) {
            // A deletion has sourceLength 0, so it reaches here only when the field already held
            // more than maxLength characters. The callback above has then already fired with the
            // older text, since amount < 0 is also less than sourceLength.
            stringBuilder.setLength(0);
            stringBuilder.append(dest, 0, dstart).append(dest, dend, destLength);
        }
        // "" drops the whole insert, null accepts it unchanged, and a subsequence keeps only what
        // fits; for a deletion the empty replacement still removes the selected range.
        if (amount <= 0) {
            //输不进来了
            return "";
        } else if (amount >= sourceLength) {
            //输得下
            return null;
        } else {
            //输不完全
            return source.subSequence(start, start + amount);
        }
    }
}
