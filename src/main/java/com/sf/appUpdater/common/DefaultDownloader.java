/*
 * Downloads a URL into a given file through the system DownloadManager and turns its status into
 * OnDownloadListener callbacks. download() enqueues a request with a hidden notification, then
 * registers a DownloadObserver on the downloads content URI. On each change notification the
 * observer queries only its own download's row. It reports start once, reports progress while the
 * download runs, and on success or failure reports once and unregisters. The observer has no
 * Handler, so callbacks run on whichever thread delivers the content notification.
 */
package com.sf.appUpdater.common;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.sf.appUpdater.enums.ExceptionEnum;
import com.sf.appUpdater.exception.NoDiskSpaceException;
import com.sf.appUpdater.exception.UpdateException;
import com.sf.appUpdater.utils.MainLogUtils;

import java.io.File;

/**
 * 默认的下载器
 *
 *
 */

public class DefaultDownloader implements Downloader {


    /**
     * Downloads content URI observed with descendants included, so any download's change wakes
     * every registered observer, and each observer filters by its own id.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

    private Context context;

    public DefaultDownloader(Context context) {
        this.context = context;
    }


    @Override
    public void download(String url, File file, OnDownloadListener onDownloadListener) {
        // The request writes straight to the caller's file, and hiding the notification keeps the
        // transfer out of the status bar.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(file));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        long downloadId = downloadManager.enqueue(request);
        // Registered after enqueue because the observer needs the id; it unregisters itself
        // after a success or failure status, or once the download's row is gone.
        ContentObserver downloadObserver = new DownloadObserver(context, downloadManager, downloadId, onDownloadListener);
        context.getContentResolver()
                .registerContentObserver(CONTENT_URI, true, downloadObserver);
    }

    /**
     * One observer per enqueued download, bound to its id through the query built in the
     * constructor.
     */
    private static class DownloadObserver extends ContentObserver {

        private Context context;
        private DownloadManager.Query query;
        private DownloadManager downloadManager;
        private OnDownloadListener onDownloadListener;
        /**
         * Stays false until the first RUNNING status that has a listener, so onStart fires at most
         * once.
         */
        private boolean isStarted;

        public DownloadObserver(Context context, DownloadManager downloadManager,
                                long downloadId,
                                OnDownloadListener onDownloadListener) {
            // A null Handler means onChange runs directly on the notifying thread rather than
            // being posted to a looper.
            super(null);
            this.context = context;
            this.downloadManager = downloadManager;
            this.onDownloadListener = onDownloadListener;
            query = new DownloadManager.Query();
            query.setFilterById(downloadId);
        }

        /**
         * Called on every change under the downloads URI; it re-reads only this download's row,
         * and a missing row unregisters the observer.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Cursor cursor = downloadManager.query(query);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // Bytes so far and total size are read on every pass; total is -1 until the
                    // size is known.
                    long current = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_FAILED:
                            // Only insufficient space gets its own exception type; every other
                            // failure reason becomes DOWNLOAD_UNKNOWN.
                            int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                            final UpdateException updateException;
                            switch (reason) {
                                case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                                    updateException = new NoDiskSpaceException();
                                    break;
                                default:
                                    updateException = new UpdateException(ExceptionEnum.DOWNLOAD_UNKNOWN);
                                    break;
                            }
                            if (onDownloadListener != null) {
                                onDownloadListener.onFailure(updateException);
                            }
                            context.getContentResolver().unregisterContentObserver(this);
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            if (onDownloadListener != null) {
                                // The file handed to the listener is rebuilt from the local URI
                                // the DownloadManager reports, not taken from the file passed to
                                // download().
                                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                Uri uri = Uri.parse(localUri);
                                String path = uri.getPath();
                                onDownloadListener.onComplete(new File(path));
                            }
                            context.getContentResolver().unregisterContentObserver(this);
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            if (!isStarted) {
                                if (onDownloadListener != null) {
                                    onDownloadListener.onStart();
                                    isStarted = true;
                                }
                            }
                            // Progress is skipped while total is -1, so listeners never get an
                            // unknown size.
                            if (total != -1) {
                                if (onDownloadListener != null) {
                                    onDownloadListener.onProgress(current, total);
                                }
                            }
                            break;

                    }
                    // Pending, paused and other statuses fall through the switch with no callback
                    // and are only logged.
                    MainLogUtils.d("Tag.AppUpdater", "current=" + current + ",total=" + total + ",status=" + status);
                } else {
                    // An empty cursor means the download was removed, so the observer stops
                    // listening.
                    context.getContentResolver().unregisterContentObserver(this);
                }
            } finally {
                // The cursor is closed on every path, including when a listener callback throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

    }
}
