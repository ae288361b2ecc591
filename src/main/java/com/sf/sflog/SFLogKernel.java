package com.sf.sflog;

/**
 * Settings shared by the log kernels: how finished log files are handed to the uploader.
 */
public abstract class SFLogKernel {

    /** Files are handed over by the kernel itself when they are complete. */
    public static final int UploadTriggerWayWayAuto = 0;
    /** Files are handed over only when pushImmediately is called. */
    public static final int UploadTriggerWayWayManual = 1;

    protected int uploadTriggerWay = UploadTriggerWayWayAuto;

    public void setUploadTriggerWayWay(int way) {
        this.uploadTriggerWay = way;
    }
}
