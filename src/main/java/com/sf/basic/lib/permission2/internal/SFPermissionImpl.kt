/*
 * Runs permission requests for a FragmentActivity in two phases and reports one combined Result.
 * request sorts the given SFPermissionType values into runtime permission strings and "special"
 * types, which are checked against live system state (notifications, GPS, overlay drawing,
 * Bluetooth). Runtime strings go first through a headless PermissionFragment. Its result callback
 * then starts requestSpecialPermission, which reports once both done-flags are true. The
 * singleton's lists and flags are shared by every call and persist between them. The
 * requestPermission overloads take raw permission strings and skip that shared state entirely.
 */
package com.sf.basic.lib.permission2.internal

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.sf.basic.lib.permission2.Result
import com.sf.basic.lib.permission2.SFPermission2
import com.sf.basic.lib.permission2.SFPermissionType
import com.sf.basic.lib.permission2.internal.fragment.LifeCycleObserveFragment
import com.sf.basic.lib.permission2.internal.fragment.MultiSpecialPermissionDialog
import com.sf.basic.lib.permission2.internal.fragment.PermissionFragment

/**
 * Holds its state in object fields, so each request call overwrites the lists that the previous
 * call filled.
 */
object SFPermissionImpl {

    /**
     * Runtime permission strings for the current request, with no duplicates, and the list handed
     * to PermissionFragment.
     */
    private val needRequestPermission = mutableListOf<String>()

    /**
     * Types that contributed runtime strings, in call order; checkDeniedPermissionType maps denied
     * strings back to these.
     */
    private val needRequestPermissionType = mutableListOf<SFPermissionType>()

    /**
     * Types checked against system settings rather than runtime grants;
     * checkNoAuthorizedSpecialPermissions reads this list.
     */
    private val needRequestSpecialPermission = mutableListOf<SFPermissionType>()

    /**
     * True when no runtime phase is pending. Each special-phase callback reports only after this
     * flag and the special flag are both true.
     */
    private var isRequestPermissionDone = true

    private var isRequestSpecialPermissionDone = true

    /**
     * Set when the user confirms going to a settings page; the registered callback runs its
     * re-check only while this is true.
     */
    private var isNeedFrontCheck = false

    var isJumpOutRequest = false

    /**
     * Last grant and deny results stored by realRequest's callback; request does not reset them.
     */
    private var grantedList: List<String> = listOf()

    private var deniedList: List<String> = listOf()

    /**
     * Maps each runtime type to its permission strings. CAMERA appears under both Camera and
     * Photo, which is why request removes duplicates.
     */
    private val permissionType2PermissionMap = hashMapOf<SFPermissionType, List<String>>().apply {
        put(SFPermissionType.Camera, listOf(Manifest.permission.CAMERA))
        put(
            SFPermissionType.Photo,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
            } else {
                listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            })
        put(
            SFPermissionType.ReadWrite,
            listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
        put(SFPermissionType.PhoneState, listOf(Manifest.permission.READ_PHONE_STATE))
        put(
            SFPermissionType.Location, listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        )
    }

    /**
     * 直接申请权限
     * 可能是普通权限也可能是特殊权限
     * @param permissionTypes 权限枚举值集合
     * @param resultCallback 结果回调集合
     */
    fun request(
        activity: FragmentActivity,
        permissionTypes: List<SFPermissionType>,
        resultCallback: (Result) -> Unit,
        showPermissionReasonCallback: ((
            needShowReasonPermissionList: List<String>,
            showDone: (message: String) -> Unit
        ) -> Unit)? = null
    ) {
        // An empty list returns without calling resultCallback, unlike requestIsHowRefuseDialog,
        // which calls back with empty lists.
        if (permissionTypes.isEmpty()) {
            Log.d("SFPermission2", "你传了个空的进来要干啥")
            return
        }

        // Clears the previous request's lists so that sizes and type lookups only reflect this
        // call.
        needRequestPermission.clear()
        needRequestPermissionType.clear()
        needRequestSpecialPermission.clear()

        // Types in neither group reach the else branch and are ignored. If every type is ignored,
        // neither branch below runs and nothing is reported.
        permissionTypes.forEach {
            when (it) {
                SFPermissionType.Camera,
                SFPermissionType.Photo,
                SFPermissionType.ReadWrite,
                SFPermissionType.PhoneState,
                SFPermissionType.Location,
                -> {
                    // Shared permissions are added once. For example, [Camera, Photo] on TIRAMISU
                    // gives 2 strings, not 3, which matters for the size comparison in
                    // realRequest.
                    permissionType2PermissionMap[it]?.forEach { permission ->
                        if (!needRequestPermission.contains(permission)) {
                            needRequestPermission.add(permission)
                        }
                    }
                    // The type is recorded even when all its strings were already present, so
                    // checkDeniedPermissionType can still consider it.
                    needRequestPermissionType.add(it)
                }

                // These types have no runtime strings; their state is read from system services in
                // the special phase.
                SFPermissionType.Notification,
                SFPermissionType.GPS,
                SFPermissionType.FloatWindow,
                SFPermissionType.Bluetooth,
                -> {
                    needRequestSpecialPermission.add(it)
                }

                else -> {}
            }
        }

        when {
            // Runtime permissions go first and the special phase is chained from realRequest's
            // callback. For example, [Location, GPS] requests both location strings, then checks
            // GPS. The second branch only runs when there are no runtime strings.
            needRequestPermission.isNotEmpty() -> {
                isRequestPermissionDone = false
                realRequest(activity, showPermissionReasonCallback, resultCallback)
            }

            needRequestSpecialPermission.isNotEmpty() -> {
                isRequestSpecialPermissionDone = false
                requestSpecialPermission(activity, resultCallback)
            }
        }
    }

