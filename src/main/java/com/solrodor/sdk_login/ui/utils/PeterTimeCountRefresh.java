/*
 * Runs a TextView, used as a resend-verification-code button, through a countdown. While the timer
 * ticks, the view is greyed out, disabled and shows the remaining seconds. On finish, the view
 * gets the enabled look back, shows the resend text and notifies an optional listener. The look
 * and colour of both states are loaded from resources in the constructor, and the setters can
 * replace them. isRunning turns true at the first tick and false again in onFinish.
 */
package com.solrodor.sdk_login.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solrodor.sdk_login.R;

public class PeterTimeCountRefresh<T extends TextView> extends CountDownTimer {
    private Context context;
    private long secondsShow;
    private T view;
    private long millisUntilFinished;
    private boolean isRunning;
    private Drawable onTickBackground;
    private Drawable onReTickBackground;
    private int onTickTextColor;
    private int onReTickTextColor;

    private CountDownTimerListener listener;

    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval, T view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.context = view.getContext();
        // secondsShow starts one above the whole seconds because onTick lowers it before drawing.
        // Example: 60000 ms gives 61, so the first tick shows 60s.
        this.secondsShow = millisInFuture / 1000;
        ++this.secondsShow;
        // The unfocus drawable and colour are used while ticking; the enable drawable and blue are
        // restored in onFinish.
        onTickBackground = ContextCompat.getDrawable(context, R.drawable.bg_btn_get_erifycode_unfocus);
        onTickTextColor = ContextCompat.getColor(context, R.color.color_text_unfocus);
        onReTickBackground = ContextCompat.getDrawable(context, R.drawable.bg_btn_get_erifycode_enable);
        onReTickTextColor = ContextCompat.getColor(context, R.color.color_blue);
    }

    public boolean isRunning() {
        return this.isRunning;
    }

    @Override
    public void onFinish() {
        this.isRunning = false;
        this.view.setText(this.view.getContext().getString(R.string.resend_verify));
        this.view.setBackground(onReTickBackground);
        this.view.setTextColor(onReTickTextColor);
        this.view.setEnabled(true);
        this.view.setClickable(true);
        if (listener != null) {
            listener.onCountDownFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.isRunning = true;
        this.millisUntilFinished = millisUntilFinished;
        // The number shown counts ticks down from the starting value, independent of
        // millisUntilFinished, so it matches seconds only when countDownInterval is 1000.
        --this.secondsShow;
        view.setBackground(onTickBackground);
        view.setTextColor(onTickTextColor);
        // The view stays disabled and unclickable for the whole countdown, so taps on it do
        // nothing until onFinish enables it again.
        view.setClickable(false);
        view.setEnabled(false);
        view.setText(secondsShow + "s");
    }

    public interface CountDownTimerListener {
        void onCountDownFinish();
    }

    /**
     * The listener is called only from onFinish; cancel() on the timer does not reach it.
     */
    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * The setters take effect from the next tick or from onFinish, so calling them before start
     * also styles the first tick.
     */
    public void setOnTickBackground(Drawable onTickBackground) {
        this.onTickBackground = onTickBackground;
    }

    public void setOnReTickBackground(Drawable onReTickBackground) {
        this.onReTickBackground = onReTickBackground;
    }

    public void setOnTickTextColor(int onTickTextColor) {
        this.onTickTextColor = onTickTextColor;
    }

    public void setOnReTickTextColor(int onReTickTextColor) {
        this.onReTickTextColor = onReTickTextColor;
    }
}
