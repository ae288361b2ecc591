/*
 * Holds one React Native plugin's metadata, its installed record (localinfoBean) and its pending
 * update record (updateInfoBean), and runs the update for it. downloadRNPackage starts a
 * DownLoadRunnable, and its success callback unzips and MD5-checks the archive on a worker thread,
 * saves the update record to the database, makes it the local record and sets rnstatus.
 * installRNPackage is called afterwards: it extracts bundle.zip into the install directory and
 * copies bundle.config.json there. Progress and results go to an RNListener and, when requested,
 * to StatePool and LiveDataBus keys. The runnable reads the outer object's beans and removes
 * itself from the outer object when a download ends.
 */
package com.elmelix.unite.updatemodule.rnzip.object;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.sf.download.DownLoadFileWrapper;
import com.sf.download.net.NdError;
import com.sf.download.net.NdListener;
import com.sf.obox.updatemodule.api.UpdateNotifyManager;
import com.sf.pr.core.component.remote.RouterBean;
import com.elmelix.base.AppContext;
import com.elmelix.basestore.rnpackagestorge.RNStoreInnerDbHelper;
import com.elmelix.basestore.tables.RNDBInfoBean;
import com.elmelix.delegate.DelegateCollect;
import com.elmelix.lib.rnplugin.model.BundleJson;
import com.elmelix.route.ComponentRouterHelper;
import com.elmelix.unite.arch.LiveDataBus;
import com.elmelix.unite.artemis.util.FileUtil;
import com.elmelix.unite.artemis.util.StringUtil;
import com.elmelix.unite.comui.utils.FileUtils;
import com.elmelix.unite.comui.utils.SharePreferencesUtil;
import com.elmelix.unite.updatemodule.rnzip.RNLogUtils;
import com.elmelix.unite.updatemodule.rnzip.RnConstant;
import com.elmelix.unite.updatemodule.rnzip.download.DownNotifyModel;
import com.elmelix.unite.updatemodule.rnzip.download.StatePool;
import com.elmelix.unite.updatemodule.util.PluginUtil;
import com.elmelix.unite.updatemodule.util.ReportDownloadPoint;
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils;
import com.elmelix.utils.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class ReactNativeInfoObject {
    /**
     * At most one runnable per object. Repeated downloadRNPackage calls reuse it, and it is set to
     * null when a download ends or is cancelled, so the next call builds a fresh one with a reset
     * sync flag.
     */
    private ReactNativeInfoObject.DownLoadRunnable downLoadRunnable;

    private String rnName = "";
    private String titleName = "";
    private String rnVersion = "";
    private String entry = "";
    private String appRegistryName = "";
    /**
     * Stays 0 when the object is built from BundleJson; only the bean constructor, copyObjectInfo
     * and updateObject set it.
     */
    private int location = 0;
    private RNSTATUS rnstatus = RNSTATUS.DEFAULT;

    /**
     * The installed version's record. Its version selects the download directory in
     * getDownloadSaveFileExtraDir, so the path getters and installRNPackage's package lookup throw
     * NullPointerException while it is null.
     */
    private RNDBInfoBean localinfoBean = null;
    /**
     * The version waiting to be downloaded. downloadRNPackage does nothing while it is null, but
     * the runnable, unzipPackage and the progress senders read it without a null check.
     */
    private RNDBInfoBean updateInfoBean = null;

    private PACKAGETYPE rnPackageType = PACKAGETYPE.EXTRA;
    private WORKSPACE rnWorkspace = WORKSPACE.SDCARD;

    public ReactNativeInfoObject(RNDBInfoBean bean) {
        rnName = bean.rnName;
        titleName = bean.titleName;
        rnVersion = bean.rnVersion;
        entry = bean.entry;
        appRegistryName = bean.appRegistryName;
        location = bean.location;
    }

    public ReactNativeInfoObject(BundleJson json) {
        rnName = json.name;
        // A null or empty title is stored as ""; location keeps its default 0.
        titleName = TextUtils.isEmpty(json.titlename) ? "" : json.titlename;
        rnVersion = json.version;
        entry = json.entry;
        appRegistryName = json.appRegistryName;
    }

    /**
     * Copies only title and location; name, version, entry, beans and status stay as they are.
     */
    public void copyObjectInfo(ReactNativeInfoObject object) {
        titleName = object.getTitleName();
        this.location = object.getLocation();
    }

    public String getRnName() {
        return rnName;
    }

    public String getRnVersion() {
        return rnVersion;
    }

    public void setRnVersion(String rnVersion) {
        this.rnVersion = rnVersion;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getCategoryZhName() {
        // The pending record's category wins over the installed one; if both are missing or empty
        // the result is "".
        if (updateInfoBean != null && !StringUtil.isEmpty(updateInfoBean.categoryZhName)) {
            return updateInfoBean.categoryZhName;
        }
        if (localinfoBean != null && !StringUtil.isEmpty(localinfoBean.categoryZhName)) {
            return localinfoBean.categoryZhName;
        }
        return "";
    }

    public String getEntry() {
        String s = new String(entry);
        // Drops the last three characters, e.g. "index.js" becomes "index". An entry shorter than
        // three characters makes substring throw StringIndexOutOfBoundsException, and a null entry
        // throws NullPointerException here.
        return s.substring(0, s.length() - 3);
    }

    public String getAppRegistryName() {
        return appRegistryName;
    }

    public RNDBInfoBean getLocalinfoBean() {
        return localinfoBean;
    }

    public int getLocation() {
        return location;
    }

    public RNSTATUS getRnstatus() {
        return rnstatus;
    }

    public RNDBInfoBean getUpdateInfoBean() {
        return updateInfoBean;
    }

    public void setRnstatus(RNSTATUS rnstatus) {
        RNLogUtils.log("ReactNativeInfoObject.setRnstatus-rnstatus: " + rnstatus);

        this.rnstatus = rnstatus;
    }

    public void setLocalinfoBean(RNDBInfoBean localinfoBean) {
        this.localinfoBean = localinfoBean;
    }

    public void setUpdateInfoBean(RNDBInfoBean updateInfoBean) {
        this.updateInfoBean = updateInfoBean;
    }

    public void setRnPackageType(PACKAGETYPE rnPackageType) {
        this.rnPackageType = rnPackageType;
    }

    public ReactNativeInfoObject.PACKAGETYPE getRnPackageType() {
        return rnPackageType;
    }

    public void downloadRNPackage(ReactNativeInfoObject.RNListener runWithRN) {
        downloadRNPackage(runWithRN, false);
    }

    /**
     * 下载插件
     *
     * @param needSynDownloadStatus true要求同步下载过程进度到缓存中
     */
    public synchronized void downloadRNPackage(ReactNativeInfoObject.RNListener runWithRN, boolean needSynDownloadStatus) {
        // Without a pending update nothing happens. The reused runnable takes the latest caller's
        // listener, so an earlier caller stops getting callbacks, and the sync flag only
        // accumulates (see setNeedSynDownloadStatus).
        if (updateInfoBean != null) {
            if (downLoadRunnable == null) {
                downLoadRunnable = new ReactNativeInfoObject.DownLoadRunnable(runWithRN);
            }

            downLoadRunnable.setRnListener(runWithRN);
            downLoadRunnable.setNeedSynDownloadStatus(needSynDownloadStatus);

            // run() only builds paths and hands the URL to DownLoadFileWrapper. Called from the
            // main thread it gets a new thread; from any other thread it runs inline on the
            // caller.
            if (Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId()) {
                new Thread(downLoadRunnable).start();
            } else {
                downLoadRunnable.run();
            }
        }
    }

    public synchronized void cancelDownload() {
        // cancelDownLoad already nulls this field through resetObjecStatus. That nested
        // synchronized call does not block, because Java monitors are reentrant.
        if (downLoadRunnable != null) {
            downLoadRunnable.cancelDownLoad();
            downLoadRunnable = null;
        }
    }

    public synchronized void resetObjecStatus() {
        // Dropping the reference does not stop a transfer in progress; it only makes the next
        // downloadRNPackage start with a new listener and a cleared sync flag.
        if (downLoadRunnable != null) {
            downLoadRunnable = null;
        }
    }

    /**
     * Makes the verified download the local record, so the path getters afterwards resolve to the
     * new version's directory.
     */
    private void updateObject(RNDBInfoBean rnInfoBean) {
        rnName = rnInfoBean.rnName;
        titleName = rnInfoBean.titleName;
        rnVersion = rnInfoBean.rnVersion;
        entry = rnInfoBean.entry;
        appRegistryName = rnInfoBean.appRegistryName;
        location = rnInfoBean.location;
        localinfoBean = rnInfoBean;
    }

    private String getDownloadSaveFileExtraDir() {
        // For rnName "demo" this is pluginDownloadPath + "demo" + separator +
        // getRNVersionWithOutPoint() + separator, the same directory DownLoadRunnable.run and
        // unzipPackage build from updateInfoBean.
        String rootPath = RnConstant.pluginDownloadPath + rnName + File.separator + localinfoBean.getRNVersionWithOutPoint() + File.separator;
        RNLogUtils.log("ReactNativeInfoObject.getDownloadSaveFileExtraDir()-rootPath: " + rootPath);
        return rootPath;
    }

    private String getDownloadSaveInfoFile() {
        String downloadSaveInfoFile = getDownloadSaveFileExtraDir() + "bundle.config.json";
        RNLogUtils.log("ReactNativeInfoObject.getDownloadSaveInfoFile()-infofile: " + downloadSaveInfoFile);
        return downloadSaveInfoFile;
    }

    private String getWorkSpaceInfoFile() {
        // The config file is copied here by installRNPackage, next to the extracted
        // index.android.bundle.
        String workSpaceInfoFile = getInstallPath() + "bundle.config.json";
        RNLogUtils.log("ReactNativeInfoObject.getWorkSpaceInfoFile()-infofile: " + workSpaceInfoFile);
        return workSpaceInfoFile;
    }

    public String getAssetsSpacePath() {
        // Used when the bundle ships inside the APK assets instead of being installed on storage.
        return "assets://" + rnName + File.separator + "index.android.bundle";
    }

    public String getWorkSpacePath() {
        String workSpacePath = getInstallPath() + "index.android.bundle";
        RNLogUtils.log("ReactNativeInfoObject.getWorkSpacePath()-infofile: " + workSpacePath);
        return workSpacePath;
    }

    private String getDownloadFileName() {
        return rnName + ".zip";
    }

    private String getReactNativeFileName() {
        return "bundle.zip";
    }

    public String getInstallPath() {
        // Contains no version, so each install replaces the previous version's files in the same
        // directory.
        return RnConstant.bundleInstallPath + File.separator + rnName + File.separator;
    }

    public String getReactNativePackage() {
        String rootPath = getDownloadSaveFileExtraDir() + getReactNativeFileName();
        RNLogUtils.d("[getReactNativePackage][backPath = %s]", rootPath);
        return rootPath;
    }

    public String getDownLoadPackage() {
        String rootPath = getDownloadSaveFileExtraDir() + getDownloadFileName();
        RNLogUtils.d("[getDownLoadPackage][backPath = %s]", rootPath);

        return rootPath;
    }

    public void setRnWorkspace(WORKSPACE rnWorkspace) {
        this.rnWorkspace = rnWorkspace;
    }

    public WORKSPACE getRnWorkspace() {
        return rnWorkspace;
    }

    /**
     * Returns true when nothing needs installing, and false when the package is missing or
     * extraction fails.
     */
    public boolean installRNPackage(boolean forceInstall) {
        UpdateModuleLogUtils.d("####bundleUpdate 安装插件[1] name" + rnName);
        //判断是否需要安装
        if (localinfoBean == null || rnWorkspace.equals(WORKSPACE.ASSET)) {
            RNLogUtils.d("[插件安装][不需要安装][2]\n" +
                    "{\n" +
                    "\tname: %s\n" +
                    "\tlocalinfoBean: %s\n" +
                    "\tupdateInfoBean: %s\n" +
                    "\trnWorkspace: %s\n" +
                    "}", rnName, localinfoBean, updateInfoBean, rnWorkspace);
            return true;
        }

        File packageFile = new File(getReactNativePackage());
        RNLogUtils.d("[插件安装][3][packageFile = %s]", packageFile.getAbsolutePath());

        // bundle.zip is extracted from the downloaded <rnName>.zip by unzipPackage; without it the
        // install fails.
        if (!packageFile.exists()) {
            UpdateModuleLogUtils.d("####bundleUpdate 内置插件需要安装，但是安装目录下的文件不存在");
            RNLogUtils.log("[插件安装][4][packageFile: " + packageFile.getAbsolutePath() + " is not exist");
            return false;
        }

        File installPath = new File(getInstallPath());
        RNLogUtils.d("[插件安装][5][installPath = %s]", installPath.getAbsolutePath());

        // The old install is removed first, so the previous version's files do not stay mixed with
        // the new ones. mkdir creates only the last level, so bundleInstallPath must already
        // exist.
        if (installPath.exists()) {
            FileUtils.delFile(installPath);
        }

        installPath.mkdir();

        try {
            RNLogUtils.d("[插件安装][6][getReactNativePackage = %s, installPath = %s]", getReactNativePackage(), installPath.getAbsolutePath());
            // On failure the error, with the last login user name, goes to the monitor and false
            // is returned, leaving the install directory empty or partly filled.
            extractBundle(getReactNativePackage(), installPath.getAbsolutePath());
        } catch (Exception e) {
            String strErrorInfo = "ReactNativeInfoObject.installRNPackage()-7-extractBundle exception->\nException: " + e.getLocalizedMessage()
                    + "\ngetReactNativePackage: " + getReactNativePackage() + "\ninstallPath.getAbsolutePath: " + installPath.getAbsolutePath();
            RNLogUtils.log(strErrorInfo);

            DelegateCollect.getInstance().getMonitor().reportError(AppContext.getAppContext(), strErrorInfo + "\nusername:" + SharePreferencesUtil.getString(AppContext.getAppContext(), "LAST_LOGIN_USER_NAME"));
            return false;
        }

        boolean installFinish = false;

        try {
            // An exception here leaves installFinish false; it is logged and reported but not
            // rethrown.
            installFinish = FileUtil.copyFiles(new File(getDownloadSaveInfoFile()), new File(getWorkSpaceInfoFile()));
        } catch (Exception e) {
            String strErrorInfo = "ReactNativeInfoObject.installRNPackage()-8-installFinish->\nException: " + e.getLocalizedMessage()
                    + "\ngetDownloadSaveInfoFile: " + getDownloadSaveInfoFile() + "\ngetWorkSpaceInfoFile: " + getWorkSpaceInfoFile();
            RNLogUtils.log(strErrorInfo);
            DelegateCollect.getInstance().getMonitor().reportError(AppContext.getAppContext(), strErrorInfo + "\nusername:" + SharePreferencesUtil.getString(AppContext.getAppContext(), "LAST_LOGIN_USER_NAME"));
        }

        RNLogUtils.log("ReactNativeInfoObject.installRNPackage()-9-installFinish->\ngetDownloadSaveInfoFile: "
                + getDownloadSaveInfoFile() + "\ngetWorkSpaceInfoFile: " + getWorkSpaceInfoFile() + "\nresult: " + installFinish);

        // Only a successful copy marks the object INSTALL, notifies listeners of the update and
        // asks digitalPlatformModule, through the removeRNComponent route with rnName in ext1, to
        // drop the old component.
        if (installFinish) {
            rnstatus = RNSTATUS.INSTALL;

            //发更新消息
            UpdateNotifyManager.INSTANCE.notifyUpdateRN(rnName);
            //删除对应的旧rn
            RouterBean routerBean = new RouterBean.Builder("removeRNComponent").build();
            routerBean.setExt1(rnName);
            ComponentRouterHelper.getInstance().call("digitalPlatformModule", routerBean);
        }
        return installFinish;
    }


    /**
     * Returns "" on success, or a user-facing message that the caller passes to
     * RNListener.onError.
     */
    private String unzipPackage() {
        RNLogUtils.log("ReactNativeInfoObject.unzipPackage()-1->start-name: " + rnName);

        // Uses updateInfoBean rather than localinfoBean, because at this point the local record
        // may still point to the old version.
        String unzipPath = RnConstant.pluginDownloadPath + rnName + File.separator + updateInfoBean.getRNVersionWithOutPoint();
        String filePath = unzipPath + File.separator + getDownloadFileName();
        File packageZip = new File(filePath);

        if (!packageZip.exists()) {
            RNLogUtils.log("ReactNativeInfoObject.unzipPackage()-2->packageFile is null-packageZip: " + packageZip.getAbsolutePath());
            return "文件不存在,请重新下载";
        }

        String errMsg;
        try {
            extractBundle(filePath, unzipPath);

            // Two MD5 forms are accepted: first the digest of the extracted bundle.zip, then, only
            // if that fails, the digest of the downloaded archive itself.
            boolean isMatchMc = PluginUtil.isTheFileMd5Valid(updateInfoBean.md5, new File(unzipPath + File.separator + getReactNativeFileName()));
            boolean isMatchAppPlatform = false;
            if (!isMatchMc) {
                isMatchAppPlatform = PluginUtil.isTheFileMd5Valid(updateInfoBean.md5, packageZip);
            }

            RNLogUtils.log("ReactNativeInfoObject.unzipPackage()-end-name: " + rnName + ", isMatchMc=" + isMatchMc + "isMatchAppPlatform=" + isMatchAppPlatform + ", packageZip: " + filePath);

            if (isMatchMc || isMatchAppPlatform) {
                try {
                    // A failure while pruning old versions is logged and does not fail the update.
                    deleteOldDir(RnConstant.pluginDownloadPath + rnName);
                } catch (Exception e) {
                    e.printStackTrace();
                    UpdateModuleLogUtils.e(e);
                }

                return "";
            }
            errMsg = "MD5值不一致，请重新下载";
        } catch (Exception e) {
            String strErrorInfo = "ReactNativeInfoObject.unzipPackage()-3-extractBundle exception->\nException: " + e.getLocalizedMessage()
                    + "\npackageZip: " + filePath  + "\npackageDir: " + unzipPath;
            RNLogUtils.log(strErrorInfo);
            DelegateCollect.getInstance().getMonitor().reportError(AppContext.getAppContext(), strErrorInfo + "\nusername:" + SharePreferencesUtil.getString(AppContext.getAppContext(), "LAST_LOGIN_USER_NAME"));
            errMsg = "解压异常，请重新下载";
        }
        // On an MD5 mismatch or an extraction error the whole version directory is deleted, so the
        // next download starts from an empty directory.
        try {
            FileUtils.delFile(new File(unzipPath));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return errMsg;
    }

    /**
     * 删除除最新的两个外的旧包
     */
    private void deleteOldDir(String sourcePath) {
        // Entries are sorted oldest first by lastModified, and all but the last two are deleted.
        // For example, five version directories give temp = 3, so indices 0 to 2 go and the two
        // newest stay. A missing path, a plain file, or fewer than two entries returns at once.
        File dir = new File(sourcePath);
        if (!dir.exists()) {
            return;
        }
        if (dir.isFile()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null || files.length < 2) {
            return;
        }

        // Compares by sign rather than returning the long difference, which casting to int could
        // overflow and flip.
        Arrays.sort(files, (o1, o2) -> {
            if (o1.lastModified() - o2.lastModified() > 0) {
                return 1;
            }
            if (o1.lastModified() - o2.lastModified() < 0) {
                return -1;
            }
            return 0;
        });

        int temp = files.length - 2;
        if (temp > 0) {
            for (int i = 0; i < temp; i++) {
                try {
                    FileUtils.delFile(files[i]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void extractBundle(String targetFile, String destPath) throws ZipException {
        RNLogUtils.log("ReactNativeInfoObject.extractBundle()-targetFile: " + targetFile + ", destPath: " + destPath);

        ZipFile pr = new ZipFile(targetFile);
        // Every entry is checked before anything is extracted, so a rejected archive writes
        // nothing to destPath.
        checkEntriesInside(pr, destPath);
        pr.extractAll(destPath);
    }

    /**
     * Each entry's canonical path must equal the base or start with base plus a separator. With
     * base /data/x, the entry "../y/a" resolves to /data/y/a and throws, and the separator also
     * rejects a sibling such as /data/xy. IOException is rethrown as ZipException, so callers
     * handle a single type. A null header list passes.
     */
    private void checkEntriesInside(ZipFile zipFile, String destPath) throws ZipException {
        List<?> headers = zipFile.getFileHeaders();
        if (headers == null) {
            return;
        }
        try {
            String basePath = new File(destPath).getCanonicalPath();
            for (Object item : headers) {
                String entryName = ((FileHeader) item).getFileName();
                String entryPath = new File(basePath, entryName).getCanonicalPath();
                if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
                    throw new ZipException("zip entry outside of target dir: " + entryName);
                }
            }
        } catch (IOException e) {
            throw new ZipException(e.getMessage());
        }
    }

    /**
     * Inserts when no row has this name, otherwise updates. On update the first matching row's id
     * is written into the passed bean, so only that row changes.
     */
    public void saveReactNativeInfoToDB(RNDBInfoBean rnInfoBean) {
        //保存插件信息到数据库
        List<RNDBInfoBean> rnDBInfoBeanList = RNStoreInnerDbHelper.getInstance().getRNStoreDao().queryListByName(rnInfoBean.rnName);

        if (rnDBInfoBeanList == null || rnDBInfoBeanList.isEmpty()) {
            RNStoreInnerDbHelper.getInstance().getRNStoreDao().insertItem(rnInfoBean);
        } else {
            rnInfoBean.id = rnDBInfoBeanList.get(0).id;
            RNStoreInnerDbHelper.getInstance().getRNStoreDao().updateItem(rnInfoBean);
        }
    }

    /**
     * Extracts into a separate "<rnName>_tmp" directory and accepts only a matching bundle.zip
     * MD5, without unzipPackage's fallback to the archive digest. A missing file or any exception
     * returns false.
     */
    private boolean checkZipValid(String filePath) {//检查压缩文件内容是否正常
        String tmpPath = RnConstant.pluginDownloadPath + rnName + "_tmp";
        File f = new File(tmpPath);
        // File.delete removes only a file or an empty directory; its result is only logged.
        RNLogUtils.log("ReactNativeInfoObject.checkZipValid delete=" + f.delete() + ", tmpZipDir=" + tmpPath);
        File packageFile = new File(filePath);
        if (!packageFile.exists()) {
            RNLogUtils.log("ReactNativeInfoObject.checkZipValid not exist");
            return false;
        }
        try {
            extractBundle(filePath, tmpPath);
            boolean isMatch = PluginUtil.isTheFileMd5Valid(updateInfoBean.md5, new File(tmpPath + File.separator + getReactNativeFileName()));
            RNLogUtils.log("ReactNativeInfoObject.checkZipValid isCommonMd5=" + isMatch + ", tmpZipDir=" + tmpPath);

            return isMatch;
        } catch (Exception e) {
            RNLogUtils.log("ReactNativeInfoObject.checkZipValid()-3-extractBundle exception->\nException: " + e.getLocalizedMessage()
                    + "\ngetDownLoadPackage: " + getDownLoadPackage() + "\ngetDownloadSaveFileExtraDir: " + getDownloadSaveFileExtraDir());

            return false;
        }
    }


    private void sendCommProgress(long total, long load) {
        // Percent is truncated to int. For total 2000, load 100 gives 5 and is saved and posted,
        // while load 130 gives 6 and is skipped. Several callbacks on the same multiple each post
        // again. With total 0 and load 0 the quotient is NaN, which casts to 0 and posts.
        int percent = (int) ((load / (float) total) * 100);
        if (percent % 5 == 0) {
            StatePool.saveState(updateInfoBean.rnName, StatePool.STATE_PROGRESS, total, load, updateInfoBean.rnVersion);
            LiveDataBus.get("key_rn_download_status", DownNotifyModel.class).postValue(new DownNotifyModel(updateInfoBean.rnName, updateInfoBean.rnVersion, load, total));
        }
    }

    private void sendFHDProgress(long total, long load) {
        // Only the "fhdApp" plugin reports this extra progress, at every multiple of 10 percent,
        // as a string.
        if (!"fhdApp".equals(updateInfoBean.rnName)) {
            return;
        }

        int percent = (int) ((load / (float) total) * 100);
        if (percent % 10 == 0) {
            LiveDataBus.get("key_rn_fhd_download_percent", String.class).postValue("" + percent);
        }
    }

    private void dismissFHDLoading() {
        // Hides the fhdApp loading indicator; clearDownload calls it after every finished, failed
        // or cancelled download.
        if (!"fhdApp".equals(updateInfoBean.rnName)) {
            return;
        }

        LiveDataBus.get("key_rn_fhd_plugin_loading", Boolean.class).postValue(false);
    }

    @Override
    public String toString() {
        return "ReactNativeInfoObject{" +
                "rnName='" + rnName + '\'' +
                ", titleName='" + titleName + '\'' +
                ", rnVersion='" + rnVersion + '\'' +
                ", entry='" + entry + '\'' +
                ", appRegistryName='" + appRegistryName + '\'' +
                ", location=" + location +
                ", rnstatus=" + rnstatus +
                ", localinfoBean=" + localinfoBean +
                ", updateInfoBean=" + updateInfoBean +
                ", downLoadRunnable=" + downLoadRunnable +
                ", rnPackageType=" + rnPackageType +
                ", rnWorkspace=" + rnWorkspace +
                '}';
    }

    /**
     * Inner class: it reads the outer updateInfoBean and calls the outer object's unzip, save and
     * state methods, so it shares that object's state.
     */
    public class DownLoadRunnable implements Runnable {
        private RNListener rnListener;
        private boolean needSynDownloadStatus = false;

        public DownLoadRunnable(RNListener rnListener) {
            this.rnListener = rnListener;
        }

        /**
         * Also discards the transfer in DownLoadFileWrapper by URL. clearDownload, by contrast,
         * runs after a terminal callback and leaves the transfer alone.
         */
        public void cancelDownLoad() {
            DownLoadFileWrapper.getInstance(AppContext.getAppContext()).discardDownLoadFile(updateInfoBean.downloadUrl);

            rnListener = null;
            resetObjecStatus();
        }

        public void clearDownload() {
            rnListener = null;
            resetObjecStatus();
            dismissFHDLoading();
        }

        public void setRnListener(RNListener rnListener) {
            this.rnListener = rnListener;
        }

        public void setNeedSynDownloadStatus(boolean needSynDownloadStatus) {
            // Sticky: once any caller asks for status syncing it stays on until the runnable is
            // discarded; a later false does not clear it.
            if (!this.needSynDownloadStatus) {
                this.needSynDownloadStatus = needSynDownloadStatus;
            }
        }

        @Override
        public void run() {
            // Must match the directory unzipPackage builds, since unzipPackage looks for
            // <rnName>.zip there.
            String rootPath = RnConstant.pluginDownloadPath + updateInfoBean.rnName + File.separator + updateInfoBean.getRNVersionWithOutPoint() + File.separator;
            RNLogUtils.log("ReactNativeInfoObject.DownLoadRunnable()-\nDownload fileurl: " + updateInfoBean.downloadUrl + " " + rootPath + "\nupdateInfoBean.rnName: " + updateInfoBean.rnName);

            String filePath = rootPath + updateInfoBean.rnName + ".zip";

            UpdateModuleLogUtils.d("####pluginupdate Download fileurl = " + updateInfoBean.downloadUrl + " " + rootPath + " " + updateInfoBean.rnName + ".zip");

            // The four callbacks below report to the listener first and then, when syncing is on,
            // to StatePool and LiveDataBus.
            DownLoadFileWrapper.getInstance(AppContext.getAppContext()).downLoadFile(updateInfoBean.downloadUrl, rootPath, updateInfoBean.rnName + ".zip", new NdListener() {
                @Override
                public void onSuccess(Object o) {
                    processDownloadSuccess(o, rootPath, filePath);
                }

                @Override
                public void onError(NdError e) {
                    UpdateModuleLogUtils.e(e);

                    String msg = e != null ? e.getMessage() : "";
                    UpdateModuleLogUtils.d("####pluginupdate Download error; msg = " + msg);
                    if (rnListener != null) {
                        rnListener.onError(msg);
                    }

                    // Errors are recorded as STATE_ERROR with a model built with a null third
                    // argument.
                    if (needSynDownloadStatus) {
                        StatePool.saveState(updateInfoBean.rnName, StatePool.STATE_ERROR, updateInfoBean.rnVersion);
                        LiveDataBus.get("key_rn_download_status", DownNotifyModel.class).postValue(new DownNotifyModel(updateInfoBean.rnName, updateInfoBean.rnVersion, null));
                    }

                    clearDownload();
                }

                @Override
                public void onCancel() {
                    if (rnListener != null) {
                        rnListener.onCancel();
                    }

                    // A cancel is recorded the same way as an error.
                    if (needSynDownloadStatus) {
                        StatePool.saveState(updateInfoBean.rnName, StatePool.STATE_ERROR, updateInfoBean.rnVersion);
                        LiveDataBus.get("key_rn_download_status", DownNotifyModel.class).postValue(new DownNotifyModel(updateInfoBean.rnName, updateInfoBean.rnVersion, null));
                    }

                    clearDownload();
                }

                @Override
                public void onProgressChange(long total, long load) {
                    super.onProgressChange(total, load);

                    if (rnListener != null) {
                        rnListener.onProgressChange(total, load);
                    }
                    // FHD progress is sent whether or not syncing is on; common progress is sent
                    // only when it is on.
                    sendFHDProgress(total, load);
                    if (needSynDownloadStatus) {
                        sendCommProgress(total, load);
                    }
                }

            });
        }

        //下载成功后解压校验并更新状态
        private void processDownloadSuccess(Object o, String rootPath, String filePath) {
            // Unzipping, hashing and database writes run on a ThreadUtils worker instead of the
            // download callback's thread.
            ThreadUtils.execute(() -> {
                // A null success result triggers a download report point with the archive size;
                // File.length gives 0 for a missing file. Report errors are swallowed.
                if (o == null) {
                    try {
                        String zipName = rootPath + getDownloadFileName();
                        File file = new File(zipName);
                        ReportDownloadPoint.INSTANCE.reportPoint(updateInfoBean.downloadUrl,
                                "rn",
                                file.length() + "",
                                updateInfoBean.rnName,
                                updateInfoBean.titleName,
                                updateInfoBean.rnVersion);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                String msg = unzipPackage();

                UpdateModuleLogUtils.d("####pluginupdate Download onSuccess errMsg= " + msg + ", filePath= " + filePath + ", o=" + o);
                if (TextUtils.isEmpty(msg)) {
                    //保存到数据库
                    saveReactNativeInfoToDB(updateInfoBean);
                    // The record is saved and made local before the flags are read, so
                    // forceUpgrade and silentInstall come from the update just downloaded.
                    updateObject(updateInfoBean);

                    // forceUpgrade 1 with silentInstall 1 gives LOCAl_UPDATE_FORCE_SILENTINSTALL,
                    // forceUpgrade 1 alone gives LOCAl_UPDATE_FORCE, and any other value gives
                    // LOCAl_UPDATE.
                    if (localinfoBean.forceUpgrade == 1) {
                        if (localinfoBean.silentInstall == 1) {
                            rnstatus = RNSTATUS.LOCAl_UPDATE_FORCE_SILENTINSTALL;
                        } else {
                            rnstatus = RNSTATUS.LOCAl_UPDATE_FORCE;
                        }
                        Log.e("mmcu", "下载新版本后，本地内存对象RnStatus更新为：" + String.valueOf(rnstatus));
                    } else {
                        rnstatus = RNSTATUS.LOCAl_UPDATE;
                    }

                    if (rnListener != null) {
                        rnListener.onSuccess();
                    }

                    if (needSynDownloadStatus) {
                        StatePool.saveState(updateInfoBean.rnName, StatePool.STATE_SUCCESS, updateInfoBean.rnVersion);
                        LiveDataBus.get("key_rn_download_status", DownNotifyModel.class).postValue(new DownNotifyModel(updateInfoBean.rnName, updateInfoBean.rnVersion));
                    }

                    // Runs after the listener and state updates, because it nulls rnListener and
                    // the outer runnable reference.
                    clearDownload();
                } else {
                    UpdateModuleLogUtils.d("####pluginupdate Download md5 error");
                    if (rnListener != null) {
                        rnListener.onError(msg);
                    }
                    if (needSynDownloadStatus) {
                        StatePool.saveState(updateInfoBean.rnName, StatePool.STATE_ERROR, updateInfoBean.rnVersion);
                        LiveDataBus.get("key_rn_download_status", DownNotifyModel.class).postValue(new DownNotifyModel(updateInfoBean.rnName, updateInfoBean.rnVersion, null));
                    }
                    clearDownload();
                }
            });
        }
    }

    /**
     * INNER or EXTRA package origin; objects start as EXTRA unless setRnPackageType changes it.
     */
    public enum PACKAGETYPE {
        INNER,
        EXTRA
    }

    /**
     * ASSET makes installRNPackage skip the install; SDCARD, the default, installs under
     * getInstallPath.
     */
    public enum WORKSPACE {
        ASSET,
        SDCARD
    }

    /**
     * Callbacks for one download. onSuccess fires only after the archive is extracted, verified
     * and saved.
     */
    public interface RNListener {
        void onSuccess();

        void onError(String msg);

        void onCancel();

        void onProgressChange(long total, long load);
    }

    public enum RNSTATUS {
        /**
         * Each status has its own single-bit code (1 to 0x40), and DEFAULT has 0.
         */
        INSTALL(0x01),
        LOCAl_UPDATE(0x02),
        LOCAl_UPDATE_FORCE(0x04),
        NETWORK_UPDATE(0x08),
        NETWORK_UPDATE_FORCE(0x10),
        LOCAl_UPDATE_FORCE_SILENTINSTALL(0x20),
        NETWORK_UPDATE_FORCE_SILENTINSTALL(0x40),
        DEFAULT(0);

        private final int _code;

        RNSTATUS(int code) {
            this._code = code;
        }

        public int value() {
            return this._code;
        }
    }
}
