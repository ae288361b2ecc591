/*
 * Requests camera and image-storage permissions, choosing the storage permissions by API level.
 * The static list serves both hasPermission and the dialog flow, so both check the same set on a
 * given device.
 */
package com.elmelix.unite.updatemodule.permision

import android.Manifest
import android.os.Build
import java.util.ArrayList

class MediaCheckPermission : AbsCheckPermission() {
    companion object {
        private fun getPermissionList(): List<String> {
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.CAMERA)
            // Write access to external storage is requested only below API 30.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // From API 33, image reads use READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE. For
            // example, API 29 yields CAMERA, WRITE and READ (three entries), while API 33 yields
            // CAMERA and READ_MEDIA_IMAGES (two).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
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
        return "当使用图片识别填写地址，人脸识别、运单扫描、上传头像、托寄物图片，使用扫码寄件和查单时，我们会向你申请相机和相册权限，是否允许？"
    }

    override fun getPermissions(): MutableMap<String, String> {
        val permissions = mutableMapOf(
            Manifest.permission.CAMERA to "相机"
        )
        // The labels follow the same version gates. All storage entries share one label, so the
        // denial message names it only once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储空间")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions[Manifest.permission.READ_MEDIA_IMAGES] = "存储空间"
        } else {
            permissions[Manifest.permission.READ_EXTERNAL_STORAGE] = "存储空间"
        }
        return permissions
    }
}
