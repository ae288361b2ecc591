/*
 * Builds NXDialog message dialogs that ask the user to enable denied permissions or features in
 * system settings, and routes a type to its settings page. Three show variants differ only in how
 * the message body is produced. A list of types is expanded to raw permission strings through
 * SFPermissionImpl and then translated. A single type gets a fixed name from permissionName. Raw
 * strings are translated directly. Each dialog has a grey cancel button and a themed
 * go-to-settings button, and each button dismisses the dialog before invoking its callback.
 */
package com.evrario.lib.supportx.permission2.internal

import androidx.fragment.app.FragmentActivity
import com.evrario.lib.nxdesign.dialog.ButtonMessageWrapper
import com.evrario.lib.nxdesign.dialog.ButtonStatus
import com.evrario.lib.nxdesign.dialog.NXDialog
import com.evrario.lib.supportx.permission2.SFPermission2
import com.evrario.lib.supportx.permission2.SFPermissionType

internal object SFPermissionDenyDialog {
    /**
     * 展示弹框
     */
    fun show(
        fragmentActivity: FragmentActivity,
        permissionTypes: ArrayList<SFPermissionType>,
        cancelCallback: () -> Unit,
        confirmCallback: () -> Unit,
    ) {
        val builder = NXDialog.createMessageBuilder(fragmentActivity).title("应用申请权限")
        builder.message(
            StringBuilder("请前往「系统设置-权限」开启以下权限：\n")
                .append(
                    permissionTypes.flatMap {
                        SFPermissionImpl.permissionType2PermissionList(it) ?: emptyList()
                    }.let {
                        // distinct runs after translation, so two raw permissions that translate
                        // to the same name appear once. Each name becomes a line prefixed with "
                        // - ".
                        SFPermission2.translator.translate(fragmentActivity, it).distinct()
                            .joinToString("\n") { "  - $it" }
                    },
                ).toString(),
        ).addButton(ButtonMessageWrapper("取消", ButtonStatus.ButtonStatusGrey) {
            // Dismissing first means the callback runs with the dialog already closed.
            // dismissAllowingStateLoss does not throw if the host's state has already been saved.
            it.dismissAllowingStateLoss()
            cancelCallback.invoke()
        }).addButton(ButtonMessageWrapper("去设置", ButtonStatus.ButtonStatusTheme) {
            it.dismissAllowingStateLoss()
            confirmCallback.invoke()
        }).build().show()
    }

    /**
     * Single-type variant: the name comes from permissionName rather than the translator, and it
     * has no bullet prefix.
     */
    fun show(
        fragmentActivity: FragmentActivity,
        permissionType: SFPermissionType,
        cancelCallback: () -> Unit,
        confirmCallback: () -> Unit,
    ) {
        NXDialog.createMessageBuilder(fragmentActivity)
            .title("应用申请开启功能")
            .message("请前往「系统设置」开启以下功能：\n${permissionName(permissionType)}")
            .addButton(
                ButtonMessageWrapper("取消", ButtonStatus.ButtonStatusGrey) {
                    it.dismissAllowingStateLoss()
                    cancelCallback.invoke()
                },
            )
            .addButton(
                ButtonMessageWrapper("去设置", ButtonStatus.ButtonStatusTheme) {
                    it.dismissAllowingStateLoss()
                    confirmCallback.invoke()
                },
            ).build().show()
    }

    /**
     * The when has no else, so adding a constant to SFPermissionType stops compilation until a
     * name is added here.
     */
    private fun permissionName(permissionType: SFPermissionType): String {
        return when (permissionType) {
            SFPermissionType.Camera -> "相机权限"
            SFPermissionType.Photo -> "相册读取权限"
            SFPermissionType.ReadWrite -> "文件读写权限"
            SFPermissionType.PhoneState -> "读取电话状态权限"
            SFPermissionType.Location -> "位置权限"
            SFPermissionType.Notification -> "开启通知开关"
            SFPermissionType.GPS -> "开启GPS开关"
            SFPermissionType.Bluetooth -> "开启蓝牙开关"
            SFPermissionType.FloatWindow -> "开启悬浮窗开关"
        }
    }

    /**
     * Notification, GPS, Bluetooth and FloatWindow each have a dedicated helper. Every other type
     * falls back to the app's own settings page.
     */
    fun goPermissionSetting(
        fragmentActivity: FragmentActivity,
        permissionType: SFPermissionType,
    ) {
        when (permissionType) {
            SFPermissionType.Notification -> SFPermission2.toNotificationSetting(fragmentActivity)
            SFPermissionType.GPS -> SFPermission2.toGPSSetting(fragmentActivity)
            // Unlike the other branches, this helper is called without the activity.
            SFPermissionType.Bluetooth -> SFPermission2.openBlueTooth()
            SFPermissionType.FloatWindow -> SFPermission2.toFloatWindowSetting(fragmentActivity)
            else -> {
                SFPermission2.toSelfSetting(fragmentActivity)
            }
        }
    }

    fun showRawPermission(
        fragmentActivity: FragmentActivity,
        permissionTypes: List<String>,
        cancelCallback: () -> Unit,
        confirmCallback: () -> Unit,
    ) {
        // Raw strings skip the SFPermissionImpl lookup and go straight to the translator. An empty
        // list leaves only the header line.
        NXDialog.createMessageBuilder(fragmentActivity)
            .title("应用申请权限")
            .message(
                "请前往「系统设置-权限」开启以下权限：\n${
                    SFPermission2.translator.translate(fragmentActivity, permissionTypes)
                        .distinct()
                        .joinToString("\n") { "  - $it" }
                }",
            )
            .addButton(
                ButtonMessageWrapper("取消", ButtonStatus.ButtonStatusGrey) {
                    it.dismissAllowingStateLoss()
                    cancelCallback.invoke()
                },
            ).addButton(
                ButtonMessageWrapper("去设置", ButtonStatus.ButtonStatusTheme) {
                    it.dismissAllowingStateLoss()
                    confirmCallback.invoke()
                },
            ).build().show()
    }
}
