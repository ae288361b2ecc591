/*
 * Exercises two file downloaders against a loopback HTTP server. The server returns a fixed
 * 200000-byte body at /files/a.mp4 and 404 with no body for every other path. DownLoadFileWrapper
 * is checked for success, progress figures and file contents, then for a 404 that must leave no
 * file behind. The updatemodule DownloadRunnable is run on the test thread and must write the same
 * bytes. Listener results land in an AtomicReference that await polls while draining the main
 * looper.
 */
package com.sf.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sf.download.net.NdError;
import com.sf.download.net.NdListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownLoadFileWrapperTest {

    private HttpServer server;
    /**
     * setUp fills each position with i * 31 cast to a byte, so the content varies along the file
     * and a misplaced chunk would not match.
     */
    private final byte[] body = new byte[200_000];

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 31);
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/a.mp4", ex -> {
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        });
        // HttpServer picks the longest matching context, so this root context handles every path
        // other than /files/a.mp4. A length of -1 sends the 404 with no body.
        server.createContext("/", ex -> { ex.sendResponseHeaders(404, -1); ex.close(); });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Waits until the reference is set or 10 seconds pass, running main-looper tasks between 10 ms
     * sleeps. onSuccess and onError both set the reference, so either outcome ends the wait.
     */
    private void await(AtomicReference<Object> done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void downloadsWithProgressAndReportsMissingFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dir = new File(app.getFilesDir(), "media").getAbsolutePath() + "/";
        DownLoadFileWrapper wrapper = DownLoadFileWrapper.getInstance(app);

        AtomicReference<Object> done = new AtomicReference<>();
        // Index 0 keeps the last reported total and index 1 the last downloaded count; after
        // success both must equal the body length.
        long[] progress = new long[2];
        wrapper.downLoadFile(url("/files/a.mp4"), dir, "a.mp4", new NdListener<String>() {
            @Override public void onSuccess(String s) { done.set("ok"); }
            @Override public void onProgressChange(long total, long downloaded) { progress[0] = total; progress[1] = downloaded; }
            @Override public void onError(NdError e) { done.set(e); }
        });
        await(done);
        assertEquals("ok", done.get());
        assertEquals(body.length, progress[0]);
        assertEquals(body.length, progress[1]);
        assertArrayEquals(body, Files.readAllBytes(new File(dir, "a.mp4").toPath()));

        AtomicReference<Object> failed = new AtomicReference<>();
        wrapper.downLoadFile(url("/files/missing.mp4"), dir, "missing.mp4", new NdListener<String>() {
            @Override public void onSuccess(String s) { failed.set("ok"); }
            @Override public void onError(NdError e) { failed.set(e); }
        });
        await(failed);
        assertTrue(failed.get() instanceof NdError);
        // The error carries the HTTP status returned by the root context.
        assertEquals(404, ((NdError) failed.get()).statusCode);
        assertFalse(new File(dir, "missing.mp4").exists());
    }

    @Test
    public void updateModuleDownloadReachesItsListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Hands the application to AppContext before DownloadRunnable runs.
        com.elmelix.base.AppContext.injectContext(app, false);
        AtomicReference<Object> done = new AtomicReference<>();
        String dir = new File(app.getFilesDir(), "plugins").getAbsolutePath() + "/";
        new com.elmelix.unite.updatemodule.download.DownloadRunnable(
                new com.elmelix.unite.updatemodule.download.DownloadBean(url("/files/a.mp4"), dir, "p.zip"),
                new com.elmelix.unite.updatemodule.download.DownListener() {
                    @Override public void onSuccess() { done.set("ok"); }
                    @Override public void onProgressChange(long fileSize, long downloadedSize) { }
                    @Override public void onError(String errMsg) { done.set(errMsg); }
                    @Override public void onCancel() { }
                }).run();
        await(done);
        assertEquals("ok", done.get());
        assertArrayEquals(body, Files.readAllBytes(new File(dir, "p.zip").toPath()));
    }
}
