/*
 * Resolves the current state of one built-in React Native plugin from two local sources: the
 * installed bundle.config.json and the first database row stored under the plugin's name.
 * getRnObjectOfInnerPackage calls getSdcardPackageInfo, which reads both sources, compares their
 * versions and sets a status. The result then goes to the subclass's checkAssetPackageInfo and, if
 * non-null, is tagged INNER. For the plugin named "pd", both readers discard entries that fail
 * RnUtil.checkInnerPluginVersion, and versions are compared with compareInnerVersion. Subclasses
 * supply the package name and the asset data.
 */
package com.elmelix.unite.updatemodule.rnzip.innerpackage.impl;

import com.elmelix.basestore.rnpackagestorge.RNStoreInnerDbHelper;
import com.elmelix.basestore.tables.RNDBInfoBean;
import com.elmelix.lib.rnplugin.model.BundleJson;
import com.elmelix.unite.updatemodule.rnzip.RNLogUtils;
import com.elmelix.unite.updatemodule.rnzip.RnConstant;
import com.elmelix.unite.updatemodule.rnzip.RnUtil;
import com.elmelix.unite.updatemodule.rnzip.object.ReactNativeInfoObject;
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils;

import java.io.File;
import java.util.List;

public  abstract class InnterPackage {


    /**
     * 读取安装目录中该插件的 bundle.config.json 信息。
     */
    protected ReactNativeInfoObject getWorkspacePackageInfo() {
        // The config is read from the install path, then a folder named by getPacageName, then
        // bundle.config.json.
        String path = RnConstant.bundleInstallPath +  File.separator   + getPacageName() +  File.separator    + "bundle.config.json";
        BundleJson bundleJson = RnUtil.getBundleJson(path);
        RNLogUtils.d("[获取已下载的内置插件bundle信息] \n{\n\tpath = %s\n\tbundleJson = %s\n}",(RnConstant.bundleInstallPath +  File.separator   + getPacageName() +  File.separator    + "bundle.config.json") , bundleJson);
        if (bundleJson == null) {
            return null;
        }
        // For "pd", a bundle whose version fails the inner version check is treated as if no
        // bundle were installed.
        if ("pd".equals(bundleJson.name)) {
            if (!RnUtil.checkInnerPluginVersion(bundleJson.version)) {
                return null;
            }
        }
        ReactNativeInfoObject object = new ReactNativeInfoObject(bundleJson);
        // A readable bundle on disk is marked INSTALL.
        object.setRnstatus(ReactNativeInfoObject.RNSTATUS.INSTALL);
        return object;
    }


    protected ReactNativeInfoObject getBackspacePackageInfo() {
        List<RNDBInfoBean> lists = RNStoreInnerDbHelper.getInstance().getRNStoreDao().queryListByName(getPacageName());
        RNLogUtils.d("[获取内置插件db信息.1] [lists = %s]", lists);
        if (lists != null && !lists.isEmpty()) {
            // When several rows match the name, only the first is used.
            RNDBInfoBean dbInfoBean = lists.get(0);
            RNLogUtils.d("[获取内置插件db信息.2]\n{\n\tlists.size = %d\n\tRNDBInfoBean = %s\n}", lists.size(), dbInfoBean);
            if ("pd".equals(dbInfoBean.rnName)) {
                if (!RnUtil.checkInnerPluginVersion(dbInfoBean.rnVersion)) {
                    return null;
                }
            }

            ReactNativeInfoObject object = new ReactNativeInfoObject(dbInfoBean);
            // The row is kept so getSdcardPackageInfo can later read its forceUpgrade and
            // silentInstall flags.
            object.setLocalinfoBean(dbInfoBean);
            return object;
        }

        return null;
    }


