/*
 * Shows centered toasts through one static Toast. On Android 7.1 through 8.1 it wraps the toast's
 * internal handler so that exceptions thrown while handling messages are swallowed. The static
 * initializer looks up the private mTN field of Toast and its mHandler field once by reflection,
 * and hook uses them to swap in InnerHandlerDelegate. show creates the toast on first use, or on
 * every call from Android 8.0 on, then sets gravity, text and duration before showing it.
 */
package com.sf.appUpdater.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toast统一管理类
 */
public class ToastUtils {

  private static Toast sToast;
  private static Field sTnField;
  private static Field sTnHandlerField;

  static {
    try {
      // If either field is absent, the error is logged and the fields stay null.
      sTnField = Toast.class.getDeclaredField("mTN");
      sTnField.setAccessible(true);
      sTnHandlerField = sTnField.getType().getDeclaredField("mHandler");
      sTnHandlerField.setAccessible(true);
    } catch (NoSuchFieldException e) {
      LogUtils.e(e.getMessage(), e);
    }
  }

  public static void hook(Toast toast) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.O
        || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
      try {
        Object tn = sTnField.get(toast);
        Handler preHandler = (Handler) sTnHandlerField.get(tn);
        // The original handler is kept inside the delegate, so normal toast messages still reach
        // it.
        sTnHandlerField.set(tn, new InnerHandlerDelegate(preHandler));
      } catch (IllegalAccessException e) {
        LogUtils.e(e.getMessage(), e);
      }
    }
  }

  private ToastUtils() {
    super();
    throw new UnsupportedOperationException("cannot be instantiated");
  }

  public static void showShort(Context context, CharSequence message) {
    show(context, message, Toast.LENGTH_SHORT);
  }

  /**
   * 显示短时间的Toast
   *
   * @param resId 资源ID
   */
  public static void showShort(Context context, int resId) {
    // A null context returns silently; otherwise the string resource is resolved through the
    // application context.
    if (context == null) {
      return;
    }
    showShort(context, context.getApplicationContext().getResources().getString(resId));
  }

  public static void showLong(Context context, CharSequence message) {
    show(context, message, Toast.LENGTH_LONG);
  }

  /**
   * 显示长时间的Toast
   *
   * @param resId 资源ID
   */
  public static void showLong(Context context, int resId) {
    if (context == null) {
      return;
    }
    showLong(context, context.getApplicationContext().getResources().getString(resId));
  }

  public static void show(Context context, int resId, int duration) {
    show(context, context.getApplicationContext().getString(resId), duration);
  }

  public static void show(Context context, CharSequence message, int duration) {
    if (context == null) {
      return;
    }
    // Below Android 8.0 one toast is reused with its text replaced, so a new message replaces the
    // one on screen. From 8.0 a fresh toast is built on each call. It is created with empty text
    // and a short duration, and both are overwritten below.
    if (sToast == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
      hook(sToast);
    }
    showToastCenter();
    sToast.setText(message);
    sToast.setDuration(duration);
    sToast.show();
  }

  public static void cancel() {
    // Cancels when the toast has no view or when its view is currently shown.
    if (sToast != null && (sToast.getView() == null || sToast.getView().isShown())) {
      sToast.cancel();
    }
  }

  private static void showToastCenter() {
    sToast.setGravity(Gravity.CENTER, 0, 0);
  }

  /**
   * super.dispatchMessage routes each message to handleMessage below, which forwards it to the
   * original handler. Any Exception raised on that path is caught and dropped.
   */
  private static class InnerHandlerDelegate extends Handler {

    private Handler delegateHandler;

    public InnerHandlerDelegate(Handler delegateHandler) {
      this.delegateHandler = delegateHandler;
    }

    @Override
    public void dispatchMessage(Message msg) {
      try {
        super.dispatchMessage(msg);
      } catch (Exception e) {
      }
    }

    @Override
    public void handleMessage(Message msg) {
      delegateHandler.handleMessage(msg);
    }
  }
}
