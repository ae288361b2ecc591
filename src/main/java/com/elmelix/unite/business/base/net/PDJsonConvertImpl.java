/*
 * Turns a finished HTTP response into a callback, but only for request ids listed in the shared
 * task set of PDRequestManager. Both entry points first reject the response with onFailed when
 * there is no token, when the task set is null or empty, or when the id is not in it. Otherwise
 * they remove the id from the set, so a given id is handled at most once. Successful results
 * record the network time and go to onSuccess. Failed results are first offered to the configured
 * token-error callback and reach onFailed only when that callback does not report them as handled.
 */
package com.elmelix.unite.business.base.net;

import android.text.TextUtils;

import com.elmelix.base.PDRequestManager;
import com.elmelix.base.R;
import com.elmelix.unite.business.base.ComBizErrorCode;
import com.elmelix.unite.business.base.ICallBack2;
import com.elmelix.unite.business.base.bean.HttpResultBean;
import com.elmelix.unite.business.networktime.NetworkTime;
import com.elmelix.unite.business.user.TokenManager;
import com.elmelix.unite.business.utils.BusinessLogUtils;

import java.util.Set;

import org.json.JSONException;

public class PDJsonConvertImpl extends IJsonConvert {

    public PDJsonConvertImpl() {
    }


    /**
     * Returns true when the callback is null, when a precondition check rejects the response, or
     * after onSuccess. Returns false after a server-side failure, a JSON parse error or an empty
     * body. True therefore does not by itself mean success.
     */
    @Override
    public boolean convertSuccResponse(final int id, String responseContent, ICallBack2 callBack) {
        if (callBack == null){
            BusinessLogUtils.d("PDJsonConvertImpl---convertSuccResponse---callback is null");
            return true;
        }
        if (TextUtils.isEmpty(TokenManager.getToken())){
            BusinessLogUtils.d("PDJsonConvertImpl---convertSuccResponse---token is null");
            callBack.onFailed(id, "token is null", "token is null", null);
            return true;
        }
        // This set is shared with PDRequestManager and is changed here. The check order is token,
        // then set, then id, so a missing token is reported even for a tracked id.
        final Set<Integer> tasks = PDRequestManager.getPdRequestTasks();
        if (tasks == null || tasks.isEmpty()){
            BusinessLogUtils.d("PDJsonConvertImpl---convertSuccResponse---tasks is empty");
            callBack.onFailed(id, "tasks is empty", "tasks is empty", null);
            return true;
        }
        if (!tasks.contains(id)){
            BusinessLogUtils.d("PDJsonConvertImpl---convertSuccResponse---taskId不存在任务列表中---taskId = %d", id);
            callBack.onFailed(id, "taskId不存在任务列表中", "taskId不存在任务列表中", null);
            return true;
        }
        // On a Set<Integer>, remove takes an Object, so the int id is boxed and removed by value.
        // Because the id is removed before parsing, a parse failure still uses it up, and a second
        // response with the same id fails at the contains check.
        tasks.remove(id);
        if (!isEmpty(responseContent)) {
            HttpResultBean result;
            try {
                result = new HttpResultBean(responseContent);
                if (result.isSuccess()) {
                    //记录网络时间
                    NetworkTime.recordTimeForString(result.getDate());
                    // A code of exactly "000" hands the raw data field to onSuccess. Any other
                    // successful result, including an empty code, hands over getObj() instead.
                    if (!TextUtils.isEmpty(result.code) && "000".equals(result.code)){
                        callBack.onSuccess(id, result.data);
                    }else{
                        callBack.onSuccess(id, result.getObj());
                    }
                    return true;
                } else {
                    BusinessLogUtils.e("DataParseError: %s",result.message);
                    // When dealTokenError returns true, onFailed is skipped, so the caller's
                    // callback gets neither onSuccess nor onFailed for this id.
                    boolean flag=false;
                    if(getNetConfig().getTokenErrorCallback()!=null)
                    {
                        BusinessLogUtils.e("tokenerrorcallback isn't null");
                        flag=getNetConfig().getTokenErrorCallback().dealTokenError(result.getErrCode(), result.getMessage());
                    }
                    BusinessLogUtils.e("tokenerrorcallback flag %s",String.valueOf(flag));
                    if(!flag) {
                        BusinessLogUtils.e("tokenerrorcallback goto callback");
                        callBack.onFailed(id, result.getErrCode(), result.getMessage(), result.getParams());
                    }
                }

            } catch (JSONException e) {
                BusinessLogUtils.e("DataParseError: %s",e+"==="+responseContent);
                callBack.onFailed(id, ComBizErrorCode.ERROR_JSON_PARSE, getContext().getString(R.string.error_json_parse),null);
            }
        } else {
            callBack.onFailed(id, ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY, getContext().getString(R.string.error_server_return_null),null);
            BusinessLogUtils.e("Response Error code %s, msg %s", ComBizErrorCode.ERROR_HTTP_RESULT_EMPTY, getContext().getString(R.string.error_server_return_null));
        }
        // Reached after a server-side failure, a parse error or an empty body. In each case
        // onFailed may already have been called, or the token-error callback may have taken the
        // result instead.
        return false;
    }

