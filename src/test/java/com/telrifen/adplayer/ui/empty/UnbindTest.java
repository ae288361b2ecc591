/*
 * Checks the hidden unbind on the empty screen. A bound device given an empty program lands on the
 * empty fragment, five clicks on its button open a dialog, and confirming that dialog returns to
 * the bind screen. Afterwards the UUID the device now reports is not bound on the platform and
 * differs from the old one. withText searches a view tree for a text view with an exact text,
 * which is how the confirm button is found without its id.
 */
package com.telrifen.adplayer.ui.empty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.telrifen.adplayer.Host;
import com.telrifen.adplayer.R;
import com.telrifen.adplayer.Stand;
import com.telrifen.adplayer.data.datasource.DeptMediaDataSource;
import com.telrifen.stub.server.MediaPlatform;
import java.util.ArrayList;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The empty screen: an empty program shows it; five taps and a confirm unbind the device. */
@RunWith(RobolectricTestRunner.class)
public class UnbindTest {

    @BeforeClass
    public static void platform() {
        Stand.media();
    }

    /**
     * Depth-first, children in index order; the first match wins, and null means no view in the
     * tree has exactly this text. contentEquals compares character content, so spans on the label
     * make no difference.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void fiveTapsAndConfirmUnbindTheDevice() throws Exception {
        MediaPlatform media = Stand.media();
        Stand.newProcess();
        String uuid = DeptMediaDataSource.INSTANCE.requestDeviceUUID();
        // An empty list of items is what sends the main screen to the empty fragment.
        media.setProgram(Stand.bindWithProgram(media, uuid).getString("id"), new ArrayList<>());
        Host host = new Host(null);
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals("MainActivity/EmptyFragment", host.runUntil("EmptyFragment", 40_000));

        View refresh = host.top().findViewById(R.id.btn_error);
        // All five clicks happen at once; host.run(500) then lets the dialog be shown before the
        // fragments are searched.
        for (int i = 0; i < 5; i++) refresh.performClick();
        host.run(500);
        DialogFragment dialog = null;
        // The last DialogFragment in the manager's list is kept; if there is none, dialog stays
        // null and the next line throws a NullPointerException.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        }
        withText(dialog.getDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("BindQrcodeActivity", host.runUntil("BindQrcodeActivity", 30_000));
        // requestDeviceUUID already returns the new UUID here, so this checks that the platform
        // has no binding for it; the next line checks that it differs from the old one.
        assertFalse(media.isBound(DeptMediaDataSource.INSTANCE.requestDeviceUUID()));
        assertNotEquals(uuid, DeptMediaDataSource.INSTANCE.requestDeviceUUID());
    }
}
