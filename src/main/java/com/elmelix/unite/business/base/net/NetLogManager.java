package com.elmelix.unite.business.base.net;

import com.elmelix.unite.business.base.NetworkTimeRecord;
import com.elmelix.unite.business.utils.BusinessLogUtils;

import java.util.Map;

/**
 * 网络请求日志：记录每个请求的排队、开始、结束时间，以及成功的返回或失败的错误码。
 * Writes only while NetworkTimeRecord.networkLogRecordEnable is on.
 */
public class NetLogManager {

    private NetLogManager() {
    }

    /** A task entered the queue: its id, msgid, url, enqueue time and how many tasks were queued. */
    public static void setEnqueueTime(int taskId, String msgId, String url, long enqueueTime, int taskSize) {
        if (!NetworkTimeRecord.networkLogRecordEnable) {
            return;
        }
        BusinessLogUtils.d("NetLog enqueue taskId=%s msgid=%s url=%s enqueueTime=%s taskSize=%s",
                taskId, msgId, url, enqueueTime, taskSize);
    }

    /** A request succeeded: its times (queue wait and duration), headers, params and the response. */
    public static void httpSuccessLog(int taskSize, long enqueueTime, long startTime, long endTime, int taskId,
                                      String msgId, String result, Map<String, String> headers, String url,
                                      Object params) {
        if (!NetworkTimeRecord.networkLogRecordEnable) {
            return;
        }
        BusinessLogUtils.d("NetLog success taskId=%s msgid=%s url=%s taskSize=%s wait=%sms cost=%sms headers=%s params=%s result=%s",
                taskId, msgId, url, taskSize, startTime - enqueueTime, endTime - startTime, headers,
                paramsText(params), result);
    }

    /** A request failed: its times, headers, params and the error code and message. */
    public static void httpErrorLog(int taskSize, long enqueueTime, long startTime, long endTime, int taskId,
                                    String msgId, int errorCode, String errorMsg, Map<String, String> headers,
                                    String url, Object params) {
        if (!NetworkTimeRecord.networkLogRecordEnable) {
            return;
        }
        BusinessLogUtils.d("NetLog error taskId=%s msgid=%s url=%s taskSize=%s wait=%sms cost=%sms headers=%s params=%s errorCode=%s errorMsg=%s",
                taskId, msgId, url, taskSize, startTime - enqueueTime, endTime - startTime, headers,
                paramsText(params), errorCode, errorMsg);
    }

    /**
     * Logs an upload request without its body: image data is left out of the log, only its
     * length is written.
     */
    public static void deleteImageInfoLog(int taskId, String url, String headers, byte[] body, String result,
                                          int code, String msg, int type) {
        if (!NetworkTimeRecord.networkLogRecordEnable) {
            return;
        }
        BusinessLogUtils.d("NetLog upload taskId=%s url=%s headers=%s bodyLength=%s result=%s code=%s msg=%s type=%s",
                taskId, url, headers, body == null ? 0 : body.length, result, code, msg, type);
    }

    private static String paramsText(Object params) {
        if (params instanceof byte[]) {
            return new String((byte[]) params);
        }
        return String.valueOf(params);
    }
}
