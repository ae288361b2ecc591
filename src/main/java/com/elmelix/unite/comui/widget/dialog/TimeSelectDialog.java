/*
 * Shows a bottom-anchored alert dialog with four wheels for month, day, hour and minute, starting
 * at the current time. It keeps the chosen year and zero-based indices in public fields for a
 * confirm handler to read. The month wheel starts at the current month; picking a later month
 * recomputes the year and rebuilds the day list. showTimeSelectDialog must run before
 * setConfirmTVClickListener, because the confirm view is found there.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.utils.ExceptionDateUtil;
import com.elmelix.unite.comui.widget.dialog.loopview.LoopView;
import com.elmelix.unite.comui.widget.dialog.loopview.OnItemSelectedListener;

import java.util.Calendar;

/**
 * 时间选择
 */
public class TimeSelectDialog {
    /**
     * Reset to the current time each time the dialog opens. All starting wheel values come from
     * it.
     */
    public long time;

    public void showTimeSelectDialog(final Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.style_com_courier_dialog_select_time_loop);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_comm_select_time_loop, null);
        // builder.show() creates and shows the dialog. Its window is then reused: the content is
        // replaced, anchored to the bottom and given the slide animation.
        dialog = builder.show();
        dialog.setContentView(mView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.style_com_courier_popup_anim_bottom);

        ImageView close = (ImageView) mView.findViewById(R.id.close);
        // Kept in a field so setConfirmTVClickListener can attach the caller's handler later.
        confirmTV = (TextView) mView.findViewById(R.id.confrim);
        final LoopView loopMonth = (LoopView) mView.findViewById(R.id.loopMonth);
        final LoopView loopDay = (LoopView) mView.findViewById(R.id.loopDay);
        final LoopView loopHour = (LoopView) mView.findViewById(R.id.loopHour);
        final LoopView loopMinute = (LoopView) mView.findViewById(R.id.loopMinute);

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        time = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        year = calendar.get(Calendar.YEAR);
        // Fixed at opening time, so the month listener can derive the year again for any
        // selection.
        final int startYear = year;
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Month and day are stored zero-based while hour and minute are used directly; for example
        // 5 March gives monthIndex 2 and dayIndex 4.
        monthIndex = (currentMonth - 1);
        dayIndex = (day - 1);
        hourIndex = hour;
        minuteIndex = minute;

        loopMonth.setTextSize(20);
        loopDay.setTextSize(20);
        loopHour.setTextSize(20);
        loopMinute.setTextSize(20);
        // set items

        loopMonth.setItems(ExceptionDateUtil.createMonthListFor2(mContext, currentMonth));
        // The month wheel does not wrap around, so it runs from the current month forward.
        loopMonth.setNotLoop();
        // The first day list matches the current month's length.
        loopDay.setItems(ExceptionDateUtil.createDayList(year, monthIndex + 1, mContext));
        loopHour.setItems(ExceptionDateUtil.createHourList(mContext));
        loopMinute.setItems(ExceptionDateUtil.createMinuteList(mContext));

        // set initial position
        loopMonth.setInitPosition(0);
        loopDay.setInitPosition(dayIndex);
        loopHour.setInitPosition(hourIndex);
        loopMinute.setInitPosition(minuteIndex);

        // set listener
        loopMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // month list starts at the current month and wraps past December
                monthIndex = index + currentMonth > 12 ? index + currentMonth - 13 : index
                        + currentMonth - 1;
                year = index + currentMonth > 12 ? startYear + 1 : startYear;
                loopDay.setItems(ExceptionDateUtil.createDayList(year, monthIndex + 1, mContext));
                // The day list is rebuilt for the chosen month and year so that its length matches
                // that month.
                loopDay.resetCurrentSelect();
            }
        });
        loopDay.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index is zero-based, so the chosen day of the month is dayIndex + 1.
                dayIndex = index;
            }
        });
        loopHour.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hourIndex = index;
            }
        });
        loopMinute.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minuteIndex = index;
            }
        });
    }

    /**
     * Has an effect only after showTimeSelectDialog has found the confirm view. The handler reads
     * the public fields and calls dismiss() itself.
     */
    public void setConfirmTVClickListener(View.OnClickListener listener) {
        if (confirmTV != null) {
            confirmTV.setOnClickListener(listener);
        }
    }

    /**
     * 年
     */
    public int year = 0;
    /**
     * 月
     */
    public int monthIndex = 0;
    /**
     * 日时间索引
     */
    public int dayIndex = 0;
    /**
     * 小时
     */
    public int hourIndex = 0;
    /**
     * 分钟
     */
    public int minuteIndex = 0;
    private TextView confirmTV;
    /**
     * One-based month at opening time, used as the offset that maps month wheel positions back to
     * calendar months.
     */
    private int currentMonth;
    /**
     * Null until showTimeSelectDialog runs, which dismiss() checks for.
     */
    private AlertDialog dialog;

    /**
     * 隐藏
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
