/*
 * Lists the permission kinds and system switches the dialogs and views handle.
 */
package com.sf.basic.lib.permission2

enum class SFPermissionType {
    Camera,
    Photo,
    ReadWrite,
    PhoneState,
    Location,
    Notification,
    GPS,
    Bluetooth,
    FloatWindow
}
