/*
 * Checks that values saved through StorageUtils can be read back after initStorage runs again on
 * the same application. It also checks that a value saved under uid 42 cannot be read once the uid
 * becomes 43.
 */
package com.sf.utils.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageUtilsTest {

    @Test
    public void valuesSurviveARestartOfTheStoreAndUserScopesStayApart() {
        Application app = RuntimeEnvironment.getApplication();
        StorageUtils.INSTANCE.initStorage(app);
        StorageUtils.INSTANCE.saveString("deviceId", "abc-1");
        StorageUtils.INSTANCE.saveInt("count", 7);
        StorageUtils.INSTANCE.updateUid("42");
        StorageUtils.INSTANCE.saveStringToUserScope("token", "t42");

        StorageUtils.INSTANCE.initStorage(app); // restart of the store
        // The reads supply defaults (null, 0) that differ from the saved values, so a missing
        // value fails the assertion.
        assertEquals("abc-1", StorageUtils.INSTANCE.readString("deviceId", null));
        assertEquals(7, StorageUtils.INSTANCE.readInt("count", 0));
        assertEquals("t42", StorageUtils.INSTANCE.readStringFromUserScope("token", null));
        StorageUtils.INSTANCE.updateUid("43");
        // Uid 43 has no "token", so the null default comes back, which shows the user scope is
        // keyed by uid.
        assertNull(StorageUtils.INSTANCE.readStringFromUserScope("token", null));
    }
}
