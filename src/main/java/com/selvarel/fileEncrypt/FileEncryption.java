/*
 * Wraps an IFileEncryption, forwarding most calls unchanged and adding two encrypt variants: one
 * deletes the source after success, the other encrypts a file in place through a temporary .aes
 * file. The ByThread methods submit work to a fixed pool of four worker threads and return at
 * once. If a Handler is given, each task reports back with a Message whose Bundle holds, under the
 * KEY_ constants, the mode, the source path, a success flag and, on success, the output path.
 */
package com.selvarel.fileEncrypt;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FileEncryption {
    private static final String TAG = "FileEncryption";

    public static final int MAX_THREAD_POOL = 4;
    public static final int MOD_ENCRYPT = 1;
    public static final int MOD_DECRYPT = 2;

    public static final String KEY_SRC_FILE = "file.encryption.srcfile";
    public static final String KEY_DEST_FILE = "file.encryption.destfile";
    public static final String KEY_STATE = "file.encryption.state";
    public static final String KEY_MOD = "file.encryption.mod";


    private IFileEncryption iFileEncryption;
    /**
     * Threads are named CryptoSdkWorker-1, -2 and so on; the pool keeps at most MAX_THREAD_POOL of
     * them and queues further tasks.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(MAX_THREAD_POOL, new ThreadFactory() {
        private int index = 0;

        @Override
        public Thread newThread(Runnable r) {
            index++;
            return new Thread(r, "CryptoSdkWorker-" + index);
        }
    });

    public FileEncryption(IFileEncryption iFileEncryption) {
        this.iFileEncryption = iFileEncryption;
    }

    public String bitMapEncryptFile(Bitmap bitmap, String path, Bitmap.CompressFormat format , int quality) {
        return iFileEncryption.bitMapEncryptFile(bitmap,path,format, quality);
    }

    public String bytesEncryptFile(byte[] src, String path) {
        return iFileEncryption.bytesEncryptFile(src, path);
    }

    /**
     * The source is deleted only after a non-null result, and the method returns the requested
     * path rather than the delegate's return value.
     */
    public String fileEncrypt(String file, String path) {
        String ret = iFileEncryption.fileEncrypt(file, path);
        if (ret != null) {
            FileIO.fileDelete(file);
            return path;
        } else {
            return null;
        }
    }

    /**
     * Same as fileEncrypt(file, path) but keeps the source file.
     */
    public String fileEncryptNotDeleteFile(String file, String path) {
        String ret = iFileEncryption.fileEncrypt(file, path);
        if (ret != null) {
            return path;
        } else {
            return null;
        }
    }

    /**
     * Encrypts to a sibling file, e.g. photo.jpg to photo.jpg.aes, which also deletes photo.jpg on
     * success, then returns what FileIO.FileReplace(file, temp) gives. A failed encryption returns
     * null and leaves the source in place.
     */
    public String fileEncrypt(String file) {
        String temp = file + ".aes";
        return fileEncrypt(file,temp) != null ? FileIO.FileReplace(file,temp) : null;
    }

    public Bitmap fileDecryptBitmap(String file) {
        return iFileEncryption.fileDecryptBitmap(file);
    }

    public byte[] fileDecryptBytes(String file) {
        return iFileEncryption.fileDecryptBytes(file);
    }

    public String fileDecrypt(String file, String path) {
        return iFileEncryption.fileDecrypt(file, path);
    }

    /**
     * The task calls the delegate directly, so unlike fileEncrypt(file, path) the threaded encrypt
     * never deletes the source.
     */
    public void fileEncryptByThread(String file, String path, Handler handler) {
        executorService.submit(new EncryptRunnable(file, path, handler));
    }

    public void fileDecryptByThread(String file, String path, Handler handler) {
        executorService.submit(new DecryptRunnable(file, path, handler));
    }

    private class EncryptRunnable implements Runnable {
        private String src;
        private String dest;
        private Handler handler;

        public EncryptRunnable(String src, String dest, Handler handler) {
            this.src = src;
            this.dest = dest;
            this.handler = handler;
        }

        @Override
        public void run() {
            // Elapsed time is logged in whole milliseconds, e.g. 2,600,000 ns divides down to 2
            // ms.
            long start = System.nanoTime();
            String ret = iFileEncryption.fileEncrypt(src, dest);
            long end = System.nanoTime();
            Log.e(TAG, "加密消耗时间：" + ((end - start) / 1000000));

            // Without a Handler the result is dropped; with one, sendMessage delivers it on the
            // Handler's own thread. An empty returned path counts as failure, and KEY_DEST_FILE is
            // then absent from the Bundle.
            if (handler != null) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_MOD, MOD_ENCRYPT);
                bundle.putString(KEY_SRC_FILE, src);
                if (ret != null && !ret.isEmpty()) {
                    bundle.putBoolean(KEY_STATE, true);
                    bundle.putString(KEY_DEST_FILE, ret);
                } else {
                    bundle.putBoolean(KEY_STATE, false);
                }
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }
    }

    private class DecryptRunnable implements Runnable {
        private String src;
        private String dest;
        private Handler handler;

        public DecryptRunnable(String src, String dest, Handler handler) {
            this.src = src;
            this.dest = dest;
            this.handler = handler;
        }

        @Override
        public void run() {
            // Reports the same way as EncryptRunnable but is tagged MOD_DECRYPT, so one Handler
            // can tell the two apart by KEY_MOD.
            long start = System.nanoTime();
            String ret = iFileEncryption.fileDecrypt(src, dest);
            long end = System.nanoTime();
            Log.e(TAG, "解密消耗时间：" + ((end - start) / 1000000));

            if (handler != null) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_MOD, MOD_DECRYPT);
                bundle.putString(KEY_SRC_FILE, src);
                if (ret != null && !ret.isEmpty()) {
                    bundle.putBoolean(KEY_STATE, true);
                    bundle.putString(KEY_DEST_FILE, ret);
                } else {
                    bundle.putBoolean(KEY_STATE, false);
                }
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }
    }
}
