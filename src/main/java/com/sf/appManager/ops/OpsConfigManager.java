/*
 * Keeps per-user remote configuration on the device and answers lookups for it. init stores the
 * context and config, opens the DAO and dispatcher on a background thread, fills appId and appKey
 * from manifest meta-data, and starts a full fetch. Each fetch result is saved by saveOps, either
 * into OPSConfigUtils' full-scope store when empNo is empty or as the DAO rows for the
 * empNo_warehouseCode key. Once any fetch finishes, succeeds or fails, startTimer begins polling
 * with fetchOps. Push messages and mergeMcData edit single rows, and getters read an
 * OPSConfigUtils cache before the DAO. release nulls config and blocks further work until init
 * runs again.
 */
package com.sf.appManager.ops;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sf.appManager.ops.bean.CacheBean;
import com.sf.appManager.ops.bean.DispositionMsgDto;
import com.sf.appManager.ops.bean.OpsConstant;
import com.sf.appManager.ops.bean.OpsInitConfig;
import com.sf.appManager.ops.bean.PluginConfig;
import com.sf.appManager.ops.bean.PushContentBean;
import com.sf.appManager.ops.biz.OnHttpsRequestCallback;
import com.sf.appManager.ops.biz.OpsLifecycle;
import com.sf.appManager.ops.db.OpsConfigStoreHelper;
import com.sf.appManager.ops.db.dao.ConfigDao;
import com.sf.appManager.ops.db.dao.ConfigMsgDto;
import com.sf.appManager.ops.delegate.ILog;
import com.sf.appManager.ops.delegate.LogFactory;
import com.sf.appManager.ops.utils.GsonUtils;
import com.sf.appManager.ops.utils.HttpRequestUtils;
import com.sf.appManager.ops.utils.OPSConfigUtils;
import com.sf.appManager.ops.utils.OpsConfigLogUtils;
import com.sf.appManager.ops.utils.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OpsConfigManager {

    /**
     * Application context, set in init and used by initDb and initAppConfig; release sets it back
     * to null.
     */
    private Context context;

    /**
     * Holds empNo, warehouseCode, appId, appKey and intervalMinute. refreshConfig and
     * initAppConfig change it in place. It is null before init and after release, which is why
     * each lookup method tests it first.
     */
    private OpsInitConfig config;
    /**
     * Assigned on the initDb background thread and read from caller threads, hence volatile. The
     * *FromDb helpers copy it into a local and return null while it is unset.
     */
    private volatile ConfigDao configDao;
    /**
     * Assigned only in initDb, so every callback site tests it for null in case work starts before
     * the background open has finished.
     */
    private volatile OpsDispatcher dispatcher;
    /**
     * This same list object is handed to the dispatcher in initDb. Null listeners are skipped and
     * duplicates are kept.
     */
    private List<OpsLifecycle> listeners = new ArrayList<>();
    /**
     * Version returned by the last successful full fetch. The poll timer sends it back so an
     * unchanged server version skips saveOps. Empty means no version is sent; release clears it.
     */
    private String latestVersion = "";
    /**
     * Holds the polling interval subscription only; startTimer clears it before adding a new one.
     * All three disposable sets are nulled by release and recreated by init.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds at most the newest full-fetch subscription, because fetchOps clears it before adding.
     */
    private CompositeDisposable fetchDisposables = new CompositeDisposable();
    //单个配置请求
    private CompositeDisposable fetchSingleDisposables = new CompositeDisposable();

    /**
     * Set true when the polling timer starts, so the startTimer call at the end of each later
     * fetch returns at once instead of stacking timers. release sets it back to false.
     */
    private boolean isLooper = false;

    /**
     * True after release; fetchOps, fetchSingleOps, startTimer and handlePushContent then stop
     * early. init sets it back to false.
     */
    private boolean isRelease = false;

    /**
     * 初始化完毕
     */
    private volatile boolean isInitSuccess = false;


    /**
     * Private, so the only instance is the one built by SingletonHolder.
     */
    private OpsConfigManager() {
    }


    /**
     * Opens the database off the caller's thread. The DAO, the dispatcher and the listener
     * hand-off are all assigned before isInitSuccess, so code that sees the flag as true can use
     * them.
     */
    private void initDb() {
        ThreadUtils.execFunAsync(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                configDao = OpsConfigStoreHelper.getInstance(context).getRoomDB().getConfigDao();
                dispatcher = OpsDispatcher.getInstance();
                dispatcher.setOpsLifeCycleListeners(listeners);
                // Written after configDao and dispatcher. Because the field is volatile, a thread
                // that reads true also sees those two earlier writes.
                isInitSuccess = true;
                OpsConfigLogUtils.d("open-ops sdk init cost %s ms", (System.currentTimeMillis() - startTime));
            }
        });
    }

    /**
     * The JVM builds INSTANCE the first time getInstance touches this holder, and class
     * initialisation runs only once even when threads race.
     */
    private static class SingletonHolder {
        private static final OpsConfigManager INSTANCE = new OpsConfigManager();
    }

    public static OpsConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Order matters: context and config must be set before initDb and initAppConfig read them. The
     * disposable sets are rebuilt because release leaves them null. initDb is asynchronous, so
     * configDao may still be null when fetchOps runs; its 800 ms delay covers that window.
     */
    public void init(Context context, OpsInitConfig config) {
        // Keeping the application context, not the caller's, avoids holding an Activity past its
        // life.
        this.context = context.getApplicationContext();
        this.config = config;
        // Clears the released state so that fetches, pushes and polling run again after a release
        // followed by init.
        isRelease = false;
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        if (fetchDisposables == null) {
            fetchDisposables = new CompositeDisposable();
        }
        if (fetchSingleDisposables == null) {
            fetchSingleDisposables = new CompositeDisposable();
        }
        initDb();
        // Runs after initDb has been queued but reads only config and context, so it does not wait
        // for the database.
        initAppConfig();
        // The first fetch starts the polling at the configured interval.
        fetchOps();
    }

    /**
     * 设置日志代理
     */
    public void setDelegateLog(ILog iLog) {
        // Sends this SDK's log output to the given delegate through LogFactory.
        LogFactory.setOpsLog(iLog);
    }

    /**
     * Adds the listener to the shared list that initDb passes to the dispatcher. A null listener
     * is ignored, and the same listener added twice appears twice.
     */
    public void registerOpsListener(OpsLifecycle opsLifecycle) {
        OpsConfigLogUtils.d("open-ops 注册配置监听 listener: %s", opsLifecycle);
        if (listeners != null && opsLifecycle != null) {
            listeners.add(opsLifecycle);
        }
    }

    /**
     * 重置工号等信息后
     */
    public void refreshConfig(String empNo, String deptCode, String cityCode, String areaCode) {
        // Switches identity in place, then triggers a full fetch with an empty version. Because
        // the version sent is empty, the success check differs from any non-empty server version,
        // so saveOps stores the result under the new empNo key. Does nothing before init.
        OpsConfigLogUtils.d("open-ops refreshConfig config = %s  empNo=%s  deptCode=%s  cityCode=%s  areaCode=%s ",
                config, empNo, deptCode, cityCode, areaCode);
        if (config != null) {
            config.empNo = empNo;
            config.deptCode = deptCode;
            config.cityCode = cityCode;
            config.areaCode = areaCode;
            OPSConfigUtils.reset();
            fetchOps();
        }
    }

    /**
     * 拉取OPS配置
     */
    public void fetchOps() {
        // Full fetch with no version, as used by init and refreshConfig.
        fetchOps("");
    }

    /**
     * A full fetch waits 0 ms, or 800 ms while initDb is still running. It then calls requestOps
     * on an io thread, and on success saves the result only when the server version differs from
     * the one sent. Example: polling sends "v3"; a reply of "v3" is not saved, while "v4" goes
     * through saveOps and becomes latestVersion. Success, failure and stream errors all call
     * startTimer, so polling begins whichever way the first fetch ends.
     */
    private void fetchOps(final String version) {

        if (isRelease) {
            return;
        }

        // Disposes the previous fetch subscription, so a fetch still waiting on its delay never
        // fires and quick calls from refreshConfig, a push and the timer collapse into the latest
        // one.
        fetchDisposables.clear();

        OpsConfigLogUtils.d("open-ops OPS 开始请求  version=%s", version);
        // The delay only covers initDb; it is not a retry. If the database takes longer than 800
        // ms, saveOps and the lookups still find configDao unset.
        Disposable disposable = Observable.timer(isInitSuccess ? 0 : 800, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        HttpRequestUtils.requestOps(version, new OnHttpsRequestCallback() {
                            @Override
                            public void onSuccess(String latestVersion, String result) {
                                if (dispatcher != null) {
                                    // The dispatcher hears of every successful response, including
                                    // one whose version is unchanged and which is therefore not
                                    // saved.
                                    dispatcher.onFetchSuccess(result);
                                }
                                // A null version from the server is equal to a null sent version,
                                // but not to the empty string sent by fetchOps().
                                if (TextUtils.equals(version, latestVersion)) {
                                    OpsConfigLogUtils.d("open-ops 服务端数据没有更新 当前version：%s   latestVersion=%s", version, OpsConfigManager.this.latestVersion);
                                } else {
                                    saveOps(result);
                                }
                                // Recorded after the save decision, so the next poll sends this
                                // version whether or not anything was saved.
                                OpsConfigManager.this.latestVersion = latestVersion;
                                OpsConfigLogUtils.d("open-ops S-开启OPS轮询 当前version：%s  isLooper:%s", OpsConfigManager.this.latestVersion, isLooper);
                                // Returns at once once polling is running, so calling it after
                                // every fetch starts only one timer.
                                startTimer();
                            }

                            @Override
                            public void OnFail(int code, String message) {
                                if (dispatcher != null) {
                                    dispatcher.onFailed(code, message);
                                }
                                OpsConfigLogUtils.d("open-ops F-开启OPS轮询 当前version：%s isLooper:%s", version, isLooper);
                                startTimer();
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        OpsConfigLogUtils.e(throwable);
                        startTimer();
                    }
                });
        fetchDisposables.add(disposable);
    }

    /**
     * 请求单个配置（不具有版本）
     */
    private void fetchSingleOps(final String configName, final int refType, final String refId) {

        if (isRelease) {
            return;
        }

        OpsConfigLogUtils.d("open-ops OPS 开始请求单个配置  configName=%s,refType=%s,refId=%s", configName, refType, refId);
        // A single-config request is not cancelled by later ones and never starts polling. The
        // reply is parsed as one ConfigMsgDto and stored under getDbEmpId. A row is inserted when
        // none exists; otherwise value, type and time are replaced only if the server createTime
        // is strictly newer. Listeners get status 3, the push status that led here from
        // handlePushContent.
        Disposable disposable = Observable.timer(isInitSuccess ? 0 : 800, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        //请求单个配置
                        HttpRequestUtils.requestSingleOps(configName, refType, refId, new OnHttpsRequestCallback() {
                            @Override
                            public void onSuccess(String version, String result) {
                                if (dispatcher != null) {
                                    dispatcher.onFetchSuccess(result);
                                }
                                // An empty body is still reported through onFetchSuccess but
                                // stores nothing.
                                if (!TextUtils.isEmpty(result)) {
                                    ConfigMsgDto configMsgDto = GsonUtils.json2Bean(result, ConfigMsgDto.class);
                                    // The row key is overwritten with the local employee key, so
                                    // the row matches what the getters query.
                                    configMsgDto.empId = getDbEmpId();
                                    //数据库获取本地配置
                                    ConfigMsgDto dbConfigMsgDto;
                                    // refType 2 is looked up by configName and pluginCode; any
                                    // other refType by configName and appId. This matches the
                                    // choice made in handlePushContent.
                                    if (configMsgDto.refType == 2) {
                                        dbConfigMsgDto = getPluginConfigMsgDtoFromDb(configMsgDto.configName, configMsgDto.pluginCode);
                                    } else {
                                        dbConfigMsgDto = getAppConfigMsgDtoFromDb(configMsgDto.configName);
                                    }
                                    if (dbConfigMsgDto == null) {
                                        //本地没有，新增
                                        long id = configDao.insertItem(configMsgDto);
                                        OpsConfigLogUtils.d("open-ops 处理拉取单个配置数据 新增一条配置 configName=%s id=%s", configMsgDto.configName, id);
                                        OPSConfigUtils.reset();
                                        if (dispatcher != null) {
                                            dispatcher.onReceivedPushData(3, configMsgDto.configName, configMsgDto.configValue);
                                        }
                                    } else {
                                        //存在，校验时间
                                        if (dbConfigMsgDto.createTime < configMsgDto.createTime) {
                                            //更新
                                            dbConfigMsgDto.createTime = configMsgDto.createTime;
                                            dbConfigMsgDto.configValue = configMsgDto.configValue;
                                            dbConfigMsgDto.configType = configMsgDto.configType;
                                            // Only createTime, configValue and configType are
                                            // copied; empId, refId and the other stored fields
                                            // keep their local values.
                                            int id = configDao.updateItem(dbConfigMsgDto);
                                            OpsConfigLogUtils.d("open-ops 处理拉取单个配置数据 更新一条配置 configName=%s id=%s", configMsgDto.configName, id);
                                            OPSConfigUtils.reset();
                                            if (dispatcher != null) {
                                                dispatcher.onReceivedPushData(3, dbConfigMsgDto.configName, dbConfigMsgDto.configValue);
                                            }
                                        } else {
                                            // Equal times also land here. Example: local
                                            // createTime 1000 and server createTime 1000 leaves
                                            // the row unchanged.
                                            OpsConfigLogUtils.d("open-ops 处理拉取单个配置数据 推送配置的时间早于本地配置的时间，不做处理");
                                        }
                                    }
                                }
                            }

                            @Override
                            public void OnFail(int code, String message) {
                                // Failures are only reported; unlike a full fetch, no retry and no
                                // timer follow.
                                if (dispatcher != null) {
                                    dispatcher.onFailed(code, message);
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        OpsConfigLogUtils.e(throwable);
                    }
                });
        // This set is cleared only by release, so single requests pile up here until then.
        fetchSingleDisposables.add(disposable);
    }


    /**
     * Listeners are told of the new data at once, before parsing. The rest runs on a background
     * thread: empty text stops it; an empty empNo sends the list to the full-scope store with no
     * database write; otherwise the key becomes empNo or empNo_warehouseCode, every row is tagged
     * with it, and the rows stored for that key are replaced, or cleared when the list is empty.
     */
    private void saveOps(final String result) {
        if (dispatcher != null) {
            dispatcher.onReceivedOpsData(OpsConstant.SUCCESS_REQUEST, "open-ops 获取配置信息成功！");
        }

        ThreadUtils.execFunAsync(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                List<ConfigMsgDto> configs = GsonUtils.json2Array(result, ConfigMsgDto.class);

                // config is read when the task runs, not when saveOps is called, so a
                // refreshConfig in between changes which key receives the rows.
                String empId = config.empNo;
                if (TextUtils.isEmpty(empId)) {
                    OpsConfigLogUtils.d("open-ops 获取配置数据集，工号为空，存入缓存");
                    OPSConfigUtils.saveFullScopeConfig(configs);
                } else {
                    //empId+仓编码 为维度存储
                    if (!TextUtils.isEmpty(config.warehouseCode)) {
                        // Must build the same key as getDbEmpId, or the getters would miss these
                        // rows. Example: empNo "E1" and warehouseCode "W9" give "E1_W9".
                        empId = empId + "_" + config.warehouseCode;
                    }

                    if (configs.size() > 0) {
                        for (ConfigMsgDto dto : configs) {
                            dto.empId = empId;
                        }
                    }

                    if (!configs.isEmpty()) {
                        updateOpsConfigTable(configs, empId);
                    } else {
                        // An empty list from the server deletes every stored row for this key, so
                        // lookups then return their defaults.
                        configDao.clearTab(empId);
                        OPSConfigUtils.reset();
                        if (dispatcher != null) {
                            dispatcher.onSavedOps("open-ops 清空表中的所有数据");
                        }
                        OpsConfigLogUtils.d("open-ops 获取配置数据集为空,清空当前数据");
                    }
                }
            }
        });
    }

    /**
     * 获取APP级别配置
     */
    public String getAppConfigValue(String key) {
        // Order of sources: before init it returns null and reports ERROR_SDK_INIT. With no empNo
        // it reads the full-scope store by key and appId. Otherwise it checks the cache under
        // (key, appId), where a stored null means an earlier database miss and returns null
        // without a query. Only on a cache miss does it query the database.
        if (config == null) {
            OpsConfigLogUtils.d("open-ops 未初始化，返回默认值null");
            if (dispatcher != null) {
                dispatcher.onGetOpsSuccess(key, OpsConstant.ERROR_SDK_INIT, "open-ops 未初始化，返回默认值null");
            }
            return null;
        }

        if (TextUtils.isEmpty(config.empNo)) {
            OpsConfigLogUtils.d("open-ops 查询无工号配置数据的缓存");
            ConfigMsgDto fullConfig = OPSConfigUtils.getFullScopeConfig(key, config.appId);
            return fullConfig == null ? null : fullConfig.configValue;
        }

        CacheBean cacheBean = OPSConfigUtils.getResultFromCache(key, config.appId + "");
        if (cacheBean != null) {
            //缓存中记录了空结果
            if (cacheBean.getConfigMsgDto() == null) {
                if (dispatcher != null) {
                    dispatcher.onGetOpsSuccess(key, OpsConstant.SUCCESS_DATA_CACHE, key + " cache value is null");
                }
                return null;
            }
            if (dispatcher != null) {
                dispatcher.onGetOpsSuccess(key, OpsConstant.SUCCESS_DATA_CACHE, cacheBean.getConfigMsgDto().configName + ":" + cacheBean.getConfigMsgDto().configValue);
            }
            return cacheBean.getConfigMsgDto().configValue;
        }

        ConfigMsgDto configMsgDto = getAppConfigMsgDtoFromDb(key);
        // The result is cached even when it is null, so repeated lookups of a missing key skip the
        // database until OPSConfigUtils.reset runs after the next write.
        OPSConfigUtils.saveToCache(key, config.appId + "", new CacheBean(key, configMsgDto));
        if (configMsgDto != null) {
            OpsConfigLogUtils.d("open-ops 从数据库获取数据 key:%s  result: %s", key, GsonUtils.bean2Json(configMsgDto));
            return configMsgDto.configValue;
        }
        return null;
    }


    /**
     * Same source order as getAppConfigValue. The result is true only when both configType and
     * configValue are the string "1". Example: type "2" with value "1" gives false, and so does a
     * missing row.
     */
    public boolean getAppConfigSwitchValue(String key) {
        if (config == null) {
            OpsConfigLogUtils.d("open-ops 未初始化，返回默认值null");
            if (dispatcher != null) {
                dispatcher.onGetOpsSuccess(key, OpsConstant.ERROR_SDK_INIT, "open-ops 未初始化，返回默认值null");
            }
            return false;
        }

        if (TextUtils.isEmpty(config.empNo)) {
            OpsConfigLogUtils.d("open-ops 查询无工号配置数据的缓存");
            ConfigMsgDto fullConfig = OPSConfigUtils.getFullScopeConfig(key, config.appId);
            return fullConfig != null && "1".equals(fullConfig.configType) && "1".equals(fullConfig.configValue);
        }

        CacheBean cacheBean = OPSConfigUtils.getResultFromCache(key, config.appId + "");
        if (cacheBean != null) {
            //缓存中记录了空结果
            if (cacheBean.getConfigMsgDto() == null) {
                if (dispatcher != null) {
                    dispatcher.onGetOpsSuccess(key, OpsConstant.SUCCESS_DATA_CACHE, key + " cache value is null");
                }
                return false;
            }
            if (dispatcher != null) {
                dispatcher.onGetOpsSuccess(key, OpsConstant.SUCCESS_DATA_CACHE, cacheBean.getConfigMsgDto().configName + ":" + cacheBean.getConfigMsgDto().configValue);
            }
            return "1".equals(cacheBean.getConfigMsgDto().configType) && "1".equals(cacheBean.getConfigMsgDto().configValue);
        }


        ConfigMsgDto configMsgDto = getAppConfigMsgDtoFromDb(key);
        OPSConfigUtils.saveToCache(key, config.appId + "", new CacheBean(key, configMsgDto));
        if (configMsgDto != null) {
            OpsConfigLogUtils.d("open-ops 从数据库获取数据 key:%s  result: %s", key, GsonUtils.bean2Json(configMsgDto));
            return "1".equals(configMsgDto.configType) && "1".equals(configMsgDto.configValue);
        }
        return false;
    }


    /**
     * Returns all app-level rows for the current key. The cache entry is stored under (empNo,
     * appId) and holds a list rather than a single row; a cached null list returns null without a
     * query.
     */
    public List<ConfigMsgDto> getAppConfigValues() {

        if (config == null) {
            OpsConfigLogUtils.d("open-ops 未初始化，返回默认值null");
            if (dispatcher != null) {
                dispatcher.onGetOpsSuccess(null, OpsConstant.ERROR_SDK_INIT, "open-ops 未初始化，返回默认值null");
            }
            return null;
        }

        if (TextUtils.isEmpty(config.empNo)) {
            OpsConfigLogUtils.d("open-ops 查询无工号配置数据的缓存");
            return OPSConfigUtils.getFullScopeConfig();
        }

        // Uses empNo alone as the cache key, not the empNo_warehouseCode key that the database
        // query below uses.
        CacheBean cacheBean = OPSConfigUtils.getResultFromCache(config.empNo, config.appId + "");
        if (cacheBean != null) {
            //缓存中记录了空结果
            if (cacheBean.getConfigMsgDtos() == null) {
                if (dispatcher != null) {
                    dispatcher.onGetOpsSuccess(config.empNo, OpsConstant.SUCCESS_DATA_CACHE, " cache value is null");
                }
                return null;
            }
            if (dispatcher != null) {
                dispatcher.onGetOpsSuccess(config.empNo, OpsConstant.SUCCESS_DATA_CACHE, cacheBean.getConfigType() + ":" + cacheBean.getConfigMsgDtos().size());
            }
            return cacheBean.getConfigMsgDtos();
        }

        List<ConfigMsgDto> configMsgDtos = getAppConfigMsgDtosFromDb();
        OPSConfigUtils.saveToCache(config.empNo, config.appId + "", new CacheBean(config.empNo, configMsgDtos));

        if (configMsgDtos != null) {
            OpsConfigLogUtils.d("open-ops 从数据库获取数据 key:%s  size: %s", config.empNo, configMsgDtos.size());
            return configMsgDtos;
        }
        return null;
    }


    /**
     * Plugin version of getAppConfigValue: full-scope lookup by configName and pluginCode, then
     * the cache under (configName, pluginCode), then a database read that is cached even when
     * null.
     */
    public String getPluginConfigValue(String configName, String pluginCode) {
        if (config == null) {
            OpsConfigLogUtils.d("open-ops 未初始化，返回默认值null");
            if (dispatcher != null) {
                dispatcher.onGetOpsSuccess(configName, OpsConstant.ERROR_SDK_INIT, "ops sdk 未初始化，返回默认值null");
            }
            return null;
        }

        if (TextUtils.isEmpty(config.empNo)) {
            OpsConfigLogUtils.d("open-ops 查询无工号配置数据的缓存");
            ConfigMsgDto fullConfig = OPSConfigUtils.getFullScopePluginConfig(configName, pluginCode);
            return fullConfig == null ? null : fullConfig.configValue;
        }

        CacheBean cacheBean = OPSConfigUtils.getResultFromCache(configName, pluginCode);
        if (cacheBean != null) {
            //缓存中记录了空结果
            if (cacheBean.getConfigMsgDto() == null) {
                if (dispatcher != null) {
                    dispatcher.onGetOpsSuccess(configName, OpsConstant.SUCCESS_DATA_CACHE, configName + " cache value is null");
                }
                return null;
            }
            if (dispatcher != null) {
                dispatcher.onGetOpsSuccess(configName, OpsConstant.SUCCESS_DATA_CACHE, cacheBean.getConfigMsgDto().configName + ":" + cacheBean.getConfigMsgDto().configValue);
            }
            return cacheBean.getConfigMsgDto().configValue;
        }

        ConfigMsgDto configMsgDto = getPluginConfigMsgDtoFromDb(configName, pluginCode);
        OPSConfigUtils.saveToCache(configName, pluginCode, new CacheBean(configName, configMsgDto));
        if (configMsgDto != null) {
            OpsConfigLogUtils.d("open-ops 从数据库获取数据 key:%s  result: %s", configName, GsonUtils.bean2Json(configMsgDto));
            return configMsgDto.configValue;
        }

        return null;
    }


    /**
     * Same sources as getPluginConfigValue. The result is true only when configType and
     * configValue both equal "1".
     */
    public boolean getPluginConfigSwitchValue(String configName, String pluginCode) {
        if (config == null) {
            OpsConfigLogUtils.d("open-ops 未初始化，返回默认值null");
            if (dispatcher != null) {
                dispatcher.onGetOpsSuccess(configName, OpsConstant.ERROR_SDK_INIT, "open-ops 未初始化，返回默认值null");
            }
            return false;
        }

        if (TextUtils.isEmpty(config.empNo)) {
            OpsConfigLogUtils.d("open-ops 查询无工号配置数据的缓存");
            ConfigMsgDto fullConfig = OPSConfigUtils.getFullScopePluginConfig(configName, pluginCode);
            return fullConfig != null && "1".equals(fullConfig.configType) && "1".equals(fullConfig.configValue);
        }

        CacheBean cacheBean = OPSConfigUtils.getResultFromCache(configName, pluginCode);
        if (cacheBean != null) {
            //缓存中记录了空结果
            if (cacheBean.getConfigMsgDto() == null) {
                if (dispatcher != null) {
                    dispatcher.onGetOpsSuccess(configName, OpsConstant.SUCCESS_DATA_CACHE, configName + " cache value is null");
                }
                return false;
            }
            if (dispatcher != null) {
                dispatcher.onGetOpsSuccess(configName, OpsConstant.SUCCESS_DATA_CACHE, cacheBean.getConfigMsgDto().configName + ":" + cacheBean.getConfigMsgDto().configValue);
            }
            return "1".equals(cacheBean.getConfigMsgDto().configType) && "1".equals(cacheBean.getConfigMsgDto().configValue);
        }

        ConfigMsgDto configMsgDto = getPluginConfigMsgDtoFromDb(configName, pluginCode);
        OPSConfigUtils.saveToCache(configName, pluginCode, new CacheBean(configName, configMsgDto));
        if (configMsgDto != null) {
            OpsConfigLogUtils.d("open-ops 从数据库获取数据 key:%s  result: %s", configName, GsonUtils.bean2Json(configMsgDto));
            return "1".equals(configMsgDto.configType) && "1".equals(configMsgDto.configValue);
        }

        return false;
    }


    /**
     * Same lookup as getPluginConfigValue but returns the whole row, so callers also get its type
     * and createTime.
     */
    public ConfigMsgDto getPluginConfig(String configName, String pluginCode) {
        if (config == null) {
            OpsConfigLogUtils.d("open-ops 未初始化，返回默认值null");
            if (dispatcher != null) {
                dispatcher.onGetOpsSuccess(configName, OpsConstant.ERROR_SDK_INIT, "ops sdk 未初始化，返回默认值null");
            }
            return null;
        }

        if (TextUtils.isEmpty(config.empNo)) {
            OpsConfigLogUtils.d("open-ops 查询无工号配置数据的缓存");
            return OPSConfigUtils.getFullScopePluginConfig(configName, pluginCode);
        }

        CacheBean cacheBean = OPSConfigUtils.getResultFromCache(configName, pluginCode);
        if (cacheBean != null) {
            //缓存中记录了空结果
            if (cacheBean.getConfigMsgDto() == null) {
                if (dispatcher != null) {
                    dispatcher.onGetOpsSuccess(configName, OpsConstant.SUCCESS_DATA_CACHE, configName + " cache value is null");
                }
                return null;
            }
            if (dispatcher != null) {
                dispatcher.onGetOpsSuccess(configName, OpsConstant.SUCCESS_DATA_CACHE, cacheBean.getConfigMsgDto().configName + ":" + cacheBean.getConfigMsgDto().configValue);
            }
            return cacheBean.getConfigMsgDto();
        }

        ConfigMsgDto configMsgDto = getPluginConfigMsgDtoFromDb(configName, pluginCode);
        OPSConfigUtils.saveToCache(configName, pluginCode, new CacheBean(configName, configMsgDto));
        if (configMsgDto != null) {
            OpsConfigLogUtils.d("open-ops 从数据库获取数据 key:%s  result: %s", configName, GsonUtils.bean2Json(configMsgDto));
            return configMsgDto;
        }
        return null;
    }


    /**
     * Has no cache step: with an empNo it queries the database on every call. An empty or null row
     * list becomes null through generatePluginConfig.
     */
    public List<PluginConfig> getPluginConfigValues(String pluginCode) {
        if (config == null) {
            OpsConfigLogUtils.d("open-ops 未初始化，返回默认值null");
            if (dispatcher != null) {
                dispatcher.onGetOpsSuccess(pluginCode, OpsConstant.ERROR_SDK_INIT, "open-ops 未初始化，返回默认值null");
            }
            return null;
        }

        if (TextUtils.isEmpty(config.empNo)) {
            OpsConfigLogUtils.d("open-ops 查询无工号配置数据的缓存");
            return generatePluginConfig(OPSConfigUtils.getFullScopePluginConfig(pluginCode));
        }

        List<ConfigMsgDto> configMsgDtos = getPluginConfigMsgDtosFromDb(pluginCode);
        if (configMsgDtos != null) {
            return generatePluginConfig(configMsgDtos);
        }
        return null;
    }


    /**
     * Returns the plugin's name/value pairs as a JSON array. The JSON is cached under (pluginCode,
     * appId); a cached entry with empty JSON is treated as a miss and rebuilt from the database.
     * Before init it returns null without notifying the dispatcher.
     */
    public String getPluginConfigJSONValues(String pluginCode) {
        if (config == null) {
            OpsConfigLogUtils.d("open-ops 未初始化，返回默认值null");
            return null;
        }
        if (TextUtils.isEmpty(config.empNo)) {
            OpsConfigLogUtils.d("open-ops 查询无工号配置数据的缓存");
            List<PluginConfig> pluginConfigs = generatePluginConfig(OPSConfigUtils.getFullScopePluginConfig(pluginCode));
            return GsonUtils.array2Json(pluginConfigs);
        }

        CacheBean cacheBean = OPSConfigUtils.getResultFromCache(pluginCode, config.appId + "");
        if (cacheBean != null && !TextUtils.isEmpty(cacheBean.getConfigJsonStringValue())) {
            OpsConfigLogUtils.d("open-ops 从缓存获取数据 pluginCode:%s ", pluginCode);
            return cacheBean.getConfigJsonStringValue();
        }

        List<ConfigMsgDto> configMsgDtos = getPluginConfigMsgDtosFromDb(pluginCode);
        if (configMsgDtos != null) {
            String json = GsonUtils.array2Json(generatePluginConfig(configMsgDtos));
            OPSConfigUtils.saveToCache(pluginCode, config.appId + "", new CacheBean(pluginCode, json));
            OpsConfigLogUtils.d("open-ops 从数据库获取插件所有数据，转换JSON返回");
            return json;
        }
        return null;
    }


    /**
     * Null until initDb finishes and again after release.
     */
    public ConfigDao getConfigDao() {
        return configDao;
    }


    /**
     * 处理推送数据
     */
    public void handlePushContent(String pushContent) {
        // Needs init to be done and the DAO open; otherwise the push is dropped, not queued.
        // Status 1 inserts or updates, 2 deletes, 3 requests that one config, and any other value
        // runs a full fetch. Statuses 1 to 3 act only when the push updateTime is strictly newer
        // than the stored createTime, or, for 1 and 3, when no row exists.
        if (isRelease || config == null || configDao == null) {
            OpsConfigLogUtils.d("open-ops 处理推送数据中止，SDK被注销或未初始化");
            return;
        }

        if (TextUtils.isEmpty(pushContent)) {
            return;
        }
        OpsConfigLogUtils.d("open-ops 处理推送数据 pushContent:%s", pushContent);
        try {
            // Any exception from parsing or from the database writes below is caught at the end
            // and reported as ERROR_PARSE_DATA.
            PushContentBean pushContentBean = GsonUtils.json2Bean(pushContent, PushContentBean.class);
            if (pushContentBean == null || TextUtils.isEmpty(pushContentBean.getConfigName())) {
                OpsConfigLogUtils.d("open-ops 处理推送数据 解析数据为空，不处理");
                return;
            }

            String configName = pushContentBean.getConfigName();
            String pluginCode = pushContentBean.getPluginCode();
            String refId = pushContentBean.getRefId();
            int refType = pushContentBean.getRefType();

            ConfigMsgDto configMsgDto;
            if (refType == 2) {
                configMsgDto = getPluginConfigMsgDtoFromDb(configName, pluginCode);
            } else {
                configMsgDto = getAppConfigMsgDtoFromDb(configName);
            }

            if (pushContentBean.getStatus() == 1) {
                if (configMsgDto != null) {
                    //存在，校验时间
                    if (configMsgDto.createTime < pushContentBean.getUpdateTime()) {
                        // Only the value and time change on update; configType, refId and
                        // pluginCode keep their stored values.
                        configMsgDto.configValue = pushContentBean.getConfigValue();
                        configMsgDto.createTime = pushContentBean.getUpdateTime();
                        int id = configDao.updateItem(configMsgDto);
                        OpsConfigLogUtils.d("open-ops 处理推送数据 更新一条配置 key=%s id=%s", configMsgDto.configName, id);
                        OPSConfigUtils.reset();
                        if (dispatcher != null) {
                            dispatcher.onReceivedPushData(pushContentBean.getStatus(), configMsgDto.configName, configMsgDto.configValue);
                        }
                    } else {
                        OpsConfigLogUtils.d("open-ops 处理推送数据 推送配置的时间早于本地配置的时间，不做处理 key=%s", configMsgDto.configName);
                    }
                } else {
                    //本地没有，新增
                    configMsgDto = new ConfigMsgDto();
                    configMsgDto.empId = getDbEmpId();
                    configMsgDto.refType = pushContentBean.getRefType();
                    configMsgDto.refId = pushContentBean.getRefId();
                    configMsgDto.configName = pushContentBean.getConfigName();
                    configMsgDto.configValue = pushContentBean.getConfigValue();
                    configMsgDto.pluginCode = pushContentBean.getPluginCode();
                    configMsgDto.configType = pushContentBean.getConfigType();
                    configMsgDto.createTime = pushContentBean.getUpdateTime();
                    Long id = configDao.insertItem(configMsgDto);
                    OpsConfigLogUtils.d("open-ops 处理推送数据 新增一条配置 key=%s id=%s", configMsgDto.configName, id);
                    OPSConfigUtils.reset();
                    if (dispatcher != null) {
                        dispatcher.onReceivedPushData(pushContentBean.getStatus(), configMsgDto.configName, configMsgDto.configValue);
                    }
                }

            } else if (pushContentBean.getStatus() == 2) {
                if (configMsgDto != null) {
                    if (configMsgDto.createTime < pushContentBean.getUpdateTime()) {
                        // Deleting needs both an existing row and a newer push; a delete for a
                        // missing row is only logged.
                        int id = configDao.deleteItem(configMsgDto);
                        OpsConfigLogUtils.d("open-ops 处理推送数据 删除一条配置 key=%s id=%s", configMsgDto.configName, id);
                        OPSConfigUtils.reset();
                        if (dispatcher != null) {
                            dispatcher.onReceivedPushData(pushContentBean.getStatus(), configMsgDto.configName, configMsgDto.configValue);
                        }
                    } else {
                        OpsConfigLogUtils.d("open-ops 处理推送数据 当前数据库数据时间晚于推送时间，不执行删除操作");
                    }
                } else {
                    OpsConfigLogUtils.d("open-ops 处理推送数据 当前数据库没有此数据，不执行删除操作");
                }

            } else if (pushContentBean.getStatus() == 3) {
                if (configMsgDto != null) {
                    if (configMsgDto.createTime < pushContentBean.getUpdateTime()) {
                        OpsConfigLogUtils.d("open-ops 处理推送数据 执行拉取操作");
                    } else {
                        OpsConfigLogUtils.d("open-ops 处理推送数据 当前数据库数据时间晚于推送时间，不执行拉取操作");
                        return;
                    }
                } else {
                    OpsConfigLogUtils.d("open-ops 处理推送数据 执行拉取操作");
                }
                // Runs when no row exists or the push is newer; the fetched row is then compared
                // by createTime again in fetchSingleOps.
                fetchSingleOps(configName, refType, refId);

            } else {
                // A null or empty latestVersion is sent as "", and that forces the fetch result to
                // be saved.
                fetchOps(TextUtils.isEmpty(latestVersion) ? "" : latestVersion);
            }
        } catch (Exception e) {
            if (dispatcher != null) {
                dispatcher.onFailed(OpsConstant.ERROR_PARSE_DATA, "解析推送报文出错 pushContent:" + pushContent);
            }
            OpsConfigLogUtils.e(e);
        }
    }

    /**
     * mc兼容json数据处理
     * 数据格式：[{"dispositionTitle":"DISPOSITION_RPC","dispositionContent":"test","modifyTime":"1630983609905"}]
     */
    public synchronized void mergeMcData(String json, List<String> keys) {
        // Brings list-shaped entries into plugin "pd" rows. Only titles named in keys are looked
        // at. A matching entry is stored as a one-element JSON array, inserted when missing or
        // updated when its modifyTime is newer. A key with no matching entry has its "pd" row
        // deleted. An empty or unparsable list changes nothing, and no deletes happen either.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        if (keys == null || keys.size() <= 0) {
            return;
        }

        try {
            List<DispositionMsgDto> list = GsonUtils.json2Array(json, DispositionMsgDto.class);
            if (list.size() > 0) {
                OpsConfigLogUtils.d("open-ops 处理mc兼容数据 length:%s", list.size());
                List<ConfigMsgDto> newConfigs = new ArrayList<>();
                List<ConfigMsgDto> oldConfigs = new ArrayList<>();
                List<ConfigMsgDto> delList = new ArrayList<>();
                // Example: keys ["A","B"] and one entry A with modifyTime "200". If the stored A
                // has createTime 100 it is queued for update with value ["content"] and time 200,
                // and the "pd" row for B is deleted at once.
                for (String key : keys) {
                    boolean isContainKey = false;
                    for (DispositionMsgDto msgDto : list) {
                        String dispositionTitle = msgDto.dispositionTitle;
                        String dispositionContent = msgDto.dispositionContent;
                        long modifyTime;
                        // An empty modifyTime becomes 0, so the entry can still be inserted when
                        // missing but does not beat a stored createTime of 0 or more. A
                        // non-numeric value throws here and ends the whole merge; deletes already
                        // made stay done and the batches are never written.
                        if (TextUtils.isEmpty(msgDto.modifyTime)) {
                            modifyTime = 0L;
                        } else {
                            modifyTime = Long.parseLong(msgDto.modifyTime);
                        }
                        //有此key
                        if (!TextUtils.isEmpty(dispositionTitle) && dispositionTitle.equals(key)) {
                            isContainKey = true;
                            //有此key,判断库里面是否存在
                            ConfigMsgDto configMsgDto = getPluginConfigMsgDtoFromDb(dispositionTitle, "pd") ;
                            if (configMsgDto != null) {
                                if (configMsgDto.createTime < modifyTime) {
                                    List<String> values = new ArrayList<>(1);
                                    values.add(dispositionContent);
                                    configMsgDto.configValue = GsonUtils.array2Json(values);
                                    configMsgDto.createTime = modifyTime;
                                    oldConfigs.add(configMsgDto);
                                }
                                // Logged for every matching stored row, including rows skipped
                                // because they are not newer.
                                OpsConfigLogUtils.d("open-ops 处理mc兼容数据 update key: %s ", dispositionTitle);
                            } else {
                                ConfigMsgDto newConfig = new ConfigMsgDto();
                                newConfig.configName = dispositionTitle;
                                List<String> values = new ArrayList<>(1);
                                values.add(dispositionContent);
                                newConfig.configValue = GsonUtils.array2Json(values);
                                newConfig.refType = 2; //固定插件
                                newConfig.createTime = modifyTime;
                                /**
                                 * mc数据全部存的list结构
                                 */
                                newConfig.configType = "2";
                                //插件类型是mc
                                newConfig.pluginCode = "pd";
                                newConfig.empId = getDbEmpId();
                                newConfigs.add(newConfig);
                                OpsConfigLogUtils.d("open-ops 处理mc兼容数据 add key: %s ", dispositionTitle);
                            }
                        }
                    }
                    //本地有，远端没有，删除
                    if (!isContainKey) {
                        ConfigMsgDto configMsgDto = getPluginConfigMsgDtoFromDb(key, "pd") ;
                        if (configMsgDto != null) {
                            // Deletes happen inside the loop, while inserts and updates wait for
                            // the batch calls after it.
                            configDao.deleteItem(configMsgDto);
                            OpsConfigLogUtils.d("open-ops 处理mc兼容数据 delete key: %s ", key);
                        }
                    }
                }

                if (newConfigs.size() > 0) {
                    configDao.insertItems(newConfigs);
                    OpsConfigLogUtils.d("open-ops 批量处理mc兼容数据 add length: %s ", newConfigs.size());
                }

                if (oldConfigs.size() > 0) {
                    configDao.updateItems(oldConfigs);
                    OpsConfigLogUtils.d("open-ops 批量处理mc兼容数据 update length: %s ", oldConfigs.size());
                }

                // Runs only when the parsed list is not empty, after the batch writes.
                OPSConfigUtils.reset();
            }
        } catch (Exception e) {
            OpsConfigLogUtils.e(e);
        }
    }


    /**
     * After this, isRelease stays true until init is called again. fetchOps,
     * fetchSingleOps and handlePushContent then return at once. The getters see config as null and
     * return their defaults.
     */
    public void release() {
        // The dispatcher and the listener list are left as they are; only the state that init
        // rebuilds is cleared here.
        isLooper = false;
        latestVersion = "";
        OPSConfigUtils.reset();
        try {
            // With config null, the getters return their defaults from here on and
            // handlePushContent stops early.
            context = null;
            config = null;
            configDao = null;
            isInitSuccess = false;
            isRelease = true;
            // The sets are disposed, not just cleared, so pending timers and the poll interval
            // stop; init creates new ones.
            if (disposables != null) {
                disposables.dispose();
                disposables = null;
            }
            if (fetchDisposables != null) {
                fetchDisposables.dispose();
                fetchDisposables = null;
            }
            if (fetchSingleDisposables != null) {
                fetchSingleDisposables.dispose();
                fetchSingleDisposables = null;
            }
            OpsConfigLogUtils.d("open-ops 资源已被释放，需重新初始化！！！");
        } catch (Exception e) {
            OpsConfigLogUtils.e(e);
        }
    }


    /**
     * Null before init and after release; otherwise the appId, which initAppConfig may have filled
     * from meta-data.
     */
    public String getConfigAppId() {
        if (config == null) {
            OpsConfigLogUtils.d("open-ops 未初始化，返回默认值null");
            return null;
        }
        return config.appId;
    }

    /**
     * Row key shared by every database read and write. Example: empNo "E1" with warehouseCode "W9"
     * gives "E1_W9", and with an empty warehouseCode gives "E1". config must not be null here.
     */
    private String getDbEmpId() {
        String empId = config.empNo;
        if (!TextUtils.isEmpty(config.warehouseCode)) {
            empId = empId + "_" + config.warehouseCode;
        }
        return empId;
    }


    /**
     * The DAO is read once into a local, so a release that nulls configDao during the call cannot
     * change it between the null check and the query. The query matches key, appId and the
     * getDbEmpId key. A miss is reported as ERROR_DATABASE and returns null.
     */
    private ConfigMsgDto getAppConfigMsgDtoFromDb(String key) {
        long startTime = System.currentTimeMillis();
        String empId = getDbEmpId();
        ConfigDao dao = configDao;
        if (dao == null) {
            return null;
        }
        ConfigMsgDto configMsgDto = dao.queryAppConfigValue(empId, key, config.appId);
        OpsConfigLogUtils.d("open-ops 查询 OPS key=%s 耗时：%s ms", key, (System.currentTimeMillis() - startTime));
        if (configMsgDto != null) {
            return configMsgDto;
        } else {
            if (dispatcher != null) {
                dispatcher.onFailed(OpsConstant.ERROR_DATABASE, key + " 读取数据库获取内容为null");
            }
        }
        return null;
    }

    /**
     * All app-level rows for the current key and appId. It is synchronized on the manager, the
     * same lock as mergeMcData and updateOpsConfigTable.
     */
    private synchronized List<ConfigMsgDto> getAppConfigMsgDtosFromDb() {
        long startTime = System.currentTimeMillis();
        String empId = getDbEmpId();
        ConfigDao dao = configDao;
        if (dao == null) {
            return null;
        }
        List<ConfigMsgDto> configMsgDtos = dao.queryAppConfigValues(empId, config.appId);
        OpsConfigLogUtils.d("open-ops 查询 OPS 耗时：%s ms", (System.currentTimeMillis() - startTime));
        if (configMsgDtos != null) {
            return configMsgDtos;
        } else {
            if (dispatcher != null) {
                dispatcher.onFailed(OpsConstant.ERROR_DATABASE, "open-ops 读取数据库获取内容为null");
            }
        }
        return null;
    }

    /**
     * Looks up one row by key, pluginCode and the current getDbEmpId key. It is synchronized on
     * the manager like mergeMcData, which calls it while already holding that lock.
     */
    private synchronized ConfigMsgDto getPluginConfigMsgDtoFromDb(String key, String pluginCode) {
        long startTime = System.currentTimeMillis();
        String empId = getDbEmpId();
        ConfigDao dao = configDao;
        if (dao == null) {
            return null;
        }
        ConfigMsgDto configMsgDto = dao.queryPluginConfigValue(empId, key, pluginCode);
        OpsConfigLogUtils.d("open-ops 查询 OPS key=%s 耗时：%s ms", key, (System.currentTimeMillis() - startTime));
        if (configMsgDto != null) {
            return configMsgDto;
        } else {
            if (dispatcher != null) {
                dispatcher.onFailed(OpsConstant.ERROR_DATABASE, key + " 读取数据库获取内容为null");
            }
        }
        return null;
    }

    /**
     * Every row of one plugin for the current key. Unlike the other three helpers it is not
     * synchronized. A null result is reported as ERROR_DATABASE.
     */
    private List<ConfigMsgDto> getPluginConfigMsgDtosFromDb(String pluginCode) {
        long startTime = System.currentTimeMillis();
        String empId = getDbEmpId();
        ConfigDao dao = configDao;
        if (dao == null) {
            return null;
        }
        List<ConfigMsgDto> configMsgDtos = dao.queryPluginValues(empId, pluginCode);
        OpsConfigLogUtils.d("open-ops 查询 插件所有OPS pluginCode=%s 耗时：%s ms", pluginCode, (System.currentTimeMillis() - startTime));
        if (configMsgDtos != null) {
            return configMsgDtos;
        } else {
            if (dispatcher != null) {
                dispatcher.onFailed(OpsConstant.ERROR_DATABASE, pluginCode + " 读取数据库获取插件所有内容为null");
            }
        }
        return null;
    }

    public Context getContext() {
        return context;
    }

    public OpsInitConfig getConfig() {
        return config;
    }


    /**
     * Replaces all rows under empId in two steps: clearTab, then insertItems. reset follows and
     * listeners are told. The elapsed time reported covers the insert only.
     */
    private synchronized void updateOpsConfigTable(List<ConfigMsgDto> items, String empId) {
        //先清空数据库，再更新
        configDao.clearTab(empId);
        long startTime = System.currentTimeMillis();
        configDao.insertItems(items);
        OPSConfigUtils.reset();
        if (dispatcher != null) {
            dispatcher.onSavedOps("open-ops 更新数据，插入数据库成功！耗时：   " + (System.currentTimeMillis() - startTime) + " ms   length:" + items.size());
        }
    }

    /**
     * Starts one repeating poll. The period is config.intervalMinute when it is above 0, otherwise
     * 60 minutes. The first tick comes after one full period, not at once. Example: intervalMinute
     * 15 gives fetches at 15, 30 and 45 minutes. Ticks are observed on the main thread and call
     * fetchOps, which moves its own work to io.
     */
    private void startTimer() {
        if (isLooper || isRelease) {
            return;
        }
        isLooper = true;
        // Drops any earlier interval before adding the new one, so at most one poll runs.
        disposables.clear();
        long intervalMinute = 60;
        if (config.intervalMinute > 0) {
            intervalMinute = config.intervalMinute;
        }
        OpsConfigLogUtils.d("open-ops OPS 启动轮询 intervalMinutes=%s", intervalMinute);
        Disposable disposable = Observable.interval(intervalMinute, intervalMinute, TimeUnit.MINUTES).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        OpsConfigLogUtils.d("open-ops OPS 开启轮询拉取配置 当前version：%s", latestVersion);
                        fetchOps(latestVersion);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        OpsConfigLogUtils.e(throwable);
                        if (isLooper) {
                            startTimer();
                        }
                    }
                });
        disposables.add(disposable);
    }


    /**
     * Returns the live list, so changes made by the caller affect the list the dispatcher was
     * given.
     */
    public List<OpsLifecycle> getLifecycleListeners() {
        return listeners;
    }


    /**
     * Keeps only name and value from each row. A null or empty input returns null rather than an
     * empty list.
     */
    private List<PluginConfig> generatePluginConfig(List<ConfigMsgDto> configMsgDtos) {
        if (configMsgDtos != null && configMsgDtos.size() > 0) {
            List<PluginConfig> pluginConfigs = new ArrayList<>();
            for (ConfigMsgDto config : configMsgDtos) {
                pluginConfigs.add(new PluginConfig(config.configName, config.configValue));
            }
            return pluginConfigs;
        }
        return null;
    }

    /**
     * app配置获取
     * <application
     * ....
     * <meta-data
     * android:name="app_manager_appId"
     * android:value="0000" />
     * <meta-data
     * android:name="app_manager_appKey"
     * android:value="0000" />
     * ....
     * </application>
     */
    private void initAppConfig() {
        // Manifest meta-data is read only when appId or appKey is empty. When it is read, both
        // values are overwritten, even one that was already set.
        if (!(TextUtils.isEmpty(config.appId) || TextUtils.isEmpty(config.appKey))) {
            return;
        }

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                // Bundle.getInt returns 0 for a missing or non-integer entry, so appId becomes the
                // string "0" in that case.
                String appId  = "" + appInfo.metaData.getInt("app_manager_appId");
                String appKey = appInfo.metaData.getString("app_manager_appKey");
                config.appId = appId;
                config.appKey = appKey;
            }
        } catch (PackageManager.NameNotFoundException e) {
            OpsConfigLogUtils.e(e);
        }
        // Runs whether or not meta-data was read, including after NameNotFoundException.
        OPSConfigUtils.reset();

    }
}
