/*
 * Parses one JSON response string into fields that cover several reply shapes. These are a
 * success/errorCode/errorMessage envelope, a code/data/message pair, a monitor-style
 * succ/msg/result trio, and an "object" field. Every key is read with opt*, so absent keys give ""
 * or false instead of throwing; only text that is not a JSON object throws JSONException. The raw
 * input is kept and returned by toString and getResult.
 */
package com.elmelix.unite.business.base.bean;

import com.elmelix.unite.business.utils.BusinessLogUtils;
import com.elmelix.utils.GsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResultBean {
    public boolean success;
    public String errCode;
    public String message;
    public String requestId;
    public String business;
    public String version;
    public String date;
    /**
     * Null unless the params key holds text that GsonUtils can turn into a list of strings.
     */
    public List<String> params;
    public String obj;
    /**
     * JSON key names read by the constructor. The monitor keys below belong to a separate reply
     * shape that sits in the same bean.
     */
    private static final String REQUEST_ID = "requestId";
    private static final String C_VERSION = "version";
    private static final String C_BUSINESS = "business";
    private static final String C_SUCCESS = "success";
    private static final String C_DATE = "date";
    private static final String C_PARAMS = "params";
    private static final String C_OBJ = "obj";
    private static final String CODE = "code";
    private static final String DATA = "data";
    private static final String ERROR_CODE = "errorCode";
    private static final String ERROR_MSG = "errorMessage";
    private static final String XIAO_GE_SERVICE_OBJECT = "object";
    public String errorMessage;
    public String code;
    public String data;
    public String xiaoGeServiceObject;
    /**
     * The untouched response text, set only after every other field has parsed.
     */
    private String result;
    private String succ, msg;
    private boolean resultByMonitor;
    private static final String MONITOR_SUCC = "succ";
    private static final String MONITOR_MSG = "msg";
    private static final String MONITOR_RESULT = "result";


    /**
     * The fields do not match their keys one-for-one. message is filled from the "errorMessage"
     * key, and errorMessage from the "message" key. Check this mapping before switching getters.
     */
    public HttpResultBean(String resultStr) throws JSONException {
        JSONObject object = new JSONObject(resultStr);
        // optBoolean gives false when the key is absent, so a reply without "success" reads as a
        // failure.
        success = object.optBoolean(C_SUCCESS);
        errCode = object.optString(ERROR_CODE);
        message = object.optString(ERROR_MSG);
        requestId = object.optString(REQUEST_ID);
        business = object.optString(C_BUSINESS);
        version = object.optString(C_VERSION);
        date = object.optString(C_DATE);
        String paramStr = object.optString(C_PARAMS);
        // optString returns "" for an absent key, so the length check skips the parse for a reply
        // with no params.
        if (paramStr != null && paramStr.length() > 0) {
            // A params value that does not parse is only logged. params stays null and the
            // remaining fields are still read.
            try {
                params = GsonUtils.json2Array(paramStr, String.class);
            } catch (Exception e) {
                BusinessLogUtils.d("json解析出错 \n exception:%s, paramStr:%s", e.getMessage(), paramStr);
            }
        }
        obj = object.optString(C_OBJ);
        errorMessage = object.optString("message");
        code = object.optString(CODE);
        data = object.optString(DATA);
        xiaoGeServiceObject = object.optString(XIAO_GE_SERVICE_OBJECT);

        succ = object.optString(MONITOR_SUCC);
        msg = object.optString(MONITOR_MSG);
        // Stored apart from success; a reply carrying only "result" leaves success false.
        resultByMonitor = object.optBoolean(MONITOR_RESULT);
        result = resultStr;
    }

    @Override
    public String toString() {
        return result;
    }

    public String getXiaoGeServiceObject() {
        return xiaoGeServiceObject;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getMessage() {
        return message;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getDate() {
        return date;
    }

    public String getObj() {
        return obj;
    }

    public String getResult() {
        return result;
    }

    public String getBusiness() {
        return business;
    }

    public String getVersion() {
        return version;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isResultByMonitor() {
        return this.resultByMonitor;
    }

    public void setResultByMonitor(boolean resultByMonitor) {
        this.resultByMonitor = resultByMonitor;
    }

    public String getSucc() {
        return succ;
    }

    public void setSucc(String succ) {
        this.succ = succ;
    }
}
