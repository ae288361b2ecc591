/*
 * Builds TwoButtonDialog in a Robolectric activity with a non-empty tip and checks that the tvTip
 * view is visible and shows exactly that text.
 */
package com.sf.leafnet.loguploader.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;
import com.sf.leafnet.loguploader.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The log uploader's two-button dialog shows what it is built with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TwoButtonDialogTest {

    @Test
    public void aGivenTipIsShownUnderTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The second string is the tip the test reads back; the remaining strings and the flag
        // fill the other constructor arguments.
        TwoButtonDialog dialog = new TwoButtonDialog(activity, null,
                "Upload", "Keep the screen on", "Send the logs?", false, "Send", "Later");
        TextView tip = dialog.findViewById(R.id.tvTip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("Keep the screen on", tip.getText().toString());
    }
}
