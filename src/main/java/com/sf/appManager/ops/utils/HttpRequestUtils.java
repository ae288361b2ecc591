/*
 * Fetches configuration from the remote ops service over HTTP with OkHttp. Both request methods
 * read the shared init config and stop with ERROR_PARAM_INVALID when appKey or appId is empty.
 * Otherwise they serialize a request bean to JSON and POST it asynchronously with device headers.
 * The callback then gets either the payload through onSuccess or a code and message through
 * OnFail: 102 for transport failures, 101 when the service reports success false, and
 * ERROR_PARSE_DATA when the body is not the expected JSON.
 */
package com.sf.appManager.ops.utils;

import android.os.Build;
import android.text.TextUtils;

import com.sf.appManager.ops.OpsConfigManager;
import com.sf.appManager.ops.bean.OpsConstant;
import com.sf.appManager.ops.bean.OpsInitConfig;
import com.sf.appManager.ops.bean.RequestBean;
import com.sf.appManager.ops.bean.RequestSingleBean;
import com.sf.appManager.ops.biz.OnHttpsRequestCallback;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestUtils {

    /**
     * A shared counter that OPSConfigUtils.reset sets back to 0 under its lock.
     */
    public static int failCount = 0;

    /**
     * Requests every configuration of a scope; on success it passes the response object's version
     * and configList fields to the callback as strings.
     */
    public static void requestOps(String scope, OnHttpsRequestCallback callback) throws NoSuchAlgorithmException, KeyManagementException {

        // Captured so the response handler can log the round-trip time.
        long startTime = System.currentTimeMillis();
        // 使用系统默认的证书校验和域名校验
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        MediaType mediaType = MediaType.parse("application/json");

        OpsInitConfig configBean = OpsConfigManager.getInstance().getConfig();

        // Checked before any network work, so in this case the failure callback runs synchronously
        // on the caller's thread.
        if (TextUtils.isEmpty(configBean.appKey) || TextUtils.isEmpty(configBean.appId)) {
            callback.OnFail(OpsConstant.ERROR_PARAM_INVALID, "open-ops 请求参数不完整，请检查appId、appKey和empNo是否正确");
            return;
        }
        RequestBean bean = RequestBean.generateRequest(scope, configBean);
        String param = GsonUtils.bean2Json(bean);
        // hostUrl is joined without normalization, e.g. a hostUrl ending in / yields
        // //api/app/getConfigByScope.
        String url = configBean.hostUrl + "/api/app/getConfigByScope";
        OpsConfigLogUtils.d("open-ops   requestOps: %s param: %s", url, param);
        RequestBody body = RequestBody.create(mediaType, param);
        Request request = new Request.Builder().url(url).method("POST", body).headers(Headers.of(createHeads())).build();
        // enqueue returns at once; both handlers below run later on an OkHttp background thread,
        // not the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OpsConfigLogUtils.e(e);
                // Timeouts, refused connections and other I/O failures are all reported as 102
                // with the exception message.
                callback.OnFail(102, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() reads the whole body; non-2xx responses are parsed the same way,
                    // and a non-JSON body or a missing success or object key throws JSONException.
                    String result = response.body().string();
                    long endTime = System.currentTimeMillis();
                    OpsConfigLogUtils.d("open-ops request ops api cost: %s ms result: %s", endTime - startTime, result);
                    JSONObject respData = new JSONObject(result);
                    boolean success = respData.getBoolean("success");
                    if (success) {
                        JSONObject data = respData.getJSONObject("object");
                        String version = data.optString("version");
                        // optString returns "" for an absent key and JSON text for an array, so
                        // configList reaches the callback as a string to parse later.
                        String configList = data.optString("configList");
                        //  处理返回值结果
                        callback.onSuccess(version, configList);
                    } else {
                        callback.OnFail(101, "网络请求失败！！！");
                    }
                } catch (JSONException e) {
                    callback.OnFail(OpsConstant.ERROR_PARSE_DATA, e.getMessage());
                }
            }
        });
    }

    /**
     * Requests one configuration by name for a refType and refId from getConfigByName; on success
     * the whole response object goes to the callback as JSON text, with an empty version.
     */
    public static void requestSingleOps(String scope, int refType, String refId, OnHttpsRequestCallback callback) throws NoSuchAlgorithmException, KeyManagementException {

        long startTime = System.currentTimeMillis();
        // 使用系统默认的证书校验和域名校验
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        MediaType mediaType = MediaType.parse("application/json");

        OpsInitConfig configBean = OpsConfigManager.getInstance().getConfig();

        if (TextUtils.isEmpty(configBean.appKey) || TextUtils.isEmpty(configBean.appId)) {
            callback.OnFail(OpsConstant.ERROR_PARAM_INVALID, "open-ops 请求参数不完整，请检查appId、appKey和empNo是否正确");
            return;
        }
        RequestSingleBean bean = RequestSingleBean.generateRequest(scope, refType, refId, configBean);
        String param = GsonUtils.bean2Json(bean);
        String url = configBean.hostUrl + "/api/app/getConfigByName";
        OpsConfigLogUtils.d("open-ops   requestSingleOps: %s param: %s", url, param);
        RequestBody body = RequestBody.create(mediaType, param);
        Request request = new Request.Builder().url(url).method("POST", body).headers(Headers.of(createHeads())).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OpsConfigLogUtils.e(e);
                callback.OnFail(102, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    long endTime = System.currentTimeMillis();
                    OpsConfigLogUtils.d("open-ops request single ops api cost: %s ms result: %s", endTime - startTime, result);
                    JSONObject respData = new JSONObject(result);
                    boolean success = respData.getBoolean("success");
                    if (success) {
                        JSONObject data = respData.getJSONObject("object");
                        callback.onSuccess("", data.toString());
                    } else {
                        callback.OnFail(101, "网络请求失败！！！");
                    }
                } catch (JSONException e) {
                    callback.OnFail(OpsConstant.ERROR_PARSE_DATA, e.getMessage());
                }
            }
        });
    }

    /**
     * A fresh header map per request; manu and model report the device maker and model from
     * android.os.Build.
     */
    private static Map<String, String> createHeads() {
        Map<String, String> map = new HashMap<>();
        map.put("Accept", "application/json");
        map.put("content-type", "application/json");
        map.put("os", "android");
        map.put("manu", Build.MANUFACTURER);
        map.put("model", Build.MODEL);
        return map;
    }


}
