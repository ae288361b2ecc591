/*
 * Turns a list of SFPermissionType values into runtime permission requests and checks of system
 * switches (notifications, GPS, Bluetooth, overlay), then reports one Result to the caller.
 * request sorts the types into shared lists and runs the runtime permissions through a
 * PermissionFragment first. Only when that fragment's callback fires does it move on to
 * requestSpecialPermission; with no runtime permission needed, it goes straight to the special
 * checks. Two done flags let whichever step finishes last build the final Result from
 * checkDeniedPermissionType plus any special types still off. requestPermission is a separate path
 * for raw permission strings that uses none of this object's fields.
 */
package com.evrario.lib.supportx.permission2.internal

import android.Manifest
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity

import com.evrario.lib.supportx.permission2.Result
import com.evrario.lib.supportx.permission2.SFPermission2
import com.evrario.lib.supportx.permission2.SFPermissionType
import com.evrario.lib.supportx.permission2.internal.fragment.LifeCycleObserveFragment
import com.evrario.lib.supportx.permission2.internal.fragment.MultiSpecialPermissionDialog
import com.evrario.lib.supportx.permission2.internal.fragment.PermissionFragment

internal object SFPermissionImpl {

  /**
   * Runtime permission strings for the current request, deduplicated as they are added. Photo plus
   * ReadWrite yields three entries (CAMERA, READ, WRITE) instead of five, and this size is what
   * the granted list is compared against.
   */
  private val needRequestPermission = mutableListOf<String>()
  /**
   * Requested runtime types in input order, without deduplication; checkDeniedPermissionType walks
   * it in this order to decide which type a denied permission belongs to.
   */
  private val needRequestPermissionType = mutableListOf<SFPermissionType>()
  /**
   * Requested special types in input order; duplicates are kept, so a type passed twice is checked
   * and counted twice.
   */
  private val needRequestSpecialPermission = mutableListOf<SFPermissionType>()

  /**
   * True when no runtime request is pending. Every reporting branch in requestSpecialPermission
   * checks it first, so no Result is sent while the PermissionFragment result is still
   * outstanding.
   */
  private var isRequestPermissionDone = true
  /**
   * Cleared before a special check starts and set back by whichever branch finishes that check.
   */
  private var isRequestSpecialPermissionDone = true

  private var grantedList = listOf<String>()
  /**
   * Denied strings from the last PermissionFragment result. request does not reset this list, but
   * it does clear needRequestPermissionType, so an entry left from an earlier call matches no type
   * in checkDeniedPermissionType.
   */
  private var deniedList = listOf<String>()

  //跳到系统设置开启时需要前后台的检测
  private var isNeedFrontCheck = false

  /**
   * Only runtime types are keys; special types are absent, so lookups for them return null.
   * Entries overlap: CAMERA is in Camera and Photo, and the storage pair is in Photo and
   * ReadWrite.
   */
  private val permissionType2PermissionMap = hashMapOf(
      Pair(SFPermissionType.Camera, listOf(Manifest.permission.CAMERA)),
      Pair(
          SFPermissionType.Photo, listOf(
          Manifest.permission.CAMERA,
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
      )
      ),
      Pair(
          SFPermissionType.ReadWrite, listOf(
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE
      )
      ),
      Pair(SFPermissionType.PhoneState, listOf(Manifest.permission.READ_PHONE_STATE)),
      Pair(
          SFPermissionType.Location, listOf(
          Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION
      )
      )
  )

