/*
 * Turns Android permission strings into user-facing group names for display. On devices that
 * DeviceHelper reports as MIUI or Xiaomi, the whole list goes to MiPermissionTranslator, which
 * returns hard-coded literal labels. Otherwise each permission is mapped to a string resource id
 * and resolved through the context's resources. Permissions the table does not list become empty
 * strings, and the filter then drops them. Duplicates are removed, so several permissions in one
 * group produce a single name.
 */
package com.sf.basic.lib.permission2.internal.translator

import android.Manifest
import android.content.Context
import android.os.Build
import com.sf.basic.lib.permission2.IPermissionTranslator
import com.sf.basic.lib.permission2.R
import com.evrario.lib.common.util.DeviceHelper

class DefaultPermissionTranslator : IPermissionTranslator {
    override fun translate(context: Context, permissions: List<String>): List<String> {
        // This early return skips the resource-based table entirely on those devices, so changes
        // to the mapping below have no effect there.
        if (DeviceHelper.isMIUI() || DeviceHelper.isXiaomi()) {
            return MiPermissionTranslator().translate(context, permissions)
        }
        // The order is map, then filter, then distinct, and distinct keeps the first occurrence.
        // For example, [READ_SMS, SEND_SMS, CAMERA] becomes [sms name, sms name, camera name] and
        // then [sms name, camera name].
        return permissions.map {
            translateSinglePermission(context, it)
        }.filter {
            it.isNotEmpty()
        }.distinct()
    }

    /**
     * Picks a nullable resource id, then resolves it to text. It returns "" when the permission is
     * not in the table, and translate relies on that value to discard it.
     */
    private fun translateSinglePermission(context: Context, permission: String): String {
        val resId = when (permission) {
            Manifest.permission.READ_SMS -> {
                R.string.lib_permission2_name_sms
            }
            Manifest.permission.READ_CALENDAR -> {
                R.string.lib_permission2_name_calendar
            }
            Manifest.permission.READ_CALL_LOG -> {
                // On API 29 (Q) and above, call-log permissions get their own call-log label.
                // Below that, they are shown under the phone label.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) R.string.lib_permission2_name_call_log else R.string.lib_permission2_name_phone
            }
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                R.string.lib_permission2_name_location
            }
            Manifest.permission.ANSWER_PHONE_CALLS -> {
                R.string.lib_permission2_name_phone
            }
            Manifest.permission.RECEIVE_WAP_PUSH -> {
                R.string.lib_permission2_name_sms
            }
            Manifest.permission.BODY_SENSORS -> {
                R.string.lib_permission2_name_sensors
            }
            Manifest.permission.READ_PHONE_NUMBERS -> {
                R.string.lib_permission2_name_phone
            }
            Manifest.permission.RECEIVE_MMS -> {
                R.string.lib_permission2_name_sms
            }
            Manifest.permission.RECEIVE_SMS -> {
                R.string.lib_permission2_name_sms
            }
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                R.string.lib_permission2_name_storage
            }
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                R.string.lib_permission2_name_location
            }
            Manifest.permission.READ_PHONE_STATE -> {
                R.string.lib_permission2_name_phone
            }
            Manifest.permission.SEND_SMS -> {
                R.string.lib_permission2_name_sms
            }
            Manifest.permission.CALL_PHONE -> {
                R.string.lib_permission2_name_phone
            }
            Manifest.permission.WRITE_CONTACTS -> {
                R.string.lib_permission2_name_contacts
            }
            Manifest.permission.CAMERA -> {
                R.string.lib_permission2_name_camera
            }
            Manifest.permission.WRITE_CALENDAR -> {
                R.string.lib_permission2_name_calendar
            }
            Manifest.permission.WRITE_CALL_LOG -> {
                // This uses the same API 29 split as READ_CALL_LOG, so read and write call-log
                // permissions always collapse to one name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) R.string.lib_permission2_name_call_log else R.string.lib_permission2_name_phone
            }
            Manifest.permission.USE_SIP -> {
                R.string.lib_permission2_name_phone
            }
            Manifest.permission.PROCESS_OUTGOING_CALLS -> {
                // This follows the same API 29 rule as the other call-log permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) R.string.lib_permission2_name_call_log else R.string.lib_permission2_name_phone
            }
            "android.permission.GET_ACCOUNTS" -> {
                R.string.lib_permission2_name_contacts
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                R.string.lib_permission2_name_storage
            }
            Manifest.permission.ACTIVITY_RECOGNITION -> {
                R.string.lib_permission2_name_activity_recognition
            }
            Manifest.permission.RECORD_AUDIO -> {
                R.string.lib_permission2_name_microphone
            }
            Manifest.permission.READ_CONTACTS -> {
                R.string.lib_permission2_name_contacts
            }
            "com.android.voicemail.permission.ADD_VOICEMAIL" -> {
                R.string.lib_permission2_name_phone
            }
            else -> {
                // Any permission not matched above ends here, including
                // ACCESS_BACKGROUND_LOCATION. It yields no name in this translator.
                null
            }
        }
        // The empty string is the marker that translate filters out. Only ids listed above reach
        // getString.
        return if (resId != null) {
            context.resources.getString(resId)
        } else {
            ""
        }
    }
}
