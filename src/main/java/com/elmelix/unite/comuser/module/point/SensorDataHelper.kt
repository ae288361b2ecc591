/*
 * Configures the SensorsDataAPI SDK and sends device properties and events through SFStatistics.
 * initSensor starts the SDK and registers device properties as super properties. trackEvent builds
 * those properties once, caches them, merges them into each event's properties and sends the
 * result under one fixed event id. updateProfileSet sends device details as user properties, and
 * setUid ties later events to a user.
 */
package com.elmelix.unite.comuser.module.point

import android.os.Build
import android.text.TextUtils

import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sf.basic.lib.statistics.SFStatistics
import com.telrifen.adplayer.data.task.DeviceDetailModel
import com.telrifen.adplayer.log.LogUtils
import com.elmelix.base.AppContext
import com.elmelix.unite.comui.utils.DeviceUtils
import com.elmelix.unite.comuser.utils.UserLogUtils
import com.elmelix.utils.AppInfoUtil
import com.elmelix.utils.GsonUtils

import org.json.JSONException
import org.json.JSONObject

object SensorDataHelper {
    /**
     * 公用参数
     */
    private var commoneStaticProperties: JSONObject? = null

    /**
     * 设置Uid, 用于区分不同的用户，该方法在您的用户登录以后调用
     */
    fun setUid(uid: String) {
        SensorsDataAPI.sharedInstance().login(uid)
    }

    /**
     * 初始化神策对象
     */
    fun initSensor() {
        SFStatistics.isCheck = false
        //关闭断点模式
        SFStatistics.enableAssert = false
        SFStatistics.enableLog = true
        // 神策配置新参数
        AppContext.isIsDebug()
        // The server URL comes from the sensors.serverUrl system property and falls back to the
        // built-in default when that property is unset.
        val config = SAConfigOptions(System.getProperty("sensors.serverUrl", "https://stats.example/sa?project=app"))
        // 所有网络类型均上报
        config.setNetworkTypePolicy(255)
        config.enableLog(AppContext.isIsDebug())
        SensorsDataAPI.startWithConfigOptions(AppContext.getAppContext(), config)

        try {
            // If building commonProperties throws JSONException, the error is only logged and the
            // SDK keeps running without super properties.
            SensorsDataAPI.sharedInstance().registerSuperProperties(commonProperties)
        } catch (e: JSONException) {
            e.printStackTrace()
            UserLogUtils.e("[神策埋点] initSensor 初始化异常： " + e.localizedMessage)
        }

    }

    /**
     * 事件公共参数
     */
    private val commonProperties: JSONObject
        /**
         * The properties are rebuilt and the device queried on every read; trackEvent avoids
         * repeated reads by keeping a cached copy.
         */
        @Throws(JSONException::class)
        get() {
            val commJSOb = JSONObject()
            commJSOb.put("device_board", Build.BOARD)
            commJSOb.put("device_root", DeviceUtils.isRoot())
            commJSOb.put("device_tv", com.telrifen.adplayer.utils.DeviceUtils.isTV(AppContext.getAppContext()))
            commJSOb.put("android_version", Build.VERSION.SDK_INT.toString())
            commJSOb.put("phone_display_version", DeviceUtils.getPhoneDisplayVersion())
            return commJSOb
        }

    /**
     * 更新或设置设置够唯一标识
     */
    fun updateProfileSet(deviceDetail: DeviceDetailModel) {

        // Each device field is copied under its own key; JSONObject.put with a null value removes
        // the key instead of storing it.
        val codeObject = JSONObject()
        codeObject.put("id", deviceDetail.id)
        codeObject.put("name", deviceDetail.name)
        codeObject.put("qrCode", deviceDetail.qrCode)
        codeObject.put("startupTime", deviceDetail.startupTime)
        codeObject.put("assetCode", deviceDetail.assetCode)
        codeObject.put("hqCode", deviceDetail.hqCode)
        codeObject.put("areaCode", deviceDetail.areaCode)
        codeObject.put("divisionCode", deviceDetail.divisionCode)
        codeObject.put("deptCode", deviceDetail.deptCode)
        codeObject.put("orgCode", deviceDetail.orgCode)
        codeObject.put("position", deviceDetail.position)
        codeObject.put("type", deviceDetail.type)

        // Round-tripping through a JSON string turns the object into the map that SFStatistics
        // takes.
        val params = GsonUtils.jsonToObjectHashMap(codeObject.toString())
        SFStatistics.trackUserProperties(extraParams = params)
    }

    /**
     *
     * 自定义事件埋点
     * @param eventId  事件id
     * @param pageName  页面名称
     * @param properties  事件参数
     */
    fun trackEvent(eventId: String, pageName: String, properties: Map<String, String> = emptyMap()) {
        // An empty event id drops the event, and nothing is sent.
        if (TextUtils.isEmpty(eventId)) {
            return
        }

        val startTime = System.currentTimeMillis()
        val propertiesJson = JSONObject(properties)
        // The first call builds and caches the device properties, and later calls reuse that
        // cached copy.
        if (commoneStaticProperties == null) {
            commoneStaticProperties = commonProperties
        }

        //合并公共属性
        val commonJSON = GsonUtils.jsonToObjectHashMap(commoneStaticProperties.toString())!!
        for ((key, value) in commonJSON) {
            propertiesJson.put(key, value)
        }

        // These two keys are set last and win over any caller or common property with the same
        // name.
        propertiesJson.put("click_action", eventId)
        propertiesJson.put("page_name", pageName)

        val propertiesMap = GsonUtils.jsonToObjectHashMap(propertiesJson.toString())

        // Every custom event goes out under the fixed id echo; the caller's event id travels only
        // as click_action.
        SFStatistics.trackCustomKeyValueEvent(eventID = "echo", extraParams = propertiesMap)
        if (AppInfoUtil.isDebug()) {
            LogUtils.d("sensor trackEvent eventId:" + "echo" + " + properties： + " + propertiesJson
                    + " + time " + (System.currentTimeMillis() - startTime))
        }
    }
}
