/*
 * Uploads log files in slices of about 2 MiB, each sent as an HTTP PUT with a JSON body, then
 * reports each file's slice names and deletes the file. asyncUploadToOss walks the tasks through
 * RxHelper. For each file, readFileToUpload buffers the bytes and calls flush once per slice;
 * flush starts doHttpUploadOnThread and then blocks on mUploadThreadLock until httpUploadOss marks
 * the slice finished after success, exhausted retries or an exception. Slice names collect in
 * mSliceNameList, which is copied and cleared for each file before reportFileInfo sends them on.
 * setUploadUrl and setToken must be called before an upload begins, because every request reads
 * those fields.
 */
package com.sf.leafnet.loguploader;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.sf.leafnet.loguploader.bean.UploadTask;
import com.sf.leafnet.loguploader.mgr.LogUploadManager;
import com.sf.leafnet.loguploader.utils.DateUtil;
import com.sf.leafnet.loguploader.utils.GsonUtil;
import com.sf.leafnet.loguploader.utils.PreferenceUtils;
import com.sf.leafnet.loguploader.utils.RxHelper;
import com.sf.leafnet.loguploader.utils.UploadLogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OssDealer {
    private static final String TAG = "OssDealer";
    private Handler mHandler;


    /**
     * Slice threshold of 2,097,152 bytes. A slice is cut once the running byte count reaches it,
     * so with 512-byte reads the count for a full slice is at least this value and less than 512
     * over it.
     */
    private static final int PIECE_PART_LENGTH = 2 * 1024 * 1024;

    /**
     * Monitor that lets the reading thread wait for the upload thread. Element 0 is set to 1 once
     * the current slice is done.
     */
    private final int[] mUploadThreadLock = new int[1];

    /**
     * Extra attempts after a failed response. The counter goes from 0 to 1, 2 and 3 across three
     * retries, and the fourth non-200 response gives up, so one slice gets at most four requests.
     */
    private static final int RETRY_COUNT = 3;
    private int mRetryNum;

    private String mUploadUrl = "";
    private String mToken = "";

    /**
     * Stays set for the whole batch, so a second asyncUploadToOss call made in the meantime is
     * dropped rather than queued. It is cleared only after every task has been processed.
     */
    private boolean mIsUploading = false;
    private List<String> mSliceNameList = new ArrayList<>();

    /**
     * Taken once per batch and written into every slice name, so all slices from one call share
     * the same stamp.
     */
    private long mCurrentTimeStamp;

    public void setUploadUrl(String uploadUrl){
        mUploadUrl = uploadUrl;
    }

    public void setToken(String token){
        mToken = token;
    }

    public OssDealer(){
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void asyncUploadToOss(final List<UploadTask> tasks){
        if( tasks == null || tasks.isEmpty() )
            return;
        if( mIsUploading ){
            return;
        }
        // Clears names left over from an earlier batch so they are not reported with this batch's
        // first file.
        mSliceNameList.clear();
        mIsUploading = true;

        mCurrentTimeStamp = System.currentTimeMillis();

        RxHelper.createObservable(new RxHelper.OnObservableCallback<Integer>() {
            @Override
            public Integer onCall() {
                for( UploadTask task : tasks ){
                    File file = new File(task.getLogFilePath());
                    if( ! file.exists() ){
                        Log.i(TAG, "onCall: log file not exist " + task.getLogFilePath());
                        continue;
                    }
                    readFileToUpload(file);
                    // Reports a copy because reportFileInfo runs through RxHelper, while
                    // mSliceNameList is cleared and refilled for the next file.
                    List<String> logList = new ArrayList<>();
                    logList.addAll(mSliceNameList);
                    mSliceNameList.clear();
                    Log.d(TAG, "onCall: logList " + logList);
                    reportFileInfo(logList);

                    Log.i(TAG, "onCall: readFileToUpload finish " + file.getName());
                    // The file is deleted after its slices have been processed, whatever their
                    // HTTP results and even after a read error.
                    file.delete();
                }

                // The Toast has to run on the main thread, so it is posted to the main-looper
                // Handler created in the constructor.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LogUploadManager.getInstance().getApplicationContext(), R.string.upload_log_finish, Toast.LENGTH_SHORT).show();
                    }
                });
                mIsUploading = false;
                return 0;
            }
        }).compose(RxHelper.applySchedulers())
                .subscribe(RxHelper.newSubscriber(new RxHelper.OnSubscribeCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.i(TAG, "OnSubscribeCallback onSuccess");
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Log.i(TAG, "OnSubscribeCallback onFail");
                    }
                }));


    }

    private void reportFileInfo(final List<String> fileList) {
        RxHelper.createObservable(new RxHelper.OnObservableCallback<Integer>() {
            @Override
            public Integer onCall() {
                UploadLogUtils.reportLogFileInfo(fileList);
                return 0;
            }
        }).compose(RxHelper.applySchedulers())
                .subscribe(RxHelper.newSubscriber(new RxHelper.OnSubscribeCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                }));
    }

    /**
     * Example: a 5,242,880-byte file reaches the threshold twice inside the loop, which makes
     * slices 1 and 2, and the final flush after end of file makes slice 3. A file whose size is an
     * exact multiple of the threshold, or an empty file, still gets that final slice. Each flush
     * blocks until its upload ends, so slices go out one at a time and in order.
     */
    private void readFileToUpload(File file){
        BufferedInputStream bufferedInput = null;
        BufferedOutputStream bufferedOutputStream = null;
        int bytes = 0;
        byte[] buffer = new byte[512];
        try {
            bufferedInput = new BufferedInputStream(new FileInputStream(file));

            ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
            bufferedOutputStream = new BufferedOutputStream(byteOutputStream);
            int totalBytes = 0;
            int index = 0;
            while ((bytes = bufferedInput.read(buffer)) != -1) {
                bufferedOutputStream.write(buffer, 0, bytes);
                totalBytes += bytes;
                if( totalBytes >= PIECE_PART_LENGTH ) {
                    totalBytes = 0;
                    index ++;
                    String name = flush(byteOutputStream, file, index);
                    mSliceNameList.add(name);
                }
            }

            // Pushes any bytes still held in the BufferedOutputStream into byteOutputStream, so
            // the last slice includes them.
            bufferedOutputStream.flush();

            index ++;
            String name = flush(byteOutputStream, file, index);
            mSliceNameList.add(name);

        } catch (FileNotFoundException e) {
            // On a read error the method stops. Slices already uploaded stay in mSliceNameList,
            // and the caller still reports them and deletes the file.
            e.printStackTrace();
            Log.i(TAG, "readFileToUpload: " + e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Log.i(TAG, "readFileToUpload: " + e.toString());
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i(TAG, "readFileToUpload: " + e.toString());
                }
            }
            if (bufferedInput != null) {
                try {
                    bufferedInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i(TAG, "readFileToUpload: " + e.toString());
                }
            }
        }
    }

    /**
     * Hands the buffered bytes to an upload and resets the buffer so the next slice starts empty.
     * The flag is set to 0 before the upload starts, so the wait below cannot see the 1 left by
     * the previous slice. The while loop checks the flag again after each wake-up.
     */
    private String flush(ByteArrayOutputStream byteOutputStream, File file, int index) {
        byte[] uploadBlock = byteOutputStream.toByteArray();
        byteOutputStream.reset();
        String dest = getUploadSliceName(file, index);
        synchronized (mUploadThreadLock) {
            mUploadThreadLock[0] = 0;
        }
        doHttpUploadOnThread(dest, uploadBlock);
        // 等待上传线程完成（成功或重试用尽）后再继续读取
        synchronized (mUploadThreadLock) {
            Log.i(TAG, "readFileToUpload: mUploadThreadLock.wait");
            try {
                while (mUploadThreadLock[0] == 0) {
                    mUploadThreadLock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt status and returns without waiting further, so reading
                // continues while that upload may still be running.
                Thread.currentThread().interrupt();
                Log.i(TAG, "readFileToUpload: " + e.toString());
            }
        }
        return dest;
    }

    private String getUploadSliceName(File file, int index) {
        String dest = file.getName();
        /*
        * 分片文件名：日期_logKeyCode_systemCode_文件名（去掉.log）_时间戳_android_分片编号.log
        * */
        Log.d(TAG, "getUploadSliceName: dest " + dest);
        // lastIndexOf cuts at the last ".log" anywhere in the name, so "app.log" and "app.log.1"
        // both become "app". A name without ".log" is used whole.
        int dotIndex = file.getName().lastIndexOf(".log");
        if (dotIndex != -1) {
            dest = file.getName().substring(0, dotIndex);
        }

        String name = DateUtil.getCurrentTime(DateUtil.getDateFormat2()) + "_" +
                PreferenceUtils.getString("log_key_code") + "_" +
                PreferenceUtils.getString("system_code") + "_" +
                dest + "_" + mCurrentTimeStamp + "_android_" + index
                + ".log";
        Log.d(TAG, "getUploadSliceName: " + name);
        return name;
    }

    /**
     * Returns as soon as the work is subscribed. Completion reaches flush only through
     * mUploadThreadLock, not through these subscriber callbacks.
     */
    private void doHttpUploadOnThread(final String fileName, final byte[] data) {
        RxHelper.createObservable(new RxHelper.OnObservableCallback<Integer>() {
            @Override
            public Integer onCall() {
                httpUploadOss(fileName, data);
                return 0;
            }
        }).compose(RxHelper.applySchedulers())
                .subscribe(RxHelper.newSubscriber(new RxHelper.OnSubscribeCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.i(TAG, "doHttpUploadOnThread onSuccess");
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Log.i(TAG, "doHttpUploadOnThread onFail");
                    }
                }));
    }

    /**
     * Builds a new client with 60-second timeouts on each call, then PUTs the slice together with
     * the upload config from LogUploadManager as JSON. Every outcome ends with the flag set to 1
     * and waiters notified, except a retry, where the recursive call does the signalling. Only
     * code 200 counts as success.
     */
    private void httpUploadOss(final String fileName, final byte[] data) {
        Log.i(TAG, "httpUploadOss fileName: " + fileName + ", data: " + data.length);

        OkHttpClient client = new OkHttpClient().newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        MediaType mediaType = MediaType.parse("application/json");

        // Sent as the X-Delete-After header; 7 is passed as the fallback when the preference is
        // unset.
        int day = PreferenceUtils.getInt("log_expired_time", 7);
        Map<String, Object> map=new HashMap<>();
        map.put("systemCode", LogUploadManager.getInstance().getUploadConfig().getSystemCode());
        map.put("account", LogUploadManager.getInstance().getUploadConfig().getOssAccount());
        map.put("container", LogUploadManager.getInstance().getUploadConfig().getOssContainer());
        map.put("folder", LogUploadManager.getInstance().getUploadConfig().getOssFolder());
        map.put("endPoint", LogUploadManager.getInstance().getUploadConfig().getOssEndPoint());
        map.put("ak", LogUploadManager.getInstance().getUploadConfig().getOssAk());
        map.put("sk", LogUploadManager.getInstance().getUploadConfig().getOssSk());
        map.put("provider", LogUploadManager.getInstance().getUploadConfig().getProvider());
        map.put("file", data);
        map.put("fileName", fileName);
        map.put("platform", 1);

        String jsonobj=GsonUtil.map2Json(map);
        try {
            RequestBody body = RequestBody.create(mediaType, jsonobj.getBytes("utf-8"));
            Request request = new Request.Builder()
                    .url(mUploadUrl)
                    .put(body)
                    .addHeader("X-Delete-After", day + "")
                    .addHeader("token", mToken)
                    .build();
            Log.i(TAG, "httpUploadOss: " + mUploadUrl);
            Response response = client.newCall(request).execute();
            int resCode = response.code();
            Log.i(TAG, "httpUploadOss: response code " + resCode);
            if (resCode == HttpURLConnection.HTTP_OK) {
                mRetryNum = 0;
                synchronized (mUploadThreadLock) {
                    mUploadThreadLock[0] = 1;
                    mUploadThreadLock.notifyAll();
                }
            } else {
                if (mRetryNum >= RETRY_COUNT) {
                    mRetryNum = 0;
                    synchronized (mUploadThreadLock) {
                        mUploadThreadLock[0] = 1;
                        mUploadThreadLock.notifyAll();
                    }
                } else {
                    mRetryNum++;
                    httpUploadOss(fileName, data);
                }
            }
            response.close();
        } catch (Exception e) {
            // Any exception, including timeouts and failures from the encoding call, ends this
            // slice without a retry and resets the counter for the next slice.
            e.printStackTrace();
            Log.i(TAG, "httpUploadOss: " + e.toString());
            mRetryNum = 0;
            synchronized (mUploadThreadLock) {
                mUploadThreadLock[0] = 1;
                mUploadThreadLock.notifyAll();
            }
        }
    }
}
