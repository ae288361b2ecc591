/*
 * Parses an HTTP response into UpdateInfo, returning null for a non-2xx status, an empty body,
 * success false, no object field, or malformed JSON.
 */
package com.sf.appUpdater.appupdate

import android.text.TextUtils
import com.sf.appUpdater.AppUpdater.Companion.TAG
import com.sf.appUpdater.entity.UpdateInfo
import com.sf.appUpdater.utils.JsonHelper
import com.sf.appUpdater.utils.MainLogUtils
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * 默认json解析
 */
internal class DefaultResponse : OnResponseListener {

    override fun formatUpdateInfo(resp: Response): UpdateInfo? {
        if (resp.isSuccessful) {
            // string() consumes the body, so it can be read only once; the checker peeks it
            // beforehand for logging. A null body throws here.
            resp.body()!!.string().let { resStr ->
                MainLogUtils.d(TAG, "version check response=$resStr")
                var updateInfo: UpdateInfo? = null
                if (!TextUtils.isEmpty(resStr)) {
                    try {
                        val jsonObject = JSONObject(resStr)
                        // getBoolean throws JSONException when success is missing, which the catch
                        // below turns into a null result.
                        if (jsonObject.getBoolean("success")) {
                            //业务上的成功
                            if (jsonObject.has("object")) {
                                //说明有升级信息
                                updateInfo = JsonHelper.deserialize(
                                    jsonObject.getString("object"),
                                    UpdateInfo::class.java
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                return updateInfo
            }
        } else {
            return null
        }
    }
}
