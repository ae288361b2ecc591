/*
 * Holds one location fix as strings: coordinates, accuracy, altitude, two timestamps, a type,
 * place names and a source code. The no-arg constructor fills placeholder values, so a fresh
 * instance is never all nulls. The copy constructor and setLocationData write the same eight
 * fields. LocationParamsBean.getDefaultLocationBean later parses these strings into numbers, so
 * the placeholders are chosen to parse cleanly.
 */
package com.elmelix.unite.business.base.bean;

import java.io.Serializable;

public class CourierLocationBean implements Serializable {
    /**
     * Source codes for dataFrom; both differ from the "-1" default, so an unset source can still
     * be told apart.
     */
    public static final String FROM_GAODE = "1";
    public static final String FROM_GIS = "2";
    /**
     * Instance-level placeholders. "0.0" fills numeric readings, and parseDouble turns it into
     * 0.0. "-1" fills times, type and source; for localTime, Long.parseLong("-1") is not above 0,
     * so the elapsed time stays -1.
     */
    private final String DEFAULT_STR = "0.0", DEFAULT_STR2 = "-1";

    /**
     * Every reading is kept as a String, so callers must parse before doing arithmetic.
     */
    private String latitude, longitude, accuracy, altitude, locationTime, type;
    private String localTime;
    /**
     * province gets no default and stays null until set, while locationCity and address start as
     * "".
     */
    private String province, locationCity, address; //省份 城市 具体地址
    private String dataFrom; //数据来源

    public CourierLocationBean() {
        latitude = DEFAULT_STR;
        longitude = DEFAULT_STR;
        accuracy = DEFAULT_STR;
        altitude = DEFAULT_STR;
        locationTime = DEFAULT_STR2;
        localTime = DEFAULT_STR2;
        type = DEFAULT_STR2;
        locationCity = "";
        address = "";
        dataFrom = DEFAULT_STR2;
    }

    /**
     * Calls this() first so that fields not copied below keep the defaults. altitude and
     * locationCity come out as "0.0" and "", and province stays null, whatever the source bean
     * held.
     */
    public CourierLocationBean(CourierLocationBean bean) {
        this();
        this.latitude = bean.getLatitude();
        this.longitude = bean.getLongitude();
        this.accuracy = bean.getAccuracy();
        this.locationTime = bean.getLocationTime();
        this.localTime = bean.getLocalTime();
        this.type = bean.getType();
        this.address = bean.getAddress();
        this.dataFrom = bean.getDataFrom();
    }

    /**
     * Overwrites the same eight fields as the copy constructor. altitude, province and
     * locationCity keep their current values.
     */
    public void setLocationData(String latitude, String longitude, String accuracy,
                                String locationTime, String localTime, String type,
                                String address, String dataFrom) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.locationTime = locationTime;
        this.localTime = localTime;
        this.type = type;
        this.address = address;
        this.dataFrom = dataFrom;
    }

    /**
     * Returns "0.0", the placeholder for unset latitude, longitude, accuracy and altitude.
     */
    public String getDEFAULT_STR() {
        return DEFAULT_STR;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public String getLocalTime() {
        return localTime;
    }

    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    /**
     * Lists both placeholders and every field except address.
     */
    @Override
    public String toString() {
        return "CourierLocationBean{" +
                "DEFAULT_STR='" + DEFAULT_STR + '\'' +
                ", DEFAULT_STR2='" + DEFAULT_STR2 + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", accuracy='" + accuracy + '\'' +
                ", altitude='" + altitude + '\'' +
                ", locationTime='" + locationTime + '\'' +
                ", localTime='" + localTime + '\'' +
                ", type='" + type + '\'' +
                ", province='" + province + '\'' +
                ", locationCity='" + locationCity + '\'' +
                ", dataFrom='" + dataFrom + '\'' +
                '}';
    }
}
