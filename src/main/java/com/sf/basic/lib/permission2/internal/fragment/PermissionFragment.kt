/*
 * Runs a runtime permission request from a fragment with no layout of its own, so the host must
 * set `permissions` and the callbacks before the fragment is created. `onCreate` sorts the
 * permissions into granted and ungranted, records each ungranted one's rationale state, and
 * optionally lets the host explain them first. It then requests the ungranted ones. The result
 * handler splits them into granted and denied and picks out those that were blocked both before
 * and after the request. For those, it either reports or shows a deny dialog, whose settings
 * button makes `onStart` re-check and report on return.
 */
package com.sf.basic.lib.permission2.internal.fragment

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import com.sf.basic.lib.permission2.SFPermission2
import com.sf.basic.lib.permission2.internal.SFPermissionDenyDialog

class PermissionFragment : Fragment() {

    /**
     * Set only by the deny dialog's settings action; while true, each `onStart` re-checks the
     * permissions, reports and removes the fragment.
     */
    var isCheckOnResumePermissionState = false

    var requestResultCallback: ((granted: List<String>, denied: List<String>) -> Unit)? = null
    /**
     * The host receives the permissions and a continuation, and the flow goes on only when the
     * host calls it; the String passed becomes the deny dialog's reason text.
     */
    var showPermissionReasonCallback: ((List<String>, onPermissionReasonCallBack: (String?) -> Unit) -> Unit)? =
        null

    /**
     * Read once in `onCreate`, so it must be filled before the fragment is added; `onDestroy`
     * clears it.
     */
    var permissions: MutableList<String> = mutableListOf()
    /**
     * When false, blocked permissions are reported as denied without showing a dialog.
     */
    var isShowRefuseDialog = true

