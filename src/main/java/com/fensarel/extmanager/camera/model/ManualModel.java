package com.fensarel.extmanager.camera.model;

/**
 * One camera preset, built by TCameraManager.getManualList from a "-,-" joined service entry.
 */
public class ManualModel {
    private String preset;
    private String name;
    private String value;

    public ManualModel(String preset, String name, String value) {
        this.preset = preset;
        this.name = name;
        this.value = value;
    }

    public String getPreset() {
        return preset;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
