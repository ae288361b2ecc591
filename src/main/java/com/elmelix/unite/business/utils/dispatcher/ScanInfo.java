package com.elmelix.unite.business.utils.dispatcher;

/**
 * One scan of an upload record: the scanned result and its time.
 */
public class ScanInfo {

    private String result;
    private String scanTime;

    public ScanInfo() {
    }

    public ScanInfo(String result, String scanTime) {
        this.result = result;
        this.scanTime = scanTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }
}
