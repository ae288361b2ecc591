/*
 * Checks that a line logged through SFLogUtils for module "player" is written to a file in that
 * module's directory after flushLog. The test queues a latch countdown on ThreadPoolManager behind
 * the flush and waits up to five seconds before reading every file in the directory.
 */
package com.sf.sflog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sf.sflog.kernelimpl.SFLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FLogFactoryTest {

    @Test
    public void logLineReachesTheModuleFileAfterFlushLog() throws Exception {
        FLogFactory factory = FLogFactory.getInstance();
        factory.setContext(RuntimeEnvironment.getApplication());
        SFLogUtils.log(1, "sub", "extra", "player", "MainActivity", "program downloaded");
        SFLog log = factory.getModuleSfLog("player");
        assertNotNull(log);

        factory.flushLog();
        CountDownLatch flushed = new CountDownLatch(1);
        // Relies on the pool running this task after the flush; if it ran first, the file read
        // could miss the line.
        ThreadPoolManager.getInstance().schedule(flushed::countDown, "test"); // runs after the flush
        assertTrue(flushed.await(5, TimeUnit.SECONDS));

        // getLogDir() is joined without a separator, so it has to end with one. listFiles returns
        // null for a missing directory, which is why the result is checked with assertNotNull.
        File[] files = new File(factory.getLogDir() + "player").listFiles();
        assertNotNull(files);
        StringBuilder all = new StringBuilder();
        // Every file is read because the test does not fix which file receives the line.
        for (File f : files) all.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        assertTrue(all.toString(), all.toString().contains("program downloaded"));
    }
}
