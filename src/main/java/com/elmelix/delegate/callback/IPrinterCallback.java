/*
 * Printer callback: success carries image paths, failure an error code and message.
 */
package com.elmelix.delegate.callback;

import java.util.List;

public interface IPrinterCallback {
    void onSuccess(List<String> imagePaths);

    void onFailed(String errorCode, String errorMsg);
}
