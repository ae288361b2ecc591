/*
 * Offers one entry point for runtime permission requests and for opening system settings screens.
 * Typed requests and raw-permission requests are both passed to SFPermissionImpl. For raw
 * requests, the granted and denied lists are folded into a PermissionRequestResult. The
 * notification, GPS and overlay helpers each build an Intent, and each falls back to this app's
 * details screen when the launch throws. The shared translator starts as
 * DefaultPermissionTranslator and can be replaced only through config.
 */
package com.sf.basic.lib.permission2

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import com.sf.basic.lib.permission2.internal.SFPermissionImpl
import com.sf.basic.lib.permission2.internal.translator.DefaultPermissionTranslator

object SFPermission2 {

    /**
     * Shared process-wide; the private setter leaves config as the only way to reassign it.
     */
    internal var translator: IPermissionTranslator = DefaultPermissionTranslator()
        private set


    /**
     * 申请权限
     *
     * @param activity
     * @param permissionTypes 需要申请的权限,参考[SFPermissionType]
     * @param resultCallback
     */
    fun request(
        activity: FragmentActivity,
        permissionTypes: List<SFPermissionType>,
        resultCallback: (Result) -> Unit,
        showPermissionReasonCallback: ((permission: List<String>, continueCallback: ((message: String) -> Unit)) -> Unit)? = null
    ) {
        // Typed requests go to SFPermissionImpl unchanged, so both the Result and any reason
        // prompt come from there.
        SFPermissionImpl.request(activity, permissionTypes, resultCallback, showPermissionReasonCallback)
    }


    /**
     * 跳转系统通知权限设置界面
     */
    fun toNotificationSetting(context: Context) {
        try {
            // The per-app notification settings action needs Android O (API 26) or later; older
            // versions open the app details screen instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
                context.startActivity(intent)
            } else {
                toSelfSetting(context)
            }

        } catch (e: Exception) {
            // Any launch failure, such as no activity handling the action, falls back to the app
            // details screen.
            e.printStackTrace()
            toSelfSetting(context)
        }
    }


    /**
     * 跳转GPS设置界面
     */
    fun toGPSSetting(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            toSelfSetting(context)
        }

    }

    /**
     * 跳转到悬浮窗设置界面
     */
    fun toFloatWindowSetting(context: Context) {
        try {
            val intent = Intent()
            intent.action =
                "android.settings.action.MANAGE_OVERLAY_PERMISSION"
            intent.data = Uri.parse("package:${context.packageName}")
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            toSelfSetting(context)
        }
    }

    internal fun openBlueTooth():Boolean{
        // Returns false when the device has no Bluetooth adapter; otherwise it returns enable()'s
        // result.
        return  BluetoothAdapter.getDefaultAdapter()?.enable() ?: false
    }

    /**
     * 跳转本App权限设置界面
     */
    fun toSelfSetting(context: Context) {
        val intent = Intent()
        // NEW_TASK is set for every context, so the screen opens in a new task even when called
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        // Nothing is caught here, so a launch failure reaches the caller, including when this runs
        // as another helper's fallback.
        context.startActivity(intent)
    }


    /**
     * 直接使用android原生的权限字符串去申请,无需转换
     *
     * @param activity
     * @param permissions
     * @param callback
     */
    fun requestPermission(
        activity: FragmentActivity,
        permissions: List<String>,
        showPermissionReasonCallback: ((permission: List<String>, continueCallback: ((message: String) -> Unit)) -> Unit)? = null,
        callback: (PermissionRequestResult) -> Unit
    ) {
        // Success needs every requested permission granted. Asking for [A, B] and getting [B, A]
        // gives Success, while getting only [A] gives Fail([A], denied). An empty request with an
        // empty granted list also counts as Success.
        SFPermissionImpl.requestPermission(activity, permissions, { grantedList, deniedList ->
            if (grantedList.size == permissions.size && grantedList.containsAll(permissions)) {
                callback(PermissionRequestResult.Success)
            } else {
                callback(PermissionRequestResult.Fail(grantedList, deniedList))
            }
        }, showPermissionReasonCallback)
    }

    /**
     * 直接使用android原生的权限字符串去申请,无需转换
     *
     * @param activity
     * @param permissions
     * @param isShowRefuseDialog
     * @param callback
     */
    fun requestPermission(
        activity: FragmentActivity,
        permissions: List<String>,
        isShowRefuseDialog: Boolean,
        showPermissionReasonCallback: ((permission: List<String>, continueCallback: ((message: String) -> Unit)) -> Unit)? = null,
        callback: (PermissionRequestResult) -> Unit
    ) {
        // Same Success rule as the overload above; isShowRefuseDialog is only passed through to
        // SFPermissionImpl.
        SFPermissionImpl.requestPermission(
            activity, permissions, isShowRefuseDialog, { grantedList, deniedList ->
                if (grantedList.size == permissions.size && grantedList.containsAll(permissions)) {
                    callback(PermissionRequestResult.Success)
                } else {
                    callback(PermissionRequestResult.Fail(grantedList, deniedList))
                }
            }, showPermissionReasonCallback
        )
    }

    /**
     * 配置
     *
     * @param configure
     */
    fun config(configure: (Config) -> Unit) {
        // Config is seeded with the current translator, so a configure block that leaves it alone
        // keeps the existing one; the result is stored only after configure returns.
        val config = Config(translator)
        configure(config)
        translator = config.permissionTranslator
    }

}
