/*
 * Checks the permission2 request flow for the camera permission under Robolectric. When the
 * permission is already granted, the callback gets exactly one Success once the main looper idles.
 * When it is denied and the rationale may still be shown, the test takes the single fragment the
 * request added and feeds it a denied result under PermissionFragment's request code. It then
 * expects exactly one Fail.
 */
package com.sf.basic.lib.permission2

import android.Manifest
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.sf.basic.lib.permission2.internal.fragment.PermissionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The permission2 request flow: a headless fragment checks the runtime permissions and the
 * result reaches the caller's callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SFPermission2Test {

    @Test
    fun grantedCameraRequestReachesCallbackWithSuccess() {
        // The permission is granted before the request, so the fragment's check finds it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Result>()

        SFPermission2.request(activity, listOf(SFPermissionType.Camera), { results.add(it) })
        // The request work is posted to the main looper, and idling runs it before the assertion.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<Result>(Result.Success), results)
    }

    @Test
    fun deniedCameraRequestThatMayBeAskedAgainReachesCallbackWithFail() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        // The system may still ask again, so the denial is reported without the refuse dialog.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Result>()

        SFPermission2.request(activity, listOf(SFPermissionType.Camera), { results.add(it) })
        ShadowLooper.idleMainLooper()
        // The system answers the fragment's request with a denial.
        val fragment = activity.supportFragmentManager.fragments.single()
        // The result is delivered by calling the fragment directly with its own request code,
        // because Robolectric shows no permission dialog that could answer.
        fragment.onRequestPermissionsResult(
            PermissionFragment.K_NX_PERMISSIONS_REQUEST, arrayOf(Manifest.permission.CAMERA), intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED)
        )
        ShadowLooper.idleMainLooper()

        assertEquals(1, results.size)
        assertTrue(results[0] is Result.Fail)
    }
}
