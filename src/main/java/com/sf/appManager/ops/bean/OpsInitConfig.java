/*
 * Holds the SDK's startup settings: app credentials, plugin and organisation codes, server host,
 * employee and warehouse codes, custom parameters and a run interval. Values are collected on the
 * nested Builder and copied into public, still-writable fields when build() runs. RequestBean and
 * RequestSingleBean read these fields to fill in and sign their requests.
 */
package com.sf.appManager.ops.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 描述：【初始化相关对象】
 */
public class OpsInitConfig {
    public String appId;
    public String appKey;
    public String pluginCode;
    public String areaCode;
    public String cityCode;
    public String deptCode;
    public String hostUrl;
    public String systemByteNum = "1";
    public String empNo;//员工号
    public String warehouseCode; //分拣中心编号
    public Map<String, String> customizeKey; //自定义参数
    /**
     * This field is a primitive, so it is 0 when setIntervalMinute is never called.
     */
    public int intervalMinute;  //连续运行时间间距

    /**
     * Copies each builder field by reference. customizeKey is the same Map object the builder
     * holds, so later changes to that map show through here.
     */
    public OpsInitConfig(Builder builder) {
        appId = builder.appId;
        appKey = builder.appKey;
        pluginCode = builder.pluginCode;
        areaCode = builder.areaCode;
        cityCode = builder.cityCode;
        deptCode = builder.deptCode;
        hostUrl = builder.hostUrl;
        empNo = builder.empNo;
        customizeKey = builder.customizeKey;
        intervalMinute = builder.intervalMinute;
        // TextUtils.isEmpty treats null and "" alike, so either one keeps the default "1" instead
        // of replacing it.
        if (!TextUtils.isEmpty(builder.systemByteNum)) {
            systemByteNum = builder.systemByteNum;
        }
        warehouseCode = builder.warehouseCode;
    }

    /**
     * Every setter returns this so calls can be chained. Fields never set reach the config as
     * null, or 0 for intervalMinute.
     */
    public static class Builder {
        private String appId;
        private String appKey;
        private String pluginCode;
        private String systemByteNum;
        private String areaCode;
        private String cityCode;
        private String deptCode;
        private String hostUrl;
        private String empNo;
        private String warehouseCode; //分拣中心编号
        private Map<String, String> customizeKey;
        private int intervalMinute;  //连续运行时间间距

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setPluginCode(String pluginCode) {
            this.pluginCode = pluginCode;
            return this;
        }

        public Builder setSystemByteNum(String systemByteNum) {
            this.systemByteNum = systemByteNum;
            return this;
        }

        public Builder setAreaCode(String areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public Builder setCityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Builder setDeptCode(String deptCode) {
            this.deptCode = deptCode;
            return this;
        }

        public Builder setHostUrl(String hostUrl) {
            this.hostUrl = hostUrl;
            return this;
        }

        public Builder setEmpNo(String empNo) {
            this.empNo = empNo;
            return this;
        }

        public Builder setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
            return this;
        }

        public Builder setCustomizeKey(Map<String, String> customizeKey) {
            this.customizeKey = customizeKey;
            return this;
        }

        public Builder setIntervalMinute(int intervalMinute) {
            this.intervalMinute = intervalMinute;
            return this;
        }

        /**
         * Each call makes a new OpsInitConfig from the builder's current values, so one builder
         * can produce several configs.
         */
        public OpsInitConfig build() {
            return new OpsInitConfig(this);
        }
    }
}
