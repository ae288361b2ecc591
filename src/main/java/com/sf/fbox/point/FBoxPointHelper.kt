/*
 * Groups the app's tracking-point (埋点) reports as static functions. Some build an event with
 * PointBuilder.create(eventId, eventName, page), add fields and end with trace(). Others fill a
 * HashMap of strings and pass it straight to DelegateCollect.getInstance().gather.track(eventId,
 * eventName, page, map). The only shared state is the TAG constant, used as the page argument by
 * several events.
 */
package com.sf.fbox.point

import android.util.Log

import com.elmelix.delegate.DelegateCollect
import com.elmelix.unite.comui.utils.StringUtils
import com.elmelix.utils.AppInfoUtil

import java.util.HashMap

/**
 *  埋点数据采集帮助类
 */
object FBoxPointHelper {

    private const val TAG = "FBoxPointHelper"

    /**
     * 点电子签名智能识别
     * @param waybillno 运单号
     * @param result 智能识别结果  true-identify success; false-identify failure
     * @param msg 识别失败的异常
     */
    @JvmStatic
    fun traceDetectSign(waybillno: String?, result: Boolean, msg: String?) {
        PointBuilder.create("10029", "电子签名智能识别", TAG)
            .putEventName("电子签名智能识别")
            .put("result", result)
            .put("detectMsg", msg)
            .put("waybillno", waybillno).trace()
    }

    /**
     * getRnTicket来源统计
     * @param type 来源类型
     * @param serviceId 功能url中的serviceID
     * @param systemUrl 功能url
     */
    @JvmStatic
    fun traceGetTicket(type: Int, serviceId: String?, systemUrl: String?) {
        PointBuilder.create("source_get_ticket", "getRnTicket统计来源", TAG)
            .putEventName("getRnTicket统计来源")
            .put("type", type)
            .put("serviceId", serviceId)
            .put("systemUrl", systemUrl).trace()
    }


    /**
     * 未签约主动支付
     * @param option 点击的按钮
     */
    @JvmStatic
    fun traceUnPayDialogBtnEvent(option: Int) {
        // The map holds only strings, so the numeric option is stored through toString().
        val paramMap = HashMap<String?, String?>()
        paramMap["eventname"] = "点击未签约主动支付弹窗"
        paramMap["option"] = option.toString()
        DelegateCollect.getInstance().gather.track(
            "10107",
            "点击未签约主动支付弹窗", TAG, paramMap
        )
    }

    /**
     * 点击我的公款支付浮窗
     * @param option 点击的按钮
     * @param msg 提示语内容
     */
    @JvmStatic
    fun traceUnPayDialogBtnEvent(option: Int, msg: String?) {
        // This overload reports a different event, 10163, and also sends the prompt text under
        // "content", which may be null.
        val paramMap = HashMap<String?, String?>()
        paramMap["eventname"] = "点击我的公款支付浮窗"
        paramMap["option"] = option.toString()
        paramMap["content"] = msg
        DelegateCollect.getInstance().gather.track(
            "10163",
            "点击我的公款支付浮窗", TAG, paramMap
        )
    }

    /**
     * NFC的SDK调用结果统计
     */
    @JvmStatic
    fun traceNFCSdkRequestMsg(errorMsg: String?) {
        PointBuilder.create("1208", "NFC的SDK调用结果统计", "SfGatherBiz")
            .putEventName("NFC的SDK调用结果统计")
            .put("nfcErrMsg", errorMsg).trace()
    }


