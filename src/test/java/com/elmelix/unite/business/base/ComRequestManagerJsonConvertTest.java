/*
 * Sets a fallback converter on the NetConfig passed to init, then asks for a request's converter
 * three ways: with its own converter, with a config that lacks one, and with no config at all.
 */
package com.elmelix.unite.business.base;

import static org.junit.Assert.assertSame;

import android.app.Application;

import com.elmelix.unite.business.base.net.IJsonConvert;
import com.elmelix.unite.business.base.net.MonitorConvert;
import com.elmelix.unite.business.base.net.NetConfig;
import com.elmelix.unite.business.base.net.SimpleJsonConvertImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A request's converter: its own ComRequestConfig's wins; without one, the NetConfig given to init
 * supplies it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComRequestManagerJsonConvertTest {

    @Test
    public void configConverterWinsAndNetConfigIsTheFallback() {
        NetConfig netConfig = new NetConfig();
        IJsonConvert fallback = new SimpleJsonConvertImpl();
        netConfig.setJsonConvert(fallback);
        // Init stores the NetConfig whose converter serves as the fallback below.
        ComRequestManager.init(netConfig, "app");

        MonitorConvert own = new MonitorConvert();
        // The very same instance must come back, as assertSame checks identity.
        assertSame(own, ComRequestManager.getJsonConvert(new ComRequestConfig().setJsonConvert(own)));
        assertSame(fallback, ComRequestManager.getJsonConvert(new ComRequestConfig()));
        // A null config falls back the same way an empty one does.
        assertSame(fallback, ComRequestManager.getJsonConvert(null));
    }
}
