/*
 * Keeps one process-wide registry of extra plugins keyed by plugin name, fills it and updates it
 * from server version lists. buildExtraPluginInfo builds a working map from the installed apps
 * reported by the injected IRePluginApi. It then adds either a single debug plugin or the entries
 * of plugin_extra.json plus the stored database rows, starts an asynchronous install for each
 * entry and copies the result into the shared map. enableExtraPlugin and mergeNewPluginInfo walk
 * that shared map, so setRePluginApi should be called before building, and building before
 * enabling or merging. Install and update work goes through the PluginExtraUpdate instance held
 * here.
 */
package com.elmelix.unite.updatemodule.extraplugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elmelix.base.AppContext;
import com.elmelix.basestore.pluginstorge.PluginStoreDbHelper;
import com.elmelix.basestore.pluginstorge.PluginStoreInnerDbHelper;
import com.elmelix.basestore.tables.PluginDBInfoBean;
import com.elmelix.unite.comui.utils.StringUtils;
import com.elmelix.unite.updatemodule.Constant;
import com.elmelix.unite.updatemodule.IRePluginApi;
import com.elmelix.unite.updatemodule.bean.PluginVersionInfoBean;
import com.elmelix.unite.updatemodule.extraplugin.factory.PluginExtraFactory;
import com.elmelix.unite.updatemodule.extraplugin.impl.PluginExtraImpl;
import com.elmelix.unite.updatemodule.extraplugin.object.PluginExtra;
import com.elmelix.unite.updatemodule.extraplugin.object.PluginExtraInfo;
import com.elmelix.unite.updatemodule.newupdate.MicroAppListRequest;
import com.elmelix.unite.updatemodule.store.BaseObjectForMemoryMap;
import com.elmelix.unite.updatemodule.util.FileUtils;
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils;
import com.elmelix.utils.AppInfoUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginExtraManager implements PluginExtraImpl {

    /**
     * Static store shared by every method here; the getters hand out this object itself, so
     * callers see later changes, and its LiveData lets observers follow the content.
     */
    private static BaseObjectForMemoryMap<String, PluginExtraInfo> pluginExtraMap = new BaseObjectForMemoryMap<>();
    /**
     * Passed into every PluginExtraInfo created here, so all installs and updates share its one
     * executor.
     */
    private PluginExtraUpdate updateManager = new PluginExtraUpdate();
    /**
     * Guards only mergeNewPluginInfo; the build and enable passes lock on the class object
     * instead.
     */
    private final Object mLock = new Object();
    private IRePluginApi rePluginApi;

    private PluginExtraManager() {
    }

    private static class SingletonHolder {
        /**
         * Created on first call to getInstance, when the holder class is loaded, and the JVM's
         * class initialisation makes that creation run once even with concurrent callers.
         */
        private static final PluginExtraManager INSTANCE = new PluginExtraManager();
    }

    public static PluginExtraManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Must be set before buildExtraPluginInfo; otherwise installed apps are not loaded and plugin
     * infos are created with a null api.
     */
    public void setRePluginApi(IRePluginApi rePluginApi) {
        this.rePluginApi = rePluginApi;
        UpdateModuleLogUtils.d("setRePluginApi: " + rePluginApi);
    }


    public void buildExtraPluginInfo() {
        synchronized (PluginExtraManager.class) {
            // Entries are collected in a local map and only merged into the shared store at the
            // end, so readers never see a half-built set.
            Map<String, PluginExtraInfo> stringPluginExtraInfoMap = new ConcurrentHashMap<>();
            //已安装的插件需在这里管理
            if (rePluginApi != null) {
                // Fills the local map with already installed plugins first, so the later steps
                // only update those entries instead of creating new ones.
                rePluginApi.loadInstalledApp(updateManager, stringPluginExtraInfoMap);
            }

            // 处理debug包下的额外插件
            if (AppInfoUtil.isDebug()) {
                // Yields an empty string when the debug JSON file is missing or cannot be parsed,
                // which falls through to normal mode.
                String debugPluginName = getDebugJson();
                if (!StringUtils.isEmpty(debugPluginName)) {
                    UpdateModuleLogUtils.d("enter extra plugin Debug mode");
                    PluginDBInfoBean bean = new PluginDBInfoBean();
                    bean.setJarSDcardPath(Constant.SDPTAH_EXTRA_DEBUG_PLUGIN + debugPluginName + ".jar");
                    // Integer.MAX_VALUE as the local version keeps the debug jar ahead of any
                    // server version in the comparison in mergeNewPluginInfo.
                    bean.setPluginVersion(Integer.MAX_VALUE);

                    if (!stringPluginExtraInfoMap.containsKey(debugPluginName)) {
                        UpdateModuleLogUtils.d("install pluginName %s.", debugPluginName);
                        PluginExtraInfo pluginInfo = PluginExtraFactory.createPluginInfo(debugPluginName, rePluginApi);
                        pluginInfo.initPluginExtraInfo(updateManager, PluginExtra.PluginState.UNINSTALLED, 0);
                        pluginInfo.setLocalInfoBean(bean);
                        pluginInfo.setPluginVaild(true);
                        // A debug plugin that is not yet installed is installed right away from
                        // its jar path.
                        pluginInfo.installAsyn();
                        stringPluginExtraInfoMap.put(debugPluginName, pluginInfo);
                    }else {
                        PluginExtraInfo extraInfo = stringPluginExtraInfoMap.get(debugPluginName);
                        bean.setJarSDcardPath(Constant.SDPTAH_EXTRA_DEBUG_PLUGIN + debugPluginName + ".jar");
                        bean.setPluginVersion(Integer.MAX_VALUE);
                        bean.setClassStartName(rePluginApi != null ? rePluginApi.getEntrance(debugPluginName) : "");
                        extraInfo.setLocalInfoBean(bean);
                        extraInfo.setPluginVaild(true);
                    }
                    // Returning here skips the asset list, the database rows and the install loop,
                    // so in debug mode the registry holds only installed plugins and the debug
                    // plugin.
                    pluginExtraMap.putAll(stringPluginExtraInfoMap);
                    return;
                 }else
                     UpdateModuleLogUtils.d("Normal mode!");
            }


            //2.读assets目录下的文件，包含原生当前包内已经注册但未安装的额外插件
            String jsonStr = getExtraJson("plugin_extra.json", AppContext.getAppContext());
            try {
                // An empty string from getExtraJson, such as for a missing asset, fails to parse
                // here and lands in the catch, leaving the map unchanged.
                JSONArray array = new JSONArray(jsonStr);
                int count = array.length();

                for (int i = 0; i < count; i++) {
                    JSONObject item = array.getJSONObject(i);
                    if (item != null) {
                        // getString throws JSONException when an item has no pluginName, which
                        // aborts the rest of the array, not only that item.
                        String pluginName = item.getString("pluginName");
                        if (stringPluginExtraInfoMap.containsKey(pluginName)) {
                            // An installed plugin that also appears in the asset list is marked
                            // registered and valid and is preloaded, rather than created again.
                            stringPluginExtraInfoMap.get(pluginName).setRegisterPlugin(1);
                            stringPluginExtraInfoMap.get(pluginName).setPluginVaild(true);
                            stringPluginExtraInfoMap.get(pluginName).pluginPreload();
                        } else {
                            PluginExtraInfo pluginInfo = PluginExtraFactory.createPluginInfo(pluginName, rePluginApi);
                            pluginInfo.initPluginExtraInfo(updateManager, PluginExtra.PluginState.UNINSTALLED, 0);
                            pluginInfo.setRegisterPlugin(1);
                            pluginInfo.setPluginVaild(true);
                            stringPluginExtraInfoMap.put(pluginName, pluginInfo);
                            UpdateModuleLogUtils.d("plugin register name : %s.", pluginName);
                            Log.e("mmcplugin", "plugin register name : " + pluginName);
                        }
                    }
                }
            } catch (JSONException e) {
                UpdateModuleLogUtils.d("plugin_extra.json parse error!");
                UpdateModuleLogUtils.d(e.toString());
            }

            //3.读取数据库中的额外插件信息，优先使用内部db
            List<PluginDBInfoBean> pluginInfoBeans = PluginStoreInnerDbHelper.getInstance().getPluginDao().queryAll();
            if (pluginInfoBeans == null || pluginInfoBeans.isEmpty()) { //内部db没有数据，加载sd卡db数据并写入内部db
                UpdateModuleLogUtils.d("plugin exist info. use sdcard db file.");
                pluginInfoBeans = PluginStoreDbHelper.getInstance().getPluginDao().queryAll();
                if (pluginInfoBeans != null && !pluginInfoBeans.isEmpty()) {
                    // Copies the sdcard rows into the internal database, so the next build reads
                    // them from there.
                    PluginStoreInnerDbHelper.getInstance().getPluginDao().insertItems(pluginInfoBeans);
                }
            }

            if (pluginInfoBeans == null) {
                pluginInfoBeans = new ArrayList<>();
            }

            UpdateModuleLogUtils.d("plugin exist info. has extra : %s.", pluginInfoBeans.size());
            for (PluginDBInfoBean pluginInfoBean : pluginInfoBeans) {
                String pluginName = pluginInfoBean.getPluginName();
                if (stringPluginExtraInfoMap.containsKey(pluginName)) {
                    PluginExtraInfo pluginExtraInfo = stringPluginExtraInfoMap.get(pluginName);
                    // Database rows override any local bean set earlier for the same plugin name,
                    // and the stored title replaces the current one.
                    pluginExtraInfo.setLocalInfoBean(pluginInfoBean);
                    pluginExtraInfo.setTitleName(pluginInfoBean.titleName);
                    UpdateModuleLogUtils.d("plugin exist info. has init name : %s.", pluginName);
                } else {
                    PluginExtraInfo pluginInfo = PluginExtraFactory.createPluginInfo(pluginName, rePluginApi);
                    pluginInfo.initPluginExtraInfo(updateManager, PluginExtra.PluginState.UNINSTALLED, 0);
                    pluginInfo.setLocalInfoBean(pluginInfoBean);
                    pluginInfo.setTitleName(pluginInfoBean.titleName);
                    stringPluginExtraInfoMap.put(pluginName, pluginInfo);
                    UpdateModuleLogUtils.d("plugin exist info. has no init name : %s.", pluginName);
                }
            }

            //4.安装插件
            for (Map.Entry<String, PluginExtraInfo> entry : stringPluginExtraInfoMap.entrySet()) {
                PluginExtraInfo pluginExtraInfo = entry.getValue();
                //已注册但没有本地信息的插件加载旧的本地信息
                if(pluginExtraInfo.getRegisterPlugin() == 1 && null == pluginExtraInfo.getLocalInfoBean())
                    pluginExtraInfo.loadOldLocalInfoBean();
                pluginExtraInfo.installAsyn();
            }

            //5.存入缓存
            pluginExtraMap.putAll(stringPluginExtraInfoMap);
            Log.e("mmcplugin", "plugin all size : " + pluginExtraMap.size());
        }

    }

    @Override
    public void enableExtraPlugin() {
        synchronized (PluginExtraManager.class) {
            UpdateModuleLogUtils.d("enableExtraPlugin");
            List<PluginExtraInfo> valueList = pluginExtraMap.getValueList();
            for (PluginExtraInfo extraInfo : valueList) {
                //检查插件入口是否可用
                extraInfo.checkExtraPluginEnable();

                PluginExtra.PluginState pluginState = extraInfo.getPluginState();
                boolean valid = extraInfo.checkPluginValid();
                // Only INSTALLED or UPDATE plugins that are also valid are initialised as enabled;
                // every other plugin gets pluginInit(false).
                if ((PluginExtra.PluginState.INSTALLED == pluginState || PluginExtra.PluginState.UPDATE == pluginState) && valid) {
                    UpdateModuleLogUtils.d("pluginInit");
                    extraInfo.pluginInit(true);
                } else {
                    extraInfo.pluginInit(false);
                }
            }
        }

    }


    @Override
    public List<PluginExtraInfo> getPluginExtraList() {
        return pluginExtraMap.getValueList();
    }
    @Override
    public Map<String, PluginExtraInfo> getPluginExtraMap() {
        return pluginExtraMap;
    }
    public LiveData<Map<String, PluginExtraInfo>> getStoreLiveData(){
        return pluginExtraMap.getStoreLiveData();
    }

    @Override
    public void mergeNewPluginInfo(List<PluginVersionInfoBean> newList, PluginExtraInfo.PublishChannel channel, boolean doNotify) {
        synchronized (mLock) {
            if (newList != null && !newList.isEmpty()) {
                List<PluginExtraInfo> oldList = pluginExtraMap.getValueList();
                for (PluginExtraInfo pluginInfo : oldList) {
                    PluginExtraInfo.PublishChannel pluginOldChannel = pluginInfo.getChannel();
                    // For a third-party channel, unregistered plugins from that channel are first
                    // made invalid; those named in newList are made valid again below, so any left
                    // out of the list stay invalid.
                    if (channel.equals(PluginExtraInfo.PublishChannel.THIRD_PLATFORM_PUBLISH) && pluginInfo.getRegisterPlugin()==0 &&
                            channel.equals(pluginOldChannel)) {//同一第三方平台渠道中未注册的插件先置为无效
                        pluginInfo.setPluginVaild(false);
                    }
                }

                for (PluginVersionInfoBean infoBean : newList) {
                    //使用去掉后缀的插件名称
                    String pluginName = infoBean.getNameWithNoSuffixes().trim();
                    UpdateModuleLogUtils.d("pluginName : %s", pluginName);

                    PluginExtraInfo extraInfo = pluginExtraMap.get(pluginName);
                    // A plugin the store does not know yet is added as UNINSTALLED and valid,
                    // carrying the server bean and channel, and needs no version comparison.
                    if (extraInfo == null) {
                        UpdateModuleLogUtils.d("pluginName has in map : " + pluginExtraMap.contains(pluginName));
                        PluginExtraInfo pluginInfo = PluginExtraFactory.createPluginInfo(pluginName, rePluginApi);
                        pluginInfo.initPluginExtraInfo(updateManager, PluginExtra.PluginState.UNINSTALLED, 0);
                        pluginInfo.setUpdateInfoBean(infoBean);
                        pluginInfo.setChannel(channel);
                        pluginInfo.setPluginVaild(true);
                        pluginExtraMap.put(pluginName, pluginInfo);
                        continue;
                    }


                    int localPluginVersion = extraInfo.getVersionCode();
                    int serverPluginVersion = infoBean.getPluginVersion();
                    PluginVersionInfoBean updateInfoBean = extraInfo.getUpdateInfoBean();
                    int localUpdateVersion = updateInfoBean != null ? updateInfoBean.getPluginVersion() : 0;

                    UpdateModuleLogUtils.d("local plugin version : " + localPluginVersion + " server version : " +
                            serverPluginVersion + " local update version : " + localUpdateVersion);

                    // When the stored update bean is newer than the server one, the older server
                    // bean and channel are ignored and the stored version is used as the target.
                    // For example, a stored update of 5 and a server version of 3 make the target
                    // 5.
                    if (localUpdateVersion > serverPluginVersion) {
                        serverPluginVersion = localUpdateVersion;
                    } else {
                        extraInfo.setChannel(channel); //根据服务端的渠道进行赋值
                        extraInfo.setUpdateInfoBean(infoBean);
                    }
                    extraInfo.setPluginVaild(true);
                    // For example, local 2 against target 5 on an INSTALLED plugin gives
                    // SILENT_INSTALL for a forced update with silentInstall 1, FORCE_UPDATE for
                    // any other forced update, and UPDATE otherwise. Plugins in other states keep
                    // their state.
                    if (localPluginVersion < serverPluginVersion) {
                        if (extraInfo.getPluginState() == PluginExtra.PluginState.INSTALLED) {
                            if (infoBean.isExPluginForceUpdate()) {
                                if (infoBean.silentInstall == 1) {
                                    extraInfo.setPluginState(PluginExtra.PluginState.SILENT_INSTALL); //静默安装
                                } else {
                                    extraInfo.setPluginState(PluginExtra.PluginState.FORCE_UPDATE);
                                }
                            } else {
                                extraInfo.setPluginState(PluginExtra.PluginState.UPDATE);
                            }
                        }
                    }
                }
            }

            if (doNotify) {
                // Runs even when newList was null or empty, so observers of MicroAppListRequest
                // are notified regardless of whether anything changed.
                MicroAppListRequest.getStoreLiveData().postValue( "原生插件更新");
            }

            // Wakes any threads waiting on mLock after a merge pass.
            mLock.notifyAll();
        }
    }

    /**
     * 根据key获取额外存储插件信息beanMap中的PluginExtraInfo
     *
     * @param key key
     * @return PluginExtra
     */
    public PluginExtra getPluginInfoBeanForName(String key) {
        PluginExtra pluginExtra = null;
        try {
            // Any exception from the lookup is swallowed, so callers get null both for an unknown
            // name and for a failed lookup.
            pluginExtra = pluginExtraMap.get(key);
        } catch (ClassCastException e) {
            UpdateModuleLogUtils.e(e);
        } catch (NullPointerException localNPE) {
            UpdateModuleLogUtils.e(localNPE);
        } catch (Throwable ignored) {
            //其余异常直接返回null
        }
        return pluginExtra;
    }

    public String getExtraJson(String fileName, Context context) {
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // Lines are joined without separators, which is harmless for JSON. If reading
                    // fails, the text read so far is returned, possibly an empty string.
                    builder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    private String getDebugJson() {
        String pluginname = "";

        File file = new File(Constant.SDPTAH_EXTRA_DEBUG_PLUGIN + "debug_plugin.json");
        // A missing file gives an empty name, which buildExtraPluginInfo treats as normal mode.
        if (!file.exists()) return pluginname;
        try {
            String jsonstr = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonstr);
            // Throws JSONException when the key is absent; the catch below then leaves the name
            // empty.
            pluginname = jsonObject.getString("pluginName");
            UpdateModuleLogUtils.d("pluginName %s.", pluginname);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return pluginname;
    }

    public IRePluginApi getRePluginApi(){
        return rePluginApi;
    }

    public List<PluginExtra> getUpdatePluginExtraList() {
        List<PluginExtra> updatePluginExtraList = new ArrayList<>();
        List<PluginExtraInfo> pluginExtraInfoList = pluginExtraMap.getValueList();
        for (PluginExtraInfo info : pluginExtraInfoList) {
            PluginExtra.PluginState state = info.getPluginState();
            // UNINSTALLED, UPDATE and FORCE_UPDATE plugins count as pending here; INSTALLED and
            // SILENT_INSTALL plugins are left out.
            switch (state) {
                case UNINSTALLED:
                case UPDATE:
                case FORCE_UPDATE:
                    updatePluginExtraList.add(info);
                    break;
                default:
                    break;
            }
        }

        return updatePluginExtraList;
    }
}
