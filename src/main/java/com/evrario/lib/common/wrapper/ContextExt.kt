/*
 * Extends Context through ExtensionWrapper with display sizes, resource lookups, device status
 * readings and system screen launches. Screen and status-bar sizes are read in pixels and turned
 * into dp by dividing by density, and dp2px goes the other way. Most device readings query a
 * system service and fall back to a fixed value when the query throws. navigate sends a
 * SystemRouter to call, sendMessage or jumpAppSetting, each of which starts an activity with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.evrario.lib.common.wrapper

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.media.AudioManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evrario.lib.common.util.deprecated.NetworkUtils
import kotlin.math.roundToInt

/**
 * 描述：Context 拓展工具，比如Context资源，屏幕，SIM运营商，导航跳转等
 */
/**
 * Context  wrapper
 */
val Context.sf: ExtensionWrapper<Context>
    get() = ExtensionWrapper(this)

/**
 * Context扩展屏幕宽度，单位dp
 * @return Float
 */
val ExtensionWrapper<out Context>.screenWidth: Float
    get() = px2dp(origin.resources.displayMetrics.widthPixels)

/**
 * Context扩展屏幕高度，单位dp
 * @return Float
 */
val ExtensionWrapper<out Context>.screenHeight: Float
    get() = px2dp(origin.resources.displayMetrics.heightPixels)

/**
 * 手机密度
 * @return Float
 */
val ExtensionWrapper<out Context>.density: Float
    get() = origin.resources.displayMetrics.density

/**
 * 扩展状态栏高度，单位dp
 * @return Float
 */
val ExtensionWrapper<out Context>.statusBarHeight: Float
    get() {
        // The status bar height is a platform dimen, looked up by name in the android package
        // rather than among this app's resources.
        val resourceId = origin.resources.getIdentifier("status_bar_height",
                "dimen", "android")

        return px2dp(origin.resources.getDimensionPixelSize(resourceId))
    }

/**
 * DP转换为px
 * @param dpValue dp
 * @return px
 */
fun ExtensionWrapper<out Context>.dp2px(dpValue: Float?): Int {
    // A null value counts as 0, and the product is rounded to the nearest pixel, e.g. 10.5 dp at
    // density 3.0 gives 31.5, rounded to 32.
    return ((dpValue ?: 0f) * density).roundToInt()
}

/**
 * PX转换为dp
 * @param pxValue px
 * @return dp
 */
fun ExtensionWrapper<out Context>.px2dp(pxValue: Int?): Float {
    // A null value counts as 0, e.g. 1080 px at density 3.0 gives 360 dp, which is how screenWidth
    // gets its value.
    return (pxValue ?: 0) / density
}

/**
 * PX转换为dp
 * @param pxValue px
 * @return dp
 */
fun ExtensionWrapper<out Context>.px2dp(pxValue: Double?): Double {
    return (pxValue ?: 0.0) / density
}

/**
 * 获取指定颜色（colorRes形如R.color.xx）
 * @param resId 颜色资源
 * @return 返回int颜色
 */
fun ExtensionWrapper<out Context>.getColor(@ColorRes resId: Int): Int {
    return origin.resources.getColor(resId)
}

/**
 * 获取指定图片
 * @param resId 图片（drawableRes形如R.drawable.xx）
 * @return 返回图片drawable
 */
fun ExtensionWrapper<out Context>.getDrawable(@DrawableRes resId: Int): Drawable {
    return origin.resources.getDrawable(resId)
}

/**
 * 获取指定字符串
 * @param resId 字符串（strRes形如R.string.xx）
 * @return 返回字符串
 */
fun ExtensionWrapper<out Context>.getString(@StringRes resId: Int): String {
    return origin.resources.getString(resId)
}

/**
 * 获取指定尺寸获取长度int
 * @param resId 尺寸（dimenRes形如R.dimen.xx）
 * @return 返回尺寸
 */
fun ExtensionWrapper<out Context>.getDimensionPixelSize(@DimenRes resId: Int): Int {
    return origin.resources.getDimensionPixelSize(resId)
}

/**
 * 获取手机卡运营商
 */
