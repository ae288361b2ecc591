/*
 * Wraps UpdateModuleLogUtils for plugin-upgrade logging, with a set of monitoring stage codes from
 * app start to the home page.
 */
package com.elmelix.unite.updatemodule.rnzip;

import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils;

/**
 * ReactNative插件升级
 * 日志记录
 */
public class RNLogUtils {

    /**
     * 监控状态
     */
    public static final class MonitorStatus {
        /**
         * App启动
         */
        public static final int M_APP = 0;
        /**
         * Launcher
         */
        public static final int M_LAUNCHER = 1;
        /**
         * 登录页面
         */
        public static final int M_LOGIN = 2;

        /**
         * 首页
         */
        public static final int M_HOME = 3;
    }

    /**
     * Starts at -1, which matches none of the MonitorStatus stage codes.
     */
    public static int bundleMonitor = -1;

    public static void setBundleMonitor(int moniter) {
    }

    public static void log(String msg) {
        // Adds a fixed plugin-upgrade prefix to the message.
        UpdateModuleLogUtils.d("插件升级-" + msg);
    }

    /**
     * Passes the format and arguments through without the prefix.
     */
    public static void d(String format, Object... args) {
        UpdateModuleLogUtils.d(format, args);
    }
}
