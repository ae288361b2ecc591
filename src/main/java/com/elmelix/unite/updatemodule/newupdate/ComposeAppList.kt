/*
 * Fetches the app and micro-service list from one or two back ends, chosen by the "serverType"
 * config entry. It hands the RN, native plugin, H5 and offline H5 entries to their managers, then
 * emits the list as JSON through an RxJava Observable. Each branch of startAppList launches a
 * GlobalScope coroutine and calls requestMcAppList and/or requestAppPlatformList. Those wrap
 * callback HTTP calls in suspendCancellableCoroutine and give null on failure, and the result then
 * goes to mergeMc, mergeAPM or mergeCompose. In "Compose" mode both requests run one after the
 * other, and their lists are combined, with App platform entries winning on equal names. The
 * managers are updated before the JSON is emitted, so a subscriber sees data that is already
 * merged.
 */
package com.elmelix.unite.updatemodule.newupdate

import android.os.Build
import com.sf.fbox.point.FBoxPointHelper
import com.elmelix.base.AppContext
import com.elmelix.basestore.tables.RNDBInfoBean
import com.elmelix.delegate.DelegateCollect
import com.elmelix.envconfig.HostConfig
import com.elmelix.unite.artemis.HostManagerUtil
import com.elmelix.unite.business.base.ComRequestConfig
import com.elmelix.unite.business.base.ComRequestManager
import com.elmelix.unite.business.base.ICallBack
import com.elmelix.unite.comui.utils.ManifestUtils
import com.elmelix.unite.comuser.business.UserInfoManager
import com.elmelix.unite.updatemodule.bean.MicroServiceBean
import com.elmelix.unite.updatemodule.bean.PluginVersionInfoBean
import com.elmelix.unite.updatemodule.compat.toMicroServiceList
import com.elmelix.unite.updatemodule.compat.toPluginModel
import com.elmelix.unite.updatemodule.compat.toPluginVersionList
import com.elmelix.unite.updatemodule.compat.toRNInfoBeanList
import com.elmelix.unite.updatemodule.extraplugin.PluginExtraManager
import com.elmelix.unite.updatemodule.extraplugin.`object`.PluginExtraInfo
import com.elmelix.unite.updatemodule.microserver.MicroServiceManager
import com.elmelix.unite.updatemodule.offlineh5.OfflineH5Manager
import com.elmelix.unite.updatemodule.offlineh5.PluginModelBean
import com.elmelix.unite.updatemodule.rnzip.ReactNativeManager
import com.elmelix.unite.updatemodule.util.SignUtil
import com.elmelix.unite.updatemodule.util.UpdateModuleLogUtils
import com.elmelix.utils.AppInfoUtil
import com.elmelix.utils.GsonUtils
import io.reactivex.Observable
import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object ComposeAppList {
    /**
     * Path for the GET request to the skyer host made by requestMcAppList.
     */
    private const val MC_APP_LIST = "/gsp/applicationServer/applicationList"
    /**
     * Path for the signed POST made by requestAppPlatformList to the host from HostConfig.
     */
    private const val APP_PLATFORM_LIST = "/api/app/getLastPluginByScope"

    /**
     * 获取APP列表
     */
    fun startAppList(): Observable<String> {
        // The config map may be null, which leaves serverType null and selects the last, MC-only
        // branch.
        val map = DelegateCollect.getInstance().getMapConfig()
        val serverType = map?.get("serverType")
        UpdateModuleLogUtils.d("【微服务】 获取方式: serverType=$serverType")
        // Three cases: "AppPlatform" uses the App platform only, "Compose" requests both and
        // combines them, and any other value, null included, uses MC only.
        return if ("AppPlatform" == serverType) {
            Observable.create { emitter ->
                GlobalScope.launch {
                    // Unlike the Compose branch, this request has no 3000 ms bound, so the
                    // Observable waits as long as the HTTP layer does.
                    val apmResult = requestAppPlatformList()
                    // The managers are fed before the JSON is emitted, and only when the request
                    // returned a bean.
                    val result = apmResult?.also {
                        mergeAPM(it)
                    }
                    result?.also {
                        emitter.onNext(GsonUtils.bean2Json(it))
                    } ?: run {
                        emitter.onError(Exception("【微服务】requestAppPlatformList 接口拉取失败"))
                    }
                    emitter.onComplete()
                }
            }
        } else if ("Compose" == serverType) {
            // Delegates to the Compose flow, which builds its own Observable.
            startComposeAppList()
        } else {
            Observable.create { emitter ->
                GlobalScope.launch {
                    // MC-only path, with the same pattern of merging first and emitting afterwards
                    // as the AppPlatform branch.
                    val mcResult = requestMcAppList()
                    val result = mcResult?.also {
                        mergeMc(it)
                    }
                    result?.also {
                        emitter.onNext(GsonUtils.bean2Json(result))
                    } ?: run {
                        emitter.onError(Exception("【微服务】 requestAppPlatformList 接口拉取失败"))
                    }
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * 依次请求MC平台和App管理平台的接口，并按照规则合并数据
     */
    private fun startComposeAppList(): Observable<String> {
        return Observable.create { emitter ->
            GlobalScope.launch {
                // 请求MC平台的接口，设置超时时间3000ms
                val mcResult = withTimeoutOrNull(3000) { requestMcAppList() }
                val appPlatformResult = withTimeoutOrNull(3000) { requestAppPlatformList() }
                // When both sources fail, an empty string is emitted instead of onError.
                // Subscribers must treat "" as "no data".
                if (mcResult == null && appPlatformResult == null) {
                    emitter.onNext("")
                    emitter.onComplete()
                    return@launch
                }
                // Only the App platform answered, so this case behaves like the "AppPlatform"
                // branch.
                if (mcResult == null) {
                    appPlatformResult?.also {
                        // 遍历合并数据
                        mergeAPM(it)
                    }
                    UpdateModuleLogUtils.d("【微服务】 App管理平台：" + GsonUtils.bean2Json(appPlatformResult))
                    emitter.onNext(GsonUtils.bean2Json(appPlatformResult))
                    emitter.onComplete()
                    return@launch
                }
                // Only MC answered, so this case behaves like the default branch.
                if (appPlatformResult == null) {
                    // 遍历合并数据
                    mergeMc(mcResult)
                    UpdateModuleLogUtils.d("【微服务】 MC平台：" + GsonUtils.bean2Json(mcResult))
                    emitter.onNext(GsonUtils.bean2Json(mcResult))
                    emitter.onComplete()
                    return@launch
                }

                // 合并数据
                // Step1. 合并MC RN包和Native包。-- 如果存在相同的名称，则优先采用App管理平台的
                // Step2. 合并MC和App管理平台的H5。-- 如果存在相同的，则优先采用App管理平台的
                val mergeResult = McAppResult()
                // App platform entries are added first, then each MC entry whose rnName is not yet
                // present. For example, platform [a, b] and MC [b, c] give [a, b, c], where b is
                // the platform's entry. Each lookup scans the whole list.
                val mergedRnList = ArrayList<RNDBInfoBean>()
                appPlatformResult.rnList?.also {
                    mergedRnList.addAll(it.toRNInfoBeanList())
                }
                mcResult.rnList?.also { list ->
                    for (record in list) {
                        val isContained = mergedRnList.any { it.rnName == record.rnName }
                        if (!isContained) {
                            mergedRnList.add(record)
                        }
                    }
                }
                // Same precedence rule for native plugins, with pluginName as the key.
                val mergedPluginList = ArrayList<PluginVersionInfoBean>()
                appPlatformResult.nativeList?.also {
                    mergedPluginList.addAll(it.toPluginVersionList())
                }
                mcResult.pluginList?.also { list ->
                    for (record in list) {
                        val isContained = mergedPluginList.any { it.pluginName == record.pluginName }
                        if (!isContained) {
                            mergedPluginList.add(record)
                        }
                    }
                }
                mergeResult.rnList = mergedRnList
                mergeResult.pluginList = mergedPluginList

                UpdateModuleLogUtils.d("【微服务】合并数据(RN+原生插件)：" + GsonUtils.bean2Json(mergeResult))

                // H5 matching compares the platform's pluginCode with MC's appId. MC entries that
                // are kept are converted with toPluginModel so that the list holds a single type.
                val mergedH5List = ArrayList<PluginModelBean>()
                appPlatformResult.h5List?.also {
                    mergedH5List.addAll(it)
                }
                mcResult.html5List?.also { list ->
                    for (record in list) {
                        val isContained = mergedH5List.any { it.pluginCode == record.appId }
                        if (!isContained) {
                            mergedH5List.add(record.toPluginModel())
                        }
                    }
                }

                // This holder carries only the merged H5 list. Its rnList and nativeList stay
                // null, because mergeCompose reads nothing but h5List from it.
                val appPlatformMergeResult = AppPlatformResult()
                appPlatformMergeResult.h5List = mergedH5List
                // html5List is used only in the emitted JSON and still includes offlineType 2
                // entries. mergeCompose takes its H5 input from appPlatformMergeResult instead.
                mergeResult.html5List = mergedH5List.toMicroServiceList()

                // The managers are updated with the combined data before the result is emitted.
                mergeCompose(mergeResult, appPlatformMergeResult)
                UpdateModuleLogUtils.d("【微服务】合并数据(H5)：" + GsonUtils.bean2Json(mergedH5List))
                emitter.onNext(GsonUtils.bean2Json(mergeResult))
                emitter.onComplete()
            }
        }
    }

    /**
     * Platform lists arrive as PluginModelBean and are converted per kind by the compat
     * extensions. H5 entries are split by offlineType: 2 goes to OfflineH5Manager and everything
     * else goes to MicroServiceManager. When h5List is null, both calls receive null.
     */
    internal fun mergeAPM(appList: AppPlatformResult) {
        // 合并RN列表
        mergeServiceRn(appList.rnList.toRNInfoBeanList())
        // 合并原生插件
        mergeServiceNative(appList.nativeList.toPluginVersionList())
        // 合并H5微服务
        val h5List = appList.h5List
        mergeServiceH5(h5List?.filter { it.offlineType != 2 }?.toMicroServiceList())
        mergeServiceOfflineH5(h5List?.filter { it.offlineType == 2 }?.toMutableList())
    }

    /**
     * MC lists already have the manager types, so no conversion is needed. This path never calls
     * mergeServiceOfflineH5.
     */
    internal fun mergeMc(appList: McAppResult) {
        // 合并RN列表
        mergeServiceRn(appList.rnList)
        // 合并原生插件
        mergeServiceNative(appList.pluginList)
        // 合并H5微服务
        mergeServiceH5(appList.html5List)
    }

    /**
     * 融合MC平台和APP管理平台的数据
     */
    internal fun mergeCompose(mcList: McAppResult, apmList: AppPlatformResult) {
        // 合并RN列表
        mergeServiceRn(mcList.rnList)
        // 合并原生插件
        mergeServiceNative(mcList.pluginList)
        // 合并H5微服务
        val h5List = apmList.h5List
        // OFFLINE_TYPE_H5
        mergeServiceH5(h5List?.filter { it.offlineType != 2 }?.toMicroServiceList())
        // RN and native lists come from the McAppResult, which is already combined, while H5 comes
        // from the platform-shaped list. MC H5 entries converted earlier are therefore split by
        // offlineType here as well.
        mergeServiceOfflineH5(h5List?.filter { it.offlineType == 2 }?.toMutableList())
    }

    /**
     * 合并 RN 微服务
     */
    private fun mergeServiceRn(rnList: List<RNDBInfoBean>?) {
        // The list is logged as JSON before the hand-off, and the literal false is passed through
        // unchanged.
        UpdateModuleLogUtils.d("【微服务】mergeService rnList=" + GsonUtils.bean2Json(rnList))
        ReactNativeManager.getInstance().mergeRnZipInfo(rnList, false)
    }

    /**
     * 合并原生插件
     */
    private fun mergeServiceNative(nativeList: List<PluginVersionInfoBean>?) {
        UpdateModuleLogUtils.d("【微服务】mergeService nativeList=$nativeList")
        // Merged under the THIRD_PLATFORM_PUBLISH channel. enableExtraPlugin follows every merge,
        // so each call of this method enables the extra plugins at once.
        PluginExtraManager.getInstance().mergeNewPluginInfo(nativeList, PluginExtraInfo.PublishChannel.THIRD_PLATFORM_PUBLISH, false)
        // 立即触发可用
        PluginExtraManager.getInstance().enableExtraPlugin()
    }

    /**
     * 合并H5微服务
     */
    private fun mergeServiceH5(h5List: List<MicroServiceBean>?) {
        UpdateModuleLogUtils.d("【微服务】mergeService h5List=" + GsonUtils.bean2Json(h5List))
        // The list is passed with the fixed arguments 1 and false.
        MicroServiceManager.getInstance().mergeMicroService(h5List, 1, false)
    }

    /**
     * 合并H5微服务
     *
     * OFFLINE_TYPE_H5
     */
    private fun mergeServiceOfflineH5(offlineH5List: List<PluginModelBean>?) {
        UpdateModuleLogUtils.d("【微服务】mergeService offlineH5List=" + GsonUtils.bean2Json(offlineH5List))
        // Receives only offlineType 2 entries from mergeAPM and mergeCompose, or null.
        OfflineH5Manager.mergeServer(offlineH5List)
    }

    /**
     * Sends a GET with the shared gsp headers plus "ztvc" set to the app version name. It resumes
     * with the parsed McAppResult on success and with null on failure, and any exception reaching
     * the catch, cancellation by withTimeoutOrNull included, also becomes null.
     */
    internal suspend fun requestMcAppList(): McAppResult? {
        return try {
            suspendCancellableCoroutine {
                val map = generateBaseParams()
                UpdateModuleLogUtils.d("【微服务】requestMcAppList get header : ${GsonUtils.bean2Json(map)}")
                val versionName = AppInfoUtil.getVersionName()
                // Added after generateBaseParams because that map is mutable, so it holds only for
                // this request.
                map["ztvc"] = versionName
                ComRequestManager.sendGetHttpRequest(
                    ComRequestConfig()
                        .setHost(HostManagerUtil.getHostSkyerHost())
                        .setUrl(MC_APP_LIST)
                        .setHeaders(map),
                    object : ICallBack {
                        // The result string is parsed with Gson into McAppResult, and the
                        // coroutine resumes with that bean.
                        override fun onSuccess(taskId: Int, result: String?) {
                            FBoxPointHelper.traceMicroAppList("success", "", "mc")
                            UpdateModuleLogUtils.d("【微服务】MC平台: requestMcAppList onSuccess : taskId = $taskId result = $result")
                            val resultBean = GsonUtils.json2Bean(result, McAppResult::class.java)
                            it.resume(resultBean)
                        }

                        override fun onFailed(taskId: Int, errorCode: String?, errMsg: String?) {
                            FBoxPointHelper.traceMicroAppList("failed", errMsg, "mc")
                            UpdateModuleLogUtils.d("【微服务】 MC平台 requestMcAppList onFailed errorCode=$errorCode errMsg=$errMsg")
                            it.resume(null)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a request bean from manifest values, courier user info, device fields and optional
     * config, signs it with the manifest app key, and POSTs it as JSON. It resumes with the parsed
     * AppPlatformResult, or with null on failure or exception.
     */
    internal suspend fun requestAppPlatformList(): AppPlatformResult? {
        return try {
            suspendCancellableCoroutine {
                // Both values come from manifest metadata. The key is used only for the signature
                // and is not sent as a field.
                val platformId = ManifestUtils.getInstance().getValueByKey(AppContext.getAppContext(), "app_manager_appId")
                val platformKey = ManifestUtils.getInstance().getValueByKey(AppContext.getAppContext(), "app_manager_appKey")
                UpdateModuleLogUtils.d("【微服务】 requestAppPlatformList: platformId=$platformId")
                val map = generateBaseParams()
                val courierBean = UserInfoManager.getInstance().getCourierUserInfo()
                val reqBean = AppPlatformReqBean()
                reqBean.appId = "$platformId"
                reqBean.osType = 1
                reqBean.empNo = UserInfoManager.getInstance().getUsername()
                reqBean.cityCode = courierBean.distCode
                reqBean.areaCode = courierBean.areaCode
                reqBean.deptCode = courierBean.netCode
                reqBean.brandCode = Build.BRAND
                reqBean.modelCode = Build.MODEL
                reqBean.osVersionCode = Build.VERSION.RELEASE
                // Epoch milliseconds as a decimal string, set before signing so that it is covered
                // by the signature.
                reqBean.timeStamp = System.currentTimeMillis().toString() + ""
                // The optional config fields are added inside their own try. A bad value is logged
                // and the request still goes out without it.
                try {
                    (DelegateCollect.getInstance().getMapConfig()
                        ?.get("plugin_list_warehouseCode") as? String)?.also { reqBean.warehouseCode = it }

                    (DelegateCollect.getInstance().getMapConfig()
                        ?.get("plugin_list_customizeKey") as? String)?.also {
                            // This map shadows the header map only inside this lambda. The headers
                            // passed to setHeaders below are unaffected.
                            val map = GsonUtils.json2MapObj(it)
                            // Unchecked cast: the parsed JSON object is assumed to hold string
                            // values.
                            reqBean.customizeKey = map as Map<String, String>?
                        }
                } catch (e: Exception) {
                    UpdateModuleLogUtils.e(e)
                }
                // The signature is computed last, after every field is set. A field set after this
                // line would be sent but not signed.
                reqBean.sign = SignUtil.generateSignature(reqBean, platformKey)
                // The body is the JSON of the signed bean, turned into bytes with Kotlin's default
                // UTF-8 encoding.
                val json = GsonUtils.bean2Json(reqBean)
                UpdateModuleLogUtils.d("【微服务】 App管理平台: 加密参数 appPlatformBean2 $json")
                ComRequestManager.sendPostHttpRequest(
                    ComRequestConfig()
                        .setHost(HostConfig.getInstance().getConfig().getAppPlatform())
                        .setUrl(APP_PLATFORM_LIST)
                        .setHeaders(map)
                        .setBodyParam(json.toByteArray()),
                    object : ICallBack {
                        // Parsed with Gson into AppPlatformResult and resumed directly.
                        override fun onSuccess(taskId: Int, result: String?) {
                            FBoxPointHelper.traceMicroAppList("success", "", "amp")
                            UpdateModuleLogUtils.d("【微服务】 App管理平台: requestAppPlatformList onSuccess : taskId = $taskId result = $result")
                            it.resume(GsonUtils.json2Bean(result, AppPlatformResult::class.java))
                        }

                        override fun onFailed(taskId: Int, errorCode: String?, errMsg: String?) {
                            FBoxPointHelper.traceMicroAppList("failed", errMsg, "amp")
                            UpdateModuleLogUtils.d("【微服务】 App管理平台 requestAppPlatformList onFailed errorCode=$errorCode errMsg=$errMsg")
                            it.resume(null)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Starts from the header map built by ComRequestManager with "1.0" and adds the courier's
     * username, department, city and area codes, plus the package name as app scope. It returns a
     * new map on each call.
     */
    private fun generateBaseParams(): HashMap<String, String> {
        val header = ComRequestManager.buildHeader("1.0")
        val bean = UserInfoManager.getInstance().getCourierUserInfo()
        header["gsp-username"] = bean.username
        header["gsp-deptCode"] = bean.netCode
        header["gsp-cityCode"] = bean.distCode
        header["gsp-appScope"] = AppContext.getAppContext().getPackageName()
        header["gsp-areaCode"] = bean.areaCode
        return header
    }

    /**
     * Gson target for the MC response. Every list may be null when the field is absent.
     */
    class McAppResult {
        var rnList: List<RNDBInfoBean>? = null
        var pluginList: List<PluginVersionInfoBean>? = null
        var html5List: List<MicroServiceBean>? = null
    }

    /**
     * Gson target for the App platform response. All three lists share PluginModelBean and are
     * converted per kind only when they are merged.
     */
    class AppPlatformResult {
        var rnList: List<PluginModelBean>? = null
        var nativeList: List<PluginModelBean>? = null
        var h5List: List<PluginModelBean>? = null
    }
}
