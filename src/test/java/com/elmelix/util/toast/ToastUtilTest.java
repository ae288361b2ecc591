/*
 * Checks that ToastUtil, once given the Application, shows a short toast whose text reaches
 * Robolectric's toast record.
 */
package com.elmelix.util.toast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastUtilTest {

    @Test
    public void showShortShowsToastOverTopActivity() {
        ToastUtil.init(RuntimeEnvironment.getApplication(), null);
        // An activity is set up after init, so one is running when the toast is requested.
        Robolectric.buildActivity(Activity.class).setup();
        ToastUtil.showShort("设备已绑定");
        // Runs work posted to the main thread, so the toast is recorded before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设备已绑定", ShadowToast.getTextOfLatestToast());
    }
}
