/*
 * Runs a task that returns null through ThreadUtils and records which callbacks fire. It then
 * pumps the main looper until two callbacks arrive or time runs out.
 */
package com.elmelix.unite.artemis.util;

import static org.junit.Assert.assertEquals;

import com.elmelix.unite.artemis.callback.OffLineThreadCallBack;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A task run off the main thread hands its result to the callback on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThreadUtilsTest {

    @Test
    public void aTaskWithoutAResultSucceeds() throws Exception {
        List<String> got = new ArrayList<>();
        // A null result still counts as success, and success receives null, so the entry reads
        // "success null"; error must not be called.
        ThreadUtils.execFunAsync(() -> null, new OffLineThreadCallBack<Object>() {
            @Override
            public void success(Object result) {
                got.add("success " + result);
            }

            @Override
            public void error(Throwable t) {
                got.add("error " + t);
            }

            @Override
            public void onCompleted() {
                got.add("completed");
            }
        });
        // The callbacks reach the main looper, which Robolectric runs only when it is idled, so
        // the loop idles it every 10 ms for up to 5 s.
        long end = System.currentTimeMillis() + 5_000;
        while (got.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Arrays.asList("success null", "completed"), got);
    }
}
