/*
 * Extends the Material tab bar so tab text can take a pixel size from the tabTextSize attribute
 * and is drawn fake-bold while selected. The first child of the tab bar is the strip that holds
 * one view per tab; it is cached at construction and every method looks tabs up in it by position.
 * Each added tab is adjusted in a posted runnable: its inner text view is reached by reflection,
 * given the size and bold state, and the tab view is narrowed to the text width with equal side
 * margins. The class also listens to its own selection events and toggles bold on the text view at
 * child index 1 of the selected and unselected tab views.
 */
package com.elmelix.unite.comui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.elmelix.unite.comui.R;

import java.lang.reflect.Field;

/**
 * 支持TextSize的TabLayout和fakeBold功能
 */
public class V2TabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    /**
     * Pixel size read from the tabTextSize attribute. It stays 0 when the attribute is absent or
     * the view is built without attributes, and 0 keeps the tab's own text size.
     */
    private int mTabTextSize;
    private LinearLayout mTabStrip;

    public V2TabLayout(Context context) {
        this(context, null);
    }

    public V2TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.V2TabLayout, 0, 0);
            mTabTextSize = a.getDimensionPixelOffset(R.styleable.V2TabLayout_tabTextSize, 0);
            a.recycle();
        }
        // Tab views are fetched from this strip by tab position, so it is read here, after the
        // superclass constructor has built it.
        mTabStrip = (LinearLayout) getChildAt(0);
        // Registering itself is what lets onTabSelected and onTabUnselected toggle bold.
        addOnTabSelectedListener(this);
    }

    @Override
    public void addTab(Tab tab, final int position, final boolean setSelected) {
        super.addTab(tab, position, setSelected);

        // Deferred to the view's message queue so the tab view has a chance to be laid out first.
        // Widths read below can still be 0, and the measure fallback covers that case.
        post(new Runnable() {
            @Override
            public void run() {

                View tabView = mTabStrip.getChildAt(position);
                try {

                    // Reads a private field of the tab view class; if it is not found, the catch
                    // below prints the error and this tab is left unchanged.
                    Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                    mTextViewField.setAccessible(true);

                    TextView mTextView = (TextView) mTextViewField.get(tabView);
                    // 设置字体大小
                    if (mTabTextSize > 0) {
                        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
                    }
                    // 设置是否选中加粗
                    TextPaint paint = mTextView.getPaint();
                    paint.setFakeBoldText(setSelected);
                    // Computed before the padding is cleared. For example, a 200 px tab around an
                    // 80 px text gives 60 px margins on each side.
                    int margin = (tabView.getWidth() - mTextView.getWidth()) / 2;

                    tabView.setPadding(0, 0, 0, 0);

                    int width = mTextView.getWidth();
                    if (width == 0) {
                        // A measure spec of 0 is UNSPECIFIED, so the text view reports its natural
                        // width.
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onTabSelected(Tab tab) {

        int position = tab.getPosition();
        LinearLayout tabView = (LinearLayout) mTabStrip.getChildAt(position);
        // Assumes the tab view is a LinearLayout whose second child is the label; any other tab
        // layout would fail at these casts.
        TextView textView = (TextView) tabView.getChildAt(1);
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(true);
    }

    @Override
    public void onTabUnselected(Tab tab) {
        int position = tab.getPosition();
        LinearLayout tabView = (LinearLayout) mTabStrip.getChildAt(position);
        TextView textView = (TextView) tabView.getChildAt(1);
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(false);
    }

    @Override
    public void onTabReselected(Tab tab) {

    }
}
