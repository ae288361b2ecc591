/*
 * Checks a caller-supplied list of runtime permissions as soon as it is created, requests the
 * missing ones, and reports granted and denied lists through requestResultCallback before removing
 * itself. The caller must set permissions and both callbacks before the fragment is added, because
 * onCreate reads them right away. After the request, each denied permission's rationale flag is
 * compared with the flag recorded before it. Denials that showed no rationale either time lead to
 * a deny dialog that can open the app settings. When the user returns from settings, onStart
 * checks the permissions again and reports that fresh result.
 */
package com.evrario.lib.supportx.permission2.internal.fragment

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import com.evrario.lib.supportx.permission2.SFPermission2
import com.evrario.lib.supportx.permission2.internal.SFPermissionDenyDialog

internal class PermissionFragment : Fragment() {
    /**
     * Set only from the deny dialog's go-to-settings action, so that the next onStart reports the
     * current state and finishes.
     */
    private var isCheckOnResumePermissionState = false
    var requestResultCallback: ((alreadyAuthorizedPermission: List<String>, noAuthorizedPermissions: List<String>) -> Unit)? =
        null
    var showPermissionReasonCallback: ((permissions: List<String>, onPositive: () -> Unit) -> Unit)? =
        null
    var permissions = mutableListOf<String>()

    //已经授权的权限列表
    private val alreadyAuthorizedPermissions = mutableListOf<String>()

    // 未授权的权限列表
    private val noAuthorizedPermissions = mutableListOf<String>()

    // 权限是否应显示申请理由的缓存
    private val noAuthorizedPermissionsRationaleCache = HashMap<String, Boolean>()


    /**
     * The check must run first, since the request step reads noAuthorizedPermissions filled by it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPermissionsWithFragment()
        requestPermissionWithFragment()
    }

    /**
     * Coming back from the settings screen starts the fragment again, so the result delayed by the
     * deny dialog is delivered here.
     */
    override fun onStart() {
        super.onStart()
        if (isCheckOnResumePermissionState) {
            checkPermissionsWithFragment()
            requestResultCallback?.invoke(alreadyAuthorizedPermissions, noAuthorizedPermissions)
            finish()
        }
    }

