/*
 * Wraps a non-cancelable Dialog that shows the spinning ring view and a message, both taken from
 * one inflated layout. show starts the ring's animation along with the dialog, and dismiss and the
 * cancel listener stop it, so the animator does not keep running after the dialog goes away.
 * Callers create it, call show, and later call dismiss or cancel.
 */
package com.elmelix.unite.comcourier.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

/**
 * 进度条
 */
public class ProgressDialog {

    Dialog mLoadingDialog;
    LVCircularRing mLoadingView;
    TextView mLoadingText;

    public ProgressDialog(Context context, String message){
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent, and the view found as dialog_view, not the
        // inflated root, becomes the dialog's content.
        View v = inflater.inflate(R.layout.dialog_com_courier_loading_progress, null);// 加载布局
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 获取整个布局

        // 加载数据初始化
        mLoadingView = (LVCircularRing) v.findViewById(R.id.lv_circularring);

        // 加载文字设置
        mLoadingText = (TextView) v.findViewById(R.id.loading_text);
        mLoadingText.setText(message);

        mLoadingDialog = new Dialog(context, R.style.style_com_loading_dialog);// 创建自定义样式dialog
        // setCancelable can change this later. A back press then cancels the dialog, which stops
        // the ring through the listener below.
        mLoadingDialog.setCancelable(false);// 不可以用“返回键”取消
        mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Only a cancel reaches here, from cancel() or a back press when cancelable;
                // dismiss stops the ring itself.
                mLoadingView.stopAnim();
            }
        });
        mLoadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

    }

    public void show(){
        mLoadingDialog.show();
        mLoadingView.startAnim();
    }

    public void updateLoadingText(String message){
        if(mLoadingText != null){
            mLoadingText.setText(message);
        }
    }

    public void cancel(){
        if(mLoadingDialog != null){
            mLoadingDialog.cancel();
        }
    }

    public void dismiss() {
        if (mLoadingDialog != null) {
            // The ring is stopped by hand because dismiss does not trigger the cancel listener.
            mLoadingView.stopAnim();
            mLoadingDialog.dismiss();
        }
    }

    public void setCancelable(boolean isCancelable){
        if(mLoadingDialog != null){
            mLoadingDialog.setCancelable(isCancelable);
        }
    }

    public boolean isShowing() {
        if (mLoadingDialog != null) {
            return mLoadingDialog.isShowing();
        }
        return false;
    }
}
