/*
 * Runs a runtime permission flow in which each subclass supplies three things: the permissions to
 * request, an explanation text, and a map from permission to label. The instance checkPermission
 * first uses the static check. If nothing is denied, callBack runs at once. Otherwise
 * showExplainDialog may show an allow/deny dialog, and on allow realCheckPermission hands the
 * whole list to SFPermission2. That result picks callBack or failCallBack, which are the caller's
 * only outcome signals.
 */
package com.elmelix.unite.updatemodule.permision

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.sf.basic.lib.permission2.PermissionRequestResult
import com.sf.basic.lib.permission2.SFPermission2
import com.evrario.lib.sfdesign.dialog.ButtonMessageWrapper
import com.evrario.lib.sfdesign.dialog.ButtonStatus
import com.evrario.lib.sfdesign.dialog.SFDialog
import com.elmelix.base.AppContext
import java.util.LinkedList

abstract class AbsCheckPermission {
    companion object {
        /**
         * 检测传入的权限数组
         * @return 第一条未授权到权限字符串
         */
        fun checkPermission(permissions: List<String>): String? {
            // Scans in list order and returns the first denied entry. For example, with [CAMERA,
            // CALL_PHONE] and only CALL_PHONE denied, it returns CALL_PHONE. An empty list, or a
            // list where everything is granted, gives null. It uses the application context, so it
            // needs no Activity and can back the subclasses' hasPermission.
            for (i in permissions.indices) {
                if (ActivityCompat.checkSelfPermission(AppContext.getAppContext() as Context, permissions[i]) == PackageManager.PERMISSION_DENIED) {
                    return permissions[i]
                }
            }
            return null
        }
    }

    /**
     * Entry point for a feature that needs the subclass's permissions. The activity must be a
     * FragmentActivity, because both the dialog and the request cast it.
     */
    fun checkPermission(activity: Activity, callBack: () -> Unit, failCallBack: () -> Unit) {
        val permissionsStr = getPermissionsStr()
        //如果有没有授权的权限
        if (checkPermission(permissionsStr) != null) {
            showExplainDialog(getPermissionsTip(), permissionsStr, activity as FragmentActivity, object : AllowCallback {
                override fun isAllow(isAllow: Boolean) {
                    if (isAllow) {
                        // The full list is passed on, including permissions that are already
                        // granted.
                        realCheckPermission(activity, permissionsStr, callBack, failCallBack)
                    } else {
                        failCallBack()
                    }
                }
            })
        } else {
            callBack()
        }
    }

    private fun showExplainDialog(tips: String, permissions: List<String>, activity: FragmentActivity, callback: AllowCallback) {
        // The explanation is shown only for the first denied permission for which the platform
        // reports that no rationale should be shown. That is the case before the first request and
        // after a permanent denial. The return then keeps the dialog to a single showing.
        for (i in permissions.indices) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    SFDialog.createMessageBuilder(activity)
                        .alignCenter()
                        .title("权限申请")
                        .message(tips)
                        .addButton(
                            ButtonMessageWrapper("拒绝", ButtonStatus.ButtonStatusGrey) {
                                it.dismiss()
                                callback.isAllow(false)
                            }
                        )
                        .addButton(
                            ButtonMessageWrapper("允许", ButtonStatus.ButtonStatusTheme) {
                                it.dismiss()
                                callback.isAllow(true)
                            }
                        ).build().show()
                    return
                }
            }
        }
        // Reached when nothing is denied or when every denied permission still has a rationale
        // pending. The flow then goes straight to the system request.
        callback.isAllow(true)
    }

    private fun realCheckPermission(activity: Activity, permissions: List<String>, callBack: () -> Unit, failCallBack: () -> Unit) {
        SFPermission2.requestPermission(activity as FragmentActivity,
            permissions,
            { requestedPermissions, onShowFinish ->
                //如果拒绝了某些权限
                val deniedPermissions = LinkedList<String>()
                val permission = getPermissions()
                requestedPermissions.forEach {
                    // Turns the requested permissions into their labels, skipping any with no
                    // entry in getPermissions and any repeated label. For example, coarse and fine
                    // location share one label, so the message lists it once.
                    if (!deniedPermissions.contains(permission[it].toString()) && permission[it] != null) {
                        deniedPermissions.add(permission[it].toString())
                    }
                }

                onShowFinish("你要授予以下权限我们才能继续操作:$deniedPermissions")
            },
            { requestPermissionResult ->
                if (requestPermissionResult == PermissionRequestResult.Success) {
                    //权限已授予
                    callBack()
                } else {
                    // Any result other than Success, including a partial grant, counts as failure.
                    failCallBack()
                }
            })
    }

    /**
     * 要检查的权限数组
     */
    abstract fun getPermissionsStr(): List<String>

    /**
     * 检查失败时弹窗提示
     */
    abstract fun getPermissionsTip(): String

    /**
     * 要检查的权限及其向用户申请权限时的解释
     */
    abstract fun getPermissions(): Map<String, String>
}
