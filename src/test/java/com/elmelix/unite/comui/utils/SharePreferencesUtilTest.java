/*
 * Writes a string, a boolean and a long through SharePreferencesUtil and reads them back. It then
 * checks what reads return for absent or removed keys: the given default for a boolean, false
 * without a default, and an empty string for a string.
 */
package com.elmelix.unite.comui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SharePreferencesUtilTest {

    @Test
    public void storesAndReadsValues() {
        Context context = RuntimeEnvironment.getApplication();
        SharePreferencesUtil.putString(context, "name", "courier");
        SharePreferencesUtil.putBoolean(context, "flag", true);
        SharePreferencesUtil.putLong(context, "time", 42L);
        assertEquals("courier", SharePreferencesUtil.getString(context, "name"));
        assertTrue(SharePreferencesUtil.getBoolean(context, "flag"));
        assertEquals(42L, SharePreferencesUtil.getLong(context, "time"));
        // An absent key returns the supplied default, true here.
        assertTrue(SharePreferencesUtil.getBoolean(context, "absent", true));
        SharePreferencesUtil.removeKey(context, "flag");
        assertFalse(SharePreferencesUtil.getBoolean(context, "flag"));
        // An absent string comes back as an empty string, not null.
        assertEquals("", SharePreferencesUtil.getString(context, "absent"));
    }
}
