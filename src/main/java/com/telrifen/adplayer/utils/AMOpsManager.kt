/*
 * Keeps remote ops configuration in memory and in a cache file, and answers lookups by config
 * name. A JSON array string comes either from a successful fetch (the listener set up by
 * addAmpOpsListener) or from the cache file at launch (opsOnLaunch via readOps). In both cases it
 * goes through parseJson and then splitOpsBeans, which replaces CACHE_MAP. The getters and switch
 * checks read only CACHE_MAP. File reads and writes run on IO coroutines, so lookups made before a
 * load finishes find nothing and return null or the default.
 */
package com.telrifen.adplayer.utils

import com.alibaba.fastjson.JSONArray
import com.google.gson.reflect.TypeToken
import com.sf.appManager.ops.OpsConfigManager
import com.sf.appManager.ops.biz.DefaultOpsLifeCycle
import com.sf.appManager.ops.delegate.ILog
import com.sf.basic.lib.sfjson.JsonTransfer
import com.telrifen.adplayer.data.AMOpsBean
import com.telrifen.adplayer.log.LogUtils
import com.elmelix.base.AppContext
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AMOpsManager {

    private const val TAG = "AMOpsUtils"

    /**
     * Registers a listener with OpsConfigManager. Only onFetchSuccess changes state; every other
     * callback just logs. The library's own logging is also routed into LogUtils under this TAG.
     */
    fun addAmpOpsListener() {
        OpsConfigManager.getInstance().registerOpsListener(object : DefaultOpsLifeCycle() {
            override fun onStartFetchOps() {
                LogUtils.d(TAG, "onStartFetchOps")
            }

            override fun onReceivedOpsData(type: Int, result: String) {
                LogUtils.d(TAG, "onReceivedOpsData: [$type]$result")
            }

            override fun onFetchSuccess(result: String) {
                try {
                    // Parsing and splitting happen before saveOps. A string that fails to parse
                    // throws into the catch below, so it is neither cached in memory nor written
                    // to the file, and the previous CACHE_MAP stays in place.
                    val list = parseJson(result)
                    splitOpsBeans(list)
                    LogUtils.d(TAG, "Robinops android onFetchSuccess = obox${list.size}")
                    saveOps(result)
                } catch (e: Exception) {
                    LogUtils.d(TAG, "onFetchSuccess:${e.message}")
                }
            }

            override fun onFailed(errorType: Int, errorMsg: String) {
                LogUtils.d(TAG, "onFailed: [$errorType]$errorMsg")
            }

            override fun onSavedOps(result: String) {
                LogUtils.d(TAG, "onSavedOps: [$result]")
            }

            override fun onModifiedOps(type: Int, result: String) {
                LogUtils.d(TAG, "onModifiedOps: [$result]")
            }

            override fun onParseConfigOps(content: String, result: String) {
                LogUtils.d(TAG, "onParseConfigOps: [$content$result]")
            }

            override fun onOpsValueChanged(key: String, result: String) {
                LogUtils.d(TAG, "onOpsValueChanged: [$key]$result")
            }

            override fun onGetOpsSuccess(key: String, code: Int, result: String) {
                LogUtils.d(TAG, "onGetOpsSuccess: [$key]$result")
            }
        })
        OpsConfigManager.getInstance().setDelegateLog(object : ILog{

            override fun d(logContent: String) {
                LogUtils.d(TAG, logContent)
            }

            override fun e(tr: Throwable) {
                LogUtils.d(TAG, tr.message.toString())
            }

        })
    }

    /**
     *  @Description:  启动时从本地缓存文件读取ops配置并写入内存
     */
    fun opsOnLaunch() {
        // The callback runs on the IO coroutine started by readOps. A missing or unreadable file
        // arrives here as null and leaves CACHE_MAP untouched.
        readOps { opsString ->
            try {
                LogUtils.d(TAG, "opsString: $opsString")
                if (opsString != null) {
                    val list = parseJson(opsString)
                    splitOpsBeans(list)
                    LogUtils.d(TAG, "ops数据写入内存成功")
                } else {
                    LogUtils.d(TAG, "本地ops数据为空")
                }
            } catch (e: Exception) {
                LogUtils.d(TAG, "onFetchSuccess:${e.message}")
            }
        }
    }

    /**
     * 解析JSON字符串
     */
    fun parseJson(json: String): ArrayList<AMOpsBean> {
        val list = ArrayList<AMOpsBean>()
        // Input must be a top-level JSON array of objects. Each object supplies refType,
        // configName and configValue. A non-array string makes parseArray fail, and the callers
        // catch that.
        val jsonArray: JSONArray = JSONArray.parseArray(json)
        val size = jsonArray.size
        for (i in 0 until size) {
            val jsonObject = jsonArray.getJSONObject(i)
            val amOpsBean = AMOpsBean()
            amOpsBean.refType = jsonObject.getInteger("refType")
            amOpsBean.configName = jsonObject.getString("configName")
            amOpsBean.configValue = jsonObject.getString("configValue")
            list.add(amOpsBean)
        }
        return list
    }

    // 配置集合
    private val CACHE_MAP: ConcurrentHashMap<String, List<AMOpsBean>> = ConcurrentHashMap()

    /**
     * 拆分 AMOpsBean 列表，refType 为 1 的配置以 "sfecho" 为键存放，并替换内存缓存
     *
     * @param amOpsBeanList 包含多个 AMOpsBean 对象的列表
     * @return 一个 HashMap，其中键为 opsId，值为对应的 AMOpsBean 列表
     */
    fun splitOpsBeans(amOpsBeanList: ArrayList<AMOpsBean>): Map<String, List<AMOpsBean>> {
        // Only beans with refType 1 are kept, all under the single key "sfecho"; every other
        // refType is dropped. Example: refTypes [1 a, 2 b, 1 c] give {"sfecho": [a, c]}. With no
        // refType 1 entries the map is empty, so the cache ends up empty too.
        val opsBeanMap = HashMap<String, List<AMOpsBean>>()
        val echoList = ArrayList<AMOpsBean>()

        for (opsBean in amOpsBeanList) {
            when (opsBean.refType) {
                1 -> {
                    echoList.add(opsBean) // sf.echo
                    opsBeanMap["sfecho"] = echoList
                }
            }
        }

        // Replaces the whole cache rather than merging, so configs absent from the latest list
        // disappear.
        CACHE_MAP.clear()
        CACHE_MAP.putAll(opsBeanMap)
        return opsBeanMap
    }

    /**
     *  @Description:  获取指定 ConfigName 的值
     */
    fun getConfigValue(configName: String, opsId: String = "sfecho"): String? {
        // Linear scan. With duplicate names the first match wins. Returns null if opsId has no
        // list or no bean matches.
        CACHE_MAP[opsId]?.forEach {
            if (it.configName == configName) {
                return it.configValue
            }
        }
        return null
    }

    /**
     *  @Description:  获取字符串数组类型的ops配置 ["value"]
     */
    fun getConfigStringArrayValue(configName: String): List<String>? {
        val configValue = getConfigValue(configName) ?: return null
        // An empty or whitespace-only value returns null without attempting JSON parsing.
        if (configValue.replace("\\s+".toRegex(), "").isEmpty()) return null

        // Any failure to read the value as a JSON string list, e.g. a plain "abc", is turned into
        // null instead of propagating.
        val result = try {
            JsonTransfer.run { configValue.toTarget<Any?>(object : TypeToken<List<String>>() {}.type) }
        } catch (e: Throwable) {
            null
        }
        return result as List<String>?
    }

    /**
     *  @Description:  获取普通String类型ops配置[value]
     */
    fun getConfigStringValue(configName: String): String? {
        val listCell = getConfigStringArrayValue(configName)
        // Takes the first element, so ["a","b"] gives "a"; an empty array gives null.
        return listCell?.firstOrNull()
    }

    /**
     *  @Description: 校验指定ops配置开关是否开启（值为["true"]）
     */
    fun checkSwitchOpen(configName: String, opsId: String = "sfecho"): Boolean {
        val configValue = getConfigValue(configName, opsId)
        // Exact text comparison: only the value ["true"] written without spaces counts as open, so
        // [ "true" ] or true gives false.
        return configValue == "[\"true\"]"
    }

    /**
     *  @Description:  检查业务中的ops开关，未配置时返回默认值
     */
    fun checkSwitchOpen(configName: String, defaultValue: Boolean): Boolean {
        val configValue = getConfigValue(configName)
        // The default applies only when the name is not configured. Any configured value other
        // than ["true"] or "1" yields false, even when defaultValue is true.
        var switchOpen = defaultValue
        configValue?.let {
            switchOpen = configValue == "[\"true\"]" || configValue == "1"
        }
        return switchOpen
    }

    /**
     *  @Description:  将字符串写入外部缓存目录下的文件
     */
    fun saveOps(opsString: String) {
        // Fire-and-forget: returns before the write happens. Each save overwrites the whole file,
        // which readOps later loads at launch.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 外部缓存目录下的ops文件
                val opsFile =
                    File(AppContext.getAppContext().externalCacheDir, "AmpOps.txt")
                FileOutputStream(opsFile).use { outputStream ->
                    outputStream.write(opsString.toByteArray())
                }
                LogUtils.d(TAG, "ops字符串写入成功")


            } catch (e: Exception) {
                LogUtils.d(TAG, "ops字符串写入失败: ${e.message}")
            }
        }
    }

    /**
     *  @Description:  读取外部缓存目录下文件中的字符串
     */
    private fun readOps(callback: (String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val opsFile =
                    File(AppContext.getAppContext().externalCacheDir, "AmpOps.txt")
                val result = opsFile.readText()
                LogUtils.d(TAG, "ops字符串读取成功")
                callback(result)
            } catch (e: Exception) {
                LogUtils.d(TAG, "ops字符串读取失败")
                callback(null)
            }
        }
    }


}
