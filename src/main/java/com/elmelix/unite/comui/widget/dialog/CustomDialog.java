/*
 * Dialog subclass with no logic of its own: the one-argument constructor applies R.style.Dialog,
 * and the other applies the given theme resource.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.elmelix.unite.comui.R;

/**
 * 自定义内容的弹框：内容由 Builder 用 addContentView / setContentView 放进来。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
}