    /**
     * 微服务启动埋点
     * @param name 微服务名称
     * @param serviceId
     * @param version 微服务版本号
     * @param source 启动来源：3-看板最近使用，5-工作台各应用，其他按插件启动上报
     * @param type 类型
     * @param by
     * @param pageClazz 发起页面，为空时使用本类
     */
    @JvmStatic
    fun tracePluginStartEvent(
        name: String,
        serviceId: String?,
        version: String,
        source: Int, type: Int, by: Int,pageClazz:Class<*>?
    ) {
        val paramMap = HashMap<String?, String?>()
        paramMap["name"] = name
        paramMap["version"] = version
        paramMap["serviceid"] = serviceId
        paramMap["type"] = type.toString()
        paramMap["by"] = by.toString()
        paramMap["eventname"] = "插件启动埋点";
        paramMap["source"] = source.toString()
        // With no page class given, this object's own class name is reported as the page for
        // sources other than 5.
        val clazz = pageClazz ?: FBoxPointHelper.javaClass
        Log.e("mmc","埋点8100: name:${name}  version:${version}  source:${source}  type:${type}  class:${clazz.name}")
        // The source picks the event. 3 sends 10038 with the class name as page. 5 sends 10037
        // with the fixed page "HomeFragmentThird", ignoring pageClazz. Any other value sends 8100.
        // The same paramMap, including "source", goes with each.
        when (source) {
            3 ->DelegateCollect.getInstance()
                .gather.track("10038", "点击看板最近使用", clazz.name, paramMap)

            5 -> {
                //工作台应用埋点
                if (AppInfoUtil.isDebug()) {
                    Log.d("SfGatherHelper", "traceClickWorkItem:10037")
                } //工作台应用，事件ID：10037
                DelegateCollect.getInstance().gather.track(
                    "10037",
                    "点击工作台各应用", "HomeFragmentThird", paramMap
                )
            }
            else -> {
                DelegateCollect.getInstance()
                    .gather.track("8100", "插件启动埋点", clazz.name, paramMap)
            }
        }

    }

    @JvmStatic
    fun traceMicroAppEvent(paramMap: MutableMap<String,String>?) {
        // A null or empty map sends nothing.
        if (paramMap.isNullOrEmpty()) return
        if (legalParam(paramMap, "eventid")
            && legalParam(paramMap, "eventname")
        ) {
            // Both values were already checked by legalParam, so they are present and non-empty
            // here.
            val eventid = paramMap["eventid"]
            val eventname = paramMap["eventname"]
            if (legalParam(paramMap, "servicename")
                && legalParam(paramMap, "serviceid")
                && legalParam(paramMap, "serviceversions")) {
                // The caller's own map is changed here, and any "type" it already held is
                // overwritten with "4" before sending. If any of the three service keys fails the
                // check, nothing is sent.
                paramMap["type"] = "4"
                Log.e("mmc","traceMicroAppEvent eventid = $eventid  eventname = $eventname")
                DelegateCollect.getInstance().gather.track(eventid, eventname, TAG, paramMap)
            }
        }
    }

    private fun legalParam(paramMap: Map<String, String>?, key: String): Boolean {
        // This returns true only when the map is non-null, holds the key, and its value is not
        // rejected by StringUtils.isEmpty.
        return paramMap != null && paramMap.containsKey(key) && !StringUtils.isEmpty(
            paramMap[key]
        )
    }

    /**
     * 扫拍图使用量统计
     *
     * @param type        类型
     * @param waybillNo   运单号
     * @param scene       拍摄场景
     * @param fileName    图片文件名
     */
    fun sendTakePicture(type: Int, waybillNo: String = "", scene: String = "", fileName: String = "") {
        // This function has no @JvmStatic and no @JvmOverloads, so Java callers reach it through
        // INSTANCE and must pass all four arguments.
        PointBuilder.create("1330","扫拍图使用量","SfGatherBiz")
            .putEventName("扫拍图使用量")
            .put("type",type)
            .put("waybillNo",waybillNo)
            .put("scene",scene)
            .put("fileName",fileName)
            .trace()
    }

    /**
     * 过时接口统计
     */
    @JvmStatic
    fun traceOutOfInterface(
        param1: String = "", param2: String = "",
        param3: String = "",
    ) {
        // The empty-string defaults help only Kotlin callers. With no @JvmOverloads, Java callers
        // must pass all three parameters.
        PointBuilder.create("out_of_interface", "过时接口统计", "SfGatherBiz")
            .putEventName("过时接口统计")
            .put("param1", param1).put("param2", param2).put("param3", param3).trace()
    }

    /**
     * 微服务拉取结果
     */
    @JvmStatic
    fun traceMicroAppList(code: String, error: String? = "", channel: String = "",
    ) {
        PointBuilder.create("micro_app_list", "微服务拉取结果", "SfGatherBiz")
            .putEventName("微服务拉取结果")
            .put("\$project", if (AppInfoUtil.isDebug()) "sfxggray" else "sfxg")
            .put("result", code).put("error", error ?: "").put("channel", channel).trace()
    }


}
