/*
 * Receives callbacks from the push SDK and turns them into app actions. Most alias, tag, stop and
 * connection callbacks only log their result. An alias taken by another device stops the push
 * service. For each message, handlePushMessage acknowledges it, runs any command found in its
 * "memo" object, and then dispatches on its "type" field to schedule a program-list pull or a
 * device-detail refresh.
 */
package com.telrifen.adplayer.push

import android.content.Context
import android.text.TextUtils

import com.google.gson.reflect.TypeToken
import com.sf.appUpdater.utils.JsonHelper
import com.sf.db.push.PushMsgBean
import com.sf.db.push.PushResponseBean
import com.sf.leafnet.loguploader.utils.GsonUtil
import com.sf.network.service.SfPushCallBack
import com.sf.network.tcp.TcpManager
import com.sf.sflog.FLogFactory
import com.telrifen.adplayer.DeviceProgramDataManager
import com.telrifen.adplayer.log.LogSystem
import com.telrifen.adplayer.log.LogUtils

import java.util.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

class TcPushCallBack : SfPushCallBack() {
    companion object {
        const val tag = "SfPushCallBack"
        /**
         * Upper bound of the random pull delay: 10 min = 600000 ms.
         */
        private const val MAX_PULL_DELAY_MS = 10 * 60 * 1000L
    }

    override fun handleAliasResult(context: Context?, bean: PushResponseBean?) {
        super.handleAliasResult(context, bean)
        if (bean?.isSuccess == true) {
            LogUtils.d(tag, "绑定别名成功" + JsonHelper.serialize(bean))
        } else {
            LogUtils.d(tag, "绑定别名失败，${bean?.errorMsg}，错误码：${bean?.code}")
        }
    }

    override fun handleTagsResult(context: Context?, bean: PushResponseBean?) {
        super.handleTagsResult(context, bean)
        if (bean?.isSuccess == true) {
            LogUtils.d(tag, "绑定标签成功" + JsonHelper.serialize(bean))
        } else {
            LogUtils.d(tag, "绑定标签失败，${bean?.errorMsg}，错误码：${bean?.code}")
        }
    }

    override fun handleStopResult(context: Context?, bean: PushResponseBean?) {
        super.handleStopResult(context, bean)
        if (bean?.isSuccess == true) {
            LogUtils.d(tag, "关闭业务推送成功")
        } else {
            LogUtils.d(tag, "关闭业务推送失败，${bean?.errorMsg}，错误码：${bean?.code}")
        }
    }

    override fun handleChannelId(context: Context?, channelId: String?) {
        super.handleChannelId(context, channelId)
        LogUtils.d(tag, "设备唯一标识channelId回调，channelId: $channelId")
    }

    override fun handleAliasBeOffline(context: Context?) {
        LogUtils.d(tag, "别名在另一台手机上绑定")
        // The alias now belongs to another device, so this one stops its push connection.
        TcpManager.getInstance().pushStop()
    }

    override fun handleTcpConnectStatus(context: Context?, status: Int) {
        LogUtils.d(tag, "TCP连接状态回调 status:$status")
    }

    override fun handlePushConnectStatus(
        context: Context?,
        connectedHost: String?,
        code: Int,
        message: String
    ) {
        LogUtils.d(tag, "BROCAST_NETWORK_ACTION code:$code , msg: $message")
    }

    override fun handleUpdateIp(context: Context?, newHost: String, code: Int, message: String) {
        LogUtils.d(tag, "切换ip成功:$code, msg:$message, new host = $newHost")
    }

    override fun handlePushMessage(context: Context?, pushMsgBean: PushMsgBean?) {
       // A null message is dropped without being acknowledged.
       pushMsgBean ?: return
        LogUtils.d(tag, "handlePushMessage: " + JsonHelper.serialize(pushMsgBean))
        //反馈推送结果给服务器
        TcpManager.getInstance().pushConfirm(pushMsgBean.messageId)

        // Empty content returns after the acknowledgement, so the message counts as delivered but
        // nothing runs.
        if (TextUtils.isEmpty(pushMsgBean.content)) {
            return
        }
        //memo 处理
        handlerPushMemo(pushMsgBean.content)
        // Content that is not a JSON object throws JSONException from handlerPushMemo's parse,
        // before this line, and the exception is not caught here. optString turns a numeric type
        // into text, so {"type":1} matches "1".
        val typeStr = JSONObject(pushMsgBean.content).optString("type")
        if (typeStr == "1") {
            // Each message draws a fresh delay in [0, 600000) ms; a draw of 125400 is logged as
            // 125 seconds through integer division.
            val randomDelay = Random().nextInt(MAX_PULL_DELAY_MS.toInt()).toLong()
            LogUtils.d(tag, "节目单推送，延迟${randomDelay / 1000}秒后拉取节目单")
            // Runs on the IO dispatcher, and delay suspends the coroutine without blocking a
            // thread.
            MainScope().launch(Dispatchers.IO) {
                delay(randomDelay)
                DeviceProgramDataManager.getInstance().pullDeviceProgram()
            }

        } else if (typeStr == "2") {
            // Type "2" refreshes device detail at once with no delay; any other type gets only the
            // memo handling above.
            MainScope().launch(Dispatchers.IO) {
                DeviceProgramDataManager.getInstance().refreshDeviceDetail(context)
            }
        }

    }

    /**
     * A missing "memo" object leaves commandMethod null, which matches no branch; a missing
     * commandParams defaults to the empty JSON array "[]".
     */
    private fun handlerPushMemo(content: String) {
        var objMemo = JSONObject(content).optJSONObject("memo")
        val commandMethod = objMemo?.optString("commandMethod")
        val commandParams = objMemo?.optString("commandParams", "[]")

        // "remote_log_upload" is the only command recognised; other methods are ignored.
        when (commandMethod) {
            "remote_log_upload" -> {
                //日志上传
                GsonUtil.json2Array(
                    commandParams,
                    object : TypeToken<List<String>>() {}
                )?.apply {
                    // An empty parameter array skips the upload, and so does a null result from
                    // json2Array.
                    if (this.isNotEmpty()) {
                        val params = arrayListOf<String>()
                        this.forEach { s ->
                            params.add(s)
                        }
                        // The log is flushed before uploadLogs, so buffered entries are written
                        // out first.
                        FLogFactory.getInstance().flushLog()
                        LogSystem.uploadLogs(params)
                    }
                }

            }
        }

    }


}
