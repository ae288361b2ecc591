package com.sf.leafnet.loguploader.bean;

/**
 * One row of the log date chooser: a log date and whether it is checked.
 */
public class LogDateBean {
    private String date;
    private boolean checked;

    public LogDateBean(String date, boolean checked) {
        this.date = date;
        this.checked = checked;
    }

    public String getDate() {
        return date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
