package com.evrario.lib.supportx.permission2

/**
 * Notification, GPS, Bluetooth and FloatWindow route to their own settings, not app settings.
 */
enum class SFPermissionType(){
    Camera,         // 相机
    Photo,          // 读写相册
    ReadWrite,      // 读写
    PhoneState,     // 读取电话状态
    Location,       // 定位权限
    Notification,   // 通知权限
    GPS,            // GPS是否开启
    Bluetooth,      // 蓝牙
    FloatWindow,    // 悬浮窗权限
}