    /**
     * Runs the same token, task-set and id checks in the same order as convertSuccResponse, and
     * also removes the id, before it looks at the error.
     */
    @Override
    public void convertErrorResponse(final int id, int errorCode, String responseContent,ICallBack2 callBack) {
        BusinessLogUtils.d("convertErrorResponse errorCode:" + errorCode + ", msg:" + responseContent);
        if (null == callBack){
            BusinessLogUtils.d("PDJsonConvertImpl---convertErrorResponse()---callback is null");
            return;
        }
        if (TextUtils.isEmpty(TokenManager.getToken())){
            BusinessLogUtils.d("PDJsonConvertImpl---convertErrorResponse()---token is null");
            callBack.onFailed(id, "token is null", "token is null", null);
            return;
        }
        Set<Integer> tasks = PDRequestManager.getPdRequestTasks();
        if (tasks == null || tasks.isEmpty()){
            BusinessLogUtils.d("PDJsonConvertImpl---convertErrorResponse()---tasks is empty");
            callBack.onFailed(id, "tasks is empty", "tasks is empty", null);
            return;
        }
        if (!tasks.contains(id)){
            BusinessLogUtils.d("PDJsonConvertImpl---convertErrorResponse()---taskId不存在任务列表中---taskId = %d", id);
            callBack.onFailed(id, "taskId不存在任务列表中", "taskId不存在任务列表中", null);
            return;
        }
        tasks.remove(id);

        // When handleErrorMessage accepts the code, the body is not parsed. For example, an
        // errorCode of 500 is passed on as "500", with the message built by createErrorMsgDebug.
        if (NetConstants.handleErrorMessage(errorCode)) {
            String errorMessage = createErrorMsgDebug(errorCode, responseContent);
            callBack.onFailed(id, Integer.toString(errorCode), errorMessage, null);
        } else {
            try {
                HttpResultBean result = new HttpResultBean(responseContent);
                // The && short-circuits, so dealTokenError runs only when a token-error callback
                // is configured. A true result cancels onFailed.
                boolean isCanceled=(getNetConfig().getTokenErrorCallback()!=null
                                    &&getNetConfig().getTokenErrorCallback().dealTokenError(result.getErrCode(),result.getMessage()));
                if(!isCanceled) {
                    callBack.onFailed(id, result.getErrCode(), result.getMessage(), result.getParams());
                }
            } catch (JSONException e) {
                BusinessLogUtils.e("Response Error code %s, msg %s", e.getMessage(), responseContent);
                callBack.onFailed(id, ComBizErrorCode.ERROR_JSON_PARSE, getContext().getString(R.string.error_json_parse),null);
            }
        }
    }

    /**
     * Returns true for null, for "", for the literal "null" in any letter case (for example
     * "NULL"), and for strings made only of spaces, tabs, CR or LF. For example, " \n" gives true,
     * while " a" gives false at index 1. Any other character, such as a form feed, counts as
     * content.
     */
    private static boolean isEmpty(String s) {
        if (s == null) {
            return true;
        }
        if ("".equals(s) || "null".equalsIgnoreCase(s)) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == ' ' || c == '\t' || c == '\r' || c == '\n')) {
                return false;
            }
        }
        return true;
    }
}
