/*
 * Downloads and installs one React Native package described by a ReactNativeInfoObject and reports
 * the outcome to a DownloadListener. download() passes an RNListener to downloadRNPackage. On
 * success the package is installed on a ThreadUtils worker and SUCCESS is sent afterwards; error
 * and cancel send FAIL and CANCEL. The HandlerUtil.StaticHandler turns these messages into
 * listener calls. Progress is thinned and broadcast on LiveDataBus as whole-ten percent strings.
 * Set the listener before outcomes arrive, because a message that finds no listener is dropped.
 */
package com.elmelix.unite.updatemodule.rnzip;

import android.os.Message;

import com.elmelix.unite.arch.LiveDataBus;
import com.elmelix.unite.comui.utils.HandlerUtil;
import com.elmelix.unite.updatemodule.rnzip.object.ReactNativeInfoObject;
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils;
import com.elmelix.utils.ThreadUtils;

public class ReactNativeDownloader {
    /**
     * Codes run 1 to 4, so a Message whose what is left at 0 matches no case.
     */
    public static final int SUCCESS = 1;
    public static final int FAIL = SUCCESS + 1;
    public static final int RESTART = FAIL + 1;
    public static final int CANCEL = RESTART + 1;
    protected HandlerUtil.StaticHandler mHandler;
    protected DownloadListener mdListener;
    private ReactNativeInfoObject rnInfoObject;

    public ReactNativeDownloader(ReactNativeInfoObject rnInfoObject) {
        this.rnInfoObject = rnInfoObject;
    }

    public void setDownloadListener(DownloadListener mdListener) {
        this.mdListener = mdListener;
    }


    /**
     * Counts progress callbacks across this downloader's whole life and is reset only at each
     * hundredth callback.
     */
    private int count = 0;
    HandlerUtil.MessageListener listener = new HandlerUtil.MessageListener() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case SUCCESS:
                    if (mdListener != null) {
                        mdListener.success();
                    }
                    break;
                case RESTART:

                    break;
                case CANCEL:
                    if (mdListener != null) {
                        mdListener.cancel();
                    }
                    break;
                case FAIL:
                    if (mdListener != null) {
                        mdListener.error();
                    }
                    break;
            }
        }
    };

    {
        // Instance initializers run in textual order after the field initializers above, so
        // listener is already assigned when the handler is created.
        mHandler = new HandlerUtil.StaticHandler(listener);
    }

    private ReactNativeInfoObject.RNListener mListener = new ReactNativeInfoObject.RNListener() {
        @Override
        public void onSuccess() {
            ThreadUtils.execute(() -> {
                UpdateModuleLogUtils.d("下载完成，进行安装");
                // Installation runs before SUCCESS is sent, so success() is only reported after
                // installRNPackage(false) returns.
                rnInfoObject.installRNPackage(false);
                Message msg = Message.obtain();
                msg.what = SUCCESS;
                mHandler.sendMessage(msg);
            });
        }

        @Override
        public void onError(String error) {
            Message msg = Message.obtain();
            msg.what = FAIL;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onCancel() {
            Message msg = Message.obtain();
            msg.what = CANCEL;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onProgressChange(long total, long load) {
            // Only every hundredth progress callback is forwarded. For example, 250 callbacks
            // forward two, at the 100th and 200th.
            count++;
            if (count >= 100) {
                count = 0;
                sendFHDProgress(total, load);
            }
        }
    };


    public void download() {
        if (null != rnInfoObject) {
            rnInfoObject.downloadRNPackage(mListener);
        }
    }

    private void sendFHDProgress(long total, long load) {
        // The ratio is truncated to a whole percent. For example, load 4599 of total 10000 gives
        // 45 and nothing is posted, while 5000 gives 50.
        float percent = ((float) load / total);
        int per = (int) (percent * 100);
        // Only multiples of ten are broadcast; because progress is sampled every hundredth
        // callback, some tens may be skipped.
        if (per == 0
                || per == 10
                || per == 20
                || per == 30
                || per == 40
                || per == 50
                || per == 60
                || per == 70
                || per == 80
                || per == 90
                || per == 100) {
            // The percent is posted as a string through postValue, which can be called from the
            // worker threads that report progress.
            LiveDataBus.get("key_rn_fhd_download_percent", String.class).postValue(per + "");

        }
    }

    /**
     * Outcome callbacks, delivered through mHandler rather than on the download thread.
     */
    public interface DownloadListener {
        void success();

        void cancel();

        void error();
    }
}
