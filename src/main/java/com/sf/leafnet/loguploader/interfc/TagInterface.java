package com.sf.leafnet.loguploader.interfc;

/**
 * getUserTag and getUploadingTag return strings; appendLogTag returns nothing.
 */
public interface TagInterface {
    String getUserTag(boolean note);
    String getUploadingTag(String reportDesc);
    void appendLogTag(boolean enable);
}
