package com.sf.appUpdater.common;

import java.io.File;

/**
 * description:  下载器
 *
 */

public interface Downloader {
    /**
     * 下载文件
     * @param url 文件网络地址,required
     * @param file 目标文件 required
     * @param onDownloadListener 下载监听
     */
    void download(String url, File file, OnDownloadListener onDownloadListener);
}
