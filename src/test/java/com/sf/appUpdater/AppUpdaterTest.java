/*
 * Runs the app updater's check-and-download chain against a local PlatformServer registered as app
 * 12 with app code app-code. setUp points the updater at the server through a system property,
 * marks external storage mounted and registers StatFs figures for it. check builds an
 * UpdateManager in download-only mode whose listeners write into the references each test passes,
 * and await drains the main looper until one is set. The tests cover a newer version that is
 * downloaded and checked, a wrong MD5 that is refused, an oversized leftover temp file, an equal
 * version reported as no update, and the signature of the request body.
 */
package com.sf.appUpdater;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.sf.appUpdater.appupdate.OnPackagePreparedListener;
import com.sf.appUpdater.appupdate.OnVersionCheckListener;
import com.sf.appUpdater.appupdate.UpdateManager;
import com.sf.appUpdater.common.AmpLogger;
import com.sf.appUpdater.common.OkHttpDownloader;
import com.sf.appUpdater.entity.CheckModel;
import com.sf.appUpdater.entity.UpdateInfo;
import com.sf.appUpdater.enums.ExceptionEnum;
import com.sf.appUpdater.exception.UpdateException;
import com.telrifen.stub.server.PlatformServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** App update against the stand-in platform server, chained as the program's MainViewModel.checkAppUpdater chains it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdaterTest {

    private PlatformServer server;
    /**
     * Set by onNoUpdate. It is a field rather than a parameter of check because only
     * sameVersionIsNoUpdate waits on it.
     */
    private final java.util.concurrent.atomic.AtomicBoolean noUpdate = new java.util.concurrent.atomic.AtomicBoolean();
    /**
     * The bytes served as the package. Tests compare the downloaded file with them byte for byte,
     * and staleLargerTempFileIsDownloadedAgain names its leftover file after their MD5.
     */
    private final byte[] apk = "not really an apk, but bytes to check".getBytes();

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        server.addApp("12", "app-code");
        // The updater's host comes from this property, so its requests reach the loopback server
        // started above.
        System.setProperty("sf.appUpdater.host", server.url());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers block counts for the external storage directory, so StatFs queries on it have
        // figures to return.
        org.robolectric.shadows.ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Same polling as elsewhere: up to about 10 seconds, draining the main looper and sleeping 20
     * ms between checks.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Builds and starts one update check. App id 12 and app-code match setUp's addApp, the logger
     * discards every message, and the CheckModel supplies the device fields sent with the request.
     * Results reach the caller only through the three references and the noUpdate field, none of
     * which is set before this method returns, so the caller must await.
     */
    private void check(AtomicReference<File> prepared, AtomicReference<UpdateException> failure,
                       AtomicReference<UpdateInfo> update) {
        AmpLogger logger = new AmpLogger() {
            public void d(String msg) { }
            public void e(String msg) { }
            public void w(String msg) { }
        };
        UpdateManager.Builder builder = AppUpdater.Companion.sharedInstance()
                .create(RuntimeEnvironment.getApplication())
                .appCode("app-code")
                .appId(12)
                .setAmpLogger(logger)
                .setEnv(com.sf.appUpdater.Environment.PRODUCTION)
                .setCheckModel(new CheckModel("D1", "755A", "755", null, null, null, null))
                .setDownloader(new OkHttpDownloader())
                .setOnVersionCheckListener(new OnVersionCheckListener() {
                    public void onNoUpdate() { noUpdate.set(true); }
                    public void onUpdate(UpdateInfo info) { update.set(info); }
                })
                .setOnFailureListener(failure::set);
        // The prepared package is handed to this listener, which is where the tests look for the
        // downloaded file.
        builder.setOnlyDownloadMode()
                .setOnPackagePreparedListener(new OnPackagePreparedListener() {
                    public void onPackagePrepared(File file) { prepared.set(file); }
                });
        builder.build().checkForUpdate();
    }

    @Test
    public void newerVersionIsDownloadedCheckedAndHandedToTheListener() throws Exception {
        // Version code 221 is above the installed 220 that the request reports (see the last
        // assertion), so the server offers an update.
        server.addVersion(new PlatformServer.AppVersion(12, 221, "2.2.1", "com.telrifen.adplayer", apk));
        AtomicReference<File> prepared = new AtomicReference<>();
        AtomicReference<UpdateException> failure = new AtomicReference<>();
        AtomicReference<UpdateInfo> update = new AtomicReference<>();
        check(prepared, failure, update);
        await(() -> prepared.get() != null || failure.get() != null);

        // When a failure is present, the assertion message is its enum name, so a failing run
        // shows which step broke.
        assertNull(failure.get() == null ? null : failure.get().getExceptionEnum().name(), failure.get());
        assertEquals(221, update.get().getAndroidVersionCode());
        assertArrayEquals(apk, Files.readAllBytes(prepared.get().toPath()));
        assertEquals("220", server.lastBody.getString("versionCode")); // the installed version is sent
    }

    @Test
    public void wrongMd5IsRefused() throws Exception {
        // The stored MD5 is replaced with the MD5 of other bytes, so the downloaded apk bytes no
        // longer match it.
        server.addVersion(new PlatformServer.AppVersion(12, 222, "2.2.2", "com.telrifen.adplayer", apk)).md5 =
                PlatformServer.md5Hex("other bytes".getBytes());
        AtomicReference<File> prepared = new AtomicReference<>();
        AtomicReference<UpdateException> failure = new AtomicReference<>();
        check(prepared, failure, new AtomicReference<>());
        await(() -> prepared.get() != null || failure.get() != null);

        assertNull(prepared.get());
        assertNotNull(failure.get());
        assertEquals(ExceptionEnum.DOWNLOAD_FILE_VERIFY_ERROR, failure.get().getExceptionEnum());
    }

    @Test
    public void staleLargerTempFileIsDownloadedAgain() throws Exception {
        server.addVersion(new PlatformServer.AppVersion(12, 223, "2.2.3", "com.telrifen.adplayer", apk));
        File dir = RuntimeEnvironment.getApplication().getExternalCacheDir();
        dir.mkdirs();
        // Leaves a temp file 100 bytes longer than the package under the name built from the
        // package's MD5. The test expects the final file to equal apk, so this file must not be
        // reused as a partial download.
        Files.write(new File(dir, PlatformServer.md5Hex(apk) + ".temp").toPath(), new byte[apk.length + 100]);
        AtomicReference<File> prepared = new AtomicReference<>();
        AtomicReference<UpdateException> failure = new AtomicReference<>();
        check(prepared, failure, new AtomicReference<>());
        await(() -> prepared.get() != null || failure.get() != null);

        assertNull(failure.get());
        assertArrayEquals(apk, Files.readAllBytes(prepared.get().toPath()));
    }

    @Test
    public void sameVersionIsNoUpdate() throws Exception {
        // 220 equals the installed version code sent in the request, so the server has nothing
        // newer to offer.
        server.addVersion(new PlatformServer.AppVersion(12, 220, "2.2.0", "com.telrifen.adplayer", apk));
        AtomicReference<File> prepared = new AtomicReference<>();
        AtomicReference<UpdateException> failure = new AtomicReference<>();
        AtomicReference<UpdateInfo> update = new AtomicReference<>();
        check(prepared, failure, update);
        // Only onNoUpdate ends this wait; if another path runs instead, the wait times out and the
        // assertions below show which one ran.
        await(noUpdate::get);
        assertTrue(noUpdate.get());
        assertNull(update.get());
        assertNull(prepared.get());
        assertNull(failure.get());
    }

    @Test
    public void requestBodyCarriesTheSignatureTheServerChecks() throws Exception {
        // Builds the body directly with installed version 220 and checks that the server accepts
        // its signature. Overwriting versionCode afterwards must invalidate the signature, which
        // shows that field is signed.
        String body = UpdateManager.ampRequestBody(new CheckModel("D1", "755A", "755", null, null, null, 1L),
                "app-code", 12, false, 220);
        assertTrue(server.signatureValid(new JSONObject(body)));
        assertFalse(server.signatureValid(new JSONObject(body).put("versionCode", "999")));
    }
}
