/*
 * Holds the state of one extra plugin and drives its download, install and update through an
 * IRePluginApi host. downloadPlugin hands a DownLoadRunnable to PluginExtraUpdate, and on success
 * the runnable passes this object to PluginExtraUpdate.updatePlugin. updatePlugin here checks the
 * downloaded file's MD5, installs it and records the result in two plugin databases. Install
 * results, progress and failures go to the one registered listener through onComplete,
 * onProgressChange and onError, which run under mLock. downloadPlugin needs initPluginExtraInfo to
 * have supplied a PluginExtraUpdate first, and subclasses supply pluginInit, which runs after the
 * first successful install.
 */
package com.elmelix.unite.updatemodule.extraplugin.object;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.sf.download.DownLoadFileWrapper;
import com.sf.download.net.NdError;
import com.sf.download.net.NdListener;
import com.elmelix.base.AppContext;
import com.elmelix.basestore.pluginstorge.PluginStoreDbHelper;
import com.elmelix.basestore.pluginstorge.PluginStoreInnerDbHelper;
import com.elmelix.basestore.tables.PluginDBInfoBean;
import com.elmelix.unite.artemis.util.StringUtil;
import com.elmelix.unite.updatemodule.Constant;
import com.elmelix.unite.updatemodule.IRePluginApi;
import com.elmelix.unite.updatemodule.bean.PluginVersionInfoBean;
import com.elmelix.unite.updatemodule.extraplugin.PluginExtraUpdate;
import com.elmelix.unite.updatemodule.rnzip.RnUtil;
import com.elmelix.unite.updatemodule.util.FileUtils;
import com.elmelix.unite.updatemodule.util.PluginInfoManager;
import com.elmelix.unite.updatemodule.util.PluginUtil;
import com.elmelix.unite.updatemodule.util.ReportDownloadPoint;
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils;
import com.elmelix.utils.GsonUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>   插件主要信息
 */
public abstract class PluginExtraInfo implements PluginExtra {
    private String pluginName = null;
    /**
     * Installed version; 0 means nothing is installed yet, and installPlugin skips any file whose
     * version is not higher.
     */
    private int versionCode = 0;
    private PluginState pluginState = PluginState.UNINSTALLED;
    private PluginExtraUpdate pluginExtraUpdate = null;
    private int registerPlugin = 0;
    /**
     * Set from outside through setPluginVaild; checkPluginValid only reports it.
     */
    private boolean pluginValidSign = false;
    /**
     * Stays true until a positive installed version is known or an install succeeds. It decides
     * whether installPlugin uninstalls the old copy first and whether pluginInit runs.
     */
    private boolean firstInstall = true;
    private PublishChannel channel = PublishChannel.OPS_PLUGIN_PUBLISH;
    private String titleName = "";

    public int getRegisterPlugin() {
        return registerPlugin;
    }

    public void setRegisterPlugin(int registerPlugin) {
        this.registerPlugin = registerPlugin;
    }

    /**
     * Record of the installed package, holding its jar path, start class and update time. It is
     * null while nothing is stored, and setLocalInfoBean never sets it back to null.
     */
    private PluginDBInfoBean localInfoBean = null;
    /**
     * The row that was already in the inner database before the latest save, used to detect a
     * version change worth reporting.
     */
    private PluginDBInfoBean localDBinfoBean = null;
    /**
     * Reset when a download starts and sent along with the install-success report.
     */
    private long updateStartTime = System.currentTimeMillis();
    /**
     * Newest version info for the package to download; the runnable does nothing while it is null.
     */
    private PluginVersionInfoBean updateInfoBean = null;
    /**
     * Volatile so download callback threads see a listener set or cleared on another thread.
     */
    private volatile PluginUpdateListener updateListener = null;
    /**
     * The current download, kept so cancelDownloadPlugin can discard it; onComplete and onError
     * clear it.
     */
    private DownLoadRunnable downLoadRunnable = null;
    /**
     * Start class name, cached by getStartPageAddress and replaced by each successful install.
     */
    private String entrance = null;
    private final Object mLock = new Object();
    private IRePluginApi rePluginApi;

