/*
 * Requests the calling, phone-state and call-log permissions for dialing and call lookups. It has
 * no static check, so callers go through the dialog flow only.
 */
package com.elmelix.unite.updatemodule.permision

import android.Manifest
import java.util.ArrayList

class CallCheckPermission : AbsCheckPermission() {
    override fun getPermissionsStr(): List<String> {
        val list = ArrayList<String>()
        list.add(Manifest.permission.CALL_PHONE)
        list.add(Manifest.permission.READ_PHONE_STATE)
        list.add(Manifest.permission.READ_CALL_LOG)
        return list
    }

    override fun getPermissionsTip(): String {
        return "当拨打电话时，我们会向你申请拨打电话权限，电联查询需要申请通话记录和通话状态权限，是否允许？"
    }

    /**
     * Each of the three requested permissions has its own label, so a full denial lists three
     * entries in the message.
     */
    override fun getPermissions(): MutableMap<String, String> {
        return mutableMapOf(
            Manifest.permission.CALL_PHONE to "拨打电话权限",
            Manifest.permission.READ_PHONE_STATE to "通话状态权限",
            Manifest.permission.READ_CALL_LOG to "通话记录权限"
        )
    }
}
