/*
 * Produces tag strings from a crash flag or a report description.
 */
package com.sf.leafnet.loguploader.interfc;

public interface TagInterface {
    String getUserTag(boolean isCrash);
    String getUploadingTag(String reportDesc);
    void appendLogTag(boolean isCrash);
}