  /**
   * An empty list ends here without calling resultCallback, and so does a list holding only types
   * that fall into neither branch below. The reason callback is passed on to PermissionFragment
   * unchanged.
   */
  fun request(
      activity: FragmentActivity,
      permissionTypes: List<SFPermissionType>,
      resultCallback: (Result) -> Unit,
      showPermissionReasonCallback: ((List<String>, () -> Unit) -> Unit)? = null
  ) {
    if (permissionTypes.isEmpty()) {
      Log.d("SFPermission2", "你传了个空的进来要干啥")
      return
    }
    // These lists are shared with callbacks from any earlier request, which read them when they
    // fire.
    needRequestPermission.clear()
    needRequestPermissionType.clear()
    needRequestSpecialPermission.clear()
    for (item in permissionTypes) {
      when (item) {
        //需要到FragmentActivity申请的权限类型
        SFPermissionType.Camera, SFPermissionType.Photo, SFPermissionType.ReadWrite, SFPermissionType.PhoneState,
        SFPermissionType.Location -> {
          permissionType2PermissionMap[item]?.forEach {
            if (!needRequestPermission.contains(it)) {
              needRequestPermission.add(it)
            }
          }
          needRequestPermissionType.add(item)
        }

        SFPermissionType.Notification, SFPermissionType.GPS, SFPermissionType.Bluetooth, SFPermissionType.FloatWindow -> {
          needRequestSpecialPermission.add(item)
        }

        else -> {
        }
      }
    }
    //如果传过来的权限没有需要弹申请窗的，只检测特殊权限（例如蓝牙，通知）
    if (needRequestPermission.isNotEmpty()) {
      //目前只有这一种权限申请，所以只需判断这个变量是结束了，其他的就可以直接回调了
      isRequestPermissionDone = false
      // In this path, the special checks start only from the fragment's callback in realRequest,
      // so they run after the runtime result is known.
      realRequest(activity, showPermissionReasonCallback, resultCallback)
    } else if (needRequestSpecialPermission.isNotEmpty()) {
      //只用通过特殊权限就行了（蓝牙等）
      isRequestSpecialPermissionDone = false
      requestSpecialPermission(activity, resultCallback)
    }
  }

  private fun realRequest(
      activity: FragmentActivity,
      showPermissionReasonCallback: ((List<String>, () -> Unit) -> Unit)?,
      resultCallback: (Result) -> Unit
  ) {
    // Returning here leaves resultCallback uncalled and isRequestPermissionDone false.
    if (activity.supportFragmentManager.findFragmentByTag(PermissionFragment::class.java.name) != null) {
      // A permission request fragment is already attached, so this request is ignored.
      return
    }
    val permissionFragment =
        PermissionFragment()
    // A copy is handed over, so a later clear of the shared list does not change what this
    // fragment asks for.
    permissionFragment.permissions = needRequestPermission.toMutableList()
    // Stores the result, then either chains into the special checks, which report the combined
    // Result, or reports now.
    permissionFragment.requestResultCallback = { grantList: List<String>, deniedList: List<String> ->
      this.grantedList = grantList
      this.deniedList = deniedList
      isRequestPermissionDone = true
      //查看是不是需要请求特殊权限
      if (needRequestSpecialPermission.isNotEmpty()) {
        isRequestSpecialPermissionDone = false
        requestSpecialPermission(activity, resultCallback)
      } else {
        //在这里回调给用户，成功或者失败，失败要带上跟用户申请的权限类型
        if (grantList.size == needRequestPermission.size && deniedList.isEmpty()) {
          resultCallback.invoke(Result.Success)
        } else {
          val deniedTypeList = checkDeniedPermissionType()
          resultCallback.invoke(Result.Fail(deniedTypeList))
        }
      }
    }
    permissionFragment.showPermissionReasonCallback = showPermissionReasonCallback
    activity.supportFragmentManager
        .beginTransaction()
        .add(permissionFragment, permissionFragment.javaClass.name)
        .commitAllowingStateLoss()
  }

