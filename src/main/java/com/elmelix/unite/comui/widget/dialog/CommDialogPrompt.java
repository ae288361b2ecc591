/*
 * Manages one reusable loading dialog that closes itself on a timer. Every showProgress overload
 * ends in one of three bodies, which reuse or lazily create the dialog, set its text, set its
 * cancelability or a cancel listener, show it, and then start the timeout through
 * timerDelayRemoveDialog. When the timeout message arrives, dismissListener first calls the stored
 * cancel callback, if one exists and the dialog is still showing, and then dismisses the dialog.
 * mProgressCancelCallback is shared state: the callback overload sets it, and the other show
 * bodies clear it. dismissProgress drops the instance, so the next show builds a new dialog.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Message;
import android.view.Gravity;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.utils.HandlerUtil;

/**
 * 提示框辅助类
 */

public class CommDialogPrompt {
    private Context mContext;

    /**
     * 5 * 60 * 1000 = 300000 ms, which is five minutes. This is the timeout for overloads that
     * take no waiting time, and the fallback for a negative delay.
     */
    private static final int LAST_WAITING_TIME = 5 * 60 * 1000;// 多久之后自动关闭加载框

    /**
     * This value identifies the pending timeout message, so removeMessages can cancel an earlier
     * timer before a new one is queued.
     */
    private static final int DISMISS_DELATY_FLAG = 1;

    /**
     * This field is null while no dialog exists. The show methods, setTextTip and
     * resetProgressColor create it, and dismissProgress sets it back to null.
     */
    public CommonLoadingDialog mCommonLoadingDialog;

    /**
     * The context is kept for the whole object lifetime. It is used to build the dialog and to
     * resolve string and color resources.
     */
    public CommDialogPrompt(Context context) {
        mContext = context;
    }

    public void showProgress() {
        // The call resolves to the String overload. It shows a null prompt with the five-minute
        // timeout, and the dialog is cancelable.
        showProgress(null);
    }

    /**
     * waitingTime is in milliseconds. The call continues with a null prompt and a cancelable
     * dialog.
     */
    public void showProgress(int waitingTime) {
        showProgress(null, waitingTime);
    }

    public void showProgress(String prompt) {
        showProgress(prompt, LAST_WAITING_TIME);
    }

    public void showProgress(String prompt, int waitingTime) {
        // The third argument, true, is passed on to setCancelable.
        showProgress(prompt, waitingTime, true);
    }

    /**
     * Despite its name, the boolean ends up in setCancelable and decides whether the user can
     * cancel the dialog.
     */
    public void showProgress(String prompt, boolean indeterminate) {
        showProgress(prompt, LAST_WAITING_TIME, indeterminate);
    }

    /**
     * Only the callback overload sets this field. The other show bodies clear it, so a callback
     * from an earlier show is not fired by a later timeout.
     */
    private IProgressCancelCallback mProgressCancelCallback;

    /**
     * 自定义加载进度框
     *
     * @param prompt
     * @param dimAmount
     */
    public void showProgress(String prompt, float dimAmount) {
        // An existing instance is reused, so repeated calls update one dialog instead of stacking
        // new ones.
        if (mCommonLoadingDialog == null)
            mCommonLoadingDialog = new CommonLoadingDialog(mContext);
        mCommonLoadingDialog.setText(prompt);
        mCommonLoadingDialog.setDimAmount(dimAmount);
        // Clearing the callback here means this show's timeout only dismisses the dialog and never
        // calls onCancel.
        mProgressCancelCallback = null;
        mCommonLoadingDialog.show();
        mCommonLoadingDialog.setCancelable(true);
        // This overload always uses the fixed five-minute timeout; it has no waiting-time
        // parameter.
        timerDelayRemoveDialog(LAST_WAITING_TIME);
    }

    public void showProgress(String prompt, int waitingTime, boolean indeterminate) {
        if (mCommonLoadingDialog == null)
            mCommonLoadingDialog = new CommonLoadingDialog(mContext);
        mCommonLoadingDialog.setText(prompt);
        mProgressCancelCallback = null;
        mCommonLoadingDialog.show();
        // Cancelability is applied after show. When it is false, the back key and outside touches
        // do not cancel the dialog.
        mCommonLoadingDialog.setCancelable(indeterminate);
        timerDelayRemoveDialog(waitingTime);
    }

