/*
 * A process-wide singleton that gathers the app's log files and uploads them. Each configuration
 * setter writes its value into the current LogUploadConfig, when one is set, and also into
 * preferences, so the getters can fall back to preferences before initLog has run. An upload
 * starts in uploadAllLogs: after a permission request and a pre-upload check, it copies the log
 * root directory into an upload directory, and the copier answers through onCopySucc or onCopyFail
 * with the same callTime. On success the copied file names go to a side report, and each copied
 * file becomes an UploadTask for OssDealer. Callers track a request by the callTime it returns,
 * registering listeners in mListeners under that key.
 */
package com.sf.leafnet.loguploader.mgr;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import com.sf.leafnet.loguploader.FileCopyer;
import com.sf.leafnet.loguploader.LogChooser;
import com.sf.leafnet.loguploader.OssDealer;
import com.sf.leafnet.loguploader.R;
import com.sf.leafnet.loguploader.bean.LogMessageEvent;
import com.sf.leafnet.loguploader.bean.UploadTask;
import com.sf.leafnet.loguploader.impl.CrashCheckerImpl;
import com.sf.leafnet.loguploader.impl.UploadCheckerImpl;
import com.sf.leafnet.loguploader.interfc.OnCrashCheckCallback;
import com.sf.leafnet.loguploader.interfc.UploadCallBack;
import com.sf.leafnet.loguploader.permission.PermissionListener;
import com.sf.leafnet.loguploader.permission.ReqFileInternetPermissionActivity;
import com.sf.leafnet.loguploader.utils.DateUtil;
import com.sf.leafnet.loguploader.utils.GsonUtil;
import com.sf.leafnet.loguploader.utils.LogConstants;
import com.sf.leafnet.loguploader.utils.PreferenceUtils;
import com.sf.leafnet.loguploader.utils.RxHelper;
import com.sf.leafnet.loguploader.utils.UploadLogUtils;
import com.sf.sflog.FLogFactory;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the callback for both FileCopyer and CrashCheckerImpl, so copy results and crash-check
 * results come back into this singleton.
 */
public class LogUploadManager implements FileCopyer.OnCopyFileCallback, OnCrashCheckCallback {
    protected UploadCheckerImpl mUploadChecker = new UploadCheckerImpl();
    protected FileCopyer mFileCopyer = new FileCopyer();
    protected CrashCheckerImpl mCrashChecker = new CrashCheckerImpl();
    private OssDealer mOssDealer =   new OssDealer();
    private Context mContext;
    private LogUploadConfig uploadConfig;
    private static final int MAX_SAVED_UPLOADED_TASK = 10;	//允许保存已上传任务的最大个数
    private static final String TAG = "LogUploadManager";
    private static final String ERROR_TASK_ID = "-1";
    /**
     * Guards the one-time capture of the application context. Later initLog calls still print
     * device info and reapply the config.
     */
    private boolean mLogInited;
    private List<String> mUploadedTasks;

    /**
     * Keyed by the callTime millisecond stamp of each request. Two uploads started in the same
     * millisecond share a key, so a second register replaces the first listener.
     */
    protected Map<Long, UploadCallBack> mListeners = Collections.synchronizedMap(new ArrayMap<> ());

    private String mToken;
    private String mLogEmailUrl;
    private String mUploadUrl;

    //参数设置
    public void setUploadUrl(String url){
        // uploadAllLogs refuses to run while this is empty. setUploadConfig is the only method
        // here that fills it, so uploads return -1 until a config has been applied.
        mUploadUrl = url;
        mOssDealer.setUploadUrl(mUploadUrl);
        PreferenceUtils.putString("log_upload_url", mUploadUrl);
    }

    public void setLogEmailUrl(String url){
        mLogEmailUrl = url;
        // uploadConfig stays null until setUploadConfig runs, so early calls reach only OssDealer
        // or preferences.
        if(uploadConfig != null) {
            uploadConfig.setLogEmailUrl(url);
        }
        PreferenceUtils.putString("log_email_url", mLogEmailUrl);
    }

