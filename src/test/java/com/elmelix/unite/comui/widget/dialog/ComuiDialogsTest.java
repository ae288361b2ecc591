/*
 * Drives comui dialogs, pickers and one banner view inside Robolectric activities. Each test
 * builds a dialog through its Builder or constructor, shows it, reads view text by resource id,
 * then clicks views and checks what the listeners collected. Listeners append to local lists, so
 * one ordered assertion at the end of a test proves both which callbacks fired and in what order.
 * The two text helpers let the same lookup serve a dialog, through its window's decor view, or any
 * plain view. The last two tests idle the main looper before reading the toast or the calendar
 * grid's size.
 */
package com.elmelix.unite.comui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.widget.SimpleCalendarView;
import com.elmelix.unite.comui.widget.dialog.loopview.LoopView;
import com.elmelix.util.toast.ToastUtil;
import com.elmelix.util.toast.TopActivityStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** comui's builder dialogs open with their text and buttons; a button press reaches the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComuiDialogsTest {

    @Test
    public void verticalDialogShowsTextAndButtonReachesListener() {
        // setup() takes the activity through create, start and resume, so dialogs shown from it
        // have a resumed host.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Holds the which value handed to the listener on each press; the test expects exactly one
        // entry.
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
        // The click goes to the btn_positive container while the label sits in tv_positive; the
        // listener receives BUTTON_POSITIVE, which is -1.
        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals(1, clicks.size());
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
    }

    @Test
    public void singleSelectDialogShowsTitleAndButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicks = new ArrayList<>();
        // A one-item list is enough here: the test checks only the title and the positive button,
        // not the rows.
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
        // Only the count is checked; the which value passed for this button is not asserted.
        assertEquals(1, clicks.size());
    }

    /**
     * Casts the found view to TextView, so a missing id or a non-text view fails the test with an
     * exception rather than an assertion message.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the dialog window's decor view, which reaches every view the dialog put into its
     * content.
     */
    private static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    @Test
    public void inputDialogsShowTextAndHandTheInputToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One string per callback across all four dialogs; the final assertion fixes their order.
        final List<String> got = new ArrayList<>();
        CustomInputDialogNew one = new CustomInputDialogNew.Builder(activity)
                .setTitle("Waybill").setMessage("Type the number").setHintMessage("Number")
                .setInputType(CustomInputDialogNew.TYPE_INPUT_NORMAL).setShowInputMethod(false)
                .setPositiveButton("Find", (d, input) -> got.add("find " + input))
                .setNegativeButton("Back", (d, input) -> got.add("back " + input))
                .create();
        one.show();
        assertEquals("Waybill", text(one, R.id.title));
        assertEquals("Type the number", text(one, R.id.tv_content));
        assertEquals("Number", one.getEditText().getHint().toString());
        one.getEditText().setText("AB12");
        one.findViewById(R.id.positiveButton).performClick();
        assertEquals("Back", text(one, R.id.negativeButton));
        // The negative listener also receives the current input, giving "back AB12"; both buttons
        // hand the text over.
        one.findViewById(R.id.negativeButton).performClick();
        CustomInputDialogNew bare = new CustomInputDialogNew(activity); // no Builder: its defaults
        bare.show();
        // The text is set after show(); only that the dialog stays showing is checked.
        bare.setInputMessage("AB12");
        assertTrue(bare.isShowing());

        CustomTwoInputDialogNew two = new CustomTwoInputDialogNew.Builder(activity)
                .setTitle("Weight").setShowInputMethod(false)
                .setPositiveButton("Save", (d, first, second) -> got.add(first + "/" + second))
                .create();
        two.show();
        assertEquals("Weight", text(two, R.id.title));
        assertEquals("Save", text(two, R.id.positiveButton));
        // No negative button was configured, so the builder leaves that button hidden.
        assertEquals(View.GONE, two.findViewById(R.id.negativeButton).getVisibility());
        ((EditText) two.findViewById(R.id.edit_content)).setText("3");
        ((EditText) two.findViewById(R.id.edit_content_two)).setText("1.5");
        // Records "3/1.5": the first field's text, then the second's, in that order.
        two.findViewById(R.id.positiveButton).performClick();

        CustomInputDialog.Builder plain = new CustomInputDialog.Builder(activity).setTitle("Name")
                .setPositiveButton("OK", (d, which) -> got.add("ok " + which))
                .setNegativeButton("No", (d, which) -> got.add("no " + which));
        // This builder's listeners get DialogInterface button constants, so the two presses record
        // "ok -1" and "no -2".
        Dialog three = plain.create();
        three.show();
        assertEquals("Name", text(three, R.id.title));
        assertEquals("No", text(three, R.id.negativeButton));
        three.findViewById(R.id.positiveButton).performClick();
        three.findViewById(R.id.negativeButton).performClick();

        InputDialog special = new InputDialog.Builder(activity).setTitle("Amount")
                .setOnButtonClickListener(new InputDialog.OnButtonClickListener() {
                    @Override public void buttonOkClick(String content) { got.add("amount " + content); }
                    @Override public void buttonCancelClick() { got.add("cancel"); }
                }).create();
        special.show();
        assertEquals("Amount", text(special, R.id.tv_title));
        assertEquals("OK", text(special, R.id.btn_positive));
        ((EditText) special.findViewById(R.id.et_content)).setText("1234567");
        // OK passes et_content's text to buttonOkClick and closes the dialog; cancel is never
        // pressed, so "cancel" must not appear.
        special.findViewById(R.id.btn_positive).performClick();
        assertFalse(special.isShowing());
        assertEquals(Arrays.asList("find AB12", "back AB12", "3/1.5", "ok -1", "no -2", "amount 1234567"), got);
    }

    @Test
    public void buttonDialogsShowTextAndReachTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicks = new ArrayList<>();
        // One listener shared by every dialog below, so clicks collects which values from all of
        // them in press order.
        DialogInterface.OnClickListener record = (d, which) -> clicks.add(which);

        CommonOnebtnDialog one = new CommonOnebtnDialog.Builder(activity).setTitle("Notice")
                .setMessage("Saved").setPositiveButton("Got it", record).setCloseBtnListener(record).create();
        one.show();
        assertEquals("Notice", text(one, R.id.title));
        assertEquals("Saved", text(one, R.id.message));
        assertEquals("Got it", text(one, R.id.positiveButton));
        one.findViewById(R.id.positiveButton).performClick();
        // The close icon also goes through record, with which 0, and leaves the dialog closed.
        one.findViewById(R.id.iv_close).performClick();
        assertFalse(one.isShowing());

        OneButtonCommonDialog single = new OneButtonCommonDialog.Builder(activity)
                .setMessage("Done").setButton("Close", record).create();
        single.show();
        assertEquals("Done", text(single, R.id.message));
        assertEquals("Close", text(single, R.id.positiveButton));
        single.findViewById(R.id.positiveButton).performClick();

        ThreeChooseCustomDialog three = new ThreeChooseCustomDialog.Builder(activity).setTitle("Update")
                .setMessage("New version").setButtonOne("Now", record).setButtonTwo("Later", record)
                .setButtonThree("Skip", record).create();
        three.show();
        assertEquals("Update", text(three, R.id.title));
        assertEquals("New version", text(three, R.id.message));
        assertEquals("Skip", text(three, R.id.dialog_button_three));
        // Buttons one, two and three report -1, -2 and -3, the positive, negative and neutral
        // constants.
        for (int id : new int[]{R.id.dialog_button_one, R.id.dialog_button_two, R.id.dialog_button_three}) {
            three.findViewById(id).performClick();
        }

        CustomQrCodeDialog qr = new CustomQrCodeDialog.Builder(activity).setTitle("Scan to bind")
                .setMessage("Code 1234").setQrCode(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
                .setCloseListener(record).build();
        qr.show();
        assertEquals("Scan to bind", text(qr, R.id.title));
        assertEquals("Code 1234", text(qr, R.id.message));
        assertNotNull(((ImageView) qr.findViewById(R.id.qrCode)).getDrawable());
        qr.findViewById(R.id.close).performClick();
        // Traced: -1 and 0 from the first dialog, -1 from the single button, -1, -2, -3 from the
        // three-button dialog, 0 from the QR close.
        assertEquals(Arrays.asList(-1, 0, -1, -1, -2, -3, 0), clicks);
    }

    @Test
    public void pickersShowTheirDatesAndOptionsAndReachTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> got = new ArrayList<>();

        // The constructor shows the dialog itself; there is no show() call, so the test fetches it
        // as the latest dialog.
        DateSelectDialog date = new DateSelectDialog(activity);
        // monthIndex is read when the confirm view is clicked, and the final assertion reads it
        // again to build the same string.
        date.setConfirmTVClickListener(v -> got.add("date " + date.monthIndex));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("OK", text(shown, R.id.confrim));
        // The month LoopView's selected item must equal the dialog's monthIndex when it opens.
        assertEquals(date.monthIndex, ((LoopView) shown.findViewById(R.id.loopMonth)).getSelectedItem());
        shown.findViewById(R.id.confrim).performClick();
        shown.findViewById(R.id.close).performClick();
        // The close view dismisses the dialog.
        assertFalse(shown.isShowing());

        TimeSelectDialog time = new TimeSelectDialog();
        time.showTimeSelectDialog(activity);
        time.setConfirmTVClickListener(v -> got.add("time"));
        // showTimeSelectDialog leaves its dialog as the latest one, so its confirm view is reached
        // the same way.
        ShadowDialog.getLatestDialog().findViewById(R.id.confrim).performClick();

        // A fixed date, 20 May 2024, keeps the month header independent of the test machine's
        // clock.
        CalendarSelectDialog calendar = new CalendarSelectDialog(activity, new GregorianCalendar(2024, Calendar.MAY, 20).getTime());
        calendar.setOnDateChangeListener(d -> got.add("month"));
        calendar.show();
        assertEquals("2024年05月", text(calendar, R.id.textCurrentMonth));
        // layoutPre steps back one month, 2024年05月 to 2024年04月, and fires the date change listener
        // once, hence a single "month".
        calendar.findViewById(R.id.layoutPre).performClick();
        assertEquals("2024年04月", text(calendar, R.id.textCurrentMonth));

        VeticalMultilSelectDialog options = new VeticalMultilSelectDialog.Builder(activity)
                .setOneOptionText("Camera").setSecondOptionText("Album")
                .setOnItemClickListener((v, which) -> got.add("option " + which)).create();
        options.show();
        View content = options.getContentView();
        assertEquals("Album", text(content, R.id.tv_neutral));
        assertEquals("Cancel", text(content, R.id.btn_cancel));
        assertEquals(View.GONE, content.findViewById(R.id.btn_negative).getVisibility());
        // The second option sits on btn_neutral and reports which 1; cancel reports 3.
        content.findViewById(R.id.btn_neutral).performClick();
        content.findViewById(R.id.btn_cancel).performClick();
        // Idling the main looper for one second lets any posted or delayed dismissal work run
        // before isShowing is checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(options.isShowing());

        // A plain View rather than a dialog; the View overload of text reads it without showing
        // anything.
        CommonTopRemindYellowItem remind = new CommonTopRemindYellowItem(activity);
        remind.setText("Disk almost full");
        remind.setgRightTextClickListener(v -> got.add("upload"));
        assertEquals("Disk almost full", text(remind, R.id.remid_text));
        remind.findViewById(R.id.text_upload).performClick();
        // Expected order: date confirm, time confirm, month change, the two options, then the
        // banner's right text.
        assertEquals(Arrays.asList("date " + date.monthIndex, "time", "month", "option 1", "option 3", "upload"), got);
    }

    @Test
    public void refusedWaybillNumberShowsTheToastAndKeepsTheDialogOpen() throws Exception {
        java.lang.reflect.Field storage = TopActivityStorage.class.getDeclaredField("sTopActivityStorage");
        storage.setAccessible(true);
        storage.set(null, null); // as in a new process: an earlier test's storage watches another Application
        // After the reset, init binds toast display to this test's Application before the activity
        // is built.
        ToastUtil.init(RuntimeEnvironment.getApplication(), null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> got = new ArrayList<>();
        CustomInputDialogNew dialog = new CustomInputDialogNew.Builder(activity).setTitle("Waybill")
                .setShowInputMethod(false).setPositiveButton("Find", (d, input) -> got.add(input)).create();
        dialog.show();
        // "123" is refused: the toast appears, the listener is not called and the dialog stays
        // open, whereas AB12 went through in the earlier test.
        dialog.getEditText().setText("123");
        dialog.findViewById(R.id.positiveButton).performClick();
        // Runs queued main-thread work so the toast is recorded before its text is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(com.elmelix.util.toast.R.string.toast_invalidate_waybill), ShadowToast.getTextOfLatestToast());
        assertTrue(got.isEmpty());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void calendarForAPastDateShowsThatMonthsDays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Date> picked = new ArrayList<>();
        CalendarSelectDialog calendar = new CalendarSelectDialog(activity, new GregorianCalendar(2024, Calendar.MAY, 20).getTime());
        // Receives the Date of the tapped cell.
        calendar.setOnItemClickListener(picked::add);
        calendar.show();
        // Lets layout run so the grid has a nonzero size; Bitmap.createBitmap throws on a zero
        // width or height.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SimpleCalendarView grid = calendar.findViewById(R.id.calendarView);
        // Draws the grid once into an off-screen bitmap of its own size before any touch reaches
        // it.
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
        // 1 May 2024 is a Wednesday, so the 15th stands in row 2, column 3 of the Sunday-first grid.
        float x = grid.getWidth() * 3.5f / 7, y = grid.getHeight() * 2.5f / 6;
        // DOWN then UP at the same point form a tap; with a 700 by 600 grid, x is 350 and y is
        // 250, the middle of column index 3 and row index 2.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The tapped cell must map to the 15th of the shown month.
        assertEquals("2024-05-15", new SimpleDateFormat("yyyy-MM-dd").format(picked.get(0)));
    }
}