  /**
   * 处理特殊权限
   */
  private fun requestSpecialPermission(
      activity: FragmentActivity,
      resultCallback: (Result) -> Unit
  ) {
    // Re-reads the live switch state, so types already on are dropped. For example, Notification
    // and GPS requested with only GPS off gives [GPS] and takes the single-type branch.
    val notAuthorizePermissionTypes = checkNoAuthorizedSpecialPermissions(activity)
    if (notAuthorizePermissionTypes.isEmpty()) {
      //说明已经开启了
      isRequestSpecialPermissionDone = true
      //这时候还要判断一遍需要申请系统权限的是不是也是成功了
      if (isRequestPermissionDone) {
        val deniedSystemPermissionType = checkDeniedPermissionType()
        if (deniedSystemPermissionType.isEmpty()) {
          resultCallback.invoke(Result.Success)
        } else {
          resultCallback.invoke(Result.Fail(deniedSystemPermissionType))
        }
      }
    } else if (notAuthorizePermissionTypes.size > 1) {
      // With two or more switches off, one combined dialog handles them. If that dialog is already
      // attached, this call reports nothing.
      if (activity.supportFragmentManager.findFragmentByTag(
          MultiSpecialPermissionDialog::class.java.name
        ) != null
      ) {
        return
      }

      val multiSpecialPermissionDialog =
          MultiSpecialPermissionDialog()
      multiSpecialPermissionDialog.permissionTypeList = notAuthorizePermissionTypes
      // The dialog passes back the special types still off, and these are appended to the runtime
      // denials.
      multiSpecialPermissionDialog.deniedSpecialPermissionCallback = {
        isRequestSpecialPermissionDone = true
        if (isRequestPermissionDone && isRequestSpecialPermissionDone) {
          val deniedSystemPermissionType = checkDeniedPermissionType()
          deniedSystemPermissionType.addAll(it)
          if (deniedSystemPermissionType.isEmpty()) {
            //说明已经都开启了
            resultCallback.invoke(Result.Success)
          } else {
            resultCallback.invoke(Result.Fail(deniedSystemPermissionType))
          }
        }
      }

      activity.supportFragmentManager
          .beginTransaction()
          .add(multiSpecialPermissionDialog, multiSpecialPermissionDialog.javaClass.name)
          .commitAllowingStateLoss()
    } else {
      //下面，只有可能是未开启一个
      if (notAuthorizePermissionTypes[0] == SFPermissionType.Bluetooth) {
        // Bluetooth gets no dialog; the boolean from openBlueTooth is taken as the outcome right
        // away.
        val isSuccess = SFPermission2.openBlueTooth()
        isRequestSpecialPermissionDone = true
        if (isRequestPermissionDone) {
          val deniedSystemPermissionType = checkDeniedPermissionType()
          if (!isSuccess) {
            deniedSystemPermissionType.add(SFPermissionType.Bluetooth)
          }
          if (deniedSystemPermissionType.isEmpty()) {
            //之前没有系统权限拒绝的，加上蓝牙的结果
            resultCallback.invoke(Result.Success)
          } else {
            resultCallback.invoke(Result.Fail(deniedSystemPermissionType))
          }
        }
        return
      }
      // The first lambda runs on cancel and reports Fail including this type. The trailing lambda
      // runs when the user chooses to go to the settings screen.
      SFPermissionDenyDialog.show(
          activity,
          notAuthorizePermissionTypes[0],
          {
            //用户点击取消，记录拒绝权限信息
            isRequestSpecialPermissionDone = true
            //在这里处理特殊权限未开启的回调给用户
            if (isRequestPermissionDone && isRequestSpecialPermissionDone) {
              val deniedSystemPermissionType = checkDeniedPermissionType()
              deniedSystemPermissionType.add(notAuthorizePermissionTypes[0])
              resultCallback.invoke(Result.Fail(deniedSystemPermissionType))
            }
          }
      ) {
        //用户点击跳转，回到前台时检测是否已开启
        isNeedFrontCheck = true
        var isGranted = false
        // Registered before goPermissionSetting is called below.
        registerForegroundListener(activity) {
          if (!isNeedFrontCheck) {
            return@registerForegroundListener
          }
          // The switch is read again, not assumed on, because the user can come back without
          // turning it on.
          when (notAuthorizePermissionTypes[0]) {
            SFPermissionType.Notification -> isGranted =
                NotificationManagerCompat.from(activity).areNotificationsEnabled()

            SFPermissionType.GPS -> {
              val locationManager = activity.getSystemService(Service.LOCATION_SERVICE) as LocationManager
              isGranted = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }

            SFPermissionType.Bluetooth -> {
              val blueToothAdapter = BluetoothAdapter.getDefaultAdapter()
              isGranted = blueToothAdapter?.isEnabled == true
            }

            SFPermissionType.FloatWindow -> {

              isGranted = Settings.canDrawOverlays(activity)

            }

            else -> {
            }
          }
          isRequestSpecialPermissionDone = true
          //处理从系统设置开启特殊权限后的回调给用户
          //这时候还要判断一遍需要申请系统权限的是不是也是成功了
          if (isRequestPermissionDone && isRequestSpecialPermissionDone) {
            val deniedSystemPermissionType = checkDeniedPermissionType()
            if (!isGranted) {
              deniedSystemPermissionType.add(notAuthorizePermissionTypes[0])
            }
            if (deniedSystemPermissionType.isEmpty()) {
              resultCallback.invoke(Result.Success)
            } else {
              resultCallback.invoke(Result.Fail(deniedSystemPermissionType))
            }
          }
          isNeedFrontCheck = false
        }
        SFPermissionDenyDialog.goPermissionSetting(activity, notAuthorizePermissionTypes[0])
      }
    }
  }

