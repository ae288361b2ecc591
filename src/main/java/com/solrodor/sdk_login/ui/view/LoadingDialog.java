/*
 * Modal waiting dialog with a rotating image and a message line, styled by wait_dialog. onCreate
 * inflates the layout, finds the two views and loads the rotation. show starts the rotation each
 * time the dialog appears, and dismiss clears it. The cancelable flag decides whether the back key
 * closes the dialog, and a touch outside never does.
 */
package com.solrodor.sdk_login.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.solrodor.sdk_login.R;

/**
 * loading状态等待框
 */
public class LoadingDialog extends AppCompatDialog {

    /**
     * Set only in onCreate, which runs on the first show() or create(); setMsg, setIcon and
     * dismiss dereference these views, so they need the dialog to have been created.
     */
    public ImageView circleImg;

    public TextView content;

    private Context context;

    private Animation animation;

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.wait_dialog);
        this.context = context;

        setCancelable(cancelable);
    }

    private void showAnimation() {
        // The rotation is loaded once per creation and reused by every later show().
        animation = AnimationUtils.loadAnimation(context, R.anim.wait_rotate);
        circleImg.setAnimation(animation);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the animation stops the rotation so that it does not keep running while the
        // dialog is hidden.
        circleImg.clearAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_loading);
        circleImg = findViewById(R.id.circleImg);
        content = findViewById(R.id.content);

        setCanceledOnTouchOutside(false);
        showAnimation();
    }


    /**
     * 设置内容
     *
     * @param msg 内容
     */
    public void setMsg(String msg) {
        if (msg != null) {
            content.setText(msg);
        }
    }

    /**
     * 设置图标
     *
     * @param icon 图标资源
     */
    public void setIcon(int icon) {
        circleImg.setImageResource(icon);
    }

    @Override
    public void show() {
        super.show();
        // On the first show, onCreate runs inside super.show(), so animation is already loaded
        // when startAnimation is called.
        circleImg.startAnimation(animation);
    }

}
