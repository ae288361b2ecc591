/*
 * Single-character field that reports delete key presses even when it has nothing to delete. It
 * wraps the keyboard's input connection. A one-character backward deleteSurroundingText is turned
 * into a DEL key down and up pair. Every DEL key down sent through the connection notifies the
 * listener before the key is applied.
 */
package com.solrodor.sdk_login.ui.view.usercomplete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 补全输入的单个字符框；空框上的删除键也会通知 [OnDeleteKeyListener]，以便退回上一格
 */
public class MyEditText extends AppCompatEditText {

    private OnDeleteKeyListener onDeleteKeyListener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDeleteKeyListener(OnDeleteKeyListener onDeleteKeyListener) {
        this.onDeleteKeyListener = onDeleteKeyListener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        // Without a connection there is nothing to wrap.
        if (target == null) {
            return null;
        }
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // Only the down half counts, so each press notifies once.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && onDeleteKeyListener != null) {
                    onDeleteKeyListener.onDeleteKey();
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Soft keyboards may delete with this call instead of key events. Converting it
                // sends both paths through sendKeyEvent, and the result is true only when both
                // halves are accepted.
                if (beforeLength == 1 && afterLength == 0) {
                    return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                            && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    public interface OnDeleteKeyListener {
        void onDeleteKey();
    }
}