    public PluginExtraInfo(String packageName, int versionCode, IRePluginApi rePluginApi) {
        this.pluginName = packageName;
        this.versionCode = versionCode;
        this.rePluginApi = rePluginApi;
    }

    /**
     * A positive version means a copy is already installed, so later installs count as updates:
     * installPlugin uninstalls that copy first and pluginInit is not run.
     */
    public void initPluginExtraInfo(PluginExtraUpdate pluginExtraUpdate, PluginState pluginState, int versionCode) {
        this.pluginExtraUpdate = pluginExtraUpdate;
        this.pluginState = pluginState;
        this.versionCode = versionCode;
        if (this.versionCode > 0) {
            this.firstInstall = false;
        }
    }

    @Override
    public String getPluginName() {
        return pluginName;
    }

    @Override
    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titileName) {
        this.titleName = titileName;
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String getCategoryZhName() {
        // Prefers the remote version info, then the installed record, and falls back to an empty
        // string, so the result is never null.
        if (updateInfoBean != null && !StringUtil.isEmpty(updateInfoBean.categoryZhName)) {
            return updateInfoBean.categoryZhName;
        }

        if (localInfoBean != null && !StringUtil.isEmpty(localInfoBean.categoryZhName)) {
            return localInfoBean.categoryZhName;
        }
        return "";
    }

    @Override
    public PluginState getPluginState() {
        return pluginState;
    }

    @Override
    public void registerUpdateListener(PluginUpdateListener updateListener) {
        // Only one listener is kept; registering replaces the previous one.
        synchronized (PluginExtraInfo.class) {
            this.updateListener = updateListener;
        }
    }

    @Override
    public void unregisterUpdateListener() {
        synchronized (PluginExtraInfo.class) {
            this.updateListener = null;
        }
    }

    @Override
    public void downloadPlugin() {
        // A new runnable replaces any earlier one, so cancelDownloadPlugin acts only on the latest
        // download.
        downLoadRunnable = new DownLoadRunnable();
        pluginExtraUpdate.downLoadFile(this, downLoadRunnable);
    }

    @Override
    public void cancelDownloadPlugin() {
        // Does nothing when no download was started or the last one already finished or failed.
        if (downLoadRunnable != null) {
            downLoadRunnable.cancelDownLoad();
            downLoadRunnable = null;
        }
    }

    @Override
    public void startPlugin(Context context) {
        Intent intent = new Intent();
        String classNameStartName = null;
        // Nothing is launched unless the installed record carries a start class; the component is
        // the package name plus that class.
        if (localInfoBean != null) {
            classNameStartName = localInfoBean.getClassStartName();
        }

        if (classNameStartName != null) {
            intent.setComponent(new ComponentName(pluginName, classNameStartName));
            if (rePluginApi != null) {
                rePluginApi.startPluginActivity(context, intent, 0);
            }
        }
    }

    @Override
    public String getStartPageAddress(int pageType) {
        // The first non-empty result is cached. The lookup tries the installed record's start
        // class, then the host's entrance for an installed package, and can still return null or
        // empty.
        if (!TextUtils.isEmpty(entrance)) {
            return entrance;
        }

        if (localInfoBean != null) {
            entrance = localInfoBean.getClassStartName();
        }
        if (TextUtils.isEmpty(entrance)) {
            if (rePluginApi != null && rePluginApi.isPluginInstalled(pluginName)) {
                entrance = rePluginApi.getEntrance(pluginName);
            }
        }

        return entrance;
    }

    public void setPluginVaild(boolean pluginVaild) {
        this.pluginValidSign = pluginVaild;
    }

    @Override
    public boolean checkPluginValid() {
        return pluginValidSign;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setLocalInfoBean(PluginDBInfoBean infoBean) {
        if (infoBean != null) {
            localInfoBean = infoBean;
        }
    }

    public void setChannel(PublishChannel channel) {
        this.channel = channel;
    }

    public PublishChannel getChannel() {
        return channel;
    }

    public PluginDBInfoBean getLocalInfoBean() {
        return localInfoBean;
    }

    @Override
    public PluginVersionInfoBean getUpdateInfoBean() {
        return updateInfoBean;
    }

    public boolean checkPluginPackageValid() {
        if (localInfoBean == null) {
            return false;
        }
        // True only when the installed record was updated within the last week; an update time
        // eight days ago gives a span above WEEK_IN_MILLIS and returns false.
        long timeSpan = System.currentTimeMillis() - localInfoBean.getUpdateTime();
        return DateUtils.WEEK_IN_MILLIS >= timeSpan;
    }

    public void setUpdateInfoBean(PluginVersionInfoBean updateInfoBean) {
        this.updateInfoBean = updateInfoBean;
    }

    public void setPluginState(PluginState pluginState) {
        this.pluginState = pluginState;
    }

    /**
     * Called after a successful install; dropping the runnable under mLock ends the current
     * download cycle.
     */
    public void onComplete(boolean isFirstInstall) {
        synchronized (mLock) {
            // Read once, so an unregister on another thread can't null it between check and call.
            PluginUpdateListener listener = updateListener;
            if (listener != null) {
                listener.onComplete(isFirstInstall);
            }
            downLoadRunnable = null;
        }
    }

    public void onProgressChange(int progressValue) {
        synchronized (mLock) {
            PluginUpdateListener listener = updateListener;
            if (listener != null) {
                listener.onProgressChange(progressValue);
            }
        }
    }

    /**
     * Reached on download failure or cancel, a missing or MD5-mismatched file, and failed
     * installs; like onComplete, it clears the runnable.
     */
    public void onError() {
        synchronized (mLock) {
            PluginUpdateListener listener = updateListener;
            if (listener != null) {
                listener.onError();
            }
            this.downLoadRunnable = null;
        }
    }

    /**
     * 根据已加载的apk 但是在云端已经没有的插件
     */
    public void checkExtraPluginEnable() {
        // Only plugins with no installed record are touched. DISABLE first falls back to
        // UNINSTALLED, and then a plugin with no remote info that is not INSTALLED becomes
        // DISABLE. For example, UPDATE with no remote info ends as DISABLE, while UPDATE with
        // remote info stays UPDATE.
        if (localInfoBean == null) {
            if (pluginState == PluginState.DISABLE) {
                pluginState = PluginState.UNINSTALLED;
            }
            if (updateInfoBean == null && pluginState != PluginState.INSTALLED) {
                pluginState = PluginState.DISABLE;
            }
        }
    }

    /**
     * 加载老版本的本地数据
     */
    public void loadOldLocalInfoBean() {
        // Reads the stored JSON version file, turns it into an installed record stamped with the
        // current time and saves it to both databases; when the file is missing or unreadable,
        // nothing changes.
        PluginVersionInfoBean pluginVersionInfo = getPluginExtraInfoInSdcard();
        if (pluginVersionInfo != null) {
            localInfoBean = getPluginLocalInfo(pluginVersionInfo);
            savePluginExtraInfoToDB(localInfoBean);
        }
    }

    /**
     * 异步安装插件
     */
    public void installAsyn() {
        // Only an UNINSTALLED plugin that has a PluginExtraUpdate and passes the pre-install check
        // is handed over; other states are left alone.
        if (pluginState == PluginState.UNINSTALLED && pluginExtraUpdate != null && checkPluginPreInstall()) {
            pluginExtraUpdate.installPlugin(PluginExtraInfo.this);
        }
    }

    public PluginState install(PluginDBInfoBean pluginDBInfo) {
        // A null record installs from a null path, which calls onError and yields UNINSTALLED.
        return installPlugin(pluginDBInfo == null ? null : pluginDBInfo.getJarSDcardPath(), pluginDBInfo == null ? 0 : pluginDBInfo.getPluginVersion());
    }

    public PluginState install(PluginVersionInfoBean versionInfoBean) {
        return installPlugin(versionInfoBean.jarSDcardPath, versionInfoBean.pluginVersion);
    }

    /**
     * Asks the host to fetch the plugin's context only when it is installed; the result is true
     * either way.
     */
    public boolean pluginPreload() {
        if (pluginState == PluginState.INSTALLED && rePluginApi != null) {
            rePluginApi.fetchContext(pluginName);
        }
        return true;
    }

    /**
     * Expects updateInfoBean to be set. mLock is held for the whole update, and the onComplete and
     * onError calls made inside re-enter the same lock on this thread.
     */
    public void updatePlugin() {
        UpdateModuleLogUtils.d("updatePlugin");
        synchronized (mLock) {
            PluginVersionInfoBean packageData = getUpdateInfoBean();
            String md5Str = packageData.md5;
            String pluginNameStr = packageData.getNameWithNoSuffixes();
            File apkEx = new File(packageData.getDownloadFileExtraPath());
            // For a missing file or an MD5 mismatch, onError runs before the state becomes UPDATE,
            // so the listener still sees the previous state.
            if (apkEx.exists()) {
                boolean checkResult = PluginUtil.isTheFileMd5Valid(md5Str, apkEx);
                if (checkResult) {
                    PluginState result = installPlugin(apkEx.getAbsolutePath(), packageData.pluginVersion);
                    // An INSTALLED result rewrites the record, including the case where the
                    // installed version was already as new. The new record gets the downloaded
                    // path, the current time and the cached entrance, is saved, and then older
                    // version folders are deleted.
                    if (result == PluginState.INSTALLED) {
                        try {
                            localInfoBean = new PluginDBInfoBean(packageData.getNameWithNoSuffixes(),
                                    packageData.titleName,
                                    packageData.pluginVersion,
                                    packageData.downloadUrl,
                                    packageData.md5,
                                    packageData.size,
                                    packageData.description,
                                    packageData.jarSDcardPath,
                                    packageData.categoryZhName);
                            // Replaces the jar path taken from the version info with the
                            // downloaded file's path, which installPlugin later uses to reinstall
                            // the old copy if an update fails.
                            localInfoBean.setJarSDcardPath(packageData.getDownloadFileExtraPath());
                            localInfoBean.setUpdateTime(System.currentTimeMillis());
                            localInfoBean.setClassStartName(entrance);
                            savePluginExtraInfoToDB(localInfoBean);
                            deleteJarFileDir();
                        } catch (Exception e) {
                            e.printStackTrace();
                            UpdateModuleLogUtils.d((e) + "");
                        }
                        UpdateModuleLogUtils.d(pluginNameStr + ">>> install finish , new plugin info backup <<<");
                    } else {
                        UpdateModuleLogUtils.d(pluginNameStr + "install fail !! ，plugin name:" + pluginNameStr + " version:" + versionCode);
                    }
                } else {
                    onError();
                    setPluginState(PluginState.UPDATE);
                    UpdateModuleLogUtils.d(pluginNameStr + ">>> check md5 fail !! , can't update plugin <<< ");
                }
            } else {
                onError();
                setPluginState(PluginState.UPDATE);
                UpdateModuleLogUtils.d(pluginNameStr + ">>> can't read plugin file , can't update plugin <<<");
            }
        }
    }

    /**
     * Returns the resulting state. pluginState is left unchanged on the null-path and
     * already-current paths. With installed version 3, a file at version 3 gives INSTALLED without
     * touching the host, and a file at version 4 starts an install.
     */
    private PluginState installPlugin(String apkFilePath, int destVersionCode) {
        if (apkFilePath == null) {
            onError();
            return PluginState.UNINSTALLED;
        }

        UpdateModuleLogUtils.d(pluginName + " has installed is version : " + versionCode + " need install file version : " + destVersionCode);
        if (versionCode >= destVersionCode) {
            return PluginState.INSTALLED;
        }

        // An update removes the old copy before the new file is installed.
        if (!firstInstall) {
            if (rePluginApi != null) {
                rePluginApi.uninstall(pluginName);
            }
        }

        pluginState = PluginState.INSTALLING;
        UpdateModuleLogUtils.d("install " + pluginName + " path : " + apkFilePath + ", rePluginApi: " + rePluginApi);
        // The host returns the new entrance, or null when the install fails; a missing host counts
        // as a failure.
        String result = rePluginApi != null ? rePluginApi.getInstallEntrance(apkFilePath) : null;
        if (result == null) {
            UpdateModuleLogUtils.d("cann't install " + pluginName + " and return null");
            pluginState = PluginState.UNINSTALLED;
            // Reinstalls the previous file through the host, and when that works the state is
            // UPDATE instead of UNINSTALLED.
            if (!firstInstall && rePluginApi != null && localInfoBean != null && localInfoBean.getJarSDcardPath() != null
                    && rePluginApi.getInstallEntrance(localInfoBean.getJarSDcardPath()) != null) {
                pluginState = PluginState.UPDATE;
            }
            onError();
            return pluginState;
        } else {
            // versionCode advances only here, after the host has accepted the file.
            entrance = result;
            versionCode = destVersionCode;
        }
        pluginState = PluginState.INSTALLED;
        notifyMessage();
        return pluginState;
    }

    private void notifyMessage() {
        // The listener gets the flag before it is cleared, so pluginInit(true) runs only after the
        // first install, and every later install counts as an update.
        onComplete(firstInstall);
        if (firstInstall) {
            pluginInit(true);
        }
        firstInstall = false;
    }

    public abstract void pluginInit(boolean isFirstInstall);

    /**
     * 安装结束后 将多余版本的jar包文件夹删除
     */
    private void deleteJarFileDir() {
        // Folder names under the plugin's download directory are version numbers, and all but the
        // highest are deleted. For example, folders 3, 10 and 7 sort to 3, 7, 10, and only 10
        // stays.
        String downloadDir = String.format(Constant.PLUGIN_EXTRA_DOWNLOAD_PATH_DIR, this.getLocalInfoBean().getPluginName());
        File homeDownloadDir = new File(downloadDir);
        if (homeDownloadDir.isDirectory()) {
            File[] allFiles = homeDownloadDir.listFiles();
            // With fewer than two entries there is nothing to prune.
            if (allFiles.length >= 2) {
                try {

                    List<Integer> versions = new ArrayList<>();
                    for (File f : allFiles) {
                        // Every name is parsed before anything is deleted, so one non-numeric name
                        // stops the whole cleanup.
                        int ver = Integer.parseInt(f.getName());
                        versions.add(ver);
                    }
                    // Sorting numbers rather than names keeps 10 above 3 and 7.
                    Collections.sort(versions);

                    for (int i = 0; i < versions.size() - 1; i++) {
                        File f = new File(downloadDir, versions.get(i).toString());
                        FileUtils.deleteDirectory(f);
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存插件信息到数据库
     */
    private void savePluginExtraInfoToDB(PluginDBInfoBean localInfoBean) {
        // Inserts or updates by plugin name in the inner database. The first match's id is reused
        // so the row is updated rather than duplicated, and the record is then mirrored into the
        // second database.
        titleName = localInfoBean.titleName;
        Map<String, String> whereMap = new HashMap<>();
        whereMap.put("pluginName", localInfoBean.getPluginName());
        List<PluginDBInfoBean> infos = PluginStoreInnerDbHelper.getInstance().getPluginDao().queryListByName(localInfoBean.getPluginName());
        if (infos == null || infos.isEmpty()) {
            PluginStoreInnerDbHelper.getInstance().getPluginDao().insertItem(localInfoBean);
        } else {
            localInfoBean.setId(infos.get(0).getId());
            localDBinfoBean = infos.get(0);
            PluginStoreInnerDbHelper.getInstance().getPluginDao().updateItem(localInfoBean);
        }
        saveToSdcard(localInfoBean);
        // A success report is sent only when the stored and new versions are both non-zero and
        // differ, e.g. stored 2 and new 3.
        if (localDBinfoBean != null && updateInfoBean != null && localDBinfoBean.pluginVersion != 0 && updateInfoBean.pluginVersion != 0 && updateInfoBean.pluginVersion != localDBinfoBean.pluginVersion) {
            RnUtil.sendRequestInstallSuccess(localDBinfoBean, updateInfoBean, "ok", updateStartTime);
        }
    }

    /**
     * Does the same insert or update by name against the PluginStoreDbHelper database; the id from
     * this database overwrites the one set for the inner database.
     */
    private void saveToSdcard(PluginDBInfoBean localInfoBean) {
        List<PluginDBInfoBean> list = PluginStoreDbHelper.getInstance().getPluginDao().queryListByName(localInfoBean.getPluginName());
        if (list == null || list.isEmpty()) {
            PluginStoreDbHelper.getInstance().getPluginDao().insertItem(localInfoBean);
        } else {
            localInfoBean.setId(list.get(0).getId());
            PluginStoreDbHelper.getInstance().getPluginDao().updateItem(localInfoBean);
        }
    }

    /**
     * Writes the version info as JSON to the file that getPluginExtraInfoInSdcard reads back; a
     * write failure is only printed.
     */
    private void savePluginExtraInfo(PluginVersionInfoBean updateInfoBean) {
        String json = GsonUtils.bean2Json(updateInfoBean);
        File file = new File(PluginInfoManager.getPluginExtraVersionInfoPath() + File.separator, updateInfoBean.getNameWithNoSuffixes());
        try {
            FileUtils.writeStringToFile(file, json, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the version info into an installed record stamped with the current time; a null input
     * returns null.
     */
    private PluginDBInfoBean getPluginLocalInfo(PluginVersionInfoBean infoData) {
        if (infoData == null) {
            return null;
        }
        PluginDBInfoBean oldInfo = new PluginDBInfoBean(infoData.getNameWithNoSuffixes(),
                infoData.titleName,
                infoData.pluginVersion,
                infoData.downloadUrl,
                infoData.md5,
                infoData.size,
                infoData.description,
                infoData.jarSDcardPath,
                infoData.categoryZhName);
        oldInfo.setUpdateTime(System.currentTimeMillis());
        return oldInfo;
    }

    private PluginVersionInfoBean getPluginExtraInfoInSdcard() {
        // Only the name is set on this bean, so getNameWithNoSuffixes yields the file name to
        // read.
        PluginVersionInfoBean localInfoBean = new PluginVersionInfoBean();
        localInfoBean.pluginName = pluginName;
        File file = new File(PluginInfoManager.getPluginExtraVersionInfoPath() + File.separator, localInfoBean.getNameWithNoSuffixes());
        if (!file.exists()) {
            UpdateModuleLogUtils.d("sdcard infoBean is null");
            return null;
        }
        String infoBeanStr = null;
        try {
            infoBeanStr = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            UpdateModuleLogUtils.d("sdcard infoBean file read error : " + e.getMessage());
            return null;
        }
        localInfoBean = GsonUtils.json2Bean(infoBeanStr, PluginVersionInfoBean.class);
        File jarFile = new File(localInfoBean.jarSDcardPath);
        if (!jarFile.exists()) {
            // A version file whose jar no longer exists comes back with version -1.
            localInfoBean.pluginVersion = -1;
        }
        UpdateModuleLogUtils.d("buildExtraPluginInfos get PluginVersionInfoBean version " + localInfoBean.getPluginVersion());
        return localInfoBean;
    }

    /**
     * Returns true here; installAsyn consults it, and a subclass can override it to hold back an
     * install.
     */
    public boolean checkPluginPreInstall() {
        return true;
    }

    public enum PublishChannel {
        OPS_PLUGIN_PUBLISH,
        THIRD_PLATFORM_PUBLISH,
    }

    /**
     * Runs one download of updateInfoBean's package through DownLoadFileWrapper and turns the
     * library callbacks into state changes and outer listener calls.
     */
    public class DownLoadRunnable implements Runnable {
        /**
         * Counts progress callbacks so that only every 300th one is logged and forwarded.
         */
        private int count;

        public void cancelDownLoad() {
            Context context = AppContext.getAppContext();
            // The download is found by its URL, so this discards whichever download uses that URL.
            DownLoadFileWrapper.getInstance(context).discardDownLoadFile(updateInfoBean.downloadUrl);
        }

        @Override
        public void run() {
            if (null == updateInfoBean) {
                return;
            }
            // UPDATING is set before the request starts. Success leaves the state to the update
            // step, while an error or cancel sets UPDATE.
            setPluginState(PluginState.UPDATING);
            UpdateModuleLogUtils.d("Download fileurl = " + updateInfoBean.downloadUrl + " " + updateInfoBean.getDownloadSaveFileExtraDir() + " " + updateInfoBean.getDownloadFileName());
            updateStartTime = System.currentTimeMillis();
            Context context = AppContext.getAppContext();
            DownLoadFileWrapper.getInstance(context)
                    .downLoadFile(updateInfoBean.downloadUrl, updateInfoBean.getDownloadSaveFileExtraDir(), updateInfoBean.getDownloadFileName(), new NdListener() {

                        @Override
                        public void onSuccess(Object object) {
                            String packageZip = updateInfoBean.getDownloadSaveFileExtraDir() + updateInfoBean.getDownloadFileName();
                            // A null result object triggers a download report with the saved
                            // file's size; errors while reporting are only printed.
                            if (null == object) {
                                try {
                                    File file = new File(packageZip);
                                    ReportDownloadPoint.INSTANCE.reportPoint(updateInfoBean.downloadUrl, "native", file.length() + "", updateInfoBean.pluginName, updateInfoBean.titleName, updateInfoBean.pluginVersion + "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            UpdateModuleLogUtils.d(updateInfoBean.getName() + " download success! packageZip: " + packageZip);
                            pluginExtraUpdate.updatePlugin(PluginExtraInfo.this);
                        }

                        @Override
                        public void onError(NdError ndError) {
                            UpdateModuleLogUtils.d(updateInfoBean.getName() + " download failure: error = " + ndError);
                            super.onError(ndError);
                            // Unlike the MD5 and missing-file paths in updatePlugin, UPDATE is set
                            // before onError, so the listener already sees the new state.
                            setPluginState(PluginState.UPDATE);
                            PluginExtraInfo.this.onError();
                        }

                        @Override
                        public void onCancel() {
                            super.onCancel();
                            setPluginState(PluginState.UPDATE);
                            PluginExtraInfo.this.onError();
                        }

                        @Override
                        public void onProgressChange(long fileSize, long downloadedSize) {
                            super.onProgressChange(fileSize, downloadedSize);
                            count++;
                            if (count >= 300) {
                                count = 0;
                                UpdateModuleLogUtils.d("filename = " + updateInfoBean.getName() + " fileSize = " + fileSize + " downloadedSize = " + downloadedSize);
                                // 512 of 2048 bytes gives 0.25 × 100 = 25.
                                int progress = (int) (((float) downloadedSize / (float) fileSize) * 100.0F);
                                PluginExtraInfo.this.onProgressChange(progress);
                            }
                        }
                    });
        }
    }
}
