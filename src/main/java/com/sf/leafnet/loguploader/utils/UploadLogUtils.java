/*
 * Collects the app's log files, copies them for upload, and reports log and exception data to a
 * server. getLogDir picks the "sklog" folder, which is external app storage when available and
 * internal storage otherwise. getExistLogs and copyFiles walk it recursively, parsing a yyyy-MM-dd
 * date from each file name, and skip the destination folder so copied output is not read again.
 * copyFiles reads a one-shot day selection from preferences and posts LogMessageEvent progress on
 * EventBus. The report methods POST JSON through OkHttp with a token header, and the
 * saveUploadFailedLog methods write failed bodies into the failedLog folder on a ThreadPoolManager
 * task.
 */
package com.sf.leafnet.loguploader.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.sf.leafnet.loguploader.R;
import com.sf.leafnet.loguploader.abs.HttpLog;
import com.sf.leafnet.loguploader.bean.ExceptionBean;
import com.sf.leafnet.loguploader.bean.LogMessageEvent;
import com.sf.leafnet.loguploader.mgr.LogUploadConfig;
import com.sf.leafnet.loguploader.mgr.LogUploadManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 文件操作工具类
 */

public class UploadLogUtils {

    /**
     * Tag for every logcat line written by this class.
     */
    private static final String TAG = "UploadLogUtils";
    /**
     * Stripped from file names before the date is parsed, so "leafnet_2022-04-07_2.log" becomes
     * "2022-04-07_2.log".
     */
    private static final String LOG_PREFIX = "leafnet_";
    /**
     * Extension that copyAllFilesInDir removes from source names and appends to target names.
     */
    private static final String LOG_SUFFIX = "log";
    /**
     * Pattern used to parse the 10-character date taken from a file name in isNeedCopy.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * trigger upload log task
     */
    public static void appendLogTag(boolean isCrash) {
        // Only builds the tag and writes it to logcat; no file is read, copied or sent by this
        // method.
        String avaiableName = UploadLogUtils.getUserTag(isCrash);
        Log.i(TAG, "uploadXLog  isCrash --> " + isCrash);
        Log.e(TAG, "trigger upload...");
        Log.i(TAG, "upload path --> " + avaiableName);
    }

    /**
     * 获取上传日志的唯一标识
     */
    public static String getUploadingTag(String name) {
        // Hashing the name gives a fixed-length tag, and the same name always gives the same tag.
        return StringUtil.getMD5(name);
    }

    /**
     * 对文件名称进行组装，示例：正常日志：deviceId；崩溃日志：deviceId-crash
     *
     * @return 待组装的名称
     */
    public static String getUserTag(boolean isCrash) {
        // The result starts with a dash so it can be appended to another name; for example, a hash
        // "abc" with isCrash true gives "-abc-crash", and an empty hash gives "-null" or
        // "-null-crash".
        String deviceId = DeviceUtil.getDevMd5();

        if (!TextUtils.isEmpty(deviceId)) {
            deviceId = "-" + deviceId;
        } else {
            deviceId = "-null";
        }
        if (isCrash) {
            deviceId = deviceId + "-crash";
        }

        return deviceId;
    }

