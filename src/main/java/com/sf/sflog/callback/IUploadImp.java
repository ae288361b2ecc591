/*
 * Contract for uploading whatever lies at a given path string.
 */
package com.sf.sflog.callback;

public interface IUploadImp
{
    void upload(String path);
}
