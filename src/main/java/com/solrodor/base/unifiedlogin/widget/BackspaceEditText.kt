/*
 * Turns a one-character backward delete from the input method into a real DEL key press, so key
 * handling on this field sees backspace even when the keyboard deletes through the input
 * connection. The view wraps the connection it would normally return, and both delete paths share
 * one check that either sends a DEL down/up pair or returns null to fall back to normal deletion.
 */
package com.solrodor.base.unifiedlogin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

/**
 * 退格按键监听EditText
 */
class BackspaceEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The wrapped connection is the one the parent would have returned, so everything except the
     * delete calls below passes through unchanged.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection =
        BackspaceInputConnection(super.onCreateInputConnection(outAttrs), true)

    private class BackspaceInputConnection(target: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean =
            checkSurroundingText(
                beforeLength,
                afterLength
            ) ?: super.deleteSurroundingText(beforeLength, afterLength)

        override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean =
            checkSurroundingText(
                beforeLength,
                afterLength
            ) ?: super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)

        /**
         * @return null 交由默认函数处理
         *
         */
        private fun checkSurroundingText(beforeLength: Int, afterLength: Int): Boolean? {
            // Only a request of exactly (1, 0) becomes a key press; (2, 0) or (1, 1) go to default
            // deletion. The result is true only if both events are accepted, and the up event is
            // not sent if the down event fails.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                    sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            }
            return null
        }
    }
}
