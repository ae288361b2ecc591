/*
 * Exercises comui widgets on a fresh Robolectric activity per test. Each test builds widgets in
 * code, attaches them through show or the activity's window, then reads text views by id, checks
 * visibility and taps views. Taps land in one clicks list, as view ids through record or as
 * strings and action constants from the widgets' own callbacks, so the assertions check both what
 * was tapped and in what order. The last test draws an empty picker and a watermark on a bitmap
 * canvas, the watermark on its own thread with a time limit.
 */
package com.elmelix.unite.comui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.widget.floatview.FeedbackBar;
import com.elmelix.unite.comui.widget.floatview.FeedbackBarLayout;
import com.elmelix.unite.comui.widget.popupwin.SFPhotoPopupWin;
import com.elmelix.unite.comui.widget.watermark.WaterMarkBgView;
import com.elmelix.unite.comui.widget.watermark.WaterMarkUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** comui's widgets inflate their layouts, show the text they are given and pass taps on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComuiWidgetsTest {
    private Activity activity;
    /**
     * Holds mixed element types (view ids, action constants and strings), compared against List.of
     * in tap order.
     */
    private final List<Object> clicks = new ArrayList<>();
    /**
     * Records the id of the tapped view; used where a widget takes a plain View.OnClickListener.
     */
    private final View.OnClickListener record = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clicks.add(v.getId());
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reads the text of a child TextView found by id under the given root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Placing the widget in the activity's content attaches it to a window; isShown is false for a
     * view that is not attached.
     */
    private void show(View view) {
        LinearLayout root = new LinearLayout(activity);
        root.addView(view);
        activity.setContentView(root);
    }

    @Test
    public void markLabelAndCardShowTextAndReportTaps() {
        MarkLabelView mark = new MarkLabelView(activity);
        mark.setOnClickListener(new MarkLabelView.OnClickListener() {
            @Override
            public void onClick(int type) {
                clicks.add(type);
            }
        });
        // With this preset style the action text stays gone and the icon is used instead.
        mark.setMarkLabelStyle(MarkLabelView.YELLOW_WARNING_WITH_ARROW_DEL_STYLE, "Low paper");
        LabelCardView card = new LabelCardView(activity);
        card.setContent("Orders");
        card.setCountText("5");
        card.setRedImageVisibily(View.VISIBLE);
        show(mark);
        ((ViewGroup) mark.getParent()).addView(card);

        assertEquals("Low paper", text(mark, R.id.tv_content));
        assertEquals(View.GONE, mark.findViewById(R.id.tv_action).getVisibility());
        mark.findViewById(R.id.tv_content).performClick();
        mark.findViewById(R.id.ib_action).performClick();
        // A MarkStyle with a button text shows that text as the action and hides the icon.
        mark.setMarkLabelStyle(new MarkLabelView.MarkStyle(0, 0, 0, "#333333", "#FFFFFF", "Fix"), "Jam");
        assertEquals("Fix", text(mark, R.id.tv_action));
        mark.findViewById(R.id.tv_action).performClick();
        assertEquals(View.GONE, mark.findViewById(R.id.ib_action).getVisibility());
        // One entry per tap above: content, then icon, then button.
        assertEquals(List.of(MarkLabelView.ACTION_CONTENT, MarkLabelView.ACTION_ICON, MarkLabelView.ACTION_BUTTON), clicks);

        assertEquals("Orders", text(card, R.id.tv_content));
        assertEquals("5", text(card, R.id.tv_count));
        assertTrue(card.findViewById(R.id.iv_red).isShown());
    }

    @Test
    public void topBarsShowTitleAndReachListeners() {
        ComTopBar bar = new ComTopBar(activity);
        XComTopBar xbar = new XComTopBar(activity);
        // The second bar joins the first in the same wrapper, so both are attached.
        show(bar);
        ((ViewGroup) bar.getParent()).addView(xbar);
        bar.setTitle("Schedule");
        bar.setLeftClick(record);
        bar.setUpTextOption("Save", record);
        // The same drawable and listener fill both right image slots.
        bar.setUpImgOption(R.drawable.topbar_comm_back, record, R.drawable.topbar_comm_back, record);
        bar.setLeftRedDot(true);
        assertEquals("Schedule", text(bar, R.id.title));
        assertEquals("Save", text(bar, R.id.right_text));
        // Each view is checked for visibility and tapped in turn, so record adds their ids in this
        // order.
        for (int id : new int[] {R.id.left_click, R.id.right_text, R.id.right_img_one, R.id.right_img_two}) {
            assertTrue(bar.findViewById(id).isShown());
            bar.findViewById(id).performClick();
        }
        assertTrue(bar.findViewById(R.id.red_dot).isShown());
        assertEquals(List.of(R.id.left_click, R.id.right_text, R.id.right_img_one, R.id.right_img_two), clicks);

        xbar.setTitle("Devices");
        xbar.setImageRightBtns(new int[] {R.drawable.topbar_comm_back}, record);
        assertEquals("Devices", text(xbar, R.id.tv_top_title));
        ViewGroup right = xbar.findViewById(R.id.ll_right);
        // The button added for the single drawable carries tag 0 and reports its tap to record.
        assertEquals(0, right.getChildAt(0).getTag());
        right.getChildAt(0).performClick();
        // Four taps from the first bar plus this one make five.
        assertEquals(5, clicks.size());
    }

    @Test
    public void subItemRowsShowLabelValueAndUnit() {
        NewSubItemView row = new NewSubItemView(activity);
        row.setLabel("Weight");
        row.setValue("12");
        row.setUnit("kg");
        // Required shows the not-null marker, which the loop below checks.
        row.setRequired(true);
        row.setValue2("Last in: today");
        row.setOnClickListener(record);
        show(row);
        assertEquals("Weight", text(row, R.id.tv_first));
        assertEquals("12", text(row, R.id.tv_second));
        assertEquals("kg", text(row, R.id.tv_unit));
        assertEquals("Last in: today", text(row, R.id.tv_latest_indepots_time));
        for (int id : new int[] {R.id.tv_not_null, R.id.tv_unit, R.id.tv_next, R.id.tv_latest_indepots_time}) {
            assertTrue(row.findViewById(id).isShown());
        }
        // No setter called here shows the file warning.
        assertFalse(row.findViewById(R.id.fileWarning).isShown());
        row.performClick();
        assertEquals(1, clicks.size());

        NewSubItemView limited = new NewSubItemView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLength, "3").build());
        limited.setValue("12345");
        assertEquals("123", text(limited, R.id.tv_second));

        // The editable row's layout (chosen by an XML attribute) holds the same views with an EditText value.
        View input = View.inflate(activity, R.layout.layout_comm_lanshou_input_subitem, null);
        assertTrue(input.findViewById(R.id.tv_second) instanceof EditText);
        for (int id : new int[] {R.id.tv_first, R.id.tv_not_null, R.id.tv_unit, R.id.fileWarning,
                R.id.tv_latest_indepots_time, R.id.tv_right_top}) {
            assertTrue(input.findViewById(id) instanceof TextView);
        }
        assertTrue(input.findViewById(R.id.tv_next) instanceof ImageView && input.findViewById(R.id.rl_right_top) != null);
    }

    @Test
    public void photoPopupButtonsReachTheCaller() {
        // The anonymous subclass overrides the two hooks the popup calls from its buttons.
        SFPhotoPopupWin popup = new SFPhotoPopupWin(activity) {
            @Override
            protected void onFromAlbum() {
                clicks.add("album");
            }

            @Override
            protected void onTakePhoto() {
                clicks.add("photo");
            }
        };
        popup.showPopup(activity.getWindow().getDecorView());
        assertTrue(popup.winIsShowing());
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = window.getContentView();
        assertEquals("Take photo", text(content, R.id.tv_take_photo));
        assertEquals("Cancel", text(content, R.id.tv_cancel));
        // Take photo both calls its hook and closes the popup.
        content.findViewById(R.id.tv_take_photo).performClick();
        assertFalse(popup.winIsShowing());
        // The popup is opened again and the test taps the content view captured from the first
        // window, so it expects that view to be reused.
        popup.showPopup(activity.getWindow().getDecorView());
        content.findViewById(R.id.tv_from_album).performClick();
        assertEquals(List.of("photo", "album"), clicks);
    }

    @Test
    public void watermarkAndFeedbackBarShowOnTheActivity() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The watermark view is added under the content frame and gets a WaterMarkBgView drawable
        // as its background.
        assertTrue(WaterMarkUtil.showWatermarkView(activity, content, "ACME"));
        assertTrue(activity.findViewById(R.id.tv_water_mark).getBackground() instanceof WaterMarkBgView);

        // Per the assertion below, one tap on the content yields contentClick followed by
        // dismissCallback.
        FeedbackBar.builder(activity).setTitle("Report sent").setLeftTopText("Screen 3")
                .setRightBottomText("12:00").setBottomText("Tap to view")
                .setActionClickListener(new FeedbackBar.ClickListener() {
                    @Override
                    public void contentClick() {
                        clicks.add("content");
                    }

                    @Override
                    public void dismissCallback() {
                        clicks.add("dismiss");
                    }
                }).show();
        // Searching from the decor view finds the bar's views wherever they sit in the window.
        View bar = activity.getWindow().getDecorView();
        assertEquals("Report sent", text(bar, R.id.tv_grab_title));
        assertEquals("Screen 3", text(bar, R.id.tv_top_left));
        assertEquals("12:00", text(bar, R.id.tv_bottom_right));
        assertEquals("Tap to view", text(bar, R.id.tv_bottom_bottom));
        assertTrue(bar.findViewById(R.id.tv_bottom_bottom).isShown());
        // The slide-in ends, as on drawn frames, which starts the bar's 5 s timer.
        View layout = bar.findViewById(R.id.tv_grab_title);
        // Walks up from the title to the enclosing FeedbackBarLayout, which holds the slide-in
        // animation.
        while (!(layout instanceof FeedbackBarLayout)) {
            layout = (View) layout.getParent();
        }
        // The first sample starts the animation at time 0; the second, 10 s later, lies past its
        // end and finishes it.
        layout.getAnimation().getTransformation(0, new Transformation());
        layout.getAnimation().getTransformation(10_000, new Transformation());
        bar.findViewById(R.id.tv_grab_title).performClick();
        assertEquals(List.of("content", "dismiss"), clicks);
        // A tap before the timer runs out stops it, so the bar is not dismissed a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("content", "dismiss"), clicks);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, as the watermark's spacing needs
    public void emptyPickerAndShortWatermarkDraw() throws InterruptedException {
        // A 300 by 300 bitmap gives both draws a real canvas.
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        PickerView picker = new PickerView(activity);
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        // Uses exact 300 px specs in both directions; the picker has no data when it is drawn.
        picker.measure(spec, spec);
        picker.layout(0, 0, 300, 300);
        picker.draw(canvas);

        // the watermark that WaterMarkUtil puts at a given index, on a view only 5 px high
        WaterMarkBgView mark = new WaterMarkBgView(activity, List.of("ACME"), -45, 12, 30, 0, 10);
        // The bounds are 100 px wide and 5 px high.
        mark.setBounds(0, 0, 100, 5);
        // A daemon thread carries the draw, so a draw that never returns cannot keep the test JVM
        // from exiting; join waits at most 5 s.
        Thread drawing = new Thread(() -> mark.draw(canvas));
        drawing.setDaemon(true);
        drawing.start();
        drawing.join(5000);
        // A thread still alive after the wait means the draw did not return within 5 s.
        assertFalse("the watermark never finishes drawing", drawing.isAlive());
    }
}
