/*
 * An edit field whose onTouchEvent returns false without calling super, so taps never reach the
 * inherited touch handling.
 */
package com.elmelix.unite.comui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class UnEditableWaybillNoEditText extends CustomEditText {

    public UnEditableWaybillNoEditText(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

}
