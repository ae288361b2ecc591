/*
 * Callback with a single no-argument finish notification and no result.
 */
package com.sf.sflog.callback;

public interface IUploadCallback
{
    void finish();
}