    private val alreadyAuthorizedPermissions: MutableList<String> = arrayListOf()
    private val noAuthorizedPermissions: MutableList<String> = arrayListOf()
    /**
     * Holds `shouldShowRequestPermissionRationale` per ungranted permission as it was just before
     * the request.
     */
    private val noAuthorizedPermissionsRationaleCache: MutableMap<String, Boolean> = hashMapOf()

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check must run first, because the request step reads the two lists it fills.
        checkPermissionsWithFragment()
        requestPermissionWithFragment()
    }

    override
    fun onStart() {
        super.onStart()
        // set after the app settings screen was opened from the deny dialog:
        // re-check the permissions on return and report the result
        if (isCheckOnResumePermissionState) {
            checkPermissionsWithFragment()
            // Both lists come from the re-check of the full `permissions` list, not only of the
            // ones denied earlier.
            requestResultCallback?.invoke(alreadyAuthorizedPermissions, noAuthorizedPermissions)
            finish()
        }
    }

    @SuppressLint("NewApi")
    private fun checkPermissionsWithFragment() {
        // Cleared first, so the re-check from `onStart` does not add duplicates.
        noAuthorizedPermissions.clear()
        alreadyAuthorizedPermissions.clear()
        val targetSdkVersion = requireContext().packageManager
            .getPackageInfo(requireContext().packageName, 0).applicationInfo.targetSdkVersion
        for (permission in permissions) {
            // Apps targeting below M, or running below M, go through PermissionChecker, which
            // also takes the app-op state into account.
            val granted = if (targetSdkVersion >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requireContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            } else {
                PermissionChecker.checkSelfPermission(
                    requireContext(),
                    permission
                ) == PermissionChecker.PERMISSION_GRANTED
            }
            if (granted) {
                alreadyAuthorizedPermissions.add(permission)
            } else {
                noAuthorizedPermissions.add(permission)
            }
        }
    }

    private fun requestPermissionWithFragment() {
        // Also taken when `permissions` is empty, which reports two empty lists without any system
        // request.
        if (noAuthorizedPermissions.isEmpty()) {
            requestResultCallback?.invoke(permissions.toList(), emptyList())
            finish()
            return
        }
        // One true rationale is enough; with three ungranted permissions of which one has a
        // rationale, the reason callback gets all three.
        var reasonBool = false
        noAuthorizedPermissions.forEach {
            val shouldShowRationale = shouldShowRequestPermissionRationale(it)
            reasonBool = reasonBool || shouldShowRationale
            // cache the rationale state from before the request,
            // so it can be compared with the state after the result
            noAuthorizedPermissionsRationaleCache[it] = shouldShowRationale
        }
        val onPermissionReason = showPermissionReasonCallback
        if (reasonBool && onPermissionReason != null) {
            // The continuation ignores the reason String here and just starts the system request.
            onPermissionReason(noAuthorizedPermissions) {
                startRequestPermission(noAuthorizedPermissions)
            }
        } else {
            startRequestPermission(noAuthorizedPermissions)
        }
    }

    private fun startRequestPermission(permissions: List<String>) {
        // Requesting through the fragment delivers the result to this fragment's
        // `onRequestPermissionsResult` with the same code.
        requestPermissions(permissions.toTypedArray(), K_NX_PERMISSIONS_REQUEST)
    }

    companion object {

        const val K_NX_PERMISSIONS_REQUEST: Int = 1018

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
        sourcePermissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for other request codes are ignored and the fragment stays.
        if (requestCode != K_NX_PERMISSIONS_REQUEST) {
            return
        }
        val denyPermission = mutableListOf<String>()
        val allPermissions = mutableListOf<String>()
        // Seeded with the permissions granted before the request, so the reported granted list
        // covers both.
        allPermissions.addAll(alreadyAuthorizedPermissions)
        for (permission in sourcePermissions) {
            var permissionGranted = false
            // Takes the result at the first index with the same name; if `grantResults` has no
            // entry for that permission, `permissionGranted` stays false and it counts as denied.
            for (index in grantResults.indices) {
                // find the result code that belongs to this permission
                val resultCode = grantResults[index]
                val requestedPermission = sourcePermissions[index]
                if (requestedPermission == permission) {
                    permissionGranted = resultCode == PackageManager.PERMISSION_GRANTED
                    break
                }
            }
            if (permissionGranted) {
                allPermissions.add(permission)
            } else {
                denyPermission.add(permission)
            }
        }

        if (denyPermission.isEmpty()) {
            requestResultCallback?.invoke(allPermissions, denyPermission)
            finish()
            return
        }

        val realShowPermissionReason: MutableList<String> = mutableListOf()
        for (permission in denyPermission) {
            val showPermissionRationale = shouldShowRequestPermissionRationale(permission)
            // no rationale before the request and none after the denial:
            // the system will not ask for this permission again,
            // so it can only be granted from the settings screen
            if (noAuthorizedPermissionsRationaleCache[permission] == false && !showPermissionRationale) {
                realShowPermissionReason.add(permission)
            }
        }
        // Denied permissions that can still be asked for again are reported right away, without a
        // dialog.
        if (realShowPermissionReason.isEmpty()) {
            requestResultCallback?.invoke(allPermissions, denyPermission)
            finish()
            return
        }

        // Serves as the reason continuation, so the dialog shows whatever text the host passed, or
        // null.
        val showRequestResultDialog = { permissionReason: String? ->
            if (isShowRefuseDialog) {
                SFPermissionDenyDialog.showRawPermission(
                    permissionReason,
                    requireActivity(),
                    realShowPermissionReason,
                    {
                        // Dismissing the dialog reports the same granted and denied lists that the
                        // no-dialog path reports.
                        requestResultCallback?.invoke(allPermissions, denyPermission)
                        finish()
                    },
                    {
                        // The flag is set before opening settings and the fragment is not removed
                        // here, so `onStart` can report after the user returns.
                        isCheckOnResumePermissionState = true
                        SFPermission2.toSelfSetting(requireActivity())
                    }
                )
            } else {
                requestResultCallback?.invoke(allPermissions, denyPermission)
                finish()
            }
        }
        val onPermissionReason = showPermissionReasonCallback
        if (onPermissionReason != null) {
            // call back permission reason if there is a callback function to call;
            onPermissionReason(realShowPermissionReason, showRequestResultDialog)
        } else {
            // without a reason callback, go straight to the deny handling
            showRequestResultDialog(null)
        }
    }

    fun finish() {
        // `commitAllowingStateLoss` lets the removal run even after the activity has saved its
        // state, for example when `onStart` finishes.
        requireActivity().supportFragmentManager.beginTransaction().remove(this)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        // Dropping the callbacks means a late dialog or reason continuation does not reach the
        // host after the fragment is destroyed.
        permissions.clear()
        requestResultCallback = null
        showPermissionReasonCallback = null
        super.onDestroy()
    }
}
