/*
 * Runs an app self-update on Android: it builds a signed version-check request, checks it against
 * the installed version code, prompts the user, downloads and verifies the APK, then optionally
 * installs it. The VersionChecker reports back through setResponse, setError or setNoUpdate. A
 * result with a newer version reaches updatePrompter, which gets this object as UpdateAgent and
 * can call update() or ignore(). Download events come back through this class's own
 * OnDownloadListener methods. updateInfo, apkFile and tempFile are set during the check phase and
 * read later, so update() only works after a check has produced a newer version. isUpdating blocks
 * repeated update() calls and is cleared by the internal listener proxies or after 30 seconds.
 */
package com.sf.appUpdater.appupdate;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sf.appUpdater.Config;
import com.sf.appUpdater.common.AmpLogger;
import com.sf.appUpdater.common.DefaultAmpLogger;
import com.sf.appUpdater.common.Downloader;
import com.sf.appUpdater.common.MainThreadExecutor;
import com.sf.appUpdater.common.OkHttpDownloader;
import com.sf.appUpdater.common.OnCompleteListener;
import com.sf.appUpdater.common.OnCompleteListenerProxy;
import com.sf.appUpdater.common.OnDownloadListener;
import com.sf.appUpdater.common.OnDownloadListenerWrapper;
import com.sf.appUpdater.common.OnFailureListener;
import com.sf.appUpdater.common.OnFailureListenerProxy;
import com.sf.appUpdater.common.OnNoDiskSpaceListener;
import com.sf.appUpdater.common.SharedPreferencesManager;
import com.sf.appUpdater.common.okhttp.OkHttpManager;
import com.sf.appUpdater.entity.CheckModel;
import com.sf.appUpdater.entity.CustomRequest;
import com.sf.appUpdater.entity.RequestBean;
import com.sf.appUpdater.entity.UpdateInfo;
import com.sf.appUpdater.enums.ExceptionEnum;
import com.sf.appUpdater.exception.NoDiskSpaceException;
import com.sf.appUpdater.exception.UpdateException;
import com.sf.appUpdater.utils.AppUtils;
import com.sf.appUpdater.utils.CryptoUtils;
import com.sf.appUpdater.utils.DeviceUtils;
import com.sf.appUpdater.utils.FileUtils;
import com.sf.appUpdater.utils.HHTUtils;
import com.sf.appUpdater.utils.MainLogUtils;
import com.sf.appUpdater.utils.NetworkUtils;
import com.sf.appUpdater.utils.ThreadUtils;
import com.sf.appUpdater.utils.UpdateUtils;
import com.sf.appUpdater.utils.UrlUtils;
import com.sf.appUpdater.utils.VMRuntimeCompat;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 升级的核心类，负责管理整个升级流程
 */
public class UpdateManager implements CheckAgent, UpdateAgent, OnDownloadListener {

    static final String TAG = "UpdateManager";

    /**
     * Used to move check results onto the main thread when the checker answers from another
     * thread.
     */
    private Executor mainThreadExecutor;
    /**
     * Set only by checkForUpdateOnly and never reset, so every later checkForUpdate on the same
     * instance also stops after reporting the result.
     */
    private boolean isOnlyCheck;
    /**
     * Final APK path built by createFile; reset to null before each createFile so a null value
     * means that step already reported a failure.
     */
    private File apkFile;
    /**
     * Download target from createFile; onComplete replaces it with whatever file the downloader
     * actually reports.
     */
    private File tempFile;
    /**
     * May be null when no external directory was found; createFile then fails with
     * SDCARD_INVALID_DIRECTORY.
     */
    private File downloadDirectory;
    private String appCode;
    private Integer appId;
    private boolean autoInstall = true;
    private Downloader downloader;
    private VersionChecker versionChecker; //检查版本，和服务器交互
    private UpdatePrompter updatePrompter; //升级对话框相关
    private OnDownloadListener onDownloadListener; //下载文件的监听器
    private OnVersionCheckListener onVersionCheckListener; //版本检查监听器
    private OnPackagePreparedListener onPackagePreparedListener; //安装包下载完成，即将安装时的回调
    private OnCompleteListener onCompleteListener; //本次升级流程结束时的回调
    private OnFailureListener onFailureListener; //升级失败时的回调
    private OnNoDiskSpaceListener onNoDiskSpaceListener; //升级文件下载时，磁盘空间不足的回调
    private UpdateInfo updateInfo;
    private Context context;
    /**
     * Guards update() against repeated taps; cleared by the internal proxies on any failure or
     * completion, or by the 30-second timer.
     */
    private boolean isUpdating;
    private AmpLogger ampLogger;
    private boolean isSilenceInstallForHHt;