    protected ReactNativeInfoObject getSdcardPackageInfo() {

        RNLogUtils.d("[获取内置插件信息包括db与bundle] [getSdcardPackageInfo]");
        ReactNativeInfoObject fileObj = getWorkspacePackageInfo();
        ReactNativeInfoObject dbRn = getBackspacePackageInfo();
        RNLogUtils.d("[获取db与file下的内置插件信息] [getSdcardPackageInfo] [fileObj = %s, dbRn = %s]", fileObj, dbRn);
        // When both sources exist, the database object is the one returned, and its status depends
        // on the version comparison.
        if (fileObj != null && dbRn != null) {
            fileObj.copyObjectInfo(dbRn);
            fileObj.setLocalinfoBean(dbRn.getLocalinfoBean());
            int compareResult;
            if ("pd".equals(fileObj.getRnName())) {
                compareResult = RnUtil.compareInnerVersion(dbRn.getRnVersion(), fileObj.getRnVersion());
            } else {
                compareResult = RnUtil.compareVersion(dbRn.getRnVersion(), fileObj.getRnVersion());
            }


            RNLogUtils.d("[内置插件db与file版本比对]\n{\n\tresult = %d\n\tdbRnVersion = %s\n\tfileRnVersion = %s\n}", compareResult, dbRn.getRnVersion(), fileObj.getRnVersion());
            UpdateModuleLogUtils.d("####bundleUpdate 应用启动，内置插件 ------1 dbversion = " + dbRn.getRnVersion() + ", fileversion = " + fileObj.getRnVersion());
            // A positive result marks a local update. forceUpgrade == 1 makes it forced, and
            // silentInstall == 1 also makes it silent. A negative result leaves dbRn's status as
            // it was.
            if (compareResult > 0) { //更新
                if (dbRn.getLocalinfoBean().forceUpgrade == 1) {
                    if (dbRn.getLocalinfoBean().silentInstall == 1) {
                        dbRn.setRnstatus(ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE_FORCE_SILENTINSTALL);
                    } else {
                        dbRn.setRnstatus(ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE_FORCE);
                    }
                } else {
                    dbRn.setRnstatus(ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE);
                }
            } else if (compareResult == 0) { //相等
                dbRn.setRnstatus(ReactNativeInfoObject.RNSTATUS.INSTALL);
            }
            fileObj = dbRn;


        } else {
            // With no database row, the file object is returned with INSTALL if it exists, and
            // null otherwise.
            if (dbRn == null) {
                if (fileObj == null) {
                    fileObj = null;
                } else {
                    UpdateModuleLogUtils.d("####bundleUpdate 应用启动，内置插件 ------3");
                }

            } else {
                UpdateModuleLogUtils.d("####bundleUpdate 应用启动，内置插件 ------2");
                // A database row with no usable bundle on disk always gets a local-update status,
                // made forced and silent by the same flags.
                if (dbRn.getLocalinfoBean().forceUpgrade == 1) {
                    if (dbRn.getLocalinfoBean().silentInstall == 1) {
                        dbRn.setRnstatus(ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE_FORCE_SILENTINSTALL);
                    } else {
                        dbRn.setRnstatus(ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE_FORCE);
                    }
                } else {
                    dbRn.setRnstatus(ReactNativeInfoObject.RNSTATUS.LOCAl_UPDATE);
                }
                fileObj = dbRn;
            }
        }
        UpdateModuleLogUtils.d("####bundleUpdate 应用启动，内置插件 RnStatus = " + (fileObj == null ? "" : fileObj.getRnstatus()));
        return fileObj;

    }


    public ReactNativeInfoObject getRnObjectOfInnerPackage() {
        ReactNativeInfoObject target = getSdcardPackageInfo();
        RNLogUtils.d("[获取插件信息db与bundle] [target = %s]", target);
        // The subclass may replace or drop the merged result, so INNER is set only on what it
        // returns.
        target = checkAssetPackageInfo(target);
        RNLogUtils.d("[db与bundle中的插件与asset插件对比] [target = %s]", target);
        if(target != null){
            target.setRnPackageType(ReactNativeInfoObject.PACKAGETYPE.INNER);
        }
        return target;
    }

    /**
     * Receives the merged disk and database result, which may be null, and returns the object to
     * use in its place.
     */
    public abstract ReactNativeInfoObject checkAssetPackageInfo(ReactNativeInfoObject target);


    public abstract BundleJson getAssetJson();

    public abstract ReactNativeInfoObject getAssetReactNativeInfoObject();
    public abstract String getPacageName();


}
