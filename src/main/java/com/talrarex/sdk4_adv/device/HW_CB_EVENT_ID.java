/*
 * Holds integer ids named for hardware callback events. The key events are numbered 500 to 508,
 * starting at the private key base 500, and the light-sensor value sits at the sensor base 0.
 */
package com.talrarex.sdk4_adv.device;

public class HW_CB_EVENT_ID {
    private static final int HW_CALLBACK_EVENT_ID_KEY_START = 500;
    private static final int HW_CALLBACK_EVENT_ID_SENSOR_START = 0;
    public static final int HW_CALLBACK_EVENT_KEY_CALL_LONG = 502;
    public static final int HW_CALLBACK_EVENT_KEY_CALL_SHORT = 503;
    public static final int HW_CALLBACK_EVENT_KEY_FUNC_LONG = 504;
    public static final int HW_CALLBACK_EVENT_KEY_FUNC_SHORT = 505;
    public static final int HW_CALLBACK_EVENT_KEY_HANDLE_CALL = 508;
    public static final int HW_CALLBACK_EVENT_KEY_HANDLE_LIGHT = 507;
    public static final int HW_CALLBACK_EVENT_KEY_SEAT_LONG = 500;
    public static final int HW_CALLBACK_EVENT_KEY_SEAT_SHORT = 501;
    public static final int HW_CALLBACK_EVENT_KEY_WR_DET = 506;
    public static final int HW_CALLBACK_EVENT_LIGHT_SENSOR_VALUE = 0;
}
