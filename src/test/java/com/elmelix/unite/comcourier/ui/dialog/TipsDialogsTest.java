/*
 * Builds TipsDialog and XposedCheckTipsDialog from their builders on a Robolectric activity, reads
 * each text view they fill and taps their buttons. A shared recorder collects left and right taps,
 * so the order of calls can be checked. A dialog given no listener must close itself when its
 * right button is tapped.
 */
package com.elmelix.unite.comcourier.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** comcourier's tip dialogs open with the builder's texts, and their buttons reach the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TipsDialogsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and an empty
     * click list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> clicks = new ArrayList<>();

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // A hidden view fails here, so each text read also checks that the view is visible.
        assertTrue(view.isShown());
        return view.getText().toString();
    }

    /**
     * One recorder serves both dialogs, since it implements both listener interfaces with the same
     * two methods.
     */
    private class Recorder implements TipsDialog.ClickListener, XposedCheckTipsDialog.ClickListener {
        public void leftClick() { clicks.add("left"); }
        public void rightClick() { clicks.add("right"); }
    }

    @Test
    public void tipsDialogShowsTextsAndBothButtonsReachTheListener() {
        TipsDialog dialog = new TipsDialog.Builder(activity).setTitle("Update").setMessageSub("Version 2.1")
                .setMessage("Install now?").setLeftDescripter("Later").setRightDescripter("Install").create();
        dialog.setClickListener(new Recorder());
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("Update", text(dialog, R.id.tips_title));
        assertEquals("Version 2.1", text(dialog, R.id.tips_message_sub));
        assertEquals("Install now?", text(dialog, R.id.tips_message));
        assertEquals("Later", text(dialog, R.id.left_click_gray));
        assertEquals("Install", text(dialog, R.id.right_click_orange));
        dialog.findViewById(R.id.left_click_gray).performClick();
        dialog.findViewById(R.id.right_click_orange).performClick();
        // Left then right, in tap order.
        assertEquals(List.of("left", "right"), clicks);

        // With only a right button and the default listener, the button closes the dialog.
        TipsDialog plain = new TipsDialog.Builder(activity).setMessageHtml("<b>Disk full</b>")
                .setRightDescripter("OK").show();
        // The HTML message shows only its text; the bold markup is not part of the string.
        assertEquals("Disk full", text(plain, R.id.tips_message));
        // Views whose texts were never set stay gone.
        assertEquals(View.GONE, plain.findViewById(R.id.left_click_gray).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.tips_message_sub).getVisibility());
        plain.findViewById(R.id.right_click_orange).performClick();
        // Without setClickListener, the default listener dismisses the dialog on the right tap.
        assertFalse(plain.isShowing());
    }

    @Test
    public void xposedDialogShowsTextsAndItsButtonReachesTheListener() {
        XposedCheckTipsDialog dialog = new XposedCheckTipsDialog.Builder(activity).setTitle("Unsafe device")
                .setMessage("A hook framework was found.").setRightDescripter("Exit").create();
        dialog.setClickListener(new Recorder());
        dialog.show();
        assertEquals("Unsafe device", text(dialog, R.id.tips_title));
        assertEquals("A hook framework was found.", text(dialog, R.id.tips_message));
        assertEquals("Exit", text(dialog, R.id.right_click_orange));
        dialog.findViewById(R.id.right_click_orange).performClick();
        // Only the right tap is recorded, because this test's list started empty.
        assertEquals(List.of("right"), clicks);

        // Calling show on the builder returns the dialog already shown, and the tap then closes
        // it.
        XposedCheckTipsDialog plain = new XposedCheckTipsDialog.Builder(activity).setRightDescripter("OK").show();
        plain.findViewById(R.id.right_click_orange).performClick();
        assertFalse(plain.isShowing());
    }
}
