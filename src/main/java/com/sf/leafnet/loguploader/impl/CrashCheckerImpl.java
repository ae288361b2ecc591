/*
 * Detects whether the previous run left a crash record and reports its exception JSON.
 * checkLastCrash reads the record file inside an RxHelper observable; the file holds a crash mark
 * on its first line and the JSON on its second. A mark of "1" whose JSON hash differs from the one
 * saved in preferences goes through reportCrash, which deletes the file and saves the new hash so
 * the same crash is seen as a repeat next time. A matching hash deletes the file and passes any
 * JSON straight to reportExceptionInfo without calling the callback.
 */
package com.sf.leafnet.loguploader.impl;

import android.util.ArrayMap;
import android.util.Log;

import com.sf.leafnet.loguploader.interfc.CrashChecker;
import com.sf.leafnet.loguploader.interfc.OnCrashCheckCallback;
import com.sf.leafnet.loguploader.utils.PreferenceUtils;
import com.sf.leafnet.loguploader.utils.RxHelper;
import com.sf.leafnet.loguploader.utils.StringUtil;
import com.sf.leafnet.loguploader.utils.UploadLogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * 异常日志操作及检测类
 */
public class CrashCheckerImpl implements CrashChecker {

    private static final String TAG = "CrashCheckerImpl";

    /**
     * Crash records keyed by the MD5 of the record file's path; checkToUploadLastCrash adds an
     * entry just before reportCrash removes it.
     */
    private final Map<String, SavedCrashInfo> mCrashInfos = Collections.synchronizedMap(new ArrayMap<String, SavedCrashInfo>());

    @Override
    public void checkLastCrash (final OnCrashCheckCallback callback) {
            // The work, including the callback, runs inside onCall; the subscriber ignores both
            // the result and any error, so a failure reaches no caller.
            RxHelper.createObservable(new RxHelper.OnObservableCallback<Boolean>() {
                @Override
                public Boolean onCall () {
                    String[] crashInfos = getLastCrashInfo();
                    checkToUploadLastCrash(crashInfos, callback);
                    return true;
                }
            })
                    .compose(RxHelper.<Boolean>applySchedulers())
                    .subscribe(RxHelper.newSubscriber(new RxHelper.OnSubscribeCallback<Boolean>() {
                        @Override
                        public void onSuccess (Boolean aBoolean) {
                        }

                        @Override
                        public void onFail (Throwable throwable) {

                        }
                    }));
    }

    /**
     * 检测崩溃时补传的条件，若满足则自动补传。
     * @param crashInfos 异常信息
     * @param callback 异常检测回调
     */
    private void checkToUploadLastCrash (String[] crashInfos, OnCrashCheckCallback callback) {
        // A missing or unreadable file yields null, so the method returns without calling the
        // callback at all.
        if(crashInfos == null || crashInfos.length != 2) {
            Log.i(TAG, "checkToUploadLastCrash: crashInfos is not correct");
            return;
        }

        File logFile = new File(UploadLogUtils.getCrashLogFilePath());
        String crashMark = crashInfos[0];
        String exceptionJson = crashInfos[1];
        Log.e(TAG, "crashMark --> " + crashMark);
        Log.e(TAG, "exceptionJson --> " + exceptionJson);

        if("1".equals(crashMark)) {
            // A one-line file gives null JSON and hash 0, which equals the default of an unset
            // preference, so a first crash with no JSON counts as a repeat: the file is deleted
            // and nothing is reported.
            int hash = exceptionJson != null ? exceptionJson.hashCode() : 0;
            int storedHash = PreferenceUtils.getInt("exception_json_hash", 0);
            if(storedHash == hash) {
                Log.i(TAG, "repeat crash or logSwitch is closed");
                logFile.delete();
                if(exceptionJson != null) {
                    Log.i(TAG, "reportExceptionInfo");
                    reportExceptionInfo(exceptionJson);
                }
                return;
            }
            SavedCrashInfo info = new SavedCrashInfo();
            info.crashFile = logFile;
            info.exceptionJson = exceptionJson;
            // The MD5 of the absolute path is computed again for reportCrash; both results must
            // agree so that the entry is removed.
            mCrashInfos.put(StringUtil.getMD5(logFile.getAbsolutePath()), info);
            Log.i(TAG, "onCrashChecked true");
            if(callback != null) {
                callback.onCrashChecked(true);
            }
            reportCrash(StringUtil.getMD5(logFile.getAbsolutePath()), info);
        }else {
            // Any mark other than "1", including null, reports no crash to the callback and leaves
            // the file in place.
            if(callback != null) {
                callback.onCrashChecked(false);
            }
        }
    }

    /**
     * 补传异常日志
     * @param path 日志路径的MD5，作为缓存键
     * @param ci 日志信息
     */
    public void reportCrash (final String path, final SavedCrashInfo ci) {
        if(ci != null) {
            // Deletes the file and stores the hash before reporting, so the next check treats this
            // JSON as a repeat whatever the report's outcome.
            boolean delFileResult = ci.crashFile.delete();
            PreferenceUtils.putInt("exception_json_hash", ci.exceptionJson != null ? ci.exceptionJson.hashCode() : 0);
            Log.i(TAG, "del crash.properties file result --> " + delFileResult);
            Log.i(TAG, "log upload success.");
            if (ci.exceptionJson != null) {
                reportExceptionInfo(ci.exceptionJson);
            }
            // The path must be the same key used when the entry was put, or the entry stays in
            // mCrashInfos.
            mCrashInfos.remove(path);
        }
    }

    /**
     * 上报异常信息
     * @param exceptionJson 上报异常信息的json
     */
    public void reportExceptionInfo(final String exceptionJson) {
        UploadLogUtils.reportExceptionInfo(exceptionJson);
    }

    /**
     * 读取之前崩溃日志信息，内部调用
     * @return 日志详细信息
     */
    private String[] getLastCrashInfo() {
        // Reads only the first two lines; a file with fewer gives null for the missing ones, and
        // an exception leaves the whole result null.
        File file = new File(UploadLogUtils.getCrashLogFilePath());
        if (!file.exists()) {
            return null;
        }
        String[] crashInfos = null;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);

            String crashMark = bufferedReader.readLine();
            String exceptionJson = bufferedReader.readLine();
            crashInfos = new String[] { crashMark, exceptionJson };
        } catch (Exception e) {
            Log.e(TAG, "read carsh.properties error msg --> " + e);
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    Log.e(TAG, "read carsh.properties error msg --> " + e);
                }
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e(TAG, "read carsh.properties error msg --> " + e);
                }
            }
        }
        return crashInfos;
    }

    /**
     * 崩溃信息类
     */
    private static class SavedCrashInfo {
        private File crashFile;
        private String exceptionJson;
        SavedCrashInfo() {
        }
    }

}
