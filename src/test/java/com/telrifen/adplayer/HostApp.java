package com.telrifen.adplayer;

import com.sf.appManager.ops.OpsConfigManager;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The program's application as the host runs it: the package's services are offered before its
 * onCreate binds them, and, as in a new process, the ops manager has no listener yet.
 */
public class HostApp extends TelriFenAdPlayerApp {

    @Override
    public void onCreate() {
        Host.offerServices(this);
        // The ops manager outlives the test's app; without this, every earlier app's listener would
        // also save the fetched config, all at once over the same file. A new list, so that a fetch
        // still in flight goes on through the old one.
        try {
            Field listeners = OpsConfigManager.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            listeners.set(OpsConfigManager.getInstance(), new ArrayList<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