    private fun realRequest(
        activity: FragmentActivity,
        showPermissionReasonCallback: ((
            needShowReasonPermissionList: List<String>,
            showDone: (message: String) -> Unit
        ) -> Unit)?,
        resultCallback: (Result) -> Unit
    ) {
        // The fragment gets its own copy, so later clears of needRequestPermission do not change
        // what it requests.
        val fragment = PermissionFragment()
        fragment.permissions = needRequestPermission.toMutableList()
        // Stores the results in the shared fields so that the special phase, which runs later, can
        // fold runtime denials into its Result.
        fragment.requestResultCallback = { grantedList_, deniedList_ ->
            grantedList = grantedList_
            deniedList = deniedList_
            isRequestPermissionDone = true
            if (needRequestSpecialPermission.isNotEmpty()) {
                isRequestSpecialPermissionDone = false
                requestSpecialPermission(activity, resultCallback)
            } else {
                // Success needs every deduplicated string granted. For [Camera, Photo] on TIRAMISU
                // that means 2 strings, and 2 grants against size 2 with no denials gives Success.
                if (grantedList_.size == needRequestPermission.size && deniedList_.isEmpty()) {
                    resultCallback.invoke(Result.Success)
                } else {
                    val failTypeList = checkDeniedPermissionType()
                    resultCallback.invoke(Result.Fail(failTypeList))
                }
            }
        }
        fragment.showPermissionReasonCallback = showPermissionReasonCallback
        // The fragment is added by tag only, with no container. commitAllowingStateLoss lets the
        // commit go through even after the activity has saved its state.
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, fragment.javaClass.name)
            .commitAllowingStateLoss()
    }

    /**
     * 申请特殊权限
     * @param resultCallback 结果回调集合
     */
    internal fun requestSpecialPermission(
        activity: FragmentActivity,
        resultCallback: (Result) -> Unit
    ) {
        // The next step depends on how many special types are still off: none, more than one, or
        // exactly one.
        val noAuthorizedPermissionList = checkNoAuthorizedSpecialPermissions(activity)
        // Everything is already enabled, so the Result rests only on the runtime denials stored
        // earlier.
        if (noAuthorizedPermissionList.isEmpty()) {
            isRequestSpecialPermissionDone = true
            if (isRequestPermissionDone) {
                val failTypeList = checkDeniedPermissionType()
                when (failTypeList.isEmpty()) {
                    true -> resultCallback.invoke(Result.Success)
                    else -> resultCallback.invoke(Result.Fail(failTypeList))
                }
            }
        } else if (noAuthorizedPermissionList.size > 1) {
            // Several types are missing, so one dialog handles them all. Its callback supplies the
            // special types that stayed denied, and these are appended to the runtime failures.
            val fragment = MultiSpecialPermissionDialog()
            fragment.permissionTypeList = noAuthorizedPermissionList
            fragment.deniedSpecialPermissionCallback = {
                isRequestSpecialPermissionDone = true
                if (isRequestPermissionDone && isRequestSpecialPermissionDone) {
                    val failTypeList = checkDeniedPermissionType()
                    failTypeList.addAll(it)
                    when (failTypeList.isEmpty()) {
                        true -> resultCallback.invoke(Result.Success)
                        else -> resultCallback.invoke(Result.Fail(failTypeList))
                    }
                }
            }
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, fragment.javaClass.name)
                .commitAllowingStateLoss()
        } else {
            // 如果是蓝牙权限，则执行系统的权限弹窗，其余的权限才是打开设置页面
            if(noAuthorizedPermissionList[0] == SFPermissionType.Bluetooth){
                val isSuccess = SFPermission2.openBlueTooth()
                isRequestSpecialPermissionDone = true
                if (isRequestPermissionDone) {
                    val failTypeList = checkDeniedPermissionType()
                    if(!isSuccess){
                        failTypeList.add(SFPermissionType.Bluetooth)
                    }
                    when (failTypeList.isEmpty()) {
                        true -> resultCallback.invoke(Result.Success)
                        else -> resultCallback.invoke(Result.Fail(failTypeList))
                    }
                }
            }else{
                // Any other single type gets a dialog: cancelling counts the type as failed, and
                // confirming sends the user to its settings page.
                SFPermissionDenyDialog.show(
                    activity,
                    noAuthorizedPermissionList[0],
                    cancelCallback = {
                        isRequestSpecialPermissionDone = true
                        if (isRequestPermissionDone && isRequestSpecialPermissionDone) {
                            // On cancel, the type is always added, so this path can only produce
                            // Fail.
                            val failTypeList = checkDeniedPermissionType()
                            failTypeList.add(noAuthorizedPermissionList[0])
                            resultCallback.invoke(Result.Fail(failTypeList))
                        }
                    }, confirmCallback = {
                        isNeedFrontCheck = true
                        var isGrantedSpecialPermission = false
                        registerForegroundListener(activity) {
                            if (!isNeedFrontCheck) return@registerForegroundListener
                            // Re-reads the same system state that
                            // checkNoAuthorizedSpecialPermissions used, to see whether the user
                            // changed it in settings.
                            when (noAuthorizedPermissionList[0]) {
                                SFPermissionType.Notification -> isGrantedSpecialPermission =
                                    NotificationManagerCompat.from(activity).areNotificationsEnabled()

                                SFPermissionType.GPS -> {
                                    val locationManager =
                                        activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                    isGrantedSpecialPermission =
                                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                                }

                                SFPermissionType.Bluetooth -> isGrantedSpecialPermission =
                                    BluetoothAdapter.getDefaultAdapter()?.isEnabled() == true

                                SFPermissionType.FloatWindow -> isGrantedSpecialPermission =
                                    Settings.canDrawOverlays(activity)

                                else -> {
                                    // do nothing.
                                }
                            }
                            // The special phase counts as done whatever the outcome, so the
                            // combined Result is reported here.
                            isRequestSpecialPermissionDone = true
                            if (isRequestPermissionDone && isRequestSpecialPermissionDone) {
                                val failTypeList = checkDeniedPermissionType()
                                if (!isGrantedSpecialPermission) {
                                    failTypeList.add(noAuthorizedPermissionList[0])
                                }
                                when (failTypeList.isEmpty()) {
                                    true -> resultCallback.invoke(Result.Success)
                                    else -> resultCallback.invoke(Result.Fail(failTypeList))
                                }
                            }
                            isNeedFrontCheck = false
                        }
                        SFPermissionDenyDialog.goPermissionSetting(
                            activity,
                            noAuthorizedPermissionList[0]
                        )
                    })
            }
        }
    }

    /**
     * 检查特殊的权限是否全部拥有
     * @return 未授权的特殊权限列表
     */
    private fun checkNoAuthorizedSpecialPermissions(activity: FragmentActivity): MutableList<SFPermissionType> {
        // Keeps the order of needRequestSpecialPermission. For example, [GPS, FloatWindow] with
        // only GPS off returns [GPS], which sends requestSpecialPermission down its single-type
        // path.
        val unGrantedList = mutableListOf<SFPermissionType>()
        needRequestSpecialPermission.forEach {
            when (it) {
                SFPermissionType.Notification -> if (!NotificationManagerCompat.from(activity)
                        .areNotificationsEnabled()
                ) unGrantedList.add(it)

                SFPermissionType.GPS -> {
                    val locationManager =
                        activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val isGpsEnable =
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    if (!isGpsEnable) {
                        unGrantedList.add(it)
                    }
                }

                SFPermissionType.Bluetooth -> {
                    // A null default adapter counts as not enabled, so the type is reported as
                    // ungranted.
                    val isBluetoothEnable = BluetoothAdapter.getDefaultAdapter()?.isEnabled() == true
                    if (!isBluetoothEnable) {
                        unGrantedList.add(it)
                    }
                }

                SFPermissionType.FloatWindow -> if (!Settings.canDrawOverlays(activity)) unGrantedList.add(
                    it
                )

                else -> {
                    //do nothing
                }
            }
        }
        return unGrantedList
    }

    /**
     * 获取拒绝了的权限类型列表
     */
    internal fun checkDeniedPermissionType(): MutableList<SFPermissionType> {
        // Builds a mutable list because callers append special-type failures to it. For example, a
        // request for [Camera, Photo] with only CAMERA denied yields [Camera]: the loop breaks at
        // the first matching type, so Photo is not listed.
        val denyList = mutableListOf<SFPermissionType>()
        deniedList.forEach { permission ->
            // 每个被拒绝的权限只归入第一个包含它的权限类型
            for (type in needRequestPermissionType) {
                if (permissionType2PermissionMap[type].orEmpty().contains(permission)) {
                    if (!denyList.contains(type)) {
                        denyList.add(type)
                    }
                    break
                }
            }
        }
        return denyList
    }

    internal fun registerForegroundListener(
        activity: FragmentActivity,
        callback: () -> Unit
    ) {
        // Attaches the callback through LifeCycleObserveFragment.addFragment for this activity.
        // requestSpecialPermission uses it to re-check a setting after the settings page was
        // opened.
        LifeCycleObserveFragment.addFragment(activity).addCallback(callback)
    }


    /**
     * 直接申请权限
     * @param permissions 权限
     * @param callback 申请结果返回,grantedList 已同意权限，deniedList拒绝的权限
     */
    fun requestPermission(
        activity: FragmentActivity,
        permissions: List<String>,
        callback: (grantedList: List<String>, deniedList: List<String>) -> Unit,
        showPermissionReasonCallback: ((
            needShowReasonPermissionList: List<String>,
            showDone: (message: String) -> Unit
        ) -> Unit)? = null
    ) {

        // Shows the refuse dialog by default, passing true for isShowRefuseDialog.
        requestIsHowRefuseDialog(
            permissions,
            callback,
            activity,
            showPermissionReasonCallback,
            true
        )
    }


    /**
     * 直接申请权限，可以选择是否显示拒绝对话框
     * @param isShowRefuseDialog 是否显示拒绝对话框
     */
    fun requestPermission(
        activity: FragmentActivity,
        permissions: List<String>,
        isShowRefuseDialog: Boolean,
        callback: (grantedList: List<String>, deniedList: List<String>) -> Unit,
        showPermissionReasonCallback: ((
            needShowReasonPermissionList: List<String>,
            showDone: (message: String) -> Unit
        ) -> Unit)? = null
    ) {
        requestIsHowRefuseDialog(
            permissions,
            callback,
            activity,
            showPermissionReasonCallback,
            isShowRefuseDialog
        )
    }

    /**
     * 申请权限的实现方法
     */
    private fun requestIsHowRefuseDialog(
        permissions: List<String>,
        callback: (grantedList: List<String>, deniedList: List<String>) -> Unit,
        activity: FragmentActivity,
        showPermissionReasonCallback: ((
            needShowReasonPermissionList: List<String>,
            showDone: (message: String) -> Unit
        ) -> Unit)?,
        isShowRefuseDialog: Boolean
    ) {
        // Unlike request, an empty list still calls back, with two empty lists.
        if (permissions.isEmpty()) {
            Log.d("SFPermission2", "你传了个空的进来要干啥")
            callback.invoke(emptyList(), emptyList())
            return
        }
        // Uses only local values and its own fragment and callback, so this path neither reads nor
        // changes the shared request state.
        val fragment = PermissionFragment()
        fragment.let {
            it.permissions = permissions.toMutableList()
            it.isShowRefuseDialog = isShowRefuseDialog
            it.requestResultCallback = { grantedList, deniedList ->
                callback.invoke(grantedList, deniedList)
            }
            it.showPermissionReasonCallback = showPermissionReasonCallback
            activity.supportFragmentManager.beginTransaction()
                .add(it, it.javaClass.name)
                .commitAllowingStateLoss()
        }
    }


    /**
     * 权限类型对应的权限名的列表
     */
    fun permissionType2PermissionList(permissionType: SFPermissionType): List<String>? {
        // Returns null for types with no runtime strings, such as the special types, since the map
        // only holds the runtime types.
        return permissionType2PermissionMap[permissionType]
    }
}
