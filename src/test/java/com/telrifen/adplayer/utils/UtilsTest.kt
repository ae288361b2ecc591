/*
 * Unit checks for small helpers under Robolectric with a plain Application. They cover MD5 of text
 * and of a file as lower-case hex, reading temp_url_expires from a signed URL, PollingUtil's start
 * and stop handling, and the uninstall permission check. The polling test runs the main looper
 * five seconds forward after stopping, to show that no tick ever fires.
 */
package com.telrifen.adplayer.utils

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PollingUtil
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilsTest {

    @Test
    fun md5OfTextAndFileIsLowerCaseHex() {
        // The expected value is the standard MD5 test vector for "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.getMD5("abc"))
        // Three bytes 0, 1, 2 are written to a temp file that is deleted when the JVM exits; the
        // file overload must hash the content into the same lower-case hex form.
        val file = File.createTempFile("md5", ".bin").apply { writeBytes(byteArrayOf(0, 1, 2)); deleteOnExit() }
        assertEquals("b95f67f61ebb03619622d798f45fc2d3", MD5Utils.getMD5(file))
    }

    @Test
    fun expiryIsReadFromTheSignedUrlQuery() {
        val url = "http://oss.test/v1/media/a.mp4?temp_url_sig=ab%3D&temp_url_expires=1700000000"
        assertEquals(1700000000L, UrlUtils.extractTempUrlExpires(url))
        // Without the parameter the result is 0, not an exception.
        assertEquals(0L, UrlUtils.extractTempUrlExpires("http://oss.test/v1/media/a.mp4?temp_url_sig=ab"))
    }

    @Test
    fun aSecondStartBeforeTheFirstTickLeavesOnePollerThatStopEnds() {
        val lifecycle = Robolectric.buildActivity(FragmentActivity::class.java).get().lifecycle
        var ticks = 0
        val polling = PollingUtil("poll", lifecycle, 1000).setOnTickListener { ticks++ }
        polling.start()
        polling.start() // as a lifecycle onStart right after a manual start
        polling.stop()
        // Five seconds of idling would let any poller left running tick, so a count of zero shows
        // that the second start left nothing behind that stop missed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(0, ticks)
    }

    @Test
    fun uninstallingNeedsTheDeletePackagesPermission() {
        val app = RuntimeEnvironment.getApplication()
        // A fresh application holds no REQUEST_DELETE_PACKAGES grant, so the check is false until
        // the shadow grants it.
        assertFalse(AppUninstaller.canRequestPackageUninstalls(app))
        shadowOf(app).grantPermissions(Manifest.permission.REQUEST_DELETE_PACKAGES)
        assertTrue(AppUninstaller.canRequestPackageUninstalls(app))
    }
}
