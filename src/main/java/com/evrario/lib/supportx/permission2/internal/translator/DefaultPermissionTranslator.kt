/*
 * Turns Android permission names into user-facing group labels taken from string resources, unless
 * a device check sends the whole list to MiPermissionTranslator. translate passes each permission
 * through translateSinglePermission, drops the empty strings returned for unrecognized
 * permissions, and removes duplicate labels, so several permissions from one group yield a single
 * entry.
 */
package com.evrario.lib.supportx.permission2.internal.translator

import android.Manifest
import android.content.Context
import android.os.Build
import com.evrario.lib.common.util.DeviceHelper
import com.evrario.lib.supportx.permission2.IPermissionTranslator
import com.evrario.lib.supportx.permission2.R

class DefaultPermissionTranslator : IPermissionTranslator {

    /**
     * Example: [READ_SMS, SEND_SMS, CAMERA, an unrecognized permission] maps to [sms label, sms
     * label, camera label, ""]; the filter drops "" and distinct keeps first occurrences, giving
     * [sms label, camera label] in input order. An empty input returns an empty list.
     */
    override fun translate(context: Context, permissions: List<String>): List<String> {
        // If either DeviceHelper check is true, the entire list is delegated and the
        // resource-based mapping below is not used at all.
        return if (DeviceHelper.isMIUI() || DeviceHelper.isXiaomi()) {
            MiPermissionTranslator().translate(context, permissions)
        } else {
            permissions.map {
                translateSinglePermission(context, it)
            }.filter {
                0 < it.length
            }.distinct()
        }
    }

    private fun translateSinglePermission(
        context: Context,
        permission: String
    ): String {
        // Null marks a permission outside every group; it becomes an empty string, which translate
        // filters out.
        val result: Int? = when (permission) {
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_MMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.SEND_SMS -> R.string.lib_permission2_name_sms
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR -> R.string.lib_permission2_name_calendar
            // On API 29 (Q) and later, call-log permissions get their own label; on older versions
            // they share the phone label.
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.PROCESS_OUTGOING_CALLS -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) R.string.lib_permission2_name_call_log else R.string.lib_permission2_name_phone
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION -> R.string.lib_permission2_name_location
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.USE_SIP,
            "com.android.voicemail.permission.ADD_VOICEMAIL" -> R.string.lib_permission2_name_phone
            Manifest.permission.BODY_SENSORS -> R.string.lib_permission2_name_sensors
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> R.string.lib_permission2_name_storage
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.GET_ACCOUNTS -> R.string.lib_permission2_name_contacts
            Manifest.permission.CAMERA -> R.string.lib_permission2_name_camera
            Manifest.permission.ACTIVITY_RECOGNITION -> R.string.lib_permission2_name_activity_recognition
            Manifest.permission.RECORD_AUDIO -> R.string.lib_permission2_name_microphone
            else -> null
        }
        // getString resolves against the context's resources, so the label follows that context's
        // locale configuration.
        return if (result != null) context.resources.getString(result) else ""
    }
}