    /**
     * 获取前一天开始时间
     */
    private static long getLastDayStartTime() {
        // Local midnight at the start of yesterday. Subtracting one day first lets Calendar roll
        // across month and year ends, so on March 1 the result is the last day of February at
        // 00:00:00.000.
        Calendar todayStart = Calendar.getInstance();
        todayStart.add(Calendar.DAY_OF_MONTH,-1); //获取昨天
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND,0);
        return  todayStart.getTimeInMillis();
    }

    /**
     * 从文件名中解析日志日期；若指定了日期列表，则只拷贝列表中的日期，
     * 否则只拷贝前一天0点及之后产生的日志
     *
     * @param file      源文件
     * @param existLogs 选中的日志日期
     */
    private static boolean isNeedCopy(File file, List<String> existLogs) {
        // Decides whether copyAllFilesInDir copies a file. A non-empty choosedDays list wins, and
        // then only those days are copied; otherwise only files dated yesterday or today pass. A
        // name that yields no 10-character date is never copied.
        if (file == null) {
            return false;
        }
        long lastDayStart = getLastDayStartTime();//获取获取前一天开始时间
        String name = file.getAbsoluteFile().getName();
        // replace removes every occurrence of the prefix, not only a leading one.
        name = name.replace(LOG_PREFIX, "");
        String[] splicedName = name.split("\\.");//leafnet2022-04-07_2.2.22
        String time = "";
        if (splicedName.length > 0) {
            //2022-04-07_2
            String namePrefix = splicedName[0];
            String[] times = null;
            if (!TextUtils.isEmpty(namePrefix)) {
                times = namePrefix.split("_");
            }
            //2022-04-07
            time = times != null && times.length > 0 ? times[0] : "";
            // The length check rejects names whose first "_" part is not a full yyyy-MM-dd date,
            // such as "main.log" (which gives "main") before parsing.
            if (!TextUtils.isEmpty(time) && time.length() == 10) {
                long logTime = DateUtil.getTimeForFormat(time, new SimpleDateFormat(DATE_FORMAT));
                if (existLogs != null && !existLogs.isEmpty()) {
                    for (int i = 0; i < existLogs.size(); i++) {
                        String existDate = existLogs.get(i);
                        // The parsed time is formatted again with DateUtil.getDateFormat2 and
                        // compared as text, so the entries in choosedDays must be written in that
                        // same format to match.
                        String fileDate = DateUtil.getTime(logTime, DateUtil.getDateFormat2());
                        if (TextUtils.equals(existDate, fileDate)) {
                            return true;
                        }
                    }
                    return false;
                }
                // With no selection, a file dated 2022-04-06 passes when run on 2022-04-07,
                // because its midnight equals lastDayStart; a file dated 2022-04-05 fails.
                return logTime >= lastDayStart;
            }
            return false;
        }
        return false;
    }

    /**
     * 将sklog下的日志文件拷贝到目标目录
     *
     * @return 0 拷贝完成；-1 日志不存在
     */
    public static int copyFiles(String sourcePath, String desPath) {
        // Returns -1 and posts "gather_log_not_exist" when the source is null, missing, not
        // listable or empty; otherwise it returns 0 after copying, even if some files failed to
        // copy.
        if (sourcePath == null) {
            EventBus.getDefault().post(new LogMessageEvent("gather_log_not_exist"));
            return -1;
        }

        File file = new File(sourcePath);
        File folderFile = new File(desPath);

        if (!file.exists()) {
            EventBus.getDefault().post(new LogMessageEvent("gather_log_not_exist"));
            return -1;
        }

        if (file.listFiles() == null || file.listFiles().length == 0) {
            EventBus.getDefault().post(new LogMessageEvent("gather_log_not_exist"));
            return -1;
        }

        if (!folderFile.exists()) {
            // The result of mkdirs is not checked; a failure shows up later as a
            // FileNotFoundException, which is logged for each file.
            folderFile.mkdirs();
        }

        List<String> list = null;
        // The stored value is a JSON array of date strings. If it fails to parse, list stays null
        // and the yesterday-onward rule in isNeedCopy applies.
        String choosedDays = PreferenceUtils.getString("choosed_log_date", "");
        if(!TextUtils.isEmpty(choosedDays)){
            try {
                list = GsonUtil.json2Array(choosedDays, new TypeToken<List<String>>() {});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared before the copy runs, so a saved selection applies to a single copyFiles call
        // and later calls fall back to the default date rule.
        PreferenceUtils.putString("choosed_log_date", "");

        copyAllFilesInDir(file, folderFile, list);
        return 0;
    }

    /**
     * 获取sklog下所有的日志文件日期
     *
     * @param sourcePath 日志文件路径
     * @param destPath   拷贝目标文件路径
     */
    public static List<String> getExistLogs(String sourcePath, String destPath) {
        // Returns an empty list, never null, when the source is missing or empty. The list holds
        // distinct date strings in the order the walk finds them and is not sorted.
        List<String> existLogs = new ArrayList<>();
        if (sourcePath == null) {
            Log.e(TAG, "getExistLogs: originPath is null");
            return existLogs;
        }
        File file = new File(sourcePath);
        // The destination is only used as a folder to skip during the walk; it is not created or
        // read here.
        File folderFile = new File(destPath);
        if (!file.exists()) {
            Log.e(TAG, "getExistLogs: origin file not exist");
            return existLogs;
        }

        if (file.listFiles() == null || file.listFiles().length == 0) {
            Log.e(TAG, "getExistLogs: log file not exist");
            return existLogs;
        }
        searchLogInDir(file, folderFile, existLogs);
        return existLogs;
    }

    /**
     * 遍历sklog目录下所有文件的日期
     *
     * @param dir      日志文件路径
     * @param filepath 过滤路径
     * @param existLogs 缓存日志日期数组
     */
    private static void searchLogInDir(File dir, File filepath, List<String> existLogs) {
        File[] files = dir.listFiles();

        for (File file : files) {
            if (file.isDirectory()) {
                // Compares absolute paths so that a destination folder inside the source tree is
                // left out and copied files are not counted again.
                if (!file.getAbsolutePath().equals(filepath.getAbsolutePath()))
                    searchLogInDir(file, filepath, existLogs);
            } else {
                markExistLog(file, existLogs);
            }
        }
    }

    /**
     * 从文件名称中获取日志时间,添加到缓存数组中
     *
     * @param file      源文件
     * @param existLogs 日志文件日期数组
     */
    private static void markExistLog(File file, List<String> existLogs) {

        // Uses the same name parsing as isNeedCopy but keeps the raw "yyyy-MM-dd" text without
        // parsing it.
        String name = file.getAbsoluteFile().getName();

        name = name.replace(LOG_PREFIX, "");

        String[] splicedName = name.split("\\.");

        String time = "";
        if (splicedName.length > 0) {

            String namePrefix = splicedName[0];

            String[] times = null;
            if (!TextUtils.isEmpty(namePrefix)) {
                times = namePrefix.split("_");
            }

            time = times != null && times.length > 0 ? times[0] : "";

            if (!TextUtils.isEmpty(time) && time.length() == 10) {

                // The contains check keeps each date once even when several files, such as "_1"
                // and "_2" parts, share a day.
                if (!existLogs.contains(time))
                    existLogs.add(time);
            }
        }

    }

    /**
     * 拷贝文件
     *
     * @param dir      源文件
     * @param filepath 目标文件
     */
    private static void copyAllFilesInDir(File dir, File filepath, List<String> choosedDays) {
        // Recurses through the source tree while skipping the destination folder. Each regular
        // file is mapped to a flat target name, announced on EventBus, and copied only if it
        // passes the size check and the date filter.
        File[] files = dir.listFiles();

        for (File file : files) {
            if (file.isDirectory()) {
                if (!file.getAbsolutePath().equals(filepath.getAbsolutePath()))
                    copyAllFilesInDir(file, filepath, choosedDays);
            } else {
                BufferedInputStream reader = null;
                BufferedOutputStream writer = null;
                try {
                    // The base name is everything before the last ".log", so
                    // "leafnet_2022-04-07_2.log" gives "leafnet_2022-04-07_2"; a name without
                    // ".log" leaves the base empty.
                    int index = file.getName().lastIndexOf("." + LOG_SUFFIX);
                    String name = "";
                    if (index != -1) {
                        name = file.getName().substring(0, index);
                    }
                    // The comparison is against "sklog". Files in any other parent folder get that
                    // folder's name added, so "crash/leafnet_2022-04-07.log" is copied as
                    // "leafnet_2022-04-07_crash.log" and does not clash with a same-named file at
                    // the top level.
                    if (!file.getParentFile().getName().equals("sklog/".replace("/",""))) {
                        name = name + "_" + file.getParentFile().getName();
                    }
                    // Posted for every file reached here, before the skip checks, so the event
                    // does not mean the file was copied.
                    LogMessageEvent logMessageEvent = new LogMessageEvent("gather_log_exist", file.getName());
                    EventBus.getDefault().post(logMessageEvent);

                    File toFile = new File(filepath + File.separator + name + "." + LOG_SUFFIX);

                    // A target with the same length is treated as already copied; a target with a
                    // different length is copied again from the start.
                    if (toFile.exists() && toFile.length() == file.length()) {
                        continue;
                    }

                    if (!isNeedCopy(file, choosedDays)) {
                        continue;
                    }

                    reader = new BufferedInputStream(new FileInputStream(file));  //输入文件
                    // FileOutputStream truncates an existing target, so a partial earlier copy is
                    // replaced rather than appended to.
                    writer = new BufferedOutputStream(new FileOutputStream(toFile)); //输出文件

                    //设置每次读写数据512k
                    byte[] buff = new byte[512 * 1024];
                    int len;
                    while ((len = (reader.read(buff))) != -1) {
                        writer.write(buff, 0, len);
                    }
                    Log.i(TAG, "copy File success: " + file.getName());
                } catch (FileNotFoundException fe) {
                    fe.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (writer != null) {
                        try {
                            // Closing the buffered writer flushes its remaining bytes; if it were
                            // not closed, the end of the copy could be lost.
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取日志上传目录
     */
    public static String getLogUploadDir() {
        // Creates "<logDir>/upload" if it is missing and returns its absolute path; File drops the
        // trailing slash.
        File uploadDir = new File(UploadLogUtils.getLogDir() + "/upload/");
        if (!uploadDir.exists()) {
            try {
                uploadDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uploadDir.getAbsolutePath();
    }

    /**
     * 获取失败日志上传目录
     */
    public static String getUploadFailedLogDir() {
        // Same pattern as getLogUploadDir, for the "failedLog" folder that the writeFile overloads
        // write into.
        File file = new File(UploadLogUtils.getLogDir() + "/failedLog/");
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取失败日志上传路径
     */
    public static String getUploadFailedLogPath() {
        // Creating the folder is a side effect of getUploadFailedLogDir; the "failedLog.txt" file
        // itself is not created here.
        return getUploadFailedLogDir() + File.separator + "failedLog.txt";
    }

    
    /**
     * 获取日志目录
     */
    public static String getLogDir() {
        // getExternalFilesDir returns null when shared storage is unavailable; the app's internal
        // files directory is then used instead. The folder is created on every call and a failed mkdirs is
        // ignored.
        File dir = LogUploadManager.getInstance().getApplicationContext().getExternalFilesDir("sklog/");
        if (dir == null) {
            dir = new File(LogUploadManager.getInstance().getApplicationContext().getFilesDir(), "sklog");
        }
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String logdir = dir.getAbsolutePath();
        Log.i(TAG, "getLogDir:" + logdir);
        return logdir;
    }

    public static String getCrashLogFilePath() {
        // Always in internal storage, even when getLogDir is using external storage.
        return LogUploadManager.getInstance().getApplicationContext().getFilesDir() + "/crash.properties";
    }

    public static String appendExtraInfoToCrashDetail(String crashDate, String crashDetail) {
        // A null detail yields "" even when a date is given. Result example: "<date>
        // [CrashHandler,logKeyCode:K,systemCode:S]\n<detail>".
        if (crashDetail == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        DeviceUtil.getDevMd5();
        // A null date becomes empty, so the result then starts with " [CrashHandler".
        if (crashDate == null) {
            crashDate = "";
        }
        // Both preference values are read each time the method runs, so changes made after startup
        // appear in later crash text.
        builder.append(crashDate).append(" [CrashHandler,logKeyCode:").append(PreferenceUtils.getString("log_key_code"))
                .append(",systemCode:").append(PreferenceUtils.getString("system_code"))
                .append("]\n")
                .append(crashDetail);
        return builder.toString();
    }

    /**
     * 提交异常信息数据给服务端，定位异常原因
     */
    public static void reportExceptionInfo(String logDetail) {
        // Runs the request synchronously with 60-second connect, read and write timeouts, so it
        // blocks the caller and must not run on Android's main thread. logDetail must not be null,
        // because its bytes form the JSON body.
        String logEmailUrl = LogUploadManager.getInstance().getLogEmailUrl();
        String token = LogUploadManager.getInstance().getToken();

        OkHttpClient client = new OkHttpClient().newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                logDetail.getBytes(StandardCharsets.UTF_8));

        Log.i(TAG, "reportExceptionInfo: " + logEmailUrl);
        Request request = new Request.Builder()
                .url(logEmailUrl)
                .post(requestBody)
                .addHeader("token", token)
                .build();

        Log.i(TAG, "reportExceptionInfo: " + logDetail);
        try {

            // The response is closed in finally even when reading the body fails. All errors are
            // only logged; nothing is retried or returned.
            Response response = client.newCall(request).execute();
            try {
                Log.i(TAG, "reportExceptionInfo: response code " + response.code());
                Log.i(TAG, "reportExceptionInfo: response " + new String(response.body().bytes(),"utf-8"));
            } finally {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "reportExceptionInfo: " + e.toString());
        }
    }

    /**
     * 提交日志文件名给服务端
     */
    public static void reportLogFileInfo(List<String> logFileList) {
        LogUploadConfig uploadConfig = LogUploadManager.getInstance().getUploadConfig();
        // The host can be overridden with the "sf.leafnet.log.host" system property. Otherwise a
        // default host is used, and a debug config switches to a different default host.
        String reportLogFileInfoUrl = System.getProperty("sf.leafnet.log.host", "https://logger-node.logs.example") + "/logger-apis/cloud-log/sync-logs";
        if(uploadConfig != null && LogUploadManager.getInstance().getUploadConfig().isDebug()){
            reportLogFileInfoUrl = System.getProperty("sf.leafnet.log.host", "https://logger-node.sit.logs.example") + "/logger-apis/cloud-log/sync-logs";
        }
        String token = LogUploadManager.getInstance().getToken();

        OkHttpClient client = new OkHttpClient().newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // The JSON body carries the uploaded file names plus the storage settings (account,
        // container, folder, endpoint, keys, provider) taken from LogUploadConfig, with platform
        // fixed at 1.
        Map<String, Object> param = new HashMap<>();
        param.put("fileNameList", logFileList);
        Log.i(TAG, "reportLogFileInfo: fileNameList " + logFileList);
        param.put("systemCode",LogUploadManager.getInstance().getUploadConfig().getSystemCode());
        param.put("account",LogUploadManager.getInstance().getUploadConfig().getOssAccount());
        param.put("container",LogUploadManager.getInstance().getUploadConfig().getOssContainer());
        param.put("folder",LogUploadManager.getInstance().getUploadConfig().getOssFolder());
        param.put("endPoint",LogUploadManager.getInstance().getUploadConfig().getOssEndPoint());
        param.put("ak",LogUploadManager.getInstance().getUploadConfig().getOssAk());
        param.put("sk",LogUploadManager.getInstance().getUploadConfig().getOssSk());
        param.put("provider",LogUploadManager.getInstance().getUploadConfig().getProvider());
        param.put("platform",1);

        Log.d(TAG,"reportLogFileInfo: logFileList " + logFileList.toString());

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                GsonUtil.map2Json(param).getBytes());

        Log.i(TAG, "reportLogFileInfo: reportLogFileInfoUrl : " + reportLogFileInfoUrl);
        Request request = new Request.Builder()
                .url(reportLogFileInfoUrl)
                .post(requestBody)
                .addHeader("token", token)
                .build();

        try {

            // Same blocking execute and close-in-finally handling as reportExceptionInfo; failures
            // are only logged.
            Response response = client.newCall(request).execute();
            try {
                Log.i(TAG, "reportLogFileInfo: response code " + response.code());
                Log.i(TAG, "reportLogFileInfo: response " + new String(response.body().bytes(),"utf-8"));
            } finally {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "reportLogFileInfo: " + e.toString());
        }

    }

    /**
     * Returns "" for a null context or an unknown package; otherwise it returns
     * PackageInfo.versionName.
     */
    private static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getVersionName NameNotFoundException:" + e);
        }
        return versionName;
    }

    /**
     * Reads the int versionCode and turns it into text; returns "" on a null context or lookup
     * failure.
     */
    private static String getVersionCode(Context context) {
        if (context == null) {
            return "";
        }
        String versionCode = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getVersionCode NameNotFoundException:" + e);
        }
        return versionCode;
    }


    /**
     * Version fields and the title are set only when an application context exists. The detail
     * line has the form "<current time>,<logKeyCode>,<systemCode>,<logDetail>\r\n", with the time
     * formatted by DateUtil.getDateFormat1.
     */
    public static ExceptionBean getExceptionBean(String logDetail) {
        ExceptionBean bean = new ExceptionBean();

        Context context = LogUploadManager.getInstance().getApplicationContext();
        bean.setBarVersion(Build.FINGERPRINT);
        bean.setDeviceId(DeviceUtil.getDevMd5());
        if (context != null) {
            bean.setAppCode(getVersionCode(context));
            bean.setAppVersion(getVersionName(context));
            bean.setExceptionTitle(context.getString(R.string.log_feedback));
        }
        bean.setExceptionType("logFeedback");
        String logKeyCode = LogUploadManager.getInstance().getLogKeyCode();
        String systemCode = LogUploadManager.getInstance().getSystemCode();
        StringBuilder builder = new StringBuilder();
        builder.append(DateUtil.getCurrentTime(DateUtil.getDateFormat1())).append(",")
                .append(logKeyCode).append(",")
                .append(systemCode).append(",")
                .append(logDetail).append("\r\n");
        bean.setExceptionDetail(builder.toString());
        return bean;
    }

    public static void saveUploadFailedLog(HttpLog log) {
        Log.i(TAG, "saveUploadFailedLog: ");
        // The write runs on a ThreadPoolManager task, so the caller returns before the file
        // exists. A null log is checked inside the task and ignored.
        ThreadPoolManager.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                if (log != null) {
                    // The single-argument call resolves to the List overload, which writes one
                    // line for each entry.
                    writeFile(log.getLogDetail());
                }
            }
        }, "write_upload_failed_log");
    }

    /**
     * Schedules writeFile on the pool so the caller does not block on disk work.
     */
    public static void saveUploadFailedLog(String fileName, byte[] bodyLog) {
        Log.i(TAG, "saveUploadFailedLog: ");
        ThreadPoolManager.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                writeFile(fileName, bodyLog);
            }
        }, "write_upload_failed_log");
    }

    /**
     * Empty or null bodies are skipped. An existing file with the same name is overwritten,
     * because FileOutputStream truncates it.
     */
    private static void writeFile(String fileName, byte[] bodyLog) {
        if (bodyLog == null || bodyLog.length == 0) {
            return;
        }

        File file = new File(getUploadFailedLogDir() + File.separator + fileName);
        Log.i(TAG, "save uploadFailed log, writeFile: " + fileName);

        BufferedOutputStream fos = null;
        BufferedInputStream bais = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new BufferedOutputStream(new FileOutputStream(file));
            // Copies the in-memory body to the file in 512-byte chunks.
            byte[] byteArray = new byte[512];
            bais = new BufferedInputStream(new ByteArrayInputStream(bodyLog));
            int bytes = 0;
            while ((bytes = bais.read(byteArray)) != -1) {
                fos.write(byteArray, 0, bytes);
            }
            fos.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each call creates a new "<currentTimeMillis>.txt" file in the failedLog folder and writes
     * each entry followed by "\n".
     */
    private static void writeFile(List<String> failedLog) {
        if (failedLog == null || failedLog.isEmpty()) {
            return;
        }

        File file = new File(getUploadFailedLogDir() + File.separator + System.currentTimeMillis() + ".txt");

        BufferedWriter writer = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
            for (String log : failedLog) {
                writer.write(log + "\n");
            }
            writer.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 将Map数据转化成bytes
     */
    public synchronized static byte[] map2bytes(Map<String, Object> params) {
        String jsonText = GsonUtil.map2Json(params);
        return jsonText.getBytes();
    }
}
