/*
 * Name/value pair for one plugin setting; both are set once in the constructor and only read
 * afterwards.
 */
package com.sf.appManager.ops.bean;

/**
 * 插件配置项：配置名与配置值
 */
public class PluginConfig {

    private String name;
    private String value;

    public PluginConfig(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
