package com.sf.leafnet.loguploader.permission;

/**
 * Result of a permission request.
 */
public interface PermissionListener {
    void onSuccess();

    void onFail();
}
