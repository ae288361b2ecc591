/*
 * Builds the prompts shown when permissions are refused. Each prompt has a grey cancel button and
 * a themed go-to-settings button; both dismiss the dialog before running the caller's callback.
 * The multi-type and raw variants turn Android permission strings into display labels through
 * SFPermission2.translator and drop duplicates. The single-type variant uses the fixed name table
 * in permissionName. goPermissionSetting picks which settings screen SFPermission2 opens for a
 * given type.
 */
package com.sf.basic.lib.permission2.internal

import androidx.fragment.app.FragmentActivity
import com.sf.basic.lib.permission2.SFPermission2
import com.sf.basic.lib.permission2.SFPermissionType
import com.evrario.lib.sfdesign.dialog.ButtonMessageWrapper
import com.evrario.lib.sfdesign.dialog.ButtonStatus
import com.evrario.lib.sfdesign.dialog.SFDialog

internal object SFPermissionDenyDialog {

    /**
     * 展示多个危险权限的拒绝弹窗
     *
     * @param cancelCallback 取消
     * @param confirmCallback 去设置
     */
    fun show(
        fragmentActivity: FragmentActivity,
        permissionTypes: ArrayList<SFPermissionType>,
        cancelCallback: () -> Unit,
        confirmCallback: () -> Unit
    ) {
        // Expands each type into its Android permission strings; a type that maps to null adds
        // nothing instead of failing.
        val permissionList = mutableListOf<String>()
        permissionTypes.forEach {
            permissionList.addAll(SFPermissionImpl.permissionType2PermissionList(it) ?: emptyList())
        }
        // Duplicates are removed after translation, so two strings that translate to the same
        // label show only one line; each label becomes an indented "  - " line, joined by
        // newlines.
        val permissionNames = SFPermission2.translator.translate(fragmentActivity, permissionList)
            .distinct()
            .joinToString("\n") { "  - $it" }
        SFDialog.createMessageBuilder(fragmentActivity).title("应用申请权限").message("请前往「系统设置-权限」开启以下权限：\n$permissionNames")
            .addButton(
                ButtonMessageWrapper("取消", ButtonStatus.ButtonStatusGrey) {
                    // dismissAllowingStateLoss avoids the exception a plain dismiss can throw
                    // after the activity has saved its state; closing first means the callback
                    // starts with no dialog on screen.
                    it.dismissAllowingStateLoss()
                    cancelCallback.invoke()
                })
            .addButton(
                ButtonMessageWrapper("去设置", ButtonStatus.ButtonStatusTheme) {
                    it.dismissAllowingStateLoss()
                    confirmCallback.invoke()
                })
            .build().show()
    }

    /**
     * 用来展示单个权限拒绝时的弹窗
     */
    fun show(
        fragmentActivity: FragmentActivity,
        permissionType: SFPermissionType,
        cancelCallback: () -> Unit,
        confirmCallback: () -> Unit
    ) {
        // Unlike the list variants, this prompt names a single feature or switch and points to
        // system settings generally, not to the permissions section.
        SFDialog
            .createMessageBuilder(fragmentActivity)
            .title("应用申请开启功能")
            .message("请前往「系统设置」开启以下功能：\n${permissionName(permissionType)}")
            .addButton(
                ButtonMessageWrapper("取消", ButtonStatus.ButtonStatusGrey) {
                    it.dismissAllowingStateLoss()
                    cancelCallback()
                })
            .addButton(
                ButtonMessageWrapper("去设置", ButtonStatus.ButtonStatusTheme) {
                    it.dismissAllowingStateLoss()
                    confirmCallback()
                })
            .build()
            .show()
    }

    /**
     * 将枚举转译成需要在弹窗上显示的名称
     */
    private fun permissionName(permissionType: SFPermissionType) =
        when (permissionType) {
            // Runtime permissions are named as permissions. Notification, GPS, Bluetooth and
            // FloatWindow are worded as switches to turn on, which matches this dialog's title
            // about enabling a feature.
            SFPermissionType.Camera -> "相机权限"
            SFPermissionType.Photo -> "相册读取权限"
            SFPermissionType.ReadWrite -> "文件读写权限"
            SFPermissionType.PhoneState -> "读取电话状态权限"
            SFPermissionType.Location -> "位置权限"
            SFPermissionType.Notification -> {
                "开启通知开关"
            }

            SFPermissionType.GPS -> {
                "开启GPS开关"
            }

            SFPermissionType.Bluetooth -> {
                "开启蓝牙开关"
            }

            SFPermissionType.FloatWindow -> {
                "开启悬浮窗开关"
            }
        }

    /**
     * 去设置权限
     *
     * @param fragmentActivity  上下文
     * @param permissionType    权限类型
     */
    fun goPermissionSetting(
        fragmentActivity: FragmentActivity,
        permissionType: SFPermissionType
    ) {
        // The four switch-like types each have their own settings entry. Camera, Photo, ReadWrite,
        // PhoneState and Location fall through to SFPermission2.toSelfSetting. Bluetooth goes to
        // openBlueTooth, which is called without the activity.
        when (permissionType) {
            SFPermissionType.Notification -> {
                SFPermission2.toNotificationSetting(fragmentActivity)
            }

            SFPermissionType.GPS -> {
                SFPermission2.toGPSSetting(fragmentActivity)
            }

            SFPermissionType.Bluetooth -> {
                SFPermission2.openBlueTooth()
            }

            SFPermissionType.FloatWindow -> {
                SFPermission2.toFloatWindowSetting(fragmentActivity)
            }

            else -> {
                SFPermission2.toSelfSetting(fragmentActivity)
            }
        }
    }

    /**
     * Takes raw permission strings instead of enum types. When customInstructions is neither null
     * nor empty, it replaces the whole generated message; otherwise the translated list is shown
     * as in the enum variant.
     */
    fun showRawPermission(
        customInstructions: String?,
        fragmentActivity: FragmentActivity,
        permissionTypes: List<String>,
        cancelCallback: () -> Unit,
        confirmCallback: () -> Unit
    ) {
        val permissionNames = SFPermission2.translator.translate(fragmentActivity, permissionTypes)
            .distinct()
            .joinToString("\n") { "  - $it" }
        SFDialog.createMessageBuilder(fragmentActivity).title("应用申请权限").message(
            if (customInstructions.isNullOrEmpty()) {
                "请前往「系统设置-权限」开启以下权限：\n$permissionNames"
            } else {
                customInstructions
            }
        )
            .addButton(
                ButtonMessageWrapper("取消", ButtonStatus.ButtonStatusGrey, 0) {
                    it.dismissAllowingStateLoss()
                    cancelCallback.invoke()
                })
            .addButton(
                ButtonMessageWrapper("去设置", ButtonStatus.ButtonStatusTheme, 0) {
                    it.dismissAllowingStateLoss()
                    confirmCallback.invoke()
                })
            .build().show()
    }

}
