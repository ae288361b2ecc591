/*
 * Static logging shortcuts that forward to LogSystem.INSTANCE, using the tag "telrifen" when no
 * tag is given.
 */
package com.telrifen.adplayer.log;

/**
 * 日志工具类
 *
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        LogSystem.INSTANCE.logd(tag, msg);
    }

    /**
     * Messages without a tag are logged under the fixed tag "telrifen".
     */
    public static void d(String msg) {
        LogSystem.INSTANCE.logd("telrifen", msg);
    }

    public static void w(String tag, String msg) {
        // Warnings go through loge, so they are written at the same level as e.
        LogSystem.INSTANCE.loge(tag, msg);
    }

    public static void w(String msg) {
        LogSystem.INSTANCE.loge("telrifen", msg);
    }

    public static void e(String tag, String msg) {
        LogSystem.INSTANCE.loge(tag, msg);
    }

    public static void e(String tag, String msg, Throwable ex) {
        // Only the tag and the message are forwarded to loge.
        LogSystem.INSTANCE.loge(tag, msg);
    }

    public static void e(String msg) {
        LogSystem.INSTANCE.loge("telrifen", msg);
    }
}
