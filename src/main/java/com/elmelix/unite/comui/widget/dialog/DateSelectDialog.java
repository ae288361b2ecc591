/*
 * Shows a bottom-anchored dialog with four wheels for month, day, hour and minute, preset to the
 * current time. The constructor creates and displays the dialog at once, then inflates the layout,
 * wires the wheel and close listeners, fills the wheels from ExceptionDateUtil and positions each
 * wheel. The user's choice is kept only in the four index fields, and picking a month refills the
 * day wheel for that month. Callers read those indexes inside the listener they attach to the
 * confirm button.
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
import java.util.List;

/**
 * <pre>
 *     desc   : 选择时间的弹框
 * </pre>
 */

public class DateSelectDialog {
    //确定按钮
    private TextView confirmTV;
    //关闭按钮，点击后弹框消失
    private ImageView closeIV;
    //上下文
    private Context mContext;
    //弹框
    private AlertDialog dialog;
    //时间
    public long time;
    //年
    public int year = 0;
    //日
    public int day = 0;
    //月
    public int month = 0;
    //时
    public int hour = 0;
    //分
    public int minute = 0;

    //当前已经选中的月份是第几项
    public int monthIndex = 0;
    //当前已经选中的天数是第几项
    public int dayIndex = 0;
    //当前已经选中的小时是第几项
    public int hourIndex = 0;
    //当前已经选中的分钟是第几项
    public int minuteIndex = 0;

    //月的滚动轮控件
    private LoopView monthLoop;
    //日期的滚动轮控件
    private LoopView dayLoop;
    //小时的滚动轮控件
    private LoopView hourLoop;
    //分钟的滚动轮控件
    private LoopView minuteLoop;

    /**
     * The dialog is visible as soon as construction ends; showDialog() is only needed after a
     * dismiss.
     */
    public DateSelectDialog(Context context) {
        this.mContext = context;
        //初始化选择日期弹框
        initDateSelectDialog();
    }

    /**
     * 初始化选择日期弹框
     */
    private void initDateSelectDialog() {
        //创建弹框
        createDialog();
        //设置弹框的显示位置以及动画样式
        setWindowStyle();
        //初始化控件
        initView();
        //初始化项的选择事件
        initItemSelectListener();
        //初始化当前时间
        initCurrentDate();
        //给每个滚动轮赋值
        initItemData();
        //设置当前选择项的位置
        initCurrentSelectIndex();
    }

    /**
     * 创建弹框
     */
    private void createDialog() {
        // AlertDialog.Builder.show() creates and displays the dialog in one step, which also gives
        // setWindowStyle() a window to configure.
        dialog = new AlertDialog.Builder(mContext, R.style.style_com_courier_dialog_select_time_loop).show();
    }

    /**
     * 设置弹框的显示位置以及动画样式
     */
    private void setWindowStyle() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.style_com_courier_popup_anim_bottom);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_comm_select_time_loop, null);
        // Replaces the AlertDialog's own content with this layout, so only the wheels and buttons
        // found below are shown.
        dialog.setContentView(view);
        closeIV = (ImageView) view.findViewById(R.id.close);
        confirmTV = (TextView) view.findViewById(R.id.confrim);
        monthLoop = (LoopView) view.findViewById(R.id.loopMonth);
        dayLoop = (LoopView) view.findViewById(R.id.loopDay);
        hourLoop = (LoopView) view.findViewById(R.id.loopHour);
        minuteLoop = (LoopView) view.findViewById(R.id.loopMinute);
    }

    /**
     * 初始化当前时间
     */
    private void initCurrentDate() {
        // Captured once; later wheel selections update the index fields, not these values.
        time = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;//设置月的时候一定要加1
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    /**
     * 设置当前选择项的位置
     */
    private void initCurrentSelectIndex() {
        // Maps values to wheel positions: on 15 March at 09:05 month 3 gives index 2, day 15 gives
        // 14, hour 9 gives 9 and minute 5 gives 5.
        monthIndex = month - 1;
        dayIndex = day - 1;
        hourIndex = hour;
        minuteIndex = minute;
        monthLoop.setInitPosition(monthIndex);
        dayLoop.setInitPosition(dayIndex);
        hourLoop.setInitPosition(hourIndex);
        minuteLoop.setInitPosition(minuteIndex);
    }

    /**
     * 给每个滚动轮赋值
     */
    private void initItemData() {
        List<String> months = ExceptionDateUtil.createMonthList(mContext);
        // The first day list comes from today's date, while month changes later rebuild it with
        // createDayList().
        List<String> days = ExceptionDateUtil.getDayAndTomorrowList(year, month, day, mContext);
        List<String> hours = ExceptionDateUtil.createPartOfHourList(mContext);
        List<String> minutes = ExceptionDateUtil.createMinuteList(mContext);
        setItemData(months, days, hours, minutes);
    }

    /**
     * 初始化项的选择事件
     */
    private void initItemSelectListener() {
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        monthLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                monthIndex = index;
                // The wheel index is zero-based, so index 1 asks for the days of month 2 of the
                // year captured at construction.
                dayLoop.setItems(ExceptionDateUtil.createDayList(year, monthIndex + 1, mContext));
                dayLoop.resetCurrentSelect();
            }
        });
        dayLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                dayIndex = index;
            }
        });
        hourLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hourIndex = index;
            }
        });
        minuteLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minuteIndex = index;
            }
        });
    }

    /**
     * 设置数据项文字的大小
     */
    public void setItemTextSize(int monthTextSize, int dayTextSize, int hourTextSize, int minuteTextSize) {
        monthLoop.setTextSize(monthTextSize);
        dayLoop.setTextSize(dayTextSize);
        hourLoop.setTextSize(hourTextSize);
        minuteLoop.setTextSize(minuteTextSize);
    }

    /**
     * 设置数据项文字的颜色
     */
    public void setItemTextColor(int itemTextColor) {
        monthLoop.setTextColor(itemTextColor);
        dayLoop.setTextColor(itemTextColor);
        hourLoop.setTextColor(itemTextColor);
        minuteLoop.setTextColor(itemTextColor);
    }

    /**
     * 设置数据项的可见性
     */
    public void setItemVisible(int monthVisibility, int dayVisibility, int hourVisibility, int minuteVisibility) {
        monthLoop.setVisibility(monthVisibility);
        dayLoop.setVisibility(dayVisibility);
        hourLoop.setVisibility(hourVisibility);
        minuteLoop.setVisibility(minuteVisibility);
        // Every call also stops the day wheel from wrapping around, whatever visibilities are
        // passed.
        dayLoop.setNotLoop();
    }

    /**
     * 设置滚动轮显示的数据
     */
    public void setItemData(List<String> months, List<String> days, List<String> hours, List<String> minutes) {
        // setItems for each wheel; initCurrentSelectIndex() runs after this so the positions apply
        // to filled wheels.
        monthLoop.setItems(months);
        dayLoop.setItems(days);
        hourLoop.setItems(hours);
        minuteLoop.setItems(minutes);
    }

    /**
     * 设置确定按钮的点击事件
     */
    public void setConfirmTVClickListener(View.OnClickListener onClickListener) {
        // With no listener set, tapping confirm does nothing and the dialog stays open.
        if (null != confirmTV) {
            confirmTV.setOnClickListener(onClickListener);
        }
    }

    /**
     * 关闭弹框
     */
    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * 显示弹框
     */
    public void showDialog() {
        // The isShowing() check makes repeated calls harmless while the dialog is already on
        // screen.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
