/*
 * Carries one cached configuration entry: a key plus its payload in one of three forms, a single
 * ConfigMsgDto, a list of them, or a JSON string. Each payload constructor fills in the key and
 * only that one form, so readers must check which getter returns non-null.
 */
package com.sf.appManager.ops.bean;

import com.sf.appManager.ops.db.dao.ConfigMsgDto;

import java.util.List;

/**
 * 描述：【缓存配置的类】
 */
public class CacheBean {
    /**
     * No constructor assigns this field, so it stays null unless setConfigType is called.
     */
    private String configType;

    private String key;

    private ConfigMsgDto configMsgDto;

    private List<ConfigMsgDto> configMsgDtos;

    private String configJsonStringValue;

    public CacheBean() {
        super();
    }

    /**
     * Built this way, the list and JSON fields stay null. The next two constructors likewise leave
     * the other two payload forms null.
     */
    public CacheBean(String key, ConfigMsgDto configMsgDto) {
        super();
        this.key = key;
        this.configMsgDto = configMsgDto;
    }

    public CacheBean(String key, List<ConfigMsgDto> configMsgDtos) {
        super();
        this.key = key;
        this.configMsgDtos = configMsgDtos;
    }

    public CacheBean(String key, String configJsonStringValue) {
        super();
        this.key = key;
        this.configJsonStringValue = configJsonStringValue;
    }

    public String getConfigJsonStringValue() {
        return configJsonStringValue;
    }

    public void setConfigJsonStringValue(String configJsonStringValue) {
        this.configJsonStringValue = configJsonStringValue;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public ConfigMsgDto getConfigMsgDto() {
        return configMsgDto;
    }

    public List<ConfigMsgDto> getConfigMsgDtos() {
        return configMsgDtos;
    }

    public void setConfigMsgDtos(List<ConfigMsgDto> configMsgDtos) {
        this.configMsgDtos = configMsgDtos;
    }

    public void setConfigMsgDto(ConfigMsgDto configMsgDto) {
        this.configMsgDto = configMsgDto;
    }
}