    private CheckModel checkModel;

    // 是否忽略系统字节数
    private boolean ignoreSystemByteNum;

    //用于升级请求的bean
    private CustomRequest customRequest;

    private SharedPreferencesManager sharedPreferencesManager;

    /**
     * Every collaborator left null in the builder gets a default here. Failure and completion
     * listeners are always wrapped, so the internal proxy clears isUpdating before the user's
     * listener runs.
     */
    private UpdateManager(Builder builder) {
        mainThreadExecutor = new MainThreadExecutor();
        this.context = builder.context;
        this.sharedPreferencesManager = new SharedPreferencesManager(context);
        this.appCode = builder.appCode;
        this.appId = builder.appId;
        this.ampLogger = builder.ampLogger != null ? builder.ampLogger : new DefaultAmpLogger();
        this.onDownloadListener = builder.onDownloadListener != null ? builder.onDownloadListener : new DefaultDialogDownloadListener(context);
        this.downloader = builder.downloader != null ? builder.downloader : new OkHttpDownloader();
        // The default checker reuses the OkHttp client held by OkHttpManager.
        this.versionChecker = builder.versionChecker != null ? builder.versionChecker : new DefaultVersionChecker(OkHttpManager.getInstance(context).getOkHttpClient(), ampLogger);
        this.updatePrompter = builder.updatePrompter != null ? builder.updatePrompter : new DefaultUpdatePrompter(context);
        this.onFailureListener = new OnFailureListenerInternalProxy(new OnFailureListenerProxy(builder.onFailureListener));
        // Must run after context is assigned, because the default directory lookup reads context.
        this.downloadDirectory = builder.downloadDirectory != null ? builder.downloadDirectory : getDefaultDownloadDirectory();
        this.onNoDiskSpaceListener = builder.onNoDiskSpaceListener;
        this.onPackagePreparedListener = builder.onPackagePreparedListener;
        this.autoInstall = builder.autoInstall;
        this.onVersionCheckListener = builder.onVersionCheckListener;
        this.onCompleteListener = new OnCompleteListenerInternalProxy(new OnCompleteListenerProxy(builder.onCompleteListener));
        this.isSilenceInstallForHHt = builder.isSilenceInstallForHHt;
        this.checkModel = builder.checkModel;
        this.ignoreSystemByteNum = builder.ignoreSystemByteNum;
        // The default body, including its timestamp and signature, is computed once here, so every
        // check from this instance sends the same body.
        this.customRequest = builder.customRequest != null ? builder.customRequest
                : new CustomRequest(Config.REAL_ADDRESS, ampRequestBody(builder.checkModel, appCode, appId,
                ignoreSystemByteNum, AppUtils.getVersionCode(context)), null, new DefaultResponse());

    }

    /**
     * 仅检查当前是否有新版，不进行后续操作（安装等）
     */
    public void checkForUpdateOnly() {
        isOnlyCheck = true;
        checkForUpdate();
    }


