package com.sf.leafnet.loguploader.bean;

/**
 * An xlog file to decode: the source file, the decoded target file, and whether decoding is done.
 */
public class XlogFileDecodeBean {
    private String sourceFilePath;
    private String targetFilePath;
    private boolean decoded;

    public XlogFileDecodeBean(String sourceFilePath, String targetFilePath, boolean decoded) {
        this.sourceFilePath = sourceFilePath;
        this.targetFilePath = targetFilePath;
        this.decoded = decoded;
    }
}
