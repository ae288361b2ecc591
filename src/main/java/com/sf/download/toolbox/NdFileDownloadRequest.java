/*
 * Downloads one url into a file, resuming through a .tmp file beside the target. perform runs on a
 * worker thread, and setDelivery must be called first because every callback is posted through
 * that Handler. post skips all callbacks when no listener is set. The volatile cancel flag is
 * checked before starting, between reads, after the rename and on error, and each time it reports
 * onCancel instead of a result. onFinish follows only onSuccess or onError.
 */
package com.sf.download.toolbox;

import android.os.Handler;

import com.sf.download.net.NdError;
import com.sf.download.net.NdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into storeFilePath. The bytes go to "storeFilePath.tmp" first, which a later
 * request for the same file continues with a Range header; the file is renamed when complete.
 */
public class NdFileDownloadRequest {

    /**
     * Shared by every request, the pool keeps at most 64 * 1024 = 65,536 bytes, for example eight
     * 8192-byte read buffers.
     */
    private static final NdByteArrayPool BUF_POOL = new NdByteArrayPool(64 * 1024);

    private final String mStoreFilePath;
    private final String mUrl;
    private NdListener<Void> mListener;
    private Handler mDelivery;
    private volatile boolean mCanceled;

    public NdFileDownloadRequest(String storeFilePath, String url) {
        mStoreFilePath = storeFilePath;
        mUrl = url;
    }

    public void setListener(NdListener<Void> listener) {
        mListener = listener;
    }


    public void setDelivery(Handler delivery) {
        mDelivery = delivery;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public void cancel() {
        mCanceled = true;
    }

    private void post(Runnable r) {
        if (mListener != null) {
            mDelivery.post(r);
        }
    }

    /**
     * Runs on a queue thread.
     */
    public void perform() {
        if (mCanceled) {
            post(() -> mListener.onCancel());
            return;
        }
        post(() -> mListener.onPreExecute());
        File tmp = new File(mStoreFilePath + ".tmp");
        HttpURLConnection conn = null;
        byte[] buf = BUF_POOL.getBuf(8192);
        try {
            File parent = tmp.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // A leftover .tmp of 1000 bytes sends Range: bytes=1000-, so the server resumes at
            // offset 1000.
            long done = tmp.exists() ? tmp.length() : 0;
            conn = (HttpURLConnection) new URL(mUrl).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            if (code >= 300) {
                // 416 means the requested range starts at or past the end, so the .tmp is taken as
                // complete and renamed as is.
                if (code == 416) {
                    // the temporary file already holds the whole file
                    finish(tmp, done);
                    return;
                }
                throw new NdError("HTTP " + code + " for " + mUrl, code);
            }
            // Only a 206 reply continues the .tmp. A 200 means the range was ignored, so the file
            // is rewritten from the start and done restarts at 0.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            long length = conn.getContentLengthLong();
            // The content length counts only the remaining bytes, so the total adds what is
            // already on disk, e.g. 4000 + 1000 = 5000. An unknown length reports -1.
            final long total = length < 0 ? -1 : length + done;
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(tmp, append)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (mCanceled) {
                        post(() -> mListener.onCancel());
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    final long downloaded = done;
                    // downloaded copies done because the posted lambda needs an effectively final
                    // snapshot of this moment.
                    post(() -> mListener.onProgressChange(total, downloaded));
                }
            }
            finish(tmp, done);
        } catch (NdError e) {
            deliverError(e);
        } catch (IOException e) {
            deliverError(new NdError(e));
        } finally {
            BUF_POOL.returnBuf(buf);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void finish(File tmp, long size) throws NdError {
        File target = new File(mStoreFilePath);
        // An existing target is removed first. A failed delete or rename becomes an NdError and
        // leaves the .tmp in place.
        if (target.exists() && !target.delete() || !tmp.renameTo(target)) {
            throw new NdError("cannot move " + tmp + " to " + target);
        }
        if (mCanceled) {
            post(() -> mListener.onCancel());
            return;
        }
        post(() -> {
            mListener.onSuccess(null);
            mListener.onFinish();
        });
    }

    private void deliverError(final NdError e) {
        if (mCanceled) {
            post(() -> mListener.onCancel());
            return;
        }
        post(() -> {
            mListener.onError(e);
            mListener.onFinish();
        });
    }
}
