/*
 * Shows a dialog built from dialog_qrcode_layout with a close button, a title, a QR code image and
 * a message. The constructors are private, so instances come only from Builder.build(), which
 * creates the dialog with R.style.Dialog and then writes each value that was set into the views
 * the constructor already looked up; values never set leave the layout's defaults. By default the
 * close button dismisses the dialog.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

public class CustomQrCodeDialog extends Dialog {


    private ImageButton ibClose;
    private TextView tvTitle;
    private ImageView ivQrCode;
    private TextView tvMessage;


    private CustomQrCodeDialog(Context context) {
        // Theme 0 selects the default dialog theme.
        this(context, 0);
    }

    private CustomQrCodeDialog(Context context, int resId) {
        super(context, resId);
        // The layout is inflated and its views bound here, so build() can write to them right
        // after construction.
        intiView(context);
    }

    private void intiView(Context context) {

        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_qrcode_layout, null);

        setContentView(view);

        ibClose = (ImageButton) view.findViewById(R.id.close);
        tvTitle = (TextView) view.findViewById(R.id.title);
        ivQrCode = (ImageView) view.findViewById(R.id.qrCode);
        tvMessage = (TextView) view.findViewById(R.id.message);

        // Default close action; build() replaces this handler when a close listener is set.
        ibClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomQrCodeDialog.this.dismiss();
            }
        });
    }

    public static class Builder {

        /**
         * True by default, so a touch outside the dialog closes it unless this is turned off.
         */
        private boolean isCanceledOnTouchOutside = true;
        private Drawable close;
        private Bitmap qrCode;
        private String message;
        private String title;

        private Context context;
        private DialogInterface.OnClickListener closeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置点击外部的时候关闭dialog，默认关闭
         */
        public Builder setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
            this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }

        /**
         * 设置关闭按钮
         */
        public Builder setClose(Drawable close) {
            this.close = close;
            return this;
        }

        public Builder setClose(int resId) {
            this.close = context.getResources().getDrawable(resId);
            return this;
        }

        /**
         * 设置标题
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int resId) {
            this.title = context.getString(resId);
            return this;
        }

        /**
         * 设置二维码
         */
        public Builder setQrCode(Bitmap qrCode) {
            this.qrCode = qrCode;
            return this;
        }

        public Builder setQrCode(int resId) {
            // decodeResource returns null for a resource that is not a decodable image, and
            // build() then leaves the layout's image in place.
            this.qrCode = BitmapFactory.decodeResource(context.getResources(), resId);
            return this;
        }

        /**
         * 设置提示消息
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int resId) {
            this.message = context.getString(resId);
            return this;
        }

        public Builder setCloseListener(DialogInterface.OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public CustomQrCodeDialog build() {
            final CustomQrCodeDialog dialog = new CustomQrCodeDialog(context, R.style.Dialog);
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            if (close != null) {
                dialog.ibClose.setImageDrawable(close);
            }
            if (closeListener != null) {
                // This replaces the default dismiss handler, so the dialog closes only if the
                // listener itself dismisses it.
                dialog.ibClose.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The listener receives 0 as its which argument.
                        closeListener.onClick(dialog, 0);
                    }
                });
            }
            if (title != null) {
                dialog.tvTitle.setText(title);
            }
            if (qrCode != null) {
                dialog.ivQrCode.setImageBitmap(qrCode);
            }
            if (message != null) {
                dialog.tvMessage.setText(message);
            }
            // Returned unshown; the caller must call show().
            return dialog;
        }
    }

}
