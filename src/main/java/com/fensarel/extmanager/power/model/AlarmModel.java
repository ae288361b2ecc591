package com.fensarel.extmanager.power.model;

/**
 * One power alarm, built by TPowerManager.getAllAlarmList from a "-,-" joined service entry:
 * id, hour, minute, days (bit mask, 127 = every day) and onOff (1 = power on, 0 = power off).
 */
public class AlarmModel {
    private int id;
    private int hour;
    private int minute;
    private int days;
    private int onOff;

    public AlarmModel(int id, int hour, int minute, int days, int onOff) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.days = days;
        this.onOff = onOff;
    }

    public int getId() {
        return id;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getDays() {
        return days;
    }

    public int getOnOff() {
        return onOff;
    }
}