    public void showProgress(String prompt, int waitingTime, final IProgressCancelCallback cancelCallback) {
        if (mCommonLoadingDialog == null)
            mCommonLoadingDialog = new CommonLoadingDialog(mContext);
        // The callback is stored so that dismissListener can also report the timeout as a cancel,
        // not only a cancel by the user.
        mProgressCancelCallback = cancelCallback;
        mCommonLoadingDialog.setText(prompt);
        mCommonLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelCallback.onCancel();
            }
        });
        mCommonLoadingDialog.show();
        // Cancelability is not set here, so the dialog keeps whatever value it already had.
        timerDelayRemoveDialog(waitingTime);
    }

    /**
     * onCancel is called when the user cancels the dialog, and also when the timeout fires while
     * the dialog is still showing.
     */
    public interface IProgressCancelCallback {
        void onCancel();
    }

    public void showProgress(String prompt, final IProgressCancelCallback cancelCallback) {
        showProgress(prompt, LAST_WAITING_TIME, cancelCallback);
    }

    /**
     * A negative delay falls back to five minutes. Earlier queued messages are removed first,
     * so only the latest call's timeout fires.
     */
    public void timerDelayRemoveDialog(long delayTime) {
        if (delayTime < 0) {
            delayTime = LAST_WAITING_TIME;
        }
        dismissHandler.removeMessages(DISMISS_DELATY_FLAG);
        // The delay is in milliseconds; for example, 3000 dismisses the dialog three seconds after
        // this call. dismissProgress does not remove this message; when it arrives later, it does
        // nothing because the listener checks that a dialog is showing.
        dismissHandler.sendEmptyMessageDelayed(DISMISS_DELATY_FLAG, delayTime);
    }

    public void dismissProgress() {
        // The field is cleared only when the dialog is showing. An instance that was never shown,
        // or that the user already cancelled, stays referenced.
        if (mCommonLoadingDialog != null && mCommonLoadingDialog.isShowing()) {
            mCommonLoadingDialog.dismiss();
            mCommonLoadingDialog = null;
        }
    }

    /**
     * This reports whether an instance exists, not whether it is visible. A dialog prepared by
     * setTextTip, or one cancelled by the user, still counts as true.
     */
    public boolean isProgressShow() {
        return mCommonLoadingDialog != null;
    }


    /**
     * 直接修改弹窗样式为提示框
     */
    public void setTextTip(String tip) {
        if (mCommonLoadingDialog == null)
            mCommonLoadingDialog = new CommonLoadingDialog(mContext);
        // This only changes the text and its gravity. It neither shows the dialog nor starts the
        // timeout.
        mCommonLoadingDialog.setText(tip, Gravity.CENTER);
    }

    /**
     * 设置缓冲框文字提示
     *
     * @param prompt
     */
    public void refreshLoadingPrompt(String prompt) {
        // The call is ignored when no dialog is visible, so a late refresh never creates or
        // reopens a dialog.
        if (mCommonLoadingDialog != null && mCommonLoadingDialog.isShowing()) {
            mCommonLoadingDialog.setText(prompt);
        }
    }

    /**
     * 设置缓冲框文字提示
     *
     * @param stringRes
     */
    public void refreshLoadingPrompt(int stringRes) {
        if (mContext != null) {
            refreshLoadingPrompt(mContext.getString(stringRes));
        }
    }

    ////////////////////setting attr/////////////////////////////////////////

    /**
     * 重置Dialog的Progress颜色
     */
    public void resetProgressColor() {
        // Show methods reuse an existing instance, so calling this before showProgress carries the
        // tint into that show. After dismissProgress the instance is dropped, and the tint is lost
        // with it.
        if (mCommonLoadingDialog == null)
            mCommonLoadingDialog = new CommonLoadingDialog(mContext);
        mCommonLoadingDialog.getProgressBar().setIndeterminate(true);
        mCommonLoadingDialog.getProgressBar().setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        // A single color is wrapped in a state list, so the same tint applies in every state.
        ColorStateList color = ColorStateList.valueOf(mContext.getResources().getColor(R.color.comm_color_new));
        mCommonLoadingDialog.getProgressBar().setIndeterminateTintList(color);
    }

    HandlerUtil.MessageListener dismissListener = new HandlerUtil.MessageListener() {

        @Override
        public void handleMessage(Message msg) {

            // The callback runs only while the dialog is still showing. A dialog that is already
            // closed does not report a timeout cancel.
            if (mProgressCancelCallback != null && mCommonLoadingDialog != null && mCommonLoadingDialog.isShowing()) {
                mProgressCancelCallback.onCancel();
            }
            // The check is repeated because the callback may already have dismissed the dialog
            // itself.
            if (mCommonLoadingDialog != null && mCommonLoadingDialog.isShowing()) {
                dismissProgress();
            }

        }
    };

    /**
     * This field must stay after dismissListener: field initializers run in order, and the handler
     * would otherwise receive null.
     */
    HandlerUtil.StaticHandler dismissHandler = new HandlerUtil.StaticHandler(dismissListener);

}
