/*
 * Keeps one in-memory registry of React Native plugin bundles, keyed by plugin name, and drives
 * how each one is installed and updated. It fills that registry from three sources: built-in
 * packages (checkAndInstallInnerPackage), bundles already unpacked on disk merged with database
 * records (buildReactNativeInfos), and server plugin lists (mergeRnZipInfo). Each entry gets an
 * RNSTATUS that the query methods, sientUpdate and installRnPackage read to pick what to download
 * or install. The built-in names collected in innerPackage are used to filter the disk and
 * database scans, so checkAndInstallInnerPackage is meant to run before buildReactNativeInfos.
 * Three different monitors are used: mLock for merging, the class object for the disk/database
 * build, and the instance for sientUpdate.
 */
package com.elmelix.unite.updatemodule.rnzip;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elmelix.base.AppContext;
import com.elmelix.basestore.rnpackagestorge.RNStoreInnerDbHelper;
import com.elmelix.basestore.tables.RNDBInfoBean;
import com.elmelix.delegate.DelegateCollect;
import com.elmelix.lib.rnplugin.model.BundleJson;
import com.elmelix.unite.arch.LiveDataBus;
import com.elmelix.unite.comui.utils.SharePreferencesUtil;
import com.elmelix.unite.comuser.business.UserInfoManager;
import com.elmelix.unite.updatemodule.bean.ThirdAppInfoBean;
import com.elmelix.unite.updatemodule.newupdate.MicroAppListRequest;
import com.elmelix.unite.updatemodule.rnzip.innerpackage.AuthenticationPackage;
import com.elmelix.unite.updatemodule.rnzip.innerpackage.PDPackage;
import com.elmelix.unite.updatemodule.rnzip.innerpackage.impl.InnterPackage;
import com.elmelix.unite.updatemodule.rnzip.object.ReactNativeInfoObject;
import com.elmelix.unite.updatemodule.rnzip.object.ReactNativeInfoObject.PACKAGETYPE;
import com.elmelix.unite.updatemodule.rnzip.object.ReactNativeInfoObject.RNSTATUS;
import com.elmelix.unite.updatemodule.store.BaseObjectForMemoryMap;
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils;
import com.elmelix.utils.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * RN插件管理类
 */
public class ReactNativeManager {


    /**
     * Plugin name to plugin state; getStoreLiveData exposes it as LiveData, and every loader and
     * query in this class reads or writes this one map.
     */
    private BaseObjectForMemoryMap<String, ReactNativeInfoObject> rnZipInfoMap;

    public static final String PD_SERVICE_ID = "pd";
    public static final String RN_APPNAME = "authenticationRnApp";
    public static final String FHD_SERVICE_ID = "fhdApp";
    /**
     * Runs once, through SingletonHolder; mLock's initializer runs before this body even though it
     * is declared further down.
     */
    private ReactNativeManager() {
        rnZipInfoMap = new BaseObjectForMemoryMap<>();
        innerPackage = new ArrayList<>();
    }

    /**
     * The holder class is loaded only on the first call, so the instance is created lazily and
     * exactly once under JVM class-initialization rules.
     */
    public static ReactNativeManager getInstance() {
        return ReactNativeManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ReactNativeManager INSTANCE = new ReactNativeManager();
    }

    /**
     * Names of built-in packages, added by checkAndInstallInnerPackage; until that runs it is
     * empty and only the PD_SERVICE_ID and RN_APPNAME checks exclude built-ins from the disk and
     * database scans.
     */
    private List<String> innerPackage;

    /**
     * Monitor for mergeRnZipInfo; its notifyAll wakes any thread waiting on this object for a
     * merge to finish.
     */
    private final Object mLock = new Object();

    public LiveData<Map<String, ReactNativeInfoObject>> getStoreLiveData() {
        return rnZipInfoMap.getStoreLiveData();
    }

    public List<ReactNativeInfoObject> getReactNativeList() {
        return rnZipInfoMap.getValueList();
    }

    /**
     * Rescans the install directory on every call instead of reading the memory map, so it returns
     * fresh objects marked INSTALL, built-in bundles included.
     */
    public List<ReactNativeInfoObject> getInstallReactNativeList(){
        List<ReactNativeInfoObject> rnList = new ArrayList<>();
        Map<String, ReactNativeInfoObject> rnPackList = getInstallRNPackageList();
        if(!rnPackList.isEmpty()){
            rnList.addAll(new ArrayList<ReactNativeInfoObject>(rnPackList.values()));
        }
        return rnList;
    }
    /**
     * Returns null when no entry exists for appName.
     */
    public ReactNativeInfoObject getReactNative(String appName) {
        if (rnZipInfoMap.containsKey(appName)) {
            return rnZipInfoMap.get(appName);
        }
        return null;
    }

