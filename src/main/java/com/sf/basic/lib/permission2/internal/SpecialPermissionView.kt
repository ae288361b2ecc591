/*
 * A white row that shows one special permission or system switch, with its current state, and lets
 * the user jump to where it is changed. update must be called to fill the row. It sets the label,
 * marks the switch image as selected when the setting is on, and installs a click handler that
 * opens the matching settings through SFPermission2. The state is read only during update, so a
 * change made in settings shows only after update runs again.
 */
package com.sf.basic.lib.permission2.internal

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.sf.basic.lib.permission2.R
import com.sf.basic.lib.permission2.SFPermission2
import com.sf.basic.lib.permission2.SFPermissionType

/**
 * 用来展示特殊权限的自定义view
 */
internal class SpecialPermissionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleInt) {
    init {
        // Inflating with this view as the root attaches the item layout's children directly to it,
        // so the findViewById calls below can reach permissionName and permissionSwitch.
        View.inflate(context, R.layout.lib_permission2_view_special_permission_item, this)
        background = ContextCompat.getDrawable(context, R.color.lib_permission2_white)
    }

    fun update(sfPermissionType: SFPermissionType) {
        // Only the four switch-like types are handled. For Camera, Photo, ReadWrite, PhoneState or
        // Location, the label and switch keep their previous state and a tap does nothing.
        when (sfPermissionType) {
            SFPermissionType.Notification -> {
                findViewById<TextView>(R.id.permissionName).text = "通知权限"
                findViewById<ImageView>(R.id.permissionSwitch).isSelected =
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
            }

            SFPermissionType.GPS -> {
                findViewById<TextView>(R.id.permissionName).text = "GPS开关"
                // The switch shows as on only when the GPS provider itself is enabled; other
                // location providers are not checked.
                findViewById<ImageView>(R.id.permissionSwitch).isSelected =
                    (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
                        LocationManager.GPS_PROVIDER
                    )
            }

            SFPermissionType.Bluetooth -> {
                findViewById<TextView>(R.id.permissionName).text = "蓝牙开关"
                // A device without a Bluetooth adapter yields null, and the == true comparison
                // turns that into off rather than a crash.
                findViewById<ImageView>(R.id.permissionSwitch).isSelected =
                    BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
            }

            SFPermissionType.FloatWindow -> {
                findViewById<TextView>(R.id.permissionName).text = "悬浮窗权限"
                findViewById<ImageView>(R.id.permissionSwitch).isSelected =
                    Settings.canDrawOverlays(context)
            }

            else -> {

            }

        }
        // Each update call replaces the listener, so a tap acts on the latest type. The tap only
        // opens settings and does not refresh the selected state.
        findViewById<ImageView>(R.id.permissionSwitch).setOnClickListener {
            when (sfPermissionType) {
                SFPermissionType.Notification -> {
                    SFPermission2.toNotificationSetting(context)
                }

                SFPermissionType.GPS -> {
                    SFPermission2.toGPSSetting(context)
                }

                SFPermissionType.Bluetooth -> {
                    SFPermission2.openBlueTooth()
                }

                SFPermissionType.FloatWindow -> {
                    SFPermission2.toFloatWindowSetting(context)
                }

                else -> {}
            }
        }
    }
}