    /**
     * 检查当前是否有新版
     */
    public void checkForUpdate() {
        MainLogUtils.e(TAG, "开始检查升级");
        ampLogger.e("UpdateManager：开始检查升级");
        // Without network the flow ends at once through the failure proxy; the checker is not
        // called.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            MainLogUtils.e(TAG, "没有网络，无法升级");
            ampLogger.e("UpdateManager：没有网络，无法升级");
            onFailureListener.onFailure(new UpdateException(ExceptionEnum.CHECK_NO_NETWORK));
            return;
        }
        ampLogger.d("UpdateManager:【请求入参】" + customRequest.getBody());
        //check version
        versionChecker.checkVersion(this, customRequest);
    }

    //接收版本检查结果
    @Override
    public void setResponse(UpdateInfo updateInfo) {
        try {
            this.updateInfo = updateInfo;
        }catch (Exception e){
            e.printStackTrace();
        }

        //updateInfo为空，升级失败
        if(this.updateInfo == null){
            onFailureListener.onFailure(new UpdateException(ExceptionEnum.PARSE_CHECK_VERSION_JSON_FAILURE));
            MainLogUtils.e(TAG, "升级JSON解析错误升级JSON解析错误升级JSON解析错误");
            ampLogger.e("UpdateManager：升级JSON解析错误升级JSON解析错误升级JSON解析错误");
            return;
        }

        //检查完成之后，所有的后续操作应在主线程执行
        if (ThreadUtils.isInMainThread()) {
            handleVersionCheckResult();
        } else {
            mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    handleVersionCheckResult();
                }
            });
        }
    }

    /**
     * Forwards a checker error. It needs a non-null exception with a non-null ExceptionEnum for
     * the log lines.
     */
    @Override
    public void setError(UpdateException e) {
        onFailureListener.onFailure(e);
        MainLogUtils.e(TAG, e.getExceptionEnum().getMsg());
        ampLogger.e("UpdateManager:" + e.getExceptionEnum().getMsg());
    }

    /**
     * Path for when the server itself says there is no update; it ends the flow the same way as a
     * local "not newer" result.
     */
    @Override
    public void setNoUpdate() {
        if (onVersionCheckListener != null) {
            onVersionCheckListener.onNoUpdate();
        }
        onCompleteListener.onComplete();//无更新则流程结束
    }

    // 处理版本检查的结果，无更新则流程结束、有更新则进入下一步
    private void handleVersionCheckResult() {
        if (!hasNewVersion()) {
            if (onVersionCheckListener != null) {
                onVersionCheckListener.onNoUpdate();
            }
            onCompleteListener.onComplete();//无更新则流程结束
            MainLogUtils.e(TAG, "没有新版本");
            ampLogger.e("UpdateManager:没有新版本");
            return;
        }
        if (onVersionCheckListener != null) {
            onVersionCheckListener.onUpdate(updateInfo);
        }
        // In check-only mode the flow ends after onUpdate, before any file is prepared or prompt
        // shown.
        if (isOnlyCheck) {
            onCompleteListener.onComplete();//如果仅检查，则流程结束
            return;
        }
        apkFile = null;
        createFile();
        // createFile has already reported the failure, so this only stops the flow.
        if (apkFile == null) {
            return;
        }
        MainLogUtils.e(TAG, "升级弹窗，开始调用updatePrompter.prompt方法");
        updatePrompter.prompt(UpdateManager.this);
    }

    // 判断是否有新版
    private boolean hasNewVersion() {
        // With a local code of 120, a server code of 121 counts as new and 120 does not. If the
        // local code is null, any positive server code counts.
        Integer localVersionCode = AppUtils.getVersionCode(context);
        return localVersionCode != null ? updateInfo.getAndroidVersionCode() > localVersionCode : updateInfo.getAndroidVersionCode() > 0;
    }

    //创建升级文件
    private void createFile() {
        if (downloadDirectory == null) {
            onFailureListener.onFailure(new UpdateException(ExceptionEnum.SDCARD_INVALID_DIRECTORY));
            return;
        }
        if (!downloadDirectory.exists() && !downloadDirectory.mkdirs()) {
            onFailureListener.onFailure(new UpdateException(ExceptionEnum.SDCARD_INVALID_DIRECTORY));
            return;
        }
        // A temp name like "abc.temp" comes from the server md5 "abc"; without an md5, the md5 of
        // the package URL is used, so the same package always maps to the same temp file.
        String tempFileName = TextUtils.isEmpty(updateInfo.md5) ? CryptoUtils.md5(updateInfo.packageUrl) : updateInfo.md5;
        tempFile = new File(downloadDirectory, tempFileName + ".temp");
        String apkFileName = FileUtils.getFilename(updateInfo.packageUrl);
        // If FileUtils.getFilename yields "app" and the server code is 121, the file is
        // "app-121.apk". The version suffix keeps APKs of different versions apart.
        apkFileName = !TextUtils.isEmpty(apkFileName) ? apkFileName + "-" + updateInfo.getAndroidVersionCode() + ".apk" : CryptoUtils.md5(updateInfo.packageUrl) + "-" + updateInfo.getAndroidVersionCode() + ".apk";
        apkFile = new File(downloadDirectory, apkFileName);
    }

    // 默认的下载路径
    private File getDefaultDownloadDirectory() {
        // Tries the external cache, then the app's external Downloads, then the public Downloads
        // directory. Each must already exist. Returns null when external storage is unavailable or
        // none exists.
        if (DeviceUtils.isExternalStorageAvailable()) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                return cacheDir;
            }
            File downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (downloadsDir != null && downloadsDir.exists()) {
                return downloadsDir;
            }
            downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (downloadsDir != null && downloadsDir.exists()) {
                return downloadsDir;
            }
        }
        return null;
    }

    @Override
    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    @Override
    public void update() {
        // Repeat calls within the guard window are dropped silently.
        if (isUpdating) {
            MainLogUtils.e(TAG, "正在升级中，本次升级忽略");
            return;
        }
        isUpdating = true;
        // The timer clears the flag after 30 seconds even if a download is still running, so a
        // later tap can start a second download.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                isUpdating = false;
            }
        }, 30000); // 30秒内只能点击一次更新
        MainLogUtils.e(TAG, "用户点击了弹窗上的升级按钮");
        // A local APK that already matches the md5 is installed without downloading and without a
        // second hash check.
        if (UpdateUtils.isFileValid(apkFile, updateInfo.md5)) {
            MainLogUtils.e(TAG, "APP文件本地已经存在，不需要下载");
            prepareInstall(false); // 如果判断本地文件已存在，就不校验文件md5了。
        } else {
            download();
        }
    }

    @Override
    public void ignore() {
        // Records the ignored version code in shared preferences and ends the flow.
        MainLogUtils.e(TAG, "用户忽略了该版本，versionCode=" + updateInfo.getAndroidVersionCode());
        sharedPreferencesManager.addIgnoreSet(updateInfo.getAndroidVersionCode());
        onCompleteListener.onComplete();
    }

    //升级文件下载
    private void download() {
        // The URL is trimmed before validation, so surrounding whitespace does not make it
        // invalid.
        String url = updateInfo.packageUrl;
        MainLogUtils.e(TAG, "进行全量更新");
        if (url != null) {
            url = url.trim();
        }
        if (UrlUtils.isWebUrl(url)) {
            MainLogUtils.e(TAG, "调用下载方法，downloader=" + downloader.getClass());
            // The wrapper routes the downloader's events to the onStart, onProgress, onComplete
            // and onFailure methods below.
            downloader.download(url, tempFile, new OnDownloadListenerWrapper(UpdateManager.this));
        } else {
            onFailureListener.onFailure(new UpdateException(ExceptionEnum.DOWNLOAD_URL_INVALID));
            MainLogUtils.e(TAG, "下载地址无效，url=" + url);
        }
    }

    @Override
    public void onStart() {
        onDownloadListener.onStart();
        MainLogUtils.e(TAG, "开始下载");
    }

    @Override
    public void onProgress(long progress, long max) {
        onDownloadListener.onProgress(progress, max);
    }

    /**
     * A null or missing file goes through onFailure, which notifies both the download listener and
     * the failure listener.
     */
    @Override
    public void onComplete(File file) {
        MainLogUtils.e(TAG, "下载完成");
        if (file == null) {
            MainLogUtils.e(TAG, "下载完成，但文件为null");
            onFailure(new UpdateException(ExceptionEnum.DOWNLOAD_FILE_NULL));
            return;
        }
        if (!file.exists()) {
            MainLogUtils.e(TAG, "下载完成，但文件不存在");
            onFailure(new UpdateException(ExceptionEnum.DOWNLOAD_FILE_NOT_EXIST));
            return;
        }
        // The user's download listener hears of completion before the rename and hash check, so it
        // can see success even when verification later fails.
        onDownloadListener.onComplete(file);
        tempFile = file;
        // An old APK with the same name is removed first so the rename or copy writes a fresh
        // target.
        if (apkFile != null && apkFile.exists()) {
            apkFile.delete();
        }
        // Falls back to copying when the rename fails, then runs prepareInstall with md5
        // verification.
        if (tempFile.renameTo(apkFile) || FileUtils.copyFile(tempFile, apkFile)) {
            prepareInstall();
        } else {
            MainLogUtils.e(TAG, "下载完成，文件重命名失败");
            onFailureListener.onFailure(new UpdateException(ExceptionEnum.DOWNLOAD_FILE_RENAME));
        }
    }

    @Override
    public void onFailure(UpdateException e) {
        MainLogUtils.e(TAG, "下载失败");
        onDownloadListener.onFailure(e);
        // A disk-space failure also triggers the dedicated listener before the general failure
        // listener.
        if (e != null && e instanceof NoDiskSpaceException && onNoDiskSpaceListener != null) {
            MainLogUtils.e(TAG, "磁盘空间不足");
            onNoDiskSpaceListener.onNoDiskSpace();
        }
        onFailureListener.onFailure(e);
    }

    /**
     * Both install paths pass updateInfo.isForce() to UpdateUtils.install; the HHT path hands over
     * the same normal install as a lambda.
     */
    private void install() {
        MainLogUtils.e(TAG, "调用安装方法");
        if (isSilenceInstallForHHt) {
            HHTUtils.install(context, apkFile.getAbsolutePath(), () -> {// 尝试商用HHt静默升级，若不行则普通升级
                UpdateUtils.install(context, apkFile, updateInfo.isForce());
            });
        } else {
            UpdateUtils.install(context, apkFile, updateInfo.isForce());
        }
    }

    // 准备安装，开启autoInstall时自动安装
    private void prepareInstall() {
        prepareInstall(true);
    }

    /**
     * With check false the md5 test is skipped. The order is prepared-listener, completion, then
     * install, so completion fires and isUpdating clears before installation starts.
     */
    private void prepareInstall(boolean check) {
        if (!check || UpdateUtils.isFileValid(apkFile, updateInfo.md5)) {
            MainLogUtils.d("Tag.AppUpdater", "准备安装");
            if (onPackagePreparedListener != null) {
                onPackagePreparedListener.onPackagePrepared(apkFile);
            }
            onCompleteListener.onComplete();// 安装前流程结束
            if (autoInstall) {
                install();
            }
        } else {
            // On a hash mismatch the APK stays on disk and only the failure is reported.
            onFailureListener.onFailure(new UpdateException(ExceptionEnum.DOWNLOAD_FILE_VERIFY_ERROR));
            MainLogUtils.w("Tag.AppUpdater", "apk文件hash值校验错误");
        }
    }

    // 组装版本检查请求体，并附带签名
    public static String ampRequestBody(CheckModel checkModel, String appCode, Integer appId, Boolean ignoreSystemByteNum, Integer versionCode) {
        // Returns "" when checkModel is null. Otherwise it fills the fields, converts the JSON to
        // a RequestBean through Gson, signs that bean with appCode and only then adds "sign", so
        // the signature does not cover itself. If JSONException or IllegalAccessException is
        // thrown, the partly built body is still returned without "sign".
        JSONObject requestBody = new JSONObject();
        Gson gson = new Gson();
        String signature;
        if (checkModel != null) {
            try {
                // systemByteNum is 1 when ignoreSystemByteNum is set or VMRuntimeCompat reports
                // 64, otherwise 2; a report of 32 gives 2. A null customizeKey becomes an empty
                // object. Under org.json, putting a null versionCode removes that key.
                requestBody
                        .put("osType", 1)
                        .put("appId", appId)
                        .put("empNo", !TextUtils.isEmpty(checkModel.getUserId()) ? checkModel.getUserId() : "")
                        .put("systemByteNum", (ignoreSystemByteNum || VMRuntimeCompat.getDownloadByteNum() == 64) ? 1 : 2)
                        .put("deptCode", !TextUtils.isEmpty(checkModel.getDeptCode()) ? checkModel.getDeptCode() : "")
                        .put("cityCode", !TextUtils.isEmpty(checkModel.getCityCode()) ? checkModel.getCityCode() : "")
                        .put("areaCode", !TextUtils.isEmpty(checkModel.getAreaCode()) ? checkModel.getAreaCode() : "")
                        .put("brandCode", DeviceUtils.getBrand())
                        .put("modelCode", DeviceUtils.getModel())
                        .put("osVersionCode", DeviceUtils.getVersion())
                        .put("warehouseCode", !TextUtils.isEmpty(checkModel.getWarehouseCode()) ? checkModel.getWarehouseCode() : "")
                        .put("timeStamp", checkModel.getCurrentTimeMillis() != null ? checkModel.getCurrentTimeMillis() : System.currentTimeMillis())
                        .put("customizeKey", new JSONObject(checkModel.getCustomizeKey() != null ? checkModel.getCustomizeKey() : new HashMap<String, String>()))
                        .put("versionCode", versionCode != null ? versionCode.toString() : null);

                RequestBean requestBean = gson.fromJson(requestBody.toString(), RequestBean.class);
                signature = CryptoUtils.generateSignature(requestBean, appCode);
                requestBody.put("sign", signature);
            } catch (JSONException | IllegalAccessException e) {
                e.printStackTrace();
            }
            MainLogUtils.d("Tag.AppUpdater", "version check request=" + requestBody.toString());
            return requestBody.toString();
        }
        return "";
    }

    /**
     * Collects configuration; anything left null falls back to defaults in the UpdateManager
     * constructor.
     */
    public static class Builder {
        Context context;
        String appCode;
        Integer appId;
        Downloader downloader;
        VersionChecker versionChecker;
        UpdatePrompter updatePrompter;
        OnDownloadListener onDownloadListener;
        OnPackagePreparedListener onPackagePreparedListener;
        OnFailureListener onFailureListener;
        OnVersionCheckListener onVersionCheckListener;
        OnCompleteListener onCompleteListener;
        OnNoDiskSpaceListener onNoDiskSpaceListener;
        File downloadDirectory;
        boolean autoInstall = true;
        com.sf.appUpdater.Environment env;
        /**
         * Once set, setUpdateDialog and setAutoInstall throw, so only-download mode cannot be
         * undone.
         */
        private boolean isOnlyDownloadMode;

        CheckModel checkModel;

        AmpLogger ampLogger;

        // 是否忽略系统字节数
        boolean ignoreSystemByteNum = false;

        //关于自定义请求连接
        CustomRequest customRequest;

        /**
         * Boxed here but unboxed in the constructor.
         */
        Boolean isSilenceInstallForHHt = false;// 是否需要商用HHT静默升级，默认否

        public Builder(Context context) {
            this.context = context;
        }

        //设置自定义好的请求
        public Builder setCustomRequest(CustomRequest customRequest) {
            this.customRequest = customRequest;
            return this;
        }

        /**
         * 设置是否忽略systemByteNum字节数
         * @param ignoreSystemByteNum 是否忽略系统字节数
         * @return this
         */
        public Builder isIgnoreSystemByteNum(Boolean ignoreSystemByteNum) {
            this.ignoreSystemByteNum = ignoreSystemByteNum;
            return this;
        }

        /**
         * Config.setEnv is a static call, so it changes the environment as soon as this is called,
         * not at build time.
         */
        public Builder setEnv(com.sf.appUpdater.Environment env) {
            this.env = env;
            Config.setEnv(env);
            return this;
        }

        /**
         * 设置下载进度条Dialog的监听
         *
         * @Deprecated 请使用 {@link #setOnDownloadListener(OnDownloadListener)}
         */
        @Deprecated
        public Builder setProgressDialogDownloadListener(OnDownloadListener onDownloadListener) {
            return setOnDownloadListener(onDownloadListener);
        }

        public Builder setOnDownloadListener(OnDownloadListener onDownloadListener) {
            this.onDownloadListener = onDownloadListener;
            return this;
        }

        public Builder setDownloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder setVersionChecker(VersionChecker versionChecker) {
            this.versionChecker = versionChecker;
            return this;
        }

        /**
         * @param isSilenceInstallForHHt 是否需要商用HHT静默升级，默认否
         */
        public Builder isSilenceInstallForHHt(Boolean isSilenceInstallForHHt) {
            this.isSilenceInstallForHHt = isSilenceInstallForHHt;
            return this;
        }

        public Builder setUpdateDialog(UpdatePrompter updatePrompter) {
            if (isOnlyDownloadMode) {
                throw new IllegalArgumentException("OnlyDownloadMode模式下不能设置UpdatePrompter");
            }
            this.updatePrompter = updatePrompter;
            return this;
        }

        public Builder setOnFailureListener(OnFailureListener onFailureListener) {
            this.onFailureListener = onFailureListener;
            return this;
        }

        public Builder setDownloadDirectory(File downloadDirectory) {
            // Uses the builder's context, so the builder must hold a context before this check.
            if (FileUtils.isInternalStorage(context, downloadDirectory)) {
                throw new IllegalArgumentException("下载路径不能为内部存储目录");
            }
            this.downloadDirectory = downloadDirectory;
            return this;
        }

        public Builder setOnNoDiskSpaceListener(OnNoDiskSpaceListener onNoDiskSpaceListener) {
            this.onNoDiskSpaceListener = onNoDiskSpaceListener;
            return this;
        }

        public Builder setOnPackagePreparedListener(OnPackagePreparedListener onPackagePreparedListener) {
            this.onPackagePreparedListener = onPackagePreparedListener;
            return this;
        }

        public Builder setAutoInstall(boolean autoInstall) {
            if (isOnlyDownloadMode) {
                throw new IllegalArgumentException("OnlyDownloadMode模式下不能设置autoInstall");
            }
            this.autoInstall = autoInstall;
            return this;
        }

        public Builder setOnVersionCheckListener(OnVersionCheckListener onVersionCheckListener) {
            this.onVersionCheckListener = onVersionCheckListener;
            return this;
        }

        public Builder setOnCompleteListener(OnCompleteListener onCompleteListener) {
            this.onCompleteListener = onCompleteListener;
            return this;
        }

        /**
         * 仅下载模式，不弹升级对话框、不自动安装
         */
        public Builder setOnlyDownloadMode() {
            // Calling it again does nothing.
            if (isOnlyDownloadMode) {
                return this;
            }
            // These setters run before the flag is set because they throw once it is true. A
            // download listener set earlier is kept; one set later replaces the empty listener.
            setUpdateDialog(new NoUpdatePrompter());
            if (this.onDownloadListener == null) {
                setOnDownloadListener(new EmptyDownloadListener());
            }
            setAutoInstall(false);
            isOnlyDownloadMode = true;
            return this;
        }

        public Builder setCheckModel(CheckModel checkModel) {
            this.checkModel = checkModel;
            return this;
        }

        public Builder setAmpLogger(AmpLogger ampLogger) {
            this.ampLogger = ampLogger;
            return this;
        }

        public Builder appCode(String appCode) {
            this.appCode = appCode;
            return this;
        }

        public Builder appId(Integer appId) {
            this.appId = appId;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

    }

    /**
     * Clears isUpdating before delegating, so any failure lets update() run again.
     */
    private class OnFailureListenerInternalProxy implements OnFailureListener {
        private OnFailureListener onFailureListener;

        public OnFailureListenerInternalProxy(OnFailureListener onFailureListener) {
            this.onFailureListener = onFailureListener;
        }

        @Override
        public void onFailure(UpdateException e) {
            isUpdating = false;
            onFailureListener.onFailure(e);
        }
    }

    /**
     * Clears isUpdating before delegating, so every completed flow releases the update guard.
     */
    private class OnCompleteListenerInternalProxy implements OnCompleteListener {
        private OnCompleteListener onCompleteListener;

        public OnCompleteListenerInternalProxy(OnCompleteListener onCompleteListener) {
            this.onCompleteListener = onCompleteListener;
        }

        @Override
        public void onComplete() {
            isUpdating = false;
            onCompleteListener.onComplete();
        }
    }
}
