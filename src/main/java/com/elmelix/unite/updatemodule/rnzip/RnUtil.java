/*
 * Version checks and install reporting for React Native plugins. checkInnerPluginVersion and
 * compareInnerVersion check the built-in plugin versions against the app version and report
 * failures to the DelegateCollect monitor. compareVersion compares two dotted versions part by
 * part. getBundleJson reads the installed bundle info file. Both install-report methods pass their
 * data to sendRequestImpl, which builds a JSON body and posts it to the monitor host.
 */
package com.elmelix.unite.updatemodule.rnzip;

import android.text.TextUtils;
import android.util.Log;

import com.elmelix.base.AppContext;
import com.elmelix.basestore.tables.PluginDBInfoBean;
import com.elmelix.delegate.DelegateCollect;
import com.elmelix.lib.rnplugin.model.BundleJson;
import com.elmelix.unite.artemis.HostManagerUtil;
import com.elmelix.unite.business.base.ComRequestConfig;
import com.elmelix.unite.business.base.ComRequestManager;
import com.elmelix.unite.business.base.ICallBack;
import com.elmelix.unite.business.base.net.MonitorConvert;
import com.elmelix.unite.business.user.TokenManager;
import com.elmelix.unite.comui.utils.SharePreferencesUtil;
import com.elmelix.unite.comuser.business.UserInfoManager;
import com.elmelix.unite.updatemodule.bean.Basic;
import com.elmelix.unite.updatemodule.bean.InstallSuccessBean;
import com.elmelix.unite.updatemodule.bean.InstallSuccessBeanItem;
import com.elmelix.unite.updatemodule.bean.PluginVersionInfoBean;
import com.elmelix.unite.updatemodule.util.FileUtils;
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils;
import com.elmelix.utils.AppInfoUtil;
import com.elmelix.utils.GsonUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RnUtil {

    /**
     * Passed to ComRequestManager.buildHeader when the report headers are built.
     */
    private static final String VERSION_CODE = "2.0";

    private static final String MONITOR_URL = "/tdos/appData/monitorUpload";

    /**
     * 检查内置rn版本号
     */
    public static boolean checkInnerPluginVersion(String pluginVersion) {
        String appVersionName = "";
        if (TextUtils.isEmpty(pluginVersion)) return false;
        try {
            appVersionName = AppInfoUtil.getVersionName();
            RNLogUtils.log("RnUtil.checkInnerPluginVersion-1->\n" + "appVersionName: " + appVersionName + "\npluginVersion: " + pluginVersion);
            boolean isValidate = appVersionName.equals(pluginVersion.substring(0, pluginVersion.lastIndexOf(".")));
            if (!isValidate) {
                final String errorMsg = "inner rnPlugin version check error: "
                        + "\npath: RnUtil.checkInnerPluginVersion()"
                        + "\nappVersion: " + appVersionName
                        + "\npluginVersion: " + pluginVersion;
                RNLogUtils.log(errorMsg);
                DelegateCollect.getInstance().getMonitor().reportError(AppContext.getAppContext(), errorMsg + "\nusername: " +
                        SharePreferencesUtil.getString(AppContext.getAppContext(), "LAST_LOGIN_USER_NAME"));
            }
            return isValidate;
        } catch (Exception e) {
            final String errorMsg = "inner rnPlugin version check exception: "
                    + "\npath: RnUtil.checkInnerPluginVersion()"
                    + "\nappVersion: " + appVersionName
                    + "\npluginVersion: " + pluginVersion
                    + "\nException: " + e.getLocalizedMessage();
            RNLogUtils.log(errorMsg);
            DelegateCollect.getInstance().getMonitor().reportError(AppContext.getAppContext(), errorMsg + "\nusername: " +
                    SharePreferencesUtil.getString(AppContext.getAppContext(), "LAST_LOGIN_USER_NAME"));
            return false;
        }
    }

    /**
     * 比较内置rn版本大小，返回 1 的话，说明升级后的版本大，返回-1 的话，说明升级之后的版本小，返回-2 的话，说明两个字符串有问题，
     */
    public static int compareInnerVersion(String version1, String version2) {
        RNLogUtils.log("RnUtil.compareInnerVersion-1->" + "\nversion1: " + version1 + "\nversion2: " + version2);
        try {
            if (version1.equals(version2)) {
                return 0;
            }
            String subVersion1 = version1.substring(version1.lastIndexOf(".") + 1);
            String subVersion2 = version2.substring(version2.lastIndexOf(".") + 1);
            long vNum1 = Long.parseLong(subVersion1);
            long vNum2 = Long.parseLong(subVersion2);
            return vNum1 > vNum2 ? 1 : -1;
        } catch (Exception e) {
            final String errorMsg = "RnUtil.compareInnerVersion-2-exception->"
                    + "\nversion1: " + version1
                    + "\nversion2: " + version2
                    + "\nException: " + e.getLocalizedMessage();
            RNLogUtils.log(errorMsg);
            DelegateCollect.getInstance().getMonitor().reportError(AppContext.getAppContext(), errorMsg + "\nusername:" +
                    SharePreferencesUtil.getString(AppContext.getAppContext(), "LAST_LOGIN_USER_NAME"));
            return -2;
        }
    }

    /**
     * 比较x.x.x.x.x.x版本大小
     * 版本号规则，先比较大版本号，如果相同再比较小版本号，大版本号少的也可以比较
     * 例如1.0.0和1.0.1，会比较第三位的大小，后版本比前版本大即为升级
     */
    public static int compareVersion(String version1, String version2) {
        // Returns 1, -1 or 0, or -2 when any part compared is not a number. The return in the
        // finally block hands back the result even after an exception.
        Log.d("ReactNativeManager", "RnUtil.compareVersion()-server-version: " + version1 + ", local-version: " + version2);
        int result = 0;
        try {
            String[] parts1 = version1.split("\\.");
            String[] parts2 = version2.split("\\.");
            Log.d("ReactNativeManager", "ReactNativeManager.compareVersion()-v: " + parts1 + ", v1: " + parts2);
            List<String> listA = new ArrayList<>(Arrays.asList(parts1));
            List<String> listB = new ArrayList<>(Arrays.asList(parts2));
            // Only the shorter list's length is compared, capped at the first seven parts.
            int length = listA.size() > listB.size() ? listB.size() : listA.size();
            if (length > 7) {
                length = 7;
            }
            Log.d("ReactNativeManager", "ReactNativeManager.compareVersion()-length: " + length);
            for (int i = 0; i < length; i++) {
                final long num1 = Long.parseLong(listA.get(i));
                final long num2 = Long.parseLong(listB.get(i));
                Log.d("ReactNativeManager", "ReactNativeManager.compareVersion()-iv: " + num1 + ", iv1: " + num2);
                if (num1 > num2) {
                    result = 1;
                    break;
                } else if (num1 < num2) {
                    result = -1;
                    break;
                }
            }
            // When every compared part is equal, the version with more parts counts as newer, so
            // "1.0.0" against "1.0" gives 1 and "1.0" against "1.0.1" gives -1.
            if (result == 0 && listA.size() != listB.size()) {
                result = listA.size() > listB.size() ? 1 : -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = -2;
        } finally {
            return result;
        }
    }

    /**
     * 获取已安装的信息文件内容
     */
    public static BundleJson getBundleJson(String path) {
        // Returns null when the file is missing or when reading it throws IOException; the return
        // in the finally block swallows that exception.
        File bundle = new File(path);
        if (!bundle.exists()) {
            return null;
        }
        BundleJson json = null;
        try {
            String installInfo = FileUtils.readFileToString(bundle, Charset.forName("UTF-8"));
            UpdateModuleLogUtils.d("already install rn package : " + installInfo);
            json = GsonUtils.json2Bean(installInfo, BundleJson.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            return json;
        }
    }

    public static void sendRequestInstallSuccess(final PluginDBInfoBean localinfoBean, PluginVersionInfoBean model, String updateResult, long updateStartTime) {
        // The reported update version comes from the server model, while the plugin name and
        // current version come from the local database record.
        String updatePluginVersion = String.valueOf(model.pluginVersion);
        String plugName = localinfoBean.pluginName;
        String plugVersion = String.valueOf(localinfoBean.pluginVersion);
        sendRequestImpl(updateResult, updatePluginVersion, updateStartTime, plugName, plugVersion);
    }

    public static void sendRequestInstallRNSuccess(String plugName, String pluginVersion, String updateResult, long updateStartTime) {
        // The RN variant reports the same version as both the update version and the current
        // version.
        sendRequestImpl(updateResult, pluginVersion, updateStartTime, plugName, pluginVersion);
    }

    private static void sendRequestImpl(String updateResult, String updatePluginVersion, long updateStartTime, String plugName, String plugVersion) {
        HashMap<String, String> headers = ComRequestManager.buildHeader(VERSION_CODE);
        UpdateModuleLogUtils.d("RnUtil.sendRequestImpl.RN插件升级统计发送请求 localinfoBeanPlugName %s , localinfoBeanPluginVersion %s", plugName, plugVersion);
        // The courier user name is sent both as a header and in the basic block of the body.
        headers.put("sgs-username", UserInfoManager.getInstance().getCourierUserInfo().getUsername());
        headers.put("content-type", "application/json");
        headers.put("token", TokenManager.getToken());
        headers.put("Content-Encoding", "unzip");
        // The body holds a standName of "pluginInstall", a content list with one item for this
        // install, and a basic block with app, user and plugin details.
        InstallSuccessBean installSuccess = new InstallSuccessBean();
        installSuccess.standName = "pluginInstall";
        ArrayList<InstallSuccessBeanItem> content = new ArrayList<>();
        InstallSuccessBeanItem installSuccessBeanItem = new InstallSuccessBeanItem();
        installSuccessBeanItem.updateResult = updateResult;
        installSuccessBeanItem.updatePluginVersion = updatePluginVersion;
        installSuccessBeanItem.updateStartTime = updateStartTime;
        // The end time is taken when the report is built, so end minus updateStartTime gives how
        // long the update took.
        installSuccessBeanItem.updateEndTime = System.currentTimeMillis();
        content.add(installSuccessBeanItem);
        installSuccess.content = content;

        Basic basic = new Basic();
        basic.appVersion = AppInfoUtil.getVersionName();
        basic.username = UserInfoManager.getInstance().getCourierUserInfo().getUsername();
        basic.plugName = plugName;
        basic.plugVersion = plugVersion;
        installSuccess.basic = basic;

        String content1 = GsonUtils.bean2Json(installSuccess);
        // The JSON string is turned into bytes with String.getBytes(), which uses the platform
        // default charset, and is posted to the monitor host at MONITOR_URL with task priority 4.
        ComRequestConfig comRequestConfig = new ComRequestConfig()
                .setHost(HostManagerUtil.getHostMonitor())
                .setHeaders(headers)
                .setBodyParam(content1.getBytes())//字符串转字节数组
                .setRequestType(ComRequestConfig.RequestType.REQUEST_TYPE_ZT)
                .setUrl(RnUtil.MONITOR_URL)
                .setJsonConvert(new MonitorConvert())//data字节流转string
                .setTaskPriority(4);//设置优先级
        // Both callbacks only log. A failed report is not retried.
        ComRequestManager.sendPostHttpRequest(comRequestConfig, new ICallBack() {
            @Override
            public void onSuccess(int taskId, String result) {
                UpdateModuleLogUtils.d("RnUtil.sendRequestImpl.onSuccess taskId %s , result %s ", taskId, result);
            }

            @Override
            public void onFailed(int taskId, String errorCode, String message) {
                UpdateModuleLogUtils.d("RnUtil.sendRequestImpl.onFailed taskId %s , errorCode %s ", taskId, errorCode);
            }
        });
    }
}
