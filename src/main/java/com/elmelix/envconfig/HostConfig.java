/*
 * Singleton holding the current EnvConfig, which reads production keys until initConfig swaps in
 * one for the chosen environment.
 */
package com.elmelix.envconfig;

/**
 * 域名配置入口：启动时按是否调试选定环境，之后各组件通过 getConfig() 取域名
 */
public class HostConfig {

    private static final HostConfig INSTANCE = new HostConfig();

    /**
     * volatile, so a swap made by initConfig is visible to readers on other threads.
     */
    private volatile EnvConfig config = new EnvConfig(false);

    private HostConfig() {
    }

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    public void initConfig(boolean isDebug) {
        config = new EnvConfig(isDebug);
    }

    public EnvConfig getConfig() {
        return config;
    }
}
