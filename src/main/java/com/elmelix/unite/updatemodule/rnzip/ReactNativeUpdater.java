/*
 * Decides how the app reacts to the React Native bundle update status. tipsUpdate asks
 * checkRNUpdate, which reads the status bit flags from ReactNativeManager, and builds or reuses a
 * TipsDialog that offers the update assistant. Forced updates go through checkForceUpdate, which
 * reads the shared requestCount (raised by incrementRequest and reset by clearRequest) and
 * switches to a silent update once more than two requests have piled up. The skip button in
 * showRestartDialog sets the shared appUpdateDone flag, which stops later restart prompts and
 * forced silent updates until clearRequest runs. showNotifyByUpdate posts a system notification
 * built by getUpdateNotification.
 */
package com.elmelix.unite.updatemodule.rnzip;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.sf.pr.core.component.remote.RouterBean;
import com.elmelix.base.AppContext;
import com.elmelix.route.ComponentRouterHelper;
import com.elmelix.unite.artemis.util.StringUtil;
import com.elmelix.unite.business.utils.FastClickUtils;
import com.elmelix.unite.comcourier.ui.dialog.TipsDialog;
import com.elmelix.unite.comui.res.CommonResManager;
import com.elmelix.unite.comuser.business.UserInfoManager;
import com.elmelix.unite.updatemodule.R;
import com.elmelix.unite.updatemodule.rnzip.object.ReactNativeInfoObject;
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils;
import com.elmelix.util.toast.TopActivityStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ReactNativeUpdater {

    /**
     * Set to true only when the user picks the left button of the restart dialog. It then stops
     * showRestartDialog and the forced silent update in checkForceUpdate until clearRequest resets
     * it.
     */
    public static AtomicBoolean appUpdateDone = new AtomicBoolean(false);

    /**
     * Read by checkForceUpdate to pick between the forced prompt (1 or 2 requests) and the silent
     * fallback (3 or more).
     */
    private static AtomicInteger requestCount = new AtomicInteger(0);

    public static void incrementRequest() {
        requestCount.incrementAndGet();
    }

    /**
     * Resets both pieces of shared state together, so the next cycle starts with a count of 0, for
     * which checkForceUpdate returns false, and with the skip choice forgotten.
     */
    public static void clearRequest() {
        requestCount.set(0);
        appUpdateDone.set(false);
    }

    /**
     * 根据是否已手动触发更新，是否强升提醒
     * @param isForce  是否强升
     * @param hasUpdate  是否有升级
     * @param tipsDialogUpdate  弹窗
     */
    public static TipsDialog tipsUpdate(final Context context, boolean isForce, boolean hasUpdate, TipsDialog tipsDialogUpdate) {
        // When there is no update, a dialog that is still visible is hidden and nothing is
        // returned for the caller to show.
        if (!hasUpdate) {
            if (tipsDialogUpdate != null && tipsDialogUpdate.isShowing()) {
                tipsDialogUpdate.hide();
            }
            return null;
        }

        // checkRNUpdate returns true only on the forced path when checkForceUpdate agrees. The
        // non-forced paths start a silent update instead and return false, so no dialog is built
        // for them.
        if (!checkRNUpdate(tipsDialogUpdate)) {
            return null;
        }

        // The dialog is built only once and then reused. A forced update gets an empty left label,
        // so there is no cancel text.
        if (tipsDialogUpdate == null) {
            tipsDialogUpdate =
                    new TipsDialog.Builder(context)
                            .setLeftDescripter(isForce ? "" : AppContext.getAppContext().getString(R.string.sfsp_btn_cancel))
                            .setRightDescripter(AppContext.getAppContext().getString(R.string.goto_update_assistant))
                            .setMessage(isForce
                                    ? AppContext.getAppContext().getString(R.string.force_update_tips)
                                    : AppContext.getAppContext().getString(R.string.normal_update_tips)).create();
        }
        // A dialog that is already visible is not returned, so the caller does not show it twice.
        if (tipsDialogUpdate.isShowing()) {
            return null;
        }
        final TipsDialog finalTipsDialogUpdate = tipsDialogUpdate;
        // The listeners are set again on each call. Both buttons close the dialog, and only the
        // right one opens the update assistant.
        tipsDialogUpdate.setClickListener(new TipsDialog.ClickListener() {
            @Override
            public void leftClick() {
                if (finalTipsDialogUpdate.isShowing()) {
                    finalTipsDialogUpdate.dismiss();
                }
            }

            @Override
            public void rightClick() {
                if (finalTipsDialogUpdate.isShowing()) {
                    finalTipsDialogUpdate.dismiss();
                }
                updateAssistant(context);
            }
        });

        // The dialog is returned unshown, since the visible case already returned null above.
        if (!tipsDialogUpdate.isShowing()) {
            return tipsDialogUpdate;
        }
        return null;
    }

    //validate rn status
    public static boolean checkRNUpdate(TipsDialog tipsDialogUpdate) {
        // When FastClickUtils.fastCanClick(500) refuses the call, no status check runs and false
        // is returned.
        if (!FastClickUtils.fastCanClick(500)) return false;

        // When a dialog is visible, the non-forced branches only log and do not start a silent
        // update.
        boolean isShowing = false;
        if (tipsDialogUpdate != null) {
            isShowing = tipsDialogUpdate.isShowing();
        }
        // statusRet holds bit flags, and the branches are tried in order: forced, then normal,
        // then forced-silent. For example, a status with both the NETWORK_UPDATE_FORCE and
        // LOCAl_UPDATE bits takes only the forced branch.
        int statusRet = ReactNativeManager.getInstance().checkResidentPackageStatus();
        if ((statusRet & (ReactNativeInfoObject.RNSTATUS.NETWORK_UPDATE_FORCE.value() | ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE_FORCE.value())) != 0) {
            UpdateModuleLogUtils.d("####bundleUpdate checkRNUpdate 强制升级");
            return checkForceUpdate();
        } else if ((statusRet & (ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE.value() | ReactNativeInfoObject.RNSTATUS.NETWORK_UPDATE.value())) != 0) {
            if (!isShowing) {
                UpdateModuleLogUtils.d("####bundleUpdate checkRNUpdate 非强制升级");
                ReactNativeManager.getInstance().sientUpdate(false);
            } else {
                UpdateModuleLogUtils.d("####bundleUpdate checkRNUpdate 非强制升级，已强制弹窗");
            }
        } else if ((statusRet & (ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE_FORCE_SILENTINSTALL.value() | ReactNativeInfoObject.RNSTATUS.NETWORK_UPDATE_FORCE_SILENTINSTALL.value())) != 0) {
            if (!isShowing) {
                UpdateModuleLogUtils.d("####bundleUpdate checkRNUpdate 兜底静默升级");
                ReactNativeManager.getInstance().sientUpdate(false);
            } else {
                UpdateModuleLogUtils.d("####bundleUpdate checkRNUpdate 策略静默升级失败，已强制弹窗");
            }
        }

        // Every path except the forced one ends here with false, so tipsUpdate shows no dialog for
        // it.
        return false;
    }

    /**
     * 检查是否强制升级，请求超过2次且未处理时改为静默升级
     */
    synchronized private static boolean checkForceUpdate() {
        // The method is synchronized on the class so the two reads of requestCount and the
        // silent-update choice happen together. With 0 requests it returns false; with 1 or 2 it
        // returns true, so the dialog is shown. With 3 or more, for example after a third
        // incrementRequest, it calls sientUpdate(true) unless the user skipped, and returns false.
        if (requestCount.get() == 0) {
            return false;
        }
        if (requestCount.get() <= 2) {
            return true;
        } else {
            if (!appUpdateDone.get()) {
                ReactNativeManager.getInstance().sientUpdate(true);
            }
            return false;
        }
    }

    /**
     * Returns false as soon as any check in the list is true. With only isJustLoggedIn in the list,
     * it is true when the login time is empty or at least TIME_PERIOD old.
     */
    private static boolean aiCondiction() {
        List<Boolean> list = new ArrayList<>();
        list.add(isJustLoggedIn());
        for (Boolean b:list) {
            if (b !=null && b) {
                return false;
            }
        }
        return true;
    }

    private static boolean isJustLoggedIn() {
        // An empty login time counts as not just logged in. A time that is not numeric makes
        // Long.parseLong throw NumberFormatException, which is not caught here.
        String date = UserInfoManager.getInstance().getLoginTime();
        long currentTime = System.currentTimeMillis();//精确到毫秒
        if (StringUtil.isEmpty(date)) return false;
        long loginTime = Long.parseLong(date);
        long value = currentTime - loginTime;
        // A login less than 10000 ms ago counts as just logged in. For example, a login 4000 ms
        // ago returns true, and one 12000 ms ago returns false.
        if (value < TIME_PERIOD) {
            Log.e("mmcu", "登录时间少于10s");
            return true;
        } else {
            return false;
        }
    }

    /**
     * The window, in milliseconds, used by isJustLoggedIn.
     */
    private static final long TIME_PERIOD = 10000L;

    /**
     * Opens the update assistant by calling the "launchsettingAct" action on
     * "digitalPlatformModule" through the component router.
     */
    private static void updateAssistant(Context context) {
        RouterBean bean
                = new RouterBean.Builder("launchsettingAct")
                .setContext(context)
                .build();
        ComponentRouterHelper.getInstance().call("digitalPlatformModule", bean);
    }

    /**
     * Used by the restart button of the restart dialog; it calls the "logout" action on the same
     * router module.
     */
    private static void gologout(Context context) {
        RouterBean bean
                = new RouterBean.Builder("logout")
                .setContext(context)
                .build();
        ComponentRouterHelper.getInstance().call("digitalPlatformModule", bean);
    }

    //在当前界面弹出重启提示
    public static void showRestartDialog() {
        // Posted to the main handler so the dialog is built on the UI thread. The top activity is
        // read when the task runs, not when it is posted.
        AppContext.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                final Activity currentAct = TopActivityStorage.getInstance().getTopActivity();
                if (currentAct == null) {
                    UpdateModuleLogUtils.d("####bundleUpdate 重启弹窗失败，当前界面被销毁");
                    return;
                }
                // Once the user has skipped, no further restart prompt appears until clearRequest.
                if (appUpdateDone.get()) {
                    UpdateModuleLogUtils.d("####bundleUpdate 强制升级点击跳过！");
                    return;
                }
                final TipsDialog restartDialog = new TipsDialog.Builder(currentAct)
                        .setLeftDescripter(currentAct.getString(R.string.unrestart_app))
                        .setRightDescripter(currentAct.getString(R.string.restart_app))
                        .setMessage(currentAct.getString(R.string.force_update_restart_tips)).create();
                restartDialog.setClickListener(new TipsDialog.ClickListener() {
                    @Override
                    public void leftClick() {
                        if (restartDialog.isShowing()) {
                            restartDialog.dismiss();
                        }
                        // Recording the skip also stops checkForceUpdate from starting its forced
                        // silent update.
                        appUpdateDone.set(true);
                    }

                    @Override
                    public void rightClick() {
                        if (restartDialog.isShowing()) {
                            restartDialog.dismiss();
                        }
                        gologout(currentAct);
                    }
                });
                if (!restartDialog.isShowing()) {
                    restartDialog.show();
                }
            }
        });
    }

    /**
     * The notification id from the random UUID is replaced by a time-based id in
     * registerNotification, because isTimeId is true.
     */
    public static void showNotifyByUpdate() {
        String title = "顺丰小哥插件静默安装";
        String content = "您有一个插件已下载完毕，重启生效";
        registerNotification(getUpdateNotification(title, content, 0, PendingIntent.getBroadcast(AppContext.getAppContext(), 3173, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT)), UUID.randomUUID().hashCode(), true);
    }


    private static void registerNotification(Notification notification, int id, boolean isTimeId) {
        if (isTimeId) {
            // The passed id is ignored on this path.
            id = getTimeBasedNotificationId(id, notification);
        }
        NotificationManager mNotificationManager = (NotificationManager) AppContext.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(id, notification);
    }

    /**
     * Stamps the notification's when with the current time and returns that millisecond time cast
     * to int, which keeps only its low 32 bits, so the value can be negative.
     */
    private static int getTimeBasedNotificationId(int id, Notification notification) {
        long time = System.currentTimeMillis();
        //noinspection deprecation
        notification.when = time;
        return (int) time;
    }

    /**
     * Builds the same content on both paths. Below Android O it uses the plain builder with no
     * sound and an explicit vibration pattern; from O on it uses NotificationCompat with a channel
     * id and default vibration.
     */
    private static Notification getUpdateNotification(String title, String content, int requestCode, PendingIntent pendingIntent) {
        Notification notification;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(AppContext.getAppContext());
            int launcherIconResId = CommonResManager.getResProvider().getLauncherIconResId();
            builder.setLargeIcon(BitmapFactory.decodeResource(AppContext.getAppContext().getResources(), launcherIconResId))
                    .setSmallIcon(R.mipmap.icon_notification)
                    .setContentTitle(title)
                    .setContentText(Html.fromHtml(content))
                    .setContentIntent(pendingIntent)
                    .setGroupSummary(false)
                    .setGroup("group");
            builder.setSound(null, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            // As on Android, the first value is a delay, and the values after it alternate between
            // vibrate and pause durations in milliseconds.
            builder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notification = builder.build();
        } else {
            notification = new NotificationCompat.Builder(AppContext.getAppContext(), "fengyuan_silent_update_channel_id")
                    .setLargeIcon(BitmapFactory.decodeResource(AppContext.getAppContext().getResources(), CommonResManager.getResProvider().getLauncherIconResId()))
                    .setSmallIcon(R.mipmap.icon_notification)
                    .setContentTitle(title)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentText(Html.fromHtml(content))
                    .setContentIntent(pendingIntent)
                    .setGroupSummary(false)
                    .setGroup("group")
                    .build();
            notification.defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        // Both branches set auto-cancel, so tapping the notification removes it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        return notification;
    }
}
