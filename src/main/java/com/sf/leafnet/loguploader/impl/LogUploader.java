/*
 * Reads a log file line by line and batches its text into lists of strings for upload, running the
 * work through an RxHelper observable whose Subscription is returned. For non-crash tasks
 * doUploadLog first calls decodeLog, which raises a flag in a LockHolder, and waits until that
 * flag is set before calling process. process runs readFileToUpload and then reports the outcome
 * through the task's upload callback. The UploadTask carries state shared across runs: the count
 * of lines already read, the result, and its task id, whose monitor the reading thread waits on
 * after each httpUpload call.
 */
package com.sf.leafnet.loguploader.impl;

import android.text.TextUtils;
import android.util.Log;

import com.sf.leafnet.loguploader.abs.AbsUploader;
import com.sf.leafnet.loguploader.abs.HttpLog;
import com.sf.leafnet.loguploader.bean.CrashInfo;
import com.sf.leafnet.loguploader.bean.ExceptionBean;
import com.sf.leafnet.loguploader.bean.LogInfo;
import com.sf.leafnet.loguploader.bean.UploadTask;
import com.sf.leafnet.loguploader.bean.XlogFileDecodeBean;
import com.sf.leafnet.loguploader.utils.GsonUtil;
import com.sf.leafnet.loguploader.utils.LogConstants;
import com.sf.leafnet.loguploader.utils.RxHelper;
import com.sf.leafnet.loguploader.utils.UploadLogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@Deprecated
public class LogUploader extends AbsUploader {
    private static final String TAG = "LogUploader";

    private final TagImpl mTag = new TagImpl();

    /**
     * Pause in milliseconds passed to Thread.sleep after each upload; as an int field it starts at
     * 0.
     */
    private int mLogUploadRate;

    /**
     * Removed from every non-crash line before buffering; replace removes each occurrence, not
     * only a trailing one.
     */
    private static final String TIME_AREA_80 = " +80";

    /**
     * Character threshold for one buffered chunk: the builder is flushed into the list when the
     * next line would bring it to this length or more.
     */
    private static final int BUFFER_CHAR_LENGTH = 10000;
    private static final String DECODE_XLOG = "decode_xlog";

    /**
     * One-element array used both as the monitor and as the done flag: 0 while decoding is
     * pending, 1 once decodeLog has finished.
     */
    class LockHolder {
        final int[] lock = new int[1];
    }

    public LogUploader() {
    }

    /**
     * Stops a task by unsubscribing its Subscription; a null task, a missing subscription or one
     * already unsubscribed is left alone.
     */
    public void cancelUpload(UploadTask task){
        if(task == null){
            return;
        }
        // 取消订阅
        if(task.getSubscription() != null && !task.getSubscription().isUnsubscribed()){
            task.getSubscription().unsubscribe();
        }
    }