    public void clear() {
        if (rnZipInfoMap != null) {
            rnZipInfoMap.clear();
        }
    }

    /**
     * Tests only that a directory named appName exists under the install path; it does not check
     * that the directory holds a readable bundle.config.json.
     */
    public boolean checkInstall(String appName) {
        String sPath = RnConstant.bundleInstallPath + File.separator + appName + File.separator;
        File file = new File(sPath);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    void putRnZipInfo(String appName, ReactNativeInfoObject rnObject) {
        rnZipInfoMap.put(appName, rnObject);
    }

    /**
     * Treats the JSON as a ThirdAppInfoBean and turns its rnZipList into RNDBInfoBean records by
     * serializing and parsing it again, then marks each record installed and served from assets.
     */
    public void preloadRNPlugin(String preload){
        try {
            ThirdAppInfoBean appInfoBean = GsonUtils.json2Bean(preload, ThirdAppInfoBean.class);
            String json = GsonUtils.bean2Json(appInfoBean.getRnZipList());
            List<RNDBInfoBean> rnZipList = GsonUtils.json2ArrayList(json, RNDBInfoBean.class);
            if( rnZipList != null && !rnZipList.isEmpty()){
                for(RNDBInfoBean info :rnZipList){
                    ReactNativeInfoObject reactNativeInfoObject = new ReactNativeInfoObject(info);
                    reactNativeInfoObject.setUpdateInfoBean(info);
                    reactNativeInfoObject.setRnstatus(ReactNativeInfoObject.RNSTATUS.INSTALL);
                    reactNativeInfoObject.setRnWorkspace(ReactNativeInfoObject.WORKSPACE.ASSET);
                    // Overwrites any existing entry with the same rnName, so a later duplicate in
                    // the list wins.
                    rnZipInfoMap.put(info.rnName,reactNativeInfoObject);
                }
            }
        } catch (Exception e) {
            // Any parse or null failure is only logged; entries already put before the failure
            // stay in the map.
            RNLogUtils.d("injectRnBundle error = " + e.getMessage());
        }
    }
     /**
      * 1，查询插件列表，并与本地插件作比较，以服务器返回的版本号为准。
      * 2，遍历与更新过程均加锁
      */
    public void mergeRnZipInfo(List<RNDBInfoBean> rnZipList, boolean isResident) {
        // A null list is only logged; the code below still takes the lock, increments the request
        // counter and posts both notifications.
        if (rnZipList == null) {
            RNLogUtils.d("[合并RN插件] [接口获取的微服务数据为空 rnZipList is null]");
        }
        // Compares each server record with the memory map under mLock, so two merges cannot
        // interleave their status changes.
        synchronized (mLock) {
            ReactNativeUpdater.incrementRequest();
            if (rnZipList != null && !rnZipList.isEmpty()) {
                for (RNDBInfoBean rnServerInfoBean : rnZipList) {
                    // Known plugin: the server record is attached first, so it replaces the
                    // previous update info even when no newer version is found.
                    if (rnZipInfoMap.containsKey(rnServerInfoBean.rnName)) {
                        int result = 0;

                        ReactNativeInfoObject localRnInfoObj = rnZipInfoMap.get(rnServerInfoBean.rnName);
                        localRnInfoObj.setUpdateInfoBean(rnServerInfoBean);
                        // The PD plugin uses its own version format; when that format fails
                        // validation, result stays 0 and the plugin is left in its current state.
                        if (PD_SERVICE_ID.equals(localRnInfoObj.getRnName())) {

                            // 当前插件属于内置插件

                            // 校验内置插件版本号是否合法
                            if (RnUtil.checkInnerPluginVersion(rnServerInfoBean.rnVersion)) {
                                // 合法，则进行内置插件版本比较
                                result = RnUtil.compareInnerVersion(
                                        rnServerInfoBean.rnVersion
                                        , localRnInfoObj.getRnVersion());
                            } else {
                                // 无法根据插件版本号判断是否需要升级，需要上报
                                final String log = "inner plugin " + rnServerInfoBean.rnName + " version check error: \n" +
                                        "path: ReactNativeManager.mergeRnZipInfo()\n" +
                                        "rnServerInfoBean[服务器版本]: " + rnServerInfoBean + "\n" +
                                        "localRnInfoObj[本地版本]: " + localRnInfoObj;
                                RNLogUtils.log(log);

                                // Error reports go through the delegate monitor with the last
                                // stored login name added, because an invalid built-in version
                                // blocks its upgrade silently.
                                DelegateCollect.getInstance().getMonitor().reportError(
                                        AppContext.getAppContext(),
                                        log + "\n" +
                                                "username: " + SharePreferencesUtil.getString(AppContext.getAppContext(), "LAST_LOGIN_USER_NAME")
                                );
                            }
                        } else {
                            // A positive result from the comparison means the server version is
                            // newer; zero or negative leaves the status unchanged.
                            result = RnUtil.compareVersion(rnServerInfoBean.rnVersion, localRnInfoObj.getRnVersion());
                        }
                        RNLogUtils.d("[插件版本比对,本地有] [ReactNativeManager] [mergeRnZipInfo] [3] \n" +
                                        "{\n" +
                                        "\trnServerInfoBean.rnVersion = %s\n" +
                                        "\tlocalRnInfoObj.getRnVersion = %s\n" +
                                        "\trnServerInfoBean[服务器版本] = %s\n" +
                                        "\tlocalRnInfoObj[本地版本] = %s\n" +
                                        "\tresult = %s\n" +
                                        "}",
                                rnServerInfoBean.rnVersion,
                                localRnInfoObj.getRnVersion(),
                                rnServerInfoBean,
                                localRnInfoObj,
                                result);

                        // For example, with the server at a newer version than the local copy,
                        // result is positive and the status is chosen from forceUpgrade and
                        // silentInstall below.
                        if (result > 0) {
                            UpdateModuleLogUtils.d("####bundleUpdate 接口拉取发现新版本，插件名称：" + rnServerInfoBean.rnName +
                                    "新版本版本号为：" + rnServerInfoBean.rnVersion
                            + " , 当前版本号为： " + localRnInfoObj.getRnVersion() + " forceUpgrade = " + rnServerInfoBean.forceUpgrade + " silentInstall = " + rnServerInfoBean.silentInstall);

                            // RN_APPNAME is marked INNER, which later keeps it out of
                            // installRnPackage and makes it eligible for sientUpdate and the
                            // resident checks.
                            if (RN_APPNAME.equals(rnServerInfoBean.rnName)) {
                                //是内置插件
                                localRnInfoObj.setRnPackageType(ReactNativeInfoObject.PACKAGETYPE.INNER);
                            } else if(FHD_SERVICE_ID.equals(rnServerInfoBean.rnName)){//丰火营地
                                // The FHD_SERVICE_ID plugin always gets the forced status and a
                                // silent download; continue skips the forceUpgrade and
                                // silentInstall rules below.
                                localRnInfoObj.setRnstatus(RNSTATUS.NETWORK_UPDATE_FORCE);//丰火营地状态为特殊状态
                                silentDownloadAndInstall(localRnInfoObj,false);//走静默下载
                                continue;//跳出执行完毕
                            }

                            // forceUpgrade 0 gives an optional update; any other value is treated
                            // as forced.
                            if (rnServerInfoBean.forceUpgrade == 0) {
                                localRnInfoObj.setRnstatus(ReactNativeInfoObject.RNSTATUS.NETWORK_UPDATE);
                            } else {
                                //强制升级
                                if(rnServerInfoBean.silentInstall == 1){//静默下载 安装
                                    // A forced update with silentInstall 1 is downloaded right
                                    // away; any other silentInstall value only marks it forced and
                                    // leaves the download to a later call.
                                    localRnInfoObj.setRnstatus(ReactNativeInfoObject.RNSTATUS.NETWORK_UPDATE_FORCE_SILENTINSTALL);
                                    Log.e("mmcu","发现新版本，本地内存对象RnStatus更新为："+localRnInfoObj.getRnstatus());
                                    silentDownloadAndInstall(localRnInfoObj,false);
                                }else{
                                    localRnInfoObj.setRnstatus(ReactNativeInfoObject.RNSTATUS.NETWORK_UPDATE_FORCE);
                                }
                            }

                        }

                    } else {

                        // Unknown plugin: the server record becomes the local one, and
                        // silentInstall is not consulted on this path.
                        RNDBInfoBean rndbInfoBean = rnServerInfoBean; //本地不存在，即用接口的数据

                        ReactNativeInfoObject localRnInfoObj = new ReactNativeInfoObject(rndbInfoBean);
                        localRnInfoObj.setUpdateInfoBean(rndbInfoBean);

                        RNLogUtils.d("[插件版本比对,本地没有] [4] \n" +
                                        "{\n" +
                                        "\trndbInfoBean = %s\n" +
                                        "\tlocalRnInfoObj = %s\n" +
                                        "}",
                                rndbInfoBean,
                                localRnInfoObj);

                        if (rndbInfoBean.forceUpgrade == 0) {
                            localRnInfoObj.setRnstatus(ReactNativeInfoObject.RNSTATUS.NETWORK_UPDATE);
                        } else {
                            localRnInfoObj.setRnstatus(ReactNativeInfoObject.RNSTATUS.NETWORK_UPDATE_FORCE);
                        }

                         // RN_APPNAME overrides the status chosen above, so a newly seen built-in
                         // is always a forced update.
                         if (RN_APPNAME.equals(rndbInfoBean.rnName)) {
                            //是内置插件
                            localRnInfoObj.setRnPackageType(ReactNativeInfoObject.PACKAGETYPE.INNER);
                             localRnInfoObj.setRnstatus(RNSTATUS.NETWORK_UPDATE_FORCE);//内置插件一律走强制升级。
                        }
                        // The silent download starts before the object is put into the map;
                        // because it is the same object, changes made by the download callback
                        // still show on the map entry.
                        if(FHD_SERVICE_ID.equals(rndbInfoBean.rnName)){//丰火营地
                            localRnInfoObj.setRnstatus(RNSTATUS.NETWORK_UPDATE_FORCE);//丰火营地状态为特殊状态
                            silentDownloadAndInstall(localRnInfoObj,false);//走静默下载
                        }
                        rnZipInfoMap.put(rndbInfoBean.rnName, localRnInfoObj);
                    }
                }
            }
            // Only resident merges signal MicroAppListRequest's LiveData.
            if (isResident) {
                MicroAppListRequest.getStoreLiveData().postValue("RN插件增量更新");
            }
            // notifyAll is legal here only because the thread holds mLock inside this synchronized
            // block.
            mLock.notifyAll();
            // postValue on the bus tells observers a merge has finished, whether or not any status
            // changed.
            LiveDataBus.get("key_rn_plugin_update",Boolean.class).postValue(true);
        }
    }

    /**
     * 静默下载安装
     */
    public void silentDownloadAndInstall(ReactNativeInfoObject reactNativeInfoObject, final boolean showDialog) {
        // Downloads the given plugin and, on success, decides whether to install it: non-built-in
        // plugins other than FHD_SERVICE_ID are installed right away, the FHD_SERVICE_ID plugin is
        // only announced on its own bus key, and INNER plugins are never installed here.
        RNLogUtils.log("####bundleUpdate 发现新版本，开始静默下载 name = " + reactNativeInfoObject.getRnName() + " current version = " + reactNativeInfoObject.getRnVersion());
        reactNativeInfoObject.downloadRNPackage(new ReactNativeInfoObject.RNListener() {

            @Override
            public void onSuccess() {
                //下载完成就认为是sdcard上的数据，需要安装时重新赋值
                reactNativeInfoObject.setRnWorkspace(ReactNativeInfoObject.WORKSPACE.SDCARD);
                // getRnPackageType is called without a null check, so every object passed in must
                // have a package type.
                if (!reactNativeInfoObject.getRnPackageType().equals(PACKAGETYPE.INNER)) {
                    if(FHD_SERVICE_ID.equals(reactNativeInfoObject.getRnName())){
                        UpdateModuleLogUtils.d("####bundleUpdate 发现新版本，静默下载完成，丰火营地，暂时不安装 name = " + reactNativeInfoObject.getRnName());
                        LiveDataBus.get("key_rn_fhd_plugin_update",Boolean.class).postValue(true);
                    }else{
                        UpdateModuleLogUtils.d("####bundleUpdate 发现新版本，静默下载完成，非内置应用正在安装 name = " + reactNativeInfoObject.getRnName());
                        // The boolean returned by installRNPackage is ignored, so a failed install
                        // after a download leaves no mark in this class.
                        reactNativeInfoObject.installRNPackage(false);
                    }
                } else {
                    UpdateModuleLogUtils.d("####bundleUpdate 发现新版本，静默下载完成，内置应用，暂时不安装 showDialog = " + showDialog);
                    // Built-in plugins are not swapped in while running; with showDialog set, the
                    // user is asked to restart instead.
                    if (showDialog) {
                        ReactNativeUpdater.showRestartDialog();//内置插件不直接安装，弹框提示重启
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Download errors and cancels are only logged; the status set by the caller stays
                // as it was, so the plugin keeps showing as pending.
                UpdateModuleLogUtils.d("####bundleUpdate 发现新版本，静默下载错误");
            }

            @Override
            public void onCancel() {
                UpdateModuleLogUtils.d("####bundleUpdate 发现新版本，静默下载取消");
            }

            @Override
            public void onProgressChange(long fileSize, long downloadedSize) {
                Log.e("bundleUpdate", "下载进度" + "fileSize = " + fileSize + " downloadedSize = " + downloadedSize);
            }
        });
    }

    /**
     * 加载内置RN插件
     */
    public void checkAndInstallInnerPackage() {
        // Loads each built-in package, installs it when its status is not INSTALL, and records its
        // name in innerPackage.
        UpdateModuleLogUtils.d("####bundleUpdate 关键步骤：checkAndInstallInnerPackage 检查安装内置插件");
        // getInnerPackageList builds new package objects on every call, so nothing is carried over
        // between calls.
        List<InnterPackage> pakcages = getInnerPackageList();
        for (InnterPackage pack : pakcages) {
            ReactNativeInfoObject innerRnInfo = pack.getRnObjectOfInnerPackage();
            if (innerRnInfo != null) {
                RNLogUtils.d("[获取内置插件信息，包括Assets(预置)、DB(未安装)、File(已安装)][innerRnInfo = %s]", innerRnInfo.toString());
            } else {
                RNLogUtils.d("[内置插件信息为空]");
            }
            if (innerRnInfo != null) {
                //如果当前状态不是已安装，则进行安装
                if (innerRnInfo.getRnstatus() != ReactNativeInfoObject.RNSTATUS.INSTALL) {
                    long installStartTime = System.currentTimeMillis();
                    // Install time is measured around this call only for the log line below.
                    boolean install = innerRnInfo.installRNPackage(false);
                    long installIntervalTime = System.currentTimeMillis() - installStartTime;
                    UpdateModuleLogUtils.d("####bundleUpdate 应用启动，内置插件有更新，插件名称：" + innerRnInfo.getRnName() + "; 版本为：" + innerRnInfo.getRnVersion() + " RnStatus为：" + innerRnInfo.getRnstatus() +
                             " ; 安装结果：" + install + " ; 安装时间为：" + installIntervalTime);
                    // When installation fails, the version bundled in assets replaces it in the
                    // map, so the app still has a usable built-in copy.
                    if (!install) {
                        //如果内置插件安装失败，则使用assets中的版本
                        innerRnInfo = pack.getAssetReactNativeInfoObject();
                    }

                    RNLogUtils.d("[内置插件安装完成] [install = %b, interval = %d, innerRnInfo = %s]",
                            install, installIntervalTime, innerRnInfo.toString());
                }

                // Built-in entries overwrite any same-named entry that was already in the map.
                rnZipInfoMap.put(innerRnInfo.getRnName(), innerRnInfo);
            }

            // The name is recorded even when the package has no info object; calling this method
            // again adds duplicate names, which contains() checks ignore.
            innerPackage.add(pack.getPacageName());

        }
    }

    /**
     * Builds entries for non-built-in plugins by matching bundles installed on disk with database
     * records, where the database version wins, then stores them and installs the pending local
     * updates; it synchronizes on the class object, not mLock.
     */
    public void buildReactNativeInfos() {


        UpdateModuleLogUtils.d("####bundleUpdate 加载外置RN插件时机");

        //把当前安装过的bundle信息拿到
        synchronized (ReactNativeManager.class) {
            // Disk bundles come in marked INSTALL; database objects carry the database row as
            // their local info bean.
            Map<String, ReactNativeInfoObject> bundleRnPackage = getInstallRNPackageListWithoutResident();
            //DB的信息
            Map<String, ReactNativeInfoObject> dbRnPackage = getBackRNPackageListWithoutResident();

            RNLogUtils.d("[加载外置插件信息][2][bundleRnPackageSize = %d, dbRnPackageSize = %d]",
                    bundleRnPackage.size(), dbRnPackage.size());

            // Only database rows are walked, so an installed bundle with no database row stays in
            // the map as INSTALL.
            for (ReactNativeInfoObject dbObj : dbRnPackage.values()) {
                String name = dbObj.getRnName();
                RNLogUtils.d("[外置插件信息][3][name = %s]", name);
                // Installed and recorded: the database fields are copied onto the disk object, and
                // that disk object is the one kept.
                if (bundleRnPackage.containsKey(name)) {
                    ReactNativeInfoObject bundleObj = bundleRnPackage.get(name);
                    //对象添加到信息
                    bundleObj.copyObjectInfo(dbObj);//这里保存的是表中的数据
                    // The local info bean is needed below and later to read forceUpgrade and
                    // silentInstall.
                    bundleObj.setLocalinfoBean(dbObj.getLocalinfoBean());

                    //比对bundle和DB中的数据,以DB中的为准
                    int result = RnUtil.compareVersion(dbObj.getRnVersion(), bundleObj.getRnVersion());

                    RNLogUtils.d("[外置插件db与bundle版本校验] [4]\n" +
                                    "{\n" +
                                    "  result = %d\n" +
                                    "  dbRnVersion = %s\n" +
                                    "  bundleVersion = %s\n" +
                                    "  dbObj = %s\n" +
                                    "  bundleObj = %s\n" +
                                    "}",
                            result,
                            dbObj.getRnVersion(),
                            bundleObj.getRnVersion(),
                            dbObj,
                            bundleObj);

                    // With the database at a newer version than the installed bundle, result is
                    // positive and the plugin gets a local-update status; when the versions are
                    // equal or the bundle is newer, it stays INSTALL.
                    if (result > 0) {
                        UpdateModuleLogUtils.d("rn package : " + dbObj.getRnName() + " need local update!");
                        // A forced update recorded in the database stays forced on the local path,
                        // and silentInstall 1 adds the silent variant.
                        if (dbObj.getLocalinfoBean().forceUpgrade == 1) {//如果本来本地更新需要强制更新即使走本地更新也要强制更新
                            if (dbObj.getLocalinfoBean().silentInstall == 1) {
                                bundleObj.setRnstatus(RNSTATUS.LOCAl_UPDATE_FORCE_SILENTINSTALL);
                            } else {
                                bundleObj.setRnstatus(ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE_FORCE);
                            }
                        } else {

                            bundleObj.setRnstatus(ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE);
                        }

                        // The entry takes the database version before installation, so it reports
                        // the version that is about to be installed.
                        bundleObj.setRnVersion(dbObj.getRnVersion());

                    }
                } else {
                    // Recorded but not on disk: only the local-update statuses are possible, and
                    // silentInstall is not checked on this path.
                    UpdateModuleLogUtils.d("rn package : " + dbObj.getRnName() + " has uninstall");
                    //当前状态state只能是本地更新
                    if (dbObj.getLocalinfoBean().forceUpgrade == 1) {
                        dbObj.setRnstatus(ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE_FORCE);
                    } else {
                        dbObj.setRnstatus(ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE);
                    }
                    // The database object itself joins the map to be installed.
                    bundleRnPackage.put(dbObj.getRnName(), dbObj);
                }
            }

            //内存赋值
            rnZipInfoMap.putAll(bundleRnPackage);

            //如果有本地更新，则触发安装流程
            installRnPackage();
        }
    }

    /**
     * Returns only INNER entries in one of the four local or network update states; the
     * silent-install states are left out.
     */
    public List<ReactNativeInfoObject> getInstallPackageForResident() {
        List<ReactNativeInfoObject> rnZipInfos = rnZipInfoMap.getValueList();
        List<ReactNativeInfoObject> copyRnPackages = new ArrayList<>();
        for (ReactNativeInfoObject obj : rnZipInfos) {

            //内置插件
                if (obj.getRnPackageType().equals(PACKAGETYPE.INNER)) {
                    if (obj.getRnstatus().equals(RNSTATUS.LOCAl_UPDATE)
                            || obj.getRnstatus().equals(RNSTATUS.NETWORK_UPDATE)
                            || obj.getRnstatus().equals(RNSTATUS.NETWORK_UPDATE_FORCE)
                            || obj.getRnstatus().equals(RNSTATUS.LOCAl_UPDATE_FORCE)) {
                        copyRnPackages.add(obj);
                    }
            }
        }
        return copyRnPackages;
    }


    //按插件名称获取需要更新的插件
    public List<ReactNativeInfoObject> getInstallPackageForResidentByPluginName(String pluginName) {
        // Unlike the method above, it does not filter by package type, so any plugin with a
        // matching name and one of the four update states is returned.
        List<ReactNativeInfoObject> rnZipInfos = rnZipInfoMap.getValueList();
        List<ReactNativeInfoObject> copyRnPackages = new ArrayList<>();
        for (ReactNativeInfoObject obj : rnZipInfos) {

            //匹配插件名称
            if(obj.getRnName().equals(pluginName)) {
                if (obj.getRnstatus().equals(RNSTATUS.LOCAl_UPDATE)
                        || obj.getRnstatus().equals(RNSTATUS.NETWORK_UPDATE)
                        || obj.getRnstatus().equals(RNSTATUS.NETWORK_UPDATE_FORCE)
                        || obj.getRnstatus().equals(RNSTATUS.LOCAl_UPDATE_FORCE)) {
                    copyRnPackages.add(obj);
                }
            }
        }
        return copyRnPackages;
    }

    /**
     * Synchronized on the instance, so it excludes neither mergeRnZipInfo (mLock) nor
     * buildReactNativeInfos (class lock); it starts a silent download for each INNER entry in any
     * of six update states, silent-install ones included.
     */
    public synchronized void sientUpdate(boolean isShowDialog) {
        List<ReactNativeInfoObject> rnZipInfos = rnZipInfoMap.getValueList();
        for (ReactNativeInfoObject obj : rnZipInfos) {

            //内置插件
            if (obj.getRnPackageType().equals(PACKAGETYPE.INNER)) {
                if (obj.getRnstatus().equals(RNSTATUS.LOCAl_UPDATE)
                        || obj.getRnstatus().equals(RNSTATUS.NETWORK_UPDATE)
                        || obj.getRnstatus().equals(RNSTATUS.LOCAl_UPDATE_FORCE)
                        || obj.getRnstatus().equals(RNSTATUS.NETWORK_UPDATE_FORCE)
                        || obj.getRnstatus().equals(RNSTATUS.LOCAl_UPDATE_FORCE_SILENTINSTALL)
                        || obj.getRnstatus().equals(RNSTATUS.NETWORK_UPDATE_FORCE_SILENTINSTALL)
                        ) {

                    silentDownloadAndInstall(obj,isShowDialog);

                }
            }
        }
    }

    /**
     * Combines with bitwise OR, starting from DEFAULT, the status value of every INNER entry; with
     * no INNER entries the result is DEFAULT's value.
     */
    public int checkResidentPackageStatus() {
        int result = 0;
        List<ReactNativeInfoObject> rnZipInfos = rnZipInfoMap.getValueList();
        result = RNSTATUS.DEFAULT.value();
        for (ReactNativeInfoObject obj : rnZipInfos) {

            //内置插件
            if (obj.getRnPackageType().equals(PACKAGETYPE.INNER)) {
                // The status values are used as bit flags, so the result holds no count and no
                // order, only which bits any built-in has set.
                result |= obj.getRnstatus().value();
            }
        }
        return result;
    }

    //内置插件是否有待更新的状态
    public boolean checkResidentPackageUpdateStatus() {

        // The mask holds the four update statuses; the silent-install statuses count only through
        // bits they share with these values.
        int checkAll = RNSTATUS.NETWORK_UPDATE_FORCE.value()
                | RNSTATUS.LOCAl_UPDATE_FORCE.value()
                | RNSTATUS.LOCAl_UPDATE.value()
                | RNSTATUS.NETWORK_UPDATE.value();

        // The result is non-zero when at least one built-in status shares a bit with the mask.
        int result = checkResidentPackageStatus() & checkAll;

        if (result == 0) {
            return false;
        }

        return true;
    }

    /**
     * Despite the name, it does not filter by package type; it returns every entry whose status is
     * exactly NETWORK_UPDATE.
     */
    public List<ReactNativeInfoObject> getUpdatePackageForResident() {
        List<ReactNativeInfoObject> rnZipInfos = rnZipInfoMap.getValueList();
        List<ReactNativeInfoObject> copyRnPackages = new ArrayList<>();
        for (ReactNativeInfoObject obj : rnZipInfos) {

            //网络更新状态的插件
            if (obj.getRnstatus().equals(RNSTATUS.NETWORK_UPDATE)) {
                copyRnPackages.add(obj);
            }
        }
        return copyRnPackages;
    }


    /**
     * 1. 从 plugin目录下获取已下载的插件bundle
     * 2. 封装为 ReactNativeInfoObject
     *
     * @return
     */
    private Map<String, ReactNativeInfoObject> getInstallRNPackageList() {
        // Keyed by name, so two bundle directories that declare the same name collapse to the last
        // one read.
        Map<String, ReactNativeInfoObject> installBundle = new ConcurrentHashMap<>();
        List<BundleJson> bundleJsons = getRNBundleInfoList(RnConstant.bundleInstallPath);
        UpdateModuleLogUtils.d("[已安装rn插件数量] [size = %d]", bundleJsons.size());
        for (BundleJson bundleJson : bundleJsons) {
            ReactNativeInfoObject object = new ReactNativeInfoObject(bundleJson);
            object.setRnstatus(RNSTATUS.INSTALL);
            installBundle.put(object.getRnName(), object);
        }
        return installBundle;
    }

    /**
     * 从 plugin目录下获取已下载的插件bundle
     * 封装为 ReactNativeInfoObject
     * 此处，需要过滤掉内置插件
     *
     * @return
     */
    private Map<String, ReactNativeInfoObject> getInstallRNPackageListWithoutResident() {
        // Same disk scan as getInstallRNPackageList, except that built-in names are skipped before
        // objects are built.
        Map<String, ReactNativeInfoObject> installBundle = new ConcurrentHashMap<>();


        List<BundleJson> bundleJsons = getRNBundleInfoList(RnConstant.bundleInstallPath);

        RNLogUtils.d("[获取内置SD卡已安装的bundle信息]\n" +
                        "{\n" +
                        "  bundleInstallPath = %s\n" +
                        "  bundleJsons.size = %d\n" +
                        "  bundleJsons = %s\n" +
                        "}",
                RnConstant.bundleInstallPath, bundleJsons.size(), bundleJsons);

        for (BundleJson bundleJson : bundleJsons) {
            // Skips names in innerPackage and the two built-in constants, so built-ins are
            // excluded even before innerPackage is filled.
            if (innerPackage.contains(bundleJson.name) || PD_SERVICE_ID.equals(bundleJson.name) || RN_APPNAME.equals(bundleJson.name)) {
                continue;
            }
            if (innerPackage.isEmpty()) {
                RNLogUtils.d("[RN插件][内存被回收导致这里为空]");
                if(PD_SERVICE_ID.equals(bundleJson.name)){
                    DelegateCollect.getInstance().getMonitor().reportError(AppContext.getAppContext(), "内存被异常回收 username = " + UserInfoManager.getInstance().getUsername() );
                    continue;
                }
            }
            ReactNativeInfoObject object = new ReactNativeInfoObject(bundleJson);
            object.setRnstatus(RNSTATUS.INSTALL);
            installBundle.put(object.getRnName(), object);
        }
        return installBundle;
    }

    /**
     * 内置插件列表
     *
     * @return
     */

    public List<InnterPackage> getInnerPackageList() {
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list.
        List<InnterPackage> list = Arrays.asList(new PDPackage(), new AuthenticationPackage());
        return new ArrayList<>(list);
    }


    /**
     * 1. 从 DB中获取插件信息
     * 2. 封装为 ReactNativeInfoObject
     * 3. 不包括常驻插件
     *
     * @return
     */

    private Map<String, ReactNativeInfoObject> getBackRNPackageListWithoutResident() {

        // A null query result becomes an empty list, so the logging and the loop below always run.
        Map<String, ReactNativeInfoObject> backRnPackage = new ConcurrentHashMap<>();
        List<RNDBInfoBean> dblist = RNStoreInnerDbHelper.getInstance().getRNStoreDao().queryAll();
        if (dblist == null) {
            dblist = new ArrayList<>();
        }

        RNLogUtils.d("[获取db中的RN信息]\n" +
                        "{\n" +
                        "\tdblist.size = %d\n" +
                        "\tdblist = %s\n" +
                        "}",
                dblist.size(), dblist);

        for (RNDBInfoBean bean : dblist) {
            // Applies the same built-in exclusion as the disk scan, so both maps passed to
            // buildReactNativeInfos hold only non-built-in plugins.
            if (innerPackage.contains(bean.rnName) || PD_SERVICE_ID.equals(bean.rnName) || RN_APPNAME.equals(bean.rnName)) {
                continue;
            }
            if (innerPackage.isEmpty()) {
                RNLogUtils.d("[RN插件][内存被回收导致这里为空]");
                if(PD_SERVICE_ID.equals(bean.rnName) || RN_APPNAME.equals(bean.rnName)){
                    DelegateCollect.getInstance().getMonitor().reportError(AppContext.getAppContext(), "内存被异常回收 username = " + UserInfoManager.getInstance().getUsername() );
                    continue;
                }
            }
            ReactNativeInfoObject object = new ReactNativeInfoObject(bean);
            // The row is kept as the local info bean, which buildReactNativeInfos reads for
            // forceUpgrade and silentInstall.
            object.setLocalinfoBean(bean);
            backRnPackage.put(object.getRnName(), object);
        }

        return backRnPackage;
    }


    /**
     * 获取RN插件列表
     * 1. 获取/plugin目录下的所有插件名称
     *
     * @return
     */
    private List<BundleJson> getRNBundleInfoList(String rnPath) {

        List<BundleJson> installBundle = new ArrayList<>();

        File file = new File(rnPath);
        // A missing path or a plain file gives an empty list instead of an error.
        if (!file.exists() || !file.isDirectory()) {
            return installBundle;
        }
        // listFiles returns null on an I/O error, handled the same way as an empty directory.
        File[] childFiles = file.listFiles();
        if (childFiles == null) {
            return installBundle;
        }
        for (File child : childFiles) {
            // Each child directory is expected to hold bundle.config.json; children without a
            // readable config are skipped, plain files included.
            String bundleConfigPath = child.getAbsolutePath() + File.separator + "bundle.config.json";
            BundleJson bundleJson = RnUtil.getBundleJson(bundleConfigPath);
            if (null != bundleJson) {
                installBundle.add(bundleJson);
            }
        }
        return installBundle;
    }

    /**
     * 安装RN插件
     * 1. 非内置且有本地更新或静默安装状态的才会安装
     */
    private void installRnPackage() {
        // Installs, one after another on the calling thread, every entry not listed in
        // innerPackage whose status is one of the three local-update states or
        // NETWORK_UPDATE_FORCE_SILENTINSTALL.
        for (ReactNativeInfoObject object : rnZipInfoMap.values()) {
            // Only innerPackage is checked here, not the name constants, so the filter depends on
            // checkAndInstallInnerPackage having run.
            if ((!innerPackage.contains(object.getRnName()))
                    && (object.getRnstatus().equals(RNSTATUS.LOCAl_UPDATE)
                    || object.getRnstatus().equals(ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE_FORCE)
                    || object.getRnstatus().equals(ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE_FORCE_SILENTINSTALL)
                    || object.getRnstatus().equals(ReactNativeInfoObject.RNSTATUS.NETWORK_UPDATE_FORCE_SILENTINSTALL)
            )
            ) {
                // The result is ignored and the status is not changed here, so a failed install is
                // tried again on the next call.
                object.installRNPackage(false);
            }
        }

    }
}
