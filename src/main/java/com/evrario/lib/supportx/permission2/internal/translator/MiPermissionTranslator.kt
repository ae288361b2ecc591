/*
 * Maps Android permission names to fixed, hard-coded label strings rather than string resources,
 * so the output does not change with the device locale. translate passes each permission through
 * translateSinglePermission, drops the empty strings returned for unrecognized permissions, and
 * removes duplicates while keeping first-seen order.
 */
package com.evrario.lib.supportx.permission2.internal.translator

import android.Manifest
import android.content.Context
import com.evrario.lib.supportx.permission2.IPermissionTranslator

class MiPermissionTranslator : IPermissionTranslator {

    /**
     * Example: READ_SMS and RECEIVE_SMS map to the same label, so [READ_SMS, RECEIVE_SMS] yields a
     * one-element list. An empty input, or one with only unrecognized permissions, yields an empty
     * list.
     */
    override fun translate(context: Context, permissions: List<String>): List<String> {
        return permissions.map {
            translateSinglePermission(it)
        }.filter {
            0 < it.length
        }.distinct()
    }

    private fun translateSinglePermission(permission: String): String {
        // Many permissions here get an individual label rather than a shared group label, and
        // ACCESS_BACKGROUND_LOCATION is recognized along with the other location permissions.
        return when (permission) {
            Manifest.permission.CAMERA -> "相机"
            Manifest.permission.ANSWER_PHONE_CALLS -> "接听、挂断电话，监听通话状态"
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION -> "定位"
            Manifest.permission.READ_CALL_LOG -> "读取通话记录"
            Manifest.permission.RECEIVE_MMS,
            Manifest.permission.RECEIVE_WAP_PUSH -> "读取彩信"
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> "读写手机存储"
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_PHONE_STATE -> "获取手机信息"
            Manifest.permission.GET_ACCOUNTS -> "访问手机账户"
            Manifest.permission.READ_CONTACTS -> "读取联系人"
            Manifest.permission.USE_SIP -> "视频服务"
            Manifest.permission.RECORD_AUDIO -> "录音"
            "com.android.voicemail.permission.ADD_VOICEMAIL" -> "添加语音邮件"
            Manifest.permission.BODY_SENSORS -> "身体传感器"
            Manifest.permission.CALL_PHONE -> "直接拨打电话"
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR -> "访问日历"
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS -> "读取短信/彩信"
            Manifest.permission.WRITE_CALL_LOG -> "修改通话记录"
            Manifest.permission.WRITE_CONTACTS -> "修改联系人"
            Manifest.permission.PROCESS_OUTGOING_CALLS -> "监听电话"
            Manifest.permission.ACTIVITY_RECOGNITION -> "获取身体运动信息"
            Manifest.permission.SEND_SMS -> "发送短信"
            else -> ""
        }
    }
}