    public void setToken(String token){
        if(uploadConfig != null) {
            uploadConfig.setToken(token);
        }
        mOssDealer.setToken(token);
        PreferenceUtils.putString("token", token);
    }

    /**
     * Prefers the live config and falls back to the value persisted by an earlier setToken. The
     * other getters below follow the same rule.
     */
    public String getToken(){
        if(uploadConfig != null ){
            return uploadConfig.getToken();
        }
        return PreferenceUtils.getString("token");
    }

    public void setFileMaxSize(long logFileMaxSize) {
    }

    public void initLog(Context context){
        // A default config usually has empty key and system codes, so setUploadConfig will log its
        // warnings for them.
        LogUploadConfig config=new LogUploadConfig();
        initLog(context,config);
    }

    public void initLog(Context context, LogUploadConfig config) {
        // An early return here leaves mLogInited false, so a later call with valid arguments still
        // performs the first-time setup.
        if(context == null){
            android.util.Log.e(TAG,"LogUploadManager must set context");
            return;
        }
        if(config ==null){
            android.util.Log.e(TAG,"LogUploadConfig must not be null");
            return;
        }

        // Only the first successful call stores a context; contexts passed to later calls are
        // ignored.
        if (!mLogInited) {
            mContext = context.getApplicationContext();
            FLogFactory.getInstance().setContext(mContext);
            com.sf.leafnet.loguploader.Log.i(TAG, "init logRootDir: " + UploadLogUtils.getLogDir());
        }

        // Runs on every initLog call, so each re-init writes another device-info line to the log.
        printDeviceInfoWithAppVersion();
        setUploadConfig(config);
        mLogInited = true;
    }

    public  void printDeviceInfoWithAppVersion() {
        StringBuilder sb = new StringBuilder();
        sb.append("App版本号:").append(getAppVersionName()).append(" ");
        sb.append("设备品牌:").append(Build.BRAND).append(" ");
        sb.append("设备型号:").append(Build.MODEL).append(" ");
        sb.append("系统版本:").append("android" + Build.VERSION.RELEASE);
        com.sf.leafnet.loguploader.Log.i(TAG, sb.toString());
    }

