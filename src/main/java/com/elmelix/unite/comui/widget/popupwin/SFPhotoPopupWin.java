/*
 * Shows a bottom popup with take-photo, from-album and cancel choices over an Activity, and leaves
 * what each choice does to subclasses through onTakePhoto and onFromAlbum. showPopup dims the host
 * window to alpha 0.4 and then shows the popup at the bottom of the given parent view. The dismiss
 * listener set in the constructor restores full alpha and clears the dim flag, so any way the
 * popup closes (a button, an outside touch or winDismiss) undoes the dimming.
 */
package com.elmelix.unite.comui.widget.popupwin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.elmelix.unite.comui.R;

/**
 * 从相册选择或拍照的popupwin
 */
public abstract class  SFPhotoPopupWin {
    protected Activity mContext;
    private PopupWindow popupWindow;

    public  SFPhotoPopupWin(final Activity context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popup_photo_select, null);
        contentView.setFocusable(true);
        contentView.findViewById(R.id.tv_take_photo).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_from_album).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
        // Full width and content height; being focusable and outside-touchable lets a touch
        // outside the popup close it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Uses the constructor's context, the same Activity kept in mContext, so this
                // reverses exactly what setBackgroundColor applied.
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(params);
            }
        });
    }

    public void showPopup(View parentView) {
        setBackgroundColor();
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Despite the name, this fades the whole Activity window to alpha 0.4 and adds the dim-behind
     * flag; the dismiss listener resets both.
     */
    private void setBackgroundColor() {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.4f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(params);
    }

    protected abstract void onFromAlbum();

    protected abstract void onTakePhoto();

    public void winDismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 提供窗口是否显示的方法
     */
    public boolean winIsShowing() {
        // Reports false rather than failing when there is no popup.
        boolean isShowing = false;
        if (popupWindow != null) {
            isShowing = popupWindow.isShowing();
        }
        return isShowing;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (R.id.tv_take_photo == v.getId()) {
                // The subclass callback runs before dismiss, so the window is still dimmed while
                // it executes.
                onTakePhoto();
                popupWindow.dismiss();
            } else if (R.id.tv_from_album == v.getId()) {
                onFromAlbum();
                popupWindow.dismiss();
            } else if (R.id.tv_cancel == v.getId()) {
                popupWindow.dismiss();
            }
        }
    };
}