    @Override
    protected Subscription doUploadLog(UploadTask task) {
        // Created per call, so each task waits only on its own decode flag.
        final LogUploader.LockHolder lockHolder = new LogUploader.LockHolder();
        return RxHelper
                .createObservable(new RxHelper.OnObservableCallback<Integer>() {
                    @Override
                    public Integer onCall() {
                        Log.i(TAG, "doUploadLog start");
                        long start = System.currentTimeMillis();
                        if (!task.isCrash()) {// 非奔溃日志需要解密
                            decodeLog(lockHolder, task);
                            synchronized (lockHolder.lock) {
                                try {
                                    Log.i(TAG, "onCall: lockHolder.lock.wait");
                                    // Looping on the flag rather than waiting once covers spurious
                                    // wakeups and a notify that came before wait, since a flag
                                    // already at 1 skips the wait entirely.
                                    while (lockHolder.lock[0] == 0) {
                                        lockHolder.lock.wait();// 解密任务没有完成前需要等待
                                    }
                                } catch (InterruptedException e) {
                                    // An interrupt restores the flag and falls through to process,
                                    // so the upload still runs.
                                    Thread.currentThread().interrupt();
                                    Log.i(TAG, "doUploadLog: "+e.getMessage());
                                    }
                            }
                            Log.i(TAG, "decode finish then wakeup");
                        }
                        int result = process(task);// 处理上传逻辑
                        task.setResult(result);
                        Log.i(TAG, "doUploadLog end ,spend time: "
                                + (System.currentTimeMillis() - start));
                        // Returns the value just stored with setResult, which is the process
                        // result.
                        return task.getResult();
                    }
                })
                .compose(RxHelper.applySchedulers())
                .subscribe(
                        RxHelper.newSubscriber(
                                new RxHelper.OnSubscribeCallback<Object>() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        Log.i(TAG,"OnSubscribeCallback onSuccess");
                                    }

                                    @Override
                                    public void onFail(Throwable e) {
                                        Log.i(TAG,"OnSubscribeCallback onFail");
                                    }
                                }));
    }

    /**
     * 解密日志逻辑
     */
    private void decodeLog(LogUploader.LockHolder lockHolder, UploadTask task) {
        // The target is the source file name prefixed with decoded_ inside the upload directory,
        // e.g. app.xlog becomes decoded_app.xlog.
        File file = new File(task.getLogFilePath());
        String targetFilePath = UploadLogUtils.getLogUploadDir() + File.separator + "decoded_" + file.getName();
        new XlogFileDecodeBean(task.getLogFilePath(), targetFilePath, false);
        // The flag is set and notifyAll called under the same monitor the waiter holds, so the
        // waiter cannot miss the change between its check and its wait.
        synchronized (lockHolder.lock) {
            lockHolder.lock[0] = 1;
            lockHolder.lock.notifyAll();
        }
    }

    private int process(UploadTask task) {
        int processResult = readFileToUpload(task);
        callbackOnResult(task, processResult);
        return processResult;
    }

    /**
     * On success the source log file is deleted after onUploadSuccess, so a later run cannot send
     * it again; on failure the file stays and onUploadFail gets code 3 with an empty message.
     * Nothing happens when the task has no callback.
     */
    private void callbackOnResult(UploadTask task, int processResult) {
        if (task.getUploadCallBack() != null) {
            if (processResult == LogConstants.UPLOAD_SUCCESS) {
                task.getUploadCallBack().onUploadSuccess(task.getTaskId(), task.getReadLine(), task.getCallTime(), task.isCrash());
                if (task.getLogFilePath() != null) {
                    File file = new File(task.getLogFilePath());
                    if (file.exists()) {
                        Log.i(TAG, "callbackOnResult: deleteFileRes " + file.delete());
                    }
                }
            } else {
                task.getUploadCallBack().onUploadFail(task.getTaskId(), task.getCallTime(), task.isCrash(), 3, "");
            }

        }
    }

    /**
     * 读取log内容，并进行上传操作，返回上传结果
     */
    private int readFileToUpload(UploadTask task) {
        // Returns UPLOAD_FAIL for a missing task or empty path, a read error or an interrupt;
        // otherwise UPLOAD_SUCCESS.
        if (task == null || TextUtils.isEmpty(task.getLogFilePath())) {
            return LogConstants.UPLOAD_FAIL;//返回内容有问题
        }
        boolean crash = task.isCrash();
        File file = new File(task.getLogFilePath());
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String line;
            StringBuilder stringBuilder = new StringBuilder();
            List<String> fileConetent = new ArrayList<>();
            HttpLog log;
            if (crash) {
                log = new CrashInfo();
            } else {
                log = new LogInfo();
            }
            // lines counts every line read, skipped ones included, so the total saved afterwards
            // is where the next run resumes; readLength counts UTF-8 bytes of buffered text since
            // the last slice, newlines excluded.
            int lines = 0;
            int readLength = 0;
            Log.i(TAG, "readFileToUpload: skip lines " + task.getReadLine());
            while ((line = reader.readLine()) != null) {
                lines++;
                if (crash) {
                    // Crash files are kept whole, one list entry per line, with no skipping or
                    // chunking.
                    fileConetent.add(line);
                } else {
                    if (lines <= task.getReadLine()) { //跳过已经读取过的行
                        continue;
                    }
                    // Example: with 9,990 chars buffered, a 20-char line gives 10,010 >= 10,000,
                    // so the 9,990 chars become one entry and the line starts a new chunk. An
                    // empty builder is never flushed, so a single line over 10,000 chars stays one
                    // entry. The length tested is taken before TIME_AREA_80 is removed.
                    if (stringBuilder.length() + line.length() >= BUFFER_CHAR_LENGTH && stringBuilder.length() > 0) {
                        fileConetent.add(stringBuilder.toString());
                        stringBuilder.delete(0, stringBuilder.length());
                    }
                    line = line.replace(TIME_AREA_80, "");
                    stringBuilder.append(line);
                    stringBuilder.append("\n");
                    readLength += line.getBytes(StandardCharsets.UTF_8).length;

                    // READ_MAX_BYTE_LENGTH is 768 × 1024 bytes. A slice sends only chunks already
                    // flushed into the list. Text still in the builder carries over to the next
                    // slice or to the final upload.
                    if (readLength >= LogConstants.READ_MAX_BYTE_LENGTH) {//分片上传，单次上传有量
                        Log.i(TAG, "httpUpload: fileConetent.size " + fileConetent.size() + ",lines " + lines + ",readLength " + readLength);
                        log.setLogType("system");
                        log.setLogDetail(fileConetent);
                        httpUpload(task, log);
                        synchronized (task.getTaskId()) {
                            // Blocks this thread on the task id object's monitor until another
                            // thread calls notify or notifyAll on that same object.
                            task.getTaskId().wait();
                        }
                        fileConetent.clear();
                        Log.i(TAG, "fileConetent.clear: ");
                        Thread.sleep(mLogUploadRate);//分片上传，设置频率
                        readLength = 0;//重置已读长度
                    }
                }
            }
            // Reached only when the whole file was read; on an exception the count is not saved,
            // so a retry keeps the skip point of the last complete run.
            task.setReadLine(lines);//记录已读取的行数
            // Flushes the tail chunk that never reached the character threshold.
            if (stringBuilder.length() > 0) {
                fileConetent.add(stringBuilder.toString());
            }
            if (!fileConetent.isEmpty()) {
                if (crash) {
                    dealCrashFileContent(fileConetent);
                }
                // Crash content is sent as type error, other content as system.
                log.setLogType(crash ? "error" : "system");
                log.setLogDetail(fileConetent);
                httpUpload(task, log);
                synchronized (task.getTaskId()) {
                    task.getTaskId().wait();

                }
                Thread.sleep(mLogUploadRate);//按上传频率等待
            }
        } catch (IOException e) {
            e.printStackTrace();
            return LogConstants.UPLOAD_FAIL;//读异常了，返回内容有问题
        } catch (InterruptedException e) {
            // An interrupt restores the flag and reports the upload as not completed.
            Thread.currentThread().interrupt();
            return LogConstants.UPLOAD_FAIL;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ez) {
                    ez.printStackTrace();
                }
            }
        }
        return LogConstants.UPLOAD_SUCCESS;
    }

    private void dealCrashFileContent(List<String> fileConetent) {
        // Only a crash file of exactly two lines is rewritten: the second line is parsed as an
        // ExceptionBean and replaced with its date and detail joined by
        // appendExtraInfoToCrashDetail. Because dest is a subList view, clear and add change
        // fileConetent itself, leaving [basic info, rewritten detail]. If parsing yields null, the
        // list stays as read.
        if (fileConetent.size() == 2) {
            //第一行是basic info，第二行开始是具体的日志
            List<String> dest = fileConetent.subList(1, fileConetent.size());//实际处理的崩溃的日志
            ExceptionBean exceptionBean = GsonUtil.json2Bean(dest.get(0), ExceptionBean.class);
            if (exceptionBean != null) {
                dest.clear();
                dest.add(UploadLogUtils
                        .appendExtraInfoToCrashDetail(exceptionBean.getExceptionDate(), exceptionBean.getExceptionDetail()));
            }
        }
    }

    private void httpUpload(UploadTask task, HttpLog log) {
    }


    @Override
    public void appendLogTag(boolean isCrash) {
        // Delegates to TagImpl, which forwards to UploadLogUtils.
        mTag.appendLogTag(isCrash);
    }
}