    /**
     * Returns "" when the package cannot be found. It uses the manager's own context for the
     * PackageManager and the logging factory's context for the package name.
     */
    public String getAppVersionName() {
        String versionName = "";
        try {
            PackageInfo pi = getApplicationContext().getPackageManager().getPackageInfo(FLogFactory.getInstance().getContext().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        return versionName;
    }

    /**
     * Missing key code, system code or token are only logged; the method still stores the empty
     * values and continues. Because uploadConfig is assigned first, the setter calls below write
     * each value back into the same config and into preferences.
     */
    public void setUploadConfig(LogUploadConfig config){
        this.uploadConfig=config;

        if(TextUtils.isEmpty(config.getLogKeyCode())){
            android.util.Log.e(TAG,"LogUploadConfig must set logKeyCode");
        }
        if(TextUtils.isEmpty(config.getSystemCode())){
            android.util.Log.e(TAG,"LogUploadConfig must set systemCode");
        }
        if(TextUtils.isEmpty(config.getToken())){
            android.util.Log.e(TAG,"LogUploadConfig must set token");
        }
        setLogKeyCode(config.getLogKeyCode());
        setSystemCode(config.getSystemCode());
        setToken(config.getToken());
        // These numbers are persisted, and only the max file size is also pushed straight into the
        // logging factory.
        PreferenceUtils.putInt("log_expired_time", uploadConfig.getLogExpiredTime());
        PreferenceUtils.putInt("log_slice_size", uploadConfig.getLogSliceSize());
        PreferenceUtils.putInt("log_max_file_size", uploadConfig.getLogMaxFileSize());
        FLogFactory.getInstance().setFileMaxSize(uploadConfig.getLogMaxFileSize());

        //备用地址设置
        if(!TextUtils.isEmpty(config.getLogEmailUrl())){
            setLogEmailUrl(config.getLogEmailUrl());
        } else {
            if(config.isDebug()) {
                setLogEmailUrl(System.getProperty("sf.leafnet.log.host", "https://report-sit.example:45003") + "/iss-common/checkup/uploadAppLogV1");
            } else {
                setLogEmailUrl(System.getProperty("sf.leafnet.log.host", "https://report.example") + "/iss-common/checkup/uploadAppLogV1");
            }
        }
        // The upload URL always comes from the property or the debug flag. The same property
        // overrides both this host and the email host.
        if(config.isDebug()) {
            setUploadUrl(System.getProperty("sf.leafnet.log.host", "https://logger-sit.example") + "/logger-apis/cloud-log/upload-log");
        } else {
            setUploadUrl(System.getProperty("sf.leafnet.log.host", "https://logger.example") + "/logger-apis/cloud-log/upload-log");
        }
    }

    public LogUploadConfig getUploadConfig(){
        return this.uploadConfig;
    }

    public String getLogEmailUrl() {
        if(uploadConfig != null){
            return uploadConfig.getLogEmailUrl();
        }
        return PreferenceUtils.getString("log_email_url");
    }

    public String getLogKeyCode() {
        if(uploadConfig != null){
            return uploadConfig.getLogKeyCode();
        }
        return PreferenceUtils.getString("log_key_code");
    }

    public String getSystemCode() {
        if(uploadConfig != null){
            return uploadConfig.getSystemCode();
        }
        return PreferenceUtils.getString("system_code");
    }

    public void setLogKeyCode(String logKeyCode){
        if(uploadConfig != null) {
            uploadConfig.setLogKeyCode(logKeyCode);
        }
        PreferenceUtils.putString("log_key_code", logKeyCode);
    }

    public void setSystemCode(String system){
        if(uploadConfig != null) {
            uploadConfig.setSystemCode(system);
        }
        PreferenceUtils.putString("system_code", system);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Fills mContext lazily through reflection and caches it. The result may still be null if the
     * reflective lookup fails.
     */
    public Context getApplicationContext(){
        if (mContext != null) {
            return mContext;
        }

        mContext =getApplicationReflect();
        return mContext;
    }


    /**
     * Calls ActivityThread.currentActivityThread() and then getApplication() by reflection. Any
     * exception is printed and null is returned.
     */
    public static Context getApplicationReflect() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(activityThreadClass);
            Method method = activityThread.getClass().getMethod("getApplication");
            return (Context)method.invoke(activityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private LogUploadManager() {
    }

    /**
     * Holder-class idiom: the JVM creates the instance once, on the first getInstance call, with
     * class-initialisation locking.
     */
    private static class SingletonHolder {
        private static final LogUploadManager sInstance = new LogUploadManager();
    }

    public static LogUploadManager getInstance() {
        return SingletonHolder.sInstance;
    }

    @Override
    public void onCopySucc(long callTime) {
        File uploadDir = new File(UploadLogUtils.getLogUploadDir());
        if(uploadDir.listFiles() != null&&uploadDir.listFiles().length>0){
            StringBuilder stringBuilder = new StringBuilder();
            for (File file : uploadDir.listFiles()) {
                stringBuilder.append(file.getName());
                stringBuilder.append(",");
            }
            //发送埋点数据
            reportEmail(stringBuilder.toString());
            uploadOss();
        }else {
            notifyFail(ERROR_TASK_ID,callTime,false,LogConstants.ERROR_CODE_COPY_FILE_FAIL,"");
        }
    }

    @Override
    public void onCopyFail(long callTime) {
        Log.i(TAG, "onCopyFail: ");
        notifyFail(ERROR_TASK_ID,callTime,false,LogConstants.ERROR_CODE_COPY_FILE_FAIL,"");

    }

    @Override
    public void onCrashChecked(boolean hasCrash) {
        if(hasCrash) {
            String todayStr = DateUtil.getTime(Calendar.getInstance().getTimeInMillis(), DateUtil.getDateFormat2());
            List<String> dateList = new ArrayList<>();
            dateList.add(todayStr);
            PreferenceUtils.putString("choosed_log_date", GsonUtil.array2Json(dateList,String.class));
            uploadAllLogs();
        }
    }

    /**
     * 注册回调
     * @param callTime  发起请求的时间  uuid及时间戳
     * @param listener
     */
    public void registerUploadCallback(long callTime , UploadCallBack listener){
        // notifyFail looks up the listener only when it runs, so a listener registered after that
        // moment for the same callTime is not called.
        mListeners.put(callTime,listener);
    }

    /**
     * 注销回调
     * @param listener
     */
    public void unregisterUploadCallback(UploadCallBack listener){
        // Matches by reference and removes only the first matching entry. Other entries holding
        // the same listener remain.
        for (Map.Entry<Long,UploadCallBack> next : mListeners.entrySet()) {
            if(next.getValue()!=null&&next.getValue()==listener){
                mListeners.remove(next.getKey());
                break;
            }
        }
    }
    /**
     * 注销回调
     * @param callTime 发起请求时的时间
     */
    public void unregisterUploadCallback(long callTime){
        for (Map.Entry<Long,UploadCallBack> next : mListeners.entrySet()) {
            // The Long key is unboxed for the == comparison with callTime.
            if(next.getKey()!=null&&next.getKey()==callTime){
                mListeners.remove(next.getKey());
                break;
            }
        }
    }

    /**
     * 用户可选日志
     */
    public void uploadChoosedLogs(){
        // mContext is null until initLog or setContext has run.
        if(mContext==null){
            android.util.Log.e(TAG,"uploadChoosedLogs: mContext is null");
            return;
        }
        //请求动态权限
        ReqFileInternetPermissionActivity.request(mContext, new PermissionListener() {
            @Override
            public void onSuccess() {
                // The date chooser opens only after permission is granted; a denial is only
                // logged.
                LogChooser.showChooseLogDateDlg(mContext);
            }
            @Override
            public void onFail() {

                android.util.Log.e(TAG,"req file and internet permission fail");
            }
        });
        return;
    }

    /**
     * 设置需要上传的日志
     * @param dateList
     */
    public void uploadLogs(List<String> dateList){
        // Empty or null input is rejected before the stored choice is overwritten. The list is
        // saved as JSON under the same key that onCrashChecked writes.
        if(dateList== null || dateList.isEmpty()) {
            android.util.Log.e(TAG,"uploadLogs: the logDates param is null");
            return;
        }
        PreferenceUtils.putString("choosed_log_date", GsonUtil.array2Json(dateList,String.class));
        getInstance().uploadAllLogs();
    }


    /**
     * 上传所有日志
     * @return  long 返回callTime作为回调的唯一标识
     */
    public long uploadAllLogs(){
        // Each of these three checks returns -1L, which no currentTimeMillis stamp produces, so
        // callers can tell that no request was started.
        if(mContext==null){
            android.util.Log.e(TAG,"uploadAllLogs: context not init");
            return -1L;
        }
        if(TextUtils.isEmpty(mUploadUrl)) {
            android.util.Log.e(TAG, "uploadAllLogs: you need call initUploadUrl first before calling uploadAllLogs");
            return -1L;
        }
        // Reads the key code from preferences rather than from the config; setLogKeyCode keeps
        // both in step.
        String logKeyCode = PreferenceUtils.getString("log_key_code", "");
        if(TextUtils.isEmpty(logKeyCode)) {
            android.util.Log.e(TAG, "uploadAllLogs: you need call setUploadEmpCode first before calling uploadAllLogs");
            return -1L;
        }
        // Flushes buffered log output first, so the files copied below include the latest lines.
        FLogFactory.getInstance().pushImmediately();

        //记录请求回调的标识
        long callTime = System.currentTimeMillis();

        // Permission and copy results arrive later. callTime is captured here, so every failure or
        // copy callback reports under the stamp this method returns.
        ReqFileInternetPermissionActivity.request(mContext, new PermissionListener() {
            @Override
            public void onSuccess() {
                //检查是否可以启动上传
                int code = mUploadChecker.checkBeforeUpload();
                Log.i(TAG, "uploadAllLogs: checkBeforeUpload code " + code);
                //可以上传
                if(code == LogConstants.CODE_CHECK_OK) {
                    Toast.makeText(mContext,R.string.start_upload_log, Toast.LENGTH_SHORT).show();
                    String logRootDir = new File(UploadLogUtils.getLogDir()).getAbsolutePath();
                    String uploadLogDir = new File(UploadLogUtils.getLogUploadDir()).getAbsolutePath();
                    // Passing callTime and this links the copy result back to onCopySucc or
                    // onCopyFail for this request.
                    mFileCopyer.copyFile(logRootDir, uploadLogDir, callTime,LogUploadManager.this);
                }else{
                    Toast.makeText(mContext,R.string.start_upload_log_fail,Toast.LENGTH_SHORT).show();
                    //利用EventBus通知activity界面
                    EventBus.getDefault().post(new LogMessageEvent("gather_log_not_exist"));
                    Log.i(TAG, "uploadAllLogs: LOG_NOT_EXIST");
                    //回调 直接上传时使用
                    notifyFail(ERROR_TASK_ID,callTime,false,code,"");
                }
            }

            @Override
            public void onFail(){
                android.util.Log.e(TAG,"req file and internet permission fail");
                notifyFail(ERROR_TASK_ID,callTime,false,11,"");
            }
        });

        return callTime;
    }

    /**
     * 联系备用邮件地址
     */
    private void reportEmail(final String fileNames) {

        // Builds an exception bean from the file names, serialises it to JSON and reports it
        // inside an observable on the helper's schedulers. Both success and failure are ignored.
        RxHelper.createObservable(new RxHelper.OnObservableCallback<Integer>() {
            @Override
            public Integer onCall() {
                UploadLogUtils.reportExceptionInfo(GsonUtil.bean2Json(UploadLogUtils.getExceptionBean(fileNames)));
                return 0;
            }
        }).
                compose(RxHelper.applySchedulers()).
                subscribe(RxHelper.newSubscriber(new RxHelper.OnSubscribeCallback<Object>() {

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFail(Throwable e) {

            }
        }));

    }
    /**
     * 上传日志至OSS
     */
    private void uploadOss() {
        // Creates one UploadTask per file in the upload directory, with only the file path set. An
        // empty or unreadable directory uploads nothing.
        File uploadDir = new File(UploadLogUtils.getLogUploadDir());
        if(uploadDir.listFiles() != null&&uploadDir.listFiles().length>0){
            List<UploadTask> taskList = new ArrayList<>();
            for (File file : uploadDir.listFiles()) {
                UploadTask uploadTask = new UploadTask();
                uploadTask.setLogFilePath(file.getAbsolutePath());
                taskList.add(uploadTask);
            }
            //调用OSS上传
            mOssDealer.asyncUploadToOss(taskList);
        }
    }

    public void checkLastCrashCase() {
        // The check result comes back through onCrashChecked on this instance.
        mCrashChecker.checkLastCrash(this);
    }


    /**
     * 通知上传失败
     */
    private void notifyFail(String mTaskId,long callTime,boolean isRetry,int code,String msg){
        // ERROR_TASK_ID marks the whole request as failed: the listener gets
        // onAllTasksFinishedAtOneTime and is removed. Any other task id gets onUploadFail and the
        // listener stays. With no listener for callTime, nothing happens.
        UploadCallBack uploadCallBack=mListeners.get(callTime);
        if(uploadCallBack!=null){
            if(ERROR_TASK_ID.equals(mTaskId)){
                uploadCallBack.onAllTasksFinishedAtOneTime();
                //回调完移除
                mListeners.remove(callTime);
            }else {
                uploadCallBack.onUploadFail(mTaskId,callTime, isRetry,code,msg);
            }
        }
    }

    /**
     * 通知上传成功
     */
    private void notifySuccess(String mTaskId,int code,long callTime,boolean isRetry){
        // Unlike notifyFail, this notifies every registered listener, whatever its callTime, and
        // removes none of them.
        for (Map.Entry<Long,UploadCallBack> next : mListeners.entrySet()) {
            UploadCallBack nextListener = next.getValue();
            if(nextListener!=null){
                nextListener.onUploadSuccess(mTaskId,code,callTime,isRetry);
            }
        }
    }
}