    /**
     * 检测权限
     */
    private fun checkPermissionsWithFragment() {
        // Clearing first keeps the second check from onStart from adding duplicates to both lists.
        noAuthorizedPermissions.clear()
        alreadyAuthorizedPermissions.clear()
        // Context.checkSelfPermission needs both a target SDK and a device of M or above;
        // otherwise PermissionChecker.
        val targetAPI = requireContext().packageManager.getPackageInfo(
            requireContext().packageName,
            0
        ).applicationInfo.targetSdkVersion
        permissions.forEach {
            val isPermissionGranted =
                if (targetAPI >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requireContext().checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
                else PermissionChecker.checkSelfPermission(
                    requireContext(),
                    it
                ) == PackageManager.PERMISSION_GRANTED
            if (isPermissionGranted) alreadyAuthorizedPermissions.add(it)
            else noAuthorizedPermissions.add(it)
        }
    }

    private fun requestPermissionWithFragment() {
        // Example: permissions [CAMERA] already granted gives callback ([CAMERA], []) with no
        // system prompt shown.
        if (noAuthorizedPermissions.isEmpty()) {
            requestResultCallback?.invoke(permissions.toList(), emptyList())
            finish()
            return
        } else {
            var isNeedShowReason = false
            // Rationale flags are recorded before the request so onPermissionsResult can compare
            // them with the flags after the user answers.
            noAuthorizedPermissions.forEach {
                val isRationale = shouldShowRequestPermissionRationale(it)
                if (isRationale) isNeedShowReason = true
                noAuthorizedPermissionsRationaleCache[it] = isRationale
            }
            // 有需要显示理由的权限时，先显示理由再申请
            if (showPermissionReasonCallback != null && isNeedShowReason) {
                showPermissionReasonCallback?.invoke(noAuthorizedPermissions) {
                    startRequestPermission(noAuthorizedPermissions)
                }
            } else {
                startRequestPermission(noAuthorizedPermissions)
            }
        }
    }

    private fun startRequestPermission(permissions: List<String>) {
        requestPermissions(permissions.toTypedArray(), K_NX_PERMISSIONS_REQUEST)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        onPermissionsResult(requestCode, permissions, grantResults)
    }


    private fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            K_NX_PERMISSIONS_REQUEST -> {
                // 授权与未授权
                val authorizedPermissionResult = mutableListOf<String>()
                // The granted result starts with permissions granted before the request, then adds
                // those granted now.
                authorizedPermissionResult.addAll(alreadyAuthorizedPermissions)
                val noAuthorizedPermissionResult = mutableListOf<String>()
                // Each returned permission's grant result is found by scanning the returned names
                // for a match.
                permissions.forEach { permission ->
                    var isMatched = false
                    for (i in grantResults.indices) {
                        if (permissions[i] == permission) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//是否授权
                                authorizedPermissionResult.add(permission)
                            } else {
                                noAuthorizedPermissionResult.add(permission)
                            }
                            isMatched = true
                            break
                        }
                    }
                    if (!isMatched) {
                        noAuthorizedPermissionResult.add(permission) //如果会运行到该分支，那么一定是有问题的
                    }
                }
                if (noAuthorizedPermissionResult.isEmpty()) {
                    requestResultCallback?.invoke(
                        authorizedPermissionResult,
                        noAuthorizedPermissionResult
                    )
                    finish()
                    return
                }
                val noAuthorizePermissionList = mutableListOf<String>()
                noAuthorizedPermissionResult.forEach {
                    val isRationale = shouldShowRequestPermissionRationale(it)
                    // A permission lacking rationale both before and after denial is one the
                    // system is not expected to prompt for again, so only these go to the deny
                    // dialog. Example: CAMERA false before and false after is added, while false
                    // before and true after is not.
                    if (noAuthorizedPermissionsRationaleCache[it] == false && isRationale.not()) {//不可以显示理由
                        noAuthorizePermissionList.add(it)
                    }
                }
                // Every denied permission can still be asked again, so the result is reported
                // without the deny dialog.
                if (noAuthorizePermissionList.isEmpty()) {
                    requestResultCallback?.invoke(
                        authorizedPermissionResult,
                        noAuthorizedPermissionResult
                    )
                    finish()
                    return
                }
                // Cancel reports the denial now, while going to settings postpones the report to
                // onStart, which rechecks every permission.
                val showDenyDialog = {
                    SFPermissionDenyDialog.showRawPermission(requireActivity(),
                        noAuthorizePermissionList,
                        onCancelCallback = {
                            requestResultCallback?.invoke(
                                authorizedPermissionResult,
                                noAuthorizedPermissionResult
                            )
                            finish()
                        },
                        onGoToOpenCallback = {
                            isCheckOnResumePermissionState = true
                            SFPermission2.toSelfSetting(requireActivity())
                        })
                }
                // With a reason callback, the deny dialog opens only from its positive action;
                // without one, the elvis operator shows the dialog directly.
                showPermissionReasonCallback?.invoke(noAuthorizePermissionList) { showDenyDialog() } ?: showDenyDialog()
                return
            }
        }
    }


    /**
     * commitAllowingStateLoss lets removal go through even after the host has saved its state, as
     * can happen from dialog or lifecycle callbacks.
     */
    fun finish() {
        requireActivity().supportFragmentManager.beginTransaction().remove(this)
            .commitAllowingStateLoss()
    }

    /**
     * Dropping the callbacks releases the caller's lambdas once the fragment is gone.
     */
    override fun onDestroy() {
        permissions.clear()
        requestResultCallback = null
        showPermissionReasonCallback = null
        super.onDestroy()
    }

    companion object {
        /**
         * onPermissionsResult handles only this request code and ignores any other.
         */
        const val K_NX_PERMISSIONS_REQUEST = 1018
    }
}
