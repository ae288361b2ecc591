package com.elmelix.unite.comui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** comui's builder dialogs open with their text and buttons; a button press reaches the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComuiDialogsTest {

    @Test
    public void verticalDialogShowsTextAndButtonReachesListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicks = new ArrayList<>();
        BaseDialogNew.Builder builder = new VeticalCommDialog.Builder(activity)
                .setMessage("Delete this item?")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clicks.add(which);
                    }
                })
                .setNegativeButton("Keep", null);
        BaseDialogNew dialog = builder.create();
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("Delete this item?", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Delete", ((TextView) dialog.findViewById(R.id.tv_positive)).getText().toString());
        assertEquals("Keep", ((TextView) dialog.findViewById(R.id.tv_negative)).getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals(1, clicks.size());
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
    }

    @Test
    public void singleSelectDialogShowsTitleAndButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicks = new ArrayList<>();
        List<com.elmelix.unite.comui.bean.SelectBean> data = new ArrayList<>();
        data.add(new com.elmelix.unite.comui.bean.SelectBean("A"));
        SingleSelectDialog dialog = new SingleSelectDialog.Builder<com.elmelix.unite.comui.bean.SelectBean>(activity)
                .setData(data)
                .setTitle("Pick one")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        clicks.add(which);
                    }
                })
                .create();
        dialog.show();
        assertEquals("Pick one", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        Button ok = (Button) dialog.findViewById(R.id.positiveButton);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        assertEquals(1, clicks.size());
    }
}
