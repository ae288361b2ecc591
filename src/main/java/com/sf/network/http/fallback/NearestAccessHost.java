/*
 * Asks a server for the access host closest to given coordinates and reports it through a
 * NearestAccessListener. The request is a JSON POST to the owning manager's current base URI plus
 * the configured path. A reply of the form {"success":true,"obj":{"http_host":"..."}} becomes
 * onSuccess with that host. An empty reply, a blank host, success false, malformed JSON or a
 * transport error each becomes onFail.
 */
package com.sf.network.http.fallback;

import android.content.Context;
import android.util.Log;

import com.sf.network.http.HttpRequestListener;
import com.sf.network.http.HttpRequestTask;
import com.sf.network.http.HttpTaskManager;
import com.sf.network.http.engine.AbstractHttpTaskEngine;
import com.sf.network.http.engine.HttpNet;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NearestAccessHost {
	
	private final static String TAG = "NearestAccessHost";
	private static final boolean IS_DEBUG = AbstractHttpTaskEngine.IS_DEBUG;

	private Context context;
	private String url;
	/**
	 * Used only to build the request URL from its current base URI.
	 */
	private FallbackManager manager;

	public NearestAccessHost(Context context, String url, FallbackManager manager) {
		this.context = context;
		this.url = url;
		this.manager = manager;
	}

	public void getNearAccessHost(double lon, double lat,
			final NearestAccessListener listener) {
		
		HttpRequestListener taskListener = new HttpRequestListener() {

			@Override
			public boolean onSuccess(int id, String result) {
				if (IS_DEBUG) Log.e(TAG, "getNearAccessHost success, taskId:"
						+ id + " , result:" + result);
				try {
					if (!isEmpty(result)) {
						JSONObject jsonObject = new JSONObject(result);
						// A missing "success" field throws here and is reported through the catch
						// as onFail with the exception message and code 0.
						boolean success = jsonObject.getBoolean("success");
						if (success) {
							JSONObject obj = jsonObject.getJSONObject("obj");
							String nearestHost = obj.getString("http_host");
							if (!isEmpty(nearestHost)) {
								if (listener != null) {
									listener.onSuccess(nearestHost);
								}
							} else if (listener != null) {
								listener.onFail("empty http_host", 0);
							}
						} else {
							String errorMsg = jsonObject.getString("errorMsg");
							String errorCode = jsonObject
									.getString("errorCode");
							if (listener != null) {
								// The server's errorCode arrives as a string; a non-numeric value
								// throws in parseInt and ends in the catch with code 0.
								listener.onFail(errorMsg,
										Integer.parseInt(errorCode));
							}
						}
					} else if (listener != null) {
						listener.onFail("empty result", 0);
					}
				} catch (Exception e) {
					Log.e(TAG,"turn jsonObject failed: "+e.getMessage());
					if (listener != null) {
						// The catch also runs if the listener's own onSuccess throws, so that
						// listener then receives onFail as well.
						listener.onFail(e.getMessage(),0);
					}
				}
				return false;
			}

			@Override
			public void onFailed(int id, int errorCode, String errorMsg) {
				if (IS_DEBUG) Log.e(TAG, "getNearAccessHost failed, errorMsg:"
						+ errorMsg + " , errorCode:" + errorCode);
				if (listener != null) {
					listener.onFail(errorMsg, errorCode);
				}
			}
		};
		
		requestNearestHost(context, lon, lat, taskListener);
	}

	private static boolean isEmpty(String data) {
		return (data == null || data.trim().equals(""));
	}

	/**
	 * 上报经纬度，请求最近的接入地址
	 */
	private void requestNearestHost(Context context, double lon, double lat,
			final HttpRequestListener listener) {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Accept", "application/json");
		headers.put("content-type", "application/json");
		// Doubles concatenate in Java's default form, so with no location fix the body is
		// {"lng":"0.0","lat":"0.0","apn":"tcp","tcp":"y"}.
		String content = "{\"lng\":\"" + lon + "\",\"lat\":\"" + lat
				+ "\",\"apn\":\"tcp\",\"tcp\":\"y\"}";
		byte[] requestBytes = content.getBytes();
		// getBaseUri takes the manager's class-wide lock and may pick a base host as a side
		// effect.
		HttpRequestTask task = new HttpRequestTask.Builder()
				.builderContext(context).builderListener(listener)
				.builderHeaders(headers).builderMethod(HttpNet.HttpMethod.METHOD_POST)
				.builderUrl(manager.getBaseUri() + url)
				.buildIgnoreFallback(true).builderContent(requestBytes).build();
		HttpTaskManager.getInstance().startHttpTask(task);

		if (IS_DEBUG) Log.e(TAG, "saveInetSocketAddress , url:" + url + " , content:"
				+ content);
	}

}
