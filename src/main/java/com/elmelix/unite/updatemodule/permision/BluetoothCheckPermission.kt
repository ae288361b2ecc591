/*
 * Requests location permissions before Bluetooth devices are used, plus the nearby-device scan and
 * connect permissions on Android 12 and later. One static list feeds both hasPermission and the
 * instance flow, so the quiet check and the dialog flow test the same set.
 */
package com.elmelix.unite.updatemodule.permision

import android.Manifest
import android.os.Build
import java.util.ArrayList

class BluetoothCheckPermission : AbsCheckPermission() {
    companion object {
        private fun getPermissionList(): List<String> {
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist as runtime permissions only from API 31.
            // Older devices therefore request two permissions and newer ones four.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissions.add(Manifest.permission.BLUETOOTH_SCAN)
                permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
            return permissions
        }

        fun hasPermission(): Boolean {
            return checkPermission(getPermissionList()) == null
        }
    }

    override fun getPermissionsStr(): List<String> {
        return getPermissionList()
    }

    override fun getPermissionsTip(): String {
        return "当使用打印机、蓝牙秤、蓝牙尺等蓝牙设备时，我们会向你申请附近设备和定位权限，是否允许？"
    }

    override fun getPermissions(): MutableMap<String, String> {
        val permissions = mutableMapOf(
            Manifest.permission.ACCESS_FINE_LOCATION to "访问位置信息",
            Manifest.permission.ACCESS_COARSE_LOCATION to "访问位置信息"
        )
        // The same version gate keeps the labels in step with the list. Both location entries
        // share one label, which the denial message shows once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions[Manifest.permission.BLUETOOTH_SCAN] = "查找附近设备"
            permissions[Manifest.permission.BLUETOOTH_CONNECT] = "连接附近设备"
        }
        return permissions
    }
}
