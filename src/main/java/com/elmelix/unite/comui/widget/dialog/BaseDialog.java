/*
 * Dialog whose show and dismiss are skipped when the owning activity is finishing. Any exception
 * from the framework call is logged instead of thrown. The dialog also carries an arbitrary tag
 * object for callers.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.elmelix.unite.comui.utils.LogUtils;

public class BaseDialog extends Dialog {

    /**
     * Context passed at construction. When it is an Activity, that activity's state decides
     * whether show and dismiss run.
     */
    private Context mCtx;

    private Object mTag;

    public BaseDialog(Context context, boolean cancelable,
                      OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mCtx = context;
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mCtx = context;
    }

    public BaseDialog(Context context) {
        super(context);
        mCtx = context;
    }

    @Override
    public void dismiss() {
        try {
            // With an Activity context, dismissal depends only on the activity not finishing, not
            // on isShowing. Other contexts dismiss only a dialog that is showing.
            if (mCtx instanceof Activity) {
                Activity activity = (Activity) mCtx;
                if (!activity.isFinishing()) {
                    super.dismiss();
                }
            } else if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }

    }

    @Override
    public void show() {
        try {
            Activity activity = getOwnerActivity();

            // The constructor's context wins over the owner activity when it is an Activity. With
            // neither, the dialog is shown without any check.
            if (mCtx instanceof Activity) {
                activity = (Activity) mCtx;
            }
            if (activity != null) {
                if (activity.isFinishing() || activity.getWindow() == null) {
                    return;
                }
                super.show();
            } else {

                super.show();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }

    }

    public void setTag(Object obj) {
        mTag = obj;
    }

    public Object getTag() {
        return this.mTag;
    }

}
