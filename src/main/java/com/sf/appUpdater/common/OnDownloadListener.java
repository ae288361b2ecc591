/*
 * Download callbacks: start, progress as current and total bytes, the finished file, or a failure
 * exception.
 */
package com.sf.appUpdater.common;

import com.sf.appUpdater.exception.UpdateException;

import java.io.File;

/**
 * description:
 * <ul>
 * <li>  文件下载 </li>
 * </ul>
 *
 */
public interface OnDownloadListener {
    void onStart();
    void onProgress(long current, long total);
    void onComplete(File file);
    void onFailure(UpdateException exception);
}
