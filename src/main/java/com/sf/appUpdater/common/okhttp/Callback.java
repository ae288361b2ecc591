/*
 * Result callback for an HTTP request: a failure exception or the body text.
 */
package com.sf.appUpdater.common.okhttp;

public interface Callback {

    void onFailure(Exception e);

    void onResponse(String response);
}