  /**
   * 校验需要申请的未授权的特殊权限
   */
  private fun checkNoAuthorizedSpecialPermissions(activityContext: FragmentActivity): List<SFPermissionType> {
    val result = mutableListOf<SFPermissionType>()

    // The result keeps the order of needRequestSpecialPermission, so index 0 in the single-type
    // branch is a requested type that is still off.
    needRequestSpecialPermission.forEach {
      when (it) {
        SFPermissionType.Notification -> {
          if (!NotificationManagerCompat.from(activityContext).areNotificationsEnabled()) {
            result.add(it)
          }
        }

        SFPermissionType.GPS -> {
          val locationManager =
              activityContext.getSystemService(Service.LOCATION_SERVICE) as LocationManager
          if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            result.add(it)
          }
        }

        SFPermissionType.Bluetooth -> {
          val blueToothAdapter = BluetoothAdapter.getDefaultAdapter()
          // With no adapter the value is null, which counts as off.
          if (blueToothAdapter?.isEnabled != true) {
            result.add(it)
          }
        }
        SFPermissionType.FloatWindow -> if (!Settings.canDrawOverlays(activityContext)) {
          result.add(it)
        }
        else -> {
        }
      }
    }
    return result
  }

  /**
   * 返回拒绝的类型是哪个    每种类型的权限只要有一项拒绝就返回那个拒绝项
   */
  private fun checkDeniedPermissionType(): MutableList<SFPermissionType> {
    // Each denied permission is credited to the first requested type whose list holds it, and the
    // break stops the search there. Example: Photo then ReadWrite requested and only
    // READ_EXTERNAL_STORAGE denied gives [Photo], not both types.
    val resultType = mutableListOf<SFPermissionType>()
    deniedList.forEach { deniedPermission ->
      for (type in needRequestPermissionType) {
        val permissionList = permissionType2PermissionMap[type]
        if (permissionList?.contains(deniedPermission) == true) {
          if (!resultType.contains(type)) {
            resultType.add(type)
          }
          break
        }
      }
    }
    return resultType
  }

  var isJumpOutRequest = false

  /**
   * 监听回到前台的回调
   */
  private fun registerForegroundListener(activityContext: FragmentActivity, callback: () -> Unit) {
    // The callback is handed to the fragment that LifeCycleObserveFragment.addFragment returns for
    // this activity.
    val fragment = LifeCycleObserveFragment.addFragment(activityContext)
    fragment.addCallback(callback)
  }

  /**
   * Raw-string variant with no special checks, which reads and writes none of this object's
   * fields. Unlike request, an empty list calls back at once with two empty lists. Any
   * PermissionFragment already attached, including one started by request, makes this call return
   * without calling back.
   */
  fun requestPermission(
      activity: FragmentActivity,
      permissions: List<String>,
      callback: (grantList: List<String>, deniedList: List<String>) -> Unit,
      showPermissionReasonCallback: ((List<String>, () -> Unit) -> Unit)? = null
  ) {
    if (permissions.isEmpty()) {
      Log.d("SFPermission2", "你传了个空的进来要干啥")
      callback.invoke(listOf(), listOf())
      return
    }
    if (activity.supportFragmentManager.findFragmentByTag(PermissionFragment::class.java.name) != null) {
      // A permission request fragment is already attached, so this request is ignored.
      return
    }
    val permissionFragment =
        PermissionFragment()
    permissionFragment.permissions = permissions.toMutableList()
    permissionFragment.requestResultCallback = { grantList: List<String>, deniedList: List<String> ->
      callback.invoke(grantList, deniedList)
    }
    permissionFragment.showPermissionReasonCallback = showPermissionReasonCallback
    activity.supportFragmentManager
        .beginTransaction()
        .add(permissionFragment, permissionFragment.javaClass.name)
        .commitAllowingStateLoss()
  }

  /**
   * Returns null for special types and for any other type that is not a key in the map.
   */
  fun permissionType2PermissionList(permissionType: SFPermissionType): List<String>? {
    return permissionType2PermissionMap[permissionType]
  }

}
