/*
 * Read-only holder for one pushed configuration change. With private fields, no setters and no
 * constructor arguments, its fields can only be filled reflectively, such as by a JSON
 * deserializer. Any field that is not filled keeps its default of null or 0.
 */
package com.sf.appManager.ops.bean;

/**
 * 推送的配置变更：status 1新增或更新，2删除，3拉取单条，其他拉取全部
 */
public class PushContentBean {
    private String configName;
    private String pluginCode;
    private String refId;
    private int refType;
    private int status;
    private long updateTime;
    private String configValue;
    private String configType;

    public String getConfigName() {
        return configName;
    }

    public String getPluginCode() {
        return pluginCode;
    }

    public String getRefId() {
        return refId;
    }

    public int getRefType() {
        return refType;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getConfigType() {
        return configType;
    }
}
