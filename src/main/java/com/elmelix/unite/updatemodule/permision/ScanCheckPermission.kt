/*
 * Requests only the camera permission, through the shared dialog flow. A static hasPermission lets
 * callers test the grant without an Activity.
 */
package com.elmelix.unite.updatemodule.permision

import android.Manifest
import java.util.ArrayList

class ScanCheckPermission : AbsCheckPermission() {
    companion object {
        private fun getPermissionList(): List<String> {
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.CAMERA)
            return permissions
        }

        /**
         * True when the camera permission is already granted, so callers can skip the dialog flow
         * entirely.
         */
        fun hasPermission(): Boolean {
            return checkPermission(getPermissionList()) == null
        }
    }

    override fun getPermissionsStr(): List<String> {
        return getPermissionList()
    }

    override fun getPermissionsTip(): String {
        return "当使用图片识别填写地址，上传头像、托寄物图片功能时，我们会向你申请存储空间权限，是否允许？"
    }

    /**
     * The single label matches the single requested permission.
     */
    override fun getPermissions(): MutableMap<String, String> {
        return mutableMapOf(
            Manifest.permission.CAMERA to "相机"
        )
    }
}