val ExtensionWrapper<out Context>.carrierName: String
    get() {
        // Any exception from the telephony lookup is printed, and the getter then falls through to
        // an empty string.
        try {
            val telephonyManager = origin.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simOperator = telephonyManager.simOperator
            // The operator code is matched against fixed groups of codes, each mapped to a carrier
            // name; a null or unmatched code also ends with an empty string.
            if (simOperator != null) {
                when {
                    simOperator == "46000" || simOperator == "46002" || simOperator == "46007" -> {
                        return "中国移动"
                    }
                    simOperator == "46001" -> {
                        return "中国联通"
                    }
                    simOperator == "46003" -> {
                        return "中国电信"
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return ""
    }

/**
 * 获取网络类型
 */
val ExtensionWrapper<out Context>.networkTypeName: String
    get() = NetworkUtils.getNetworkTypeName(origin)

/**
 * 获取电池信息
 * @return Int
 */
val ExtensionWrapper<out Context>.battery: Int
    get() {
        return try {
            val batteryManager = origin.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // Reports the charge capacity that BatteryManager gives; 0 is returned when the
            // service call throws.
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        } catch (e: Exception) {
            0
        }
    }

/**
 * 获取系统音量
 * @return Int
 */
val ExtensionWrapper<out Context>.volume: Int
    get() {
        return try {
            val mAudioManager = origin.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Returning -1 on failure keeps a lookup error apart from a real volume of 0;
            // mediaVolume and ringVolume do the same.
            mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)
        } catch (e: Exception) {
            -1
        }
    }

/**
 * 获取多媒体音量
 * @return Int
 */
val ExtensionWrapper<out Context>.mediaVolume: Int
    get() {
        return try {
            val mAudioManager = origin.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        } catch (e: Exception) {
            -1
        }
    }

/**
 * 获取铃声音量
 */
val ExtensionWrapper<out Context>.ringVolume: Int
    get() {
        return try {
            val mAudioManager = origin.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            mAudioManager.getStreamVolume(AudioManager.STREAM_RING)
        } catch (e: Exception) {
            -1
        }
    }

/**
 * 是否是Gps开启状态
 * @return Boolean
 */
val ExtensionWrapper<out Context>.isGPSOpened: Boolean
    get() {
        val locationManager = origin
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so other location providers being on does not make
        // this true.
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
    }

/**
 * 导航
 * @param router SystemRouter
 */
fun ExtensionWrapper<out Context>.navigate(router: SystemRouter) {
    // SystemRouter subtypes other than Call, Message and AppSetting fall through without doing
    // anything.
    if (router is SystemRouter.Call) {
        call(router.phone)
    } else if (router is SystemRouter.Message) {
        sendMessage(router.phone, router.content)
    } else if (router is SystemRouter.AppSetting) {
        jumpAppSetting()
    }
}

/**
 * 获取AndroidMetaData
 * @param key String
 * @return String?
 */
fun ExtensionWrapper<out Context>.metaDataString(key: String): String? {
    var metaData: Bundle?
    var msg: String? = null

    try {
        // GET_META_DATA is needed for ai.metaData to be filled; any lookup failure leaves metaData
        // null, so the function returns null, as it also does when the key is absent.
        val ai = origin.packageManager.getApplicationInfo(origin.packageName,
                PackageManager.GET_META_DATA)
        metaData = ai.metaData
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        metaData = null
    } catch (e: Exception) {
        e.printStackTrace()
        metaData = null
    }

    if (null != metaData) {
        msg = metaData.getString(key)
    }

    return msg
}

/**
 * 打电话
 * @param phone 电话号码
 */
fun ExtensionWrapper<out Context>.call(phone: String) {
    val uri = "tel:$phone"
    try {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call, and
        // any failure to start it is silently ignored.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
        // NEW_TASK lets the activity start when origin is not an Activity.
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        origin.startActivity(intent)
    } catch (e: Exception) {

    }

}

/**
 * 发短信
 * @param phone String 手机号
 * @param body String 短信内容
 */
fun ExtensionWrapper<out Context>.sendMessage(phone: String, body: String = "") {
    try {
        val uri = Uri.parse("smsto:$phone")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        // The sms_body extra is added only for a non-empty body, so the default leaves the message
        // text blank.
        if (body.isNotEmpty()) {
            intent.putExtra("sms_body", body)
        }
        origin.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * 跳转到应用设置
 */
fun ExtensionWrapper<out Context>.jumpAppSetting() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.parse("package:" + origin.packageName)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Unlike call and sendMessage, this start is not wrapped in a try, so a failure reaches the
    // caller.
    origin.startActivity(intent)
}
