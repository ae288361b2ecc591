/*
 * Checked error from LogUploader.upload, thrown when no server is set or the transfer fails, with
 * the cause attached.
 */
package com.sf.upload.exception;

/**
 * An SDK log upload failed.
 */
public class UploadException extends Exception {

    public UploadException(String message) {
        super(message);
    }

    public UploadException(String message, Throwable cause) {
        super(message, cause);
    }
}
