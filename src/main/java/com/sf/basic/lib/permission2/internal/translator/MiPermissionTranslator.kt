/*
 * Maps Android permission strings to fixed literal labels, with no resource lookup.
 * DefaultPermissionTranslator delegates to this class on MIUI or Xiaomi devices. Many permissions
 * share the same literal, so the distinct step in translate merges them into one entry. Unmatched
 * permissions become empty strings, which are filtered out in the same pass.
 */
package com.sf.basic.lib.permission2.internal.translator

import android.Manifest
import android.content.Context
import com.sf.basic.lib.permission2.IPermissionTranslator

class MiPermissionTranslator : IPermissionTranslator {
    /**
     * The context parameter exists only to satisfy IPermissionTranslator. Labels here come from
     * literals, so it is never read.
     */
    override fun translate(context: Context, permissions: List<String>): List<String> {
        // Example: [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION] all
        // map to the same literal, so the result holds one entry.
        return permissions.map {
            translateSinglePermission(it)
        }.filter {
            it.isNotEmpty()
        }.distinct()
    }

    /**
     * Unlike the default translator, this needs no context, because every label is a literal in
     * the when expression.
     */
    private fun translateSinglePermission(permission: String): String {
        val name = when (permission) {
            Manifest.permission.READ_SMS -> {
                "读取短信/彩信"
            }
            Manifest.permission.READ_CALENDAR -> {
                "访问日历"
            }
            // Read and write call-log permissions get different labels here, so both can appear in
            // the result.
            Manifest.permission.READ_CALL_LOG -> {
                "读取通话记录"
            }
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                "定位"
            }
            Manifest.permission.ANSWER_PHONE_CALLS -> {
                "接听、挂断电话，监听通话状态"
            }
            Manifest.permission.RECEIVE_WAP_PUSH -> {
                "读取彩信"
            }
            Manifest.permission.BODY_SENSORS -> {
                "身体传感器"
            }
            Manifest.permission.READ_PHONE_NUMBERS -> {
                "获取手机信息"
            }
            Manifest.permission.RECEIVE_MMS -> {
                "读取彩信"
            }
            Manifest.permission.RECEIVE_SMS -> {
                "读取短信/彩信"
            }
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                "读写手机存储"
            }
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                "定位"
            }
            Manifest.permission.READ_PHONE_STATE -> {
                "获取手机信息"
            }
            Manifest.permission.SEND_SMS -> {
                "发送短信"
            }
            Manifest.permission.CALL_PHONE -> {
                "直接拨打电话"
            }
            Manifest.permission.WRITE_CONTACTS -> {
                "修改联系人"
            }
            Manifest.permission.CAMERA -> {
                "相机"
            }
            Manifest.permission.WRITE_CALENDAR -> {
                "访问日历"
            }
            Manifest.permission.WRITE_CALL_LOG -> {
                "修改通话记录"
            }
            Manifest.permission.USE_SIP -> {
                "视频服务"
            }
            Manifest.permission.PROCESS_OUTGOING_CALLS -> {
                "监听电话"
            }
            Manifest.permission.GET_ACCOUNTS -> {
                "访问手机账户"
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                "读写手机存储"
            }
            Manifest.permission.ACTIVITY_RECOGNITION -> {
                "获取身体运动信息"
            }
            Manifest.permission.RECORD_AUDIO -> {
                "录音"
            }
            Manifest.permission.READ_CONTACTS -> {
                "读取联系人"
            }
            // Background location has a label here, which the resource-based table does not have.
            // It shares the literal used by fine and coarse location.
            Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                "定位"
            }
            "com.android.voicemail.permission.ADD_VOICEMAIL" -> {
                "添加语音邮件"
            }
            else -> {
                ""
            }
        }
        // An empty string means the permission was unknown, and translate removes it.
        return name
    }
}
