/*
 * Shows one row for a device-level setting (notifications, the GPS provider, Bluetooth or drawing
 * over other apps) as a label and a switch image whose selected state mirrors that setting. A
 * caller creates the view and then calls update with a type each time the row is bound. update
 * reads the system state once and wires the switch to the matching SFPermission2 action. The
 * switch does not follow later changes by itself, so update must be called again to refresh it.
 */
package com.evrario.lib.supportx.permission2.internal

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

import com.evrario.lib.supportx.permission2.R
import com.evrario.lib.supportx.permission2.SFPermission2
import com.evrario.lib.supportx.permission2.SFPermissionType

class SpecialPermissionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        View.inflate(context, R.layout.lib_permission2_view_special_permission_item, this)
        // ContextCompat.getDrawable on a color resource yields a plain color drawable, giving the
        // row a solid background.
        background = ContextCompat.getDrawable(context, R.color.lib_permission2_white)
    }

    /**
     * Selected means the setting is on, and the value is a snapshot taken at the time of this
     * call.
     */
    fun update(sfPermissionType: SFPermissionType) {
        when (sfPermissionType) {
            SFPermissionType.Notification -> {
                findViewById<TextView>(R.id.permissionName).text = "通知权限"
                findViewById<ImageView>(R.id.permissionSwitch).isSelected =
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
            SFPermissionType.GPS -> {
                findViewById<TextView>(R.id.permissionName).text = "GPS开关"
                val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                findViewById<ImageView>(R.id.permissionSwitch).isSelected = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
            SFPermissionType.Bluetooth -> {
                findViewById<TextView>(R.id.permissionName).text = "蓝牙开关"
                // getDefaultAdapter gives null on devices without Bluetooth, and comparing with
                // true turns that null into an unselected switch.
                findViewById<ImageView>(R.id.permissionSwitch).isSelected = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
            }
            SFPermissionType.FloatWindow -> {
                findViewById<TextView>(R.id.permissionName).text = "悬浮窗权限"
                findViewById<ImageView>(R.id.permissionSwitch).isSelected = Settings.canDrawOverlays(context)
            }
        }
        // Each call replaces the listener, so a recycled row acts on the type it was last bound
        // to. The Bluetooth action is the only one called without a context.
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
            }
        }
    }
}
