/*
 * Month-picker dialog: it shows one month of a SimpleCalendarView under a year-month title and
 * steps back or forward a month with two arrow layouts. Picking a day closes the dialog and passes
 * that date to the item listener. mCalendar holds the displayed month, mCurDate is set equal to it
 * after every step, and the calendar view is moved in step through prev and next. The isSigned
 * flag switches modes. In signed mode the forward arrow is not blocked and month changes are
 * reported as a yyyy-MM string. Otherwise forward stops at the current month and changes are
 * reported as the string form of a timestamp parsed from the title.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.utils.CalendarUtils;
import com.elmelix.unite.comui.utils.DateUtil;
import com.elmelix.unite.comui.utils.ViewUtils;
import com.elmelix.unite.comui.widget.SimpleCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarSelectDialog extends Dialog {

    /**
     * Window in milliseconds handed to ViewUtils.preventCombo on arrow clicks, used only in signed
     * mode.
     */
    private static final long TIME_TO_CLICK = 2000L;
    /**
     * 年月显示样式
     */
    public static final String yyyy_MM = "yyyy年MM月";

    /**
     * Starts at the present moment but is set to mCurDate in initProcess, before any arrow can be
     * clicked.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private Date mCurDate;//当前时间

    private SimpleCalendarView mSimpleCalendarView;

    private LinearLayout mLayoutPre, mLayoutNext;
    private TextView mTxtDate;
    /**
     * Only this image's enabled state is toggled. Clicks land on mLayoutNext, whose listener
     * applies the month limit itself.
     */
    ImageView mImgNext;

    private List<String> mDaysSelectList = new ArrayList<>();
    private List<String> daysList = new ArrayList<>(); //已签到列表
    /**
     * Set only by the constructor that takes it; the other constructors leave it false.
     */
    private boolean isSigned;

    private OnItemClickListener onItemClickListener;
    private OnDateChangeListener onDateChangeListener;

    public CalendarSelectDialog(Context context) {
        this(context, new Date());
    }

    public CalendarSelectDialog(Context context, Date curDate) {
        this(context, R.style.dialog, curDate);
    }

    public CalendarSelectDialog(Context context, int themeResId, Date curDate) {
        super(context, themeResId);
        mCurDate = curDate;
    }

    public CalendarSelectDialog(Context context, Date curDate, boolean isSigned) {
        this(context, R.style.dialog, curDate);
        this.isSigned = isSigned;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_comm_dialog_calendar_selector);
        // Order matters: the views must be looked up before initProcess fills them, and initArgs
        // needs mCalendar already set to mCurDate.
        initView();
        initProcess();
        initListener();
        initArgs();
    }

    /**
     * Enables the forward arrow except outside signed mode, when the shown month is in the current
     * year and not before the current month. For example, opening on the current month without
     * signing leaves it disabled.
     */
    private void initArgs() { //根据isSigned 设置下一月按钮是否可用
        int year = mCalendar.get(Calendar.YEAR);
        int currentYear = CalendarUtils.getCurrentYear();
        if (mCalendar.get(Calendar.MONTH) >= CalendarUtils.getCurrentMonth()
                && year == currentYear) {
            if (isSigned) {
                mImgNext.setEnabled(true);
            } else {
                mImgNext.setEnabled(false);
            }
        } else {
            mImgNext.setEnabled(true);
        }
    }

    private void initView() {
        mSimpleCalendarView = (SimpleCalendarView) findViewById(R.id.calendarView);
        mLayoutPre = (LinearLayout) findViewById(R.id.layoutPre);
        mLayoutNext = (LinearLayout) findViewById(R.id.layoutNext);
        mTxtDate = (TextView) findViewById(R.id.textCurrentMonth);
        mImgNext = (ImageView) findViewById(R.id.imgNext);
    }

    private void initProcess() {
        // Title and calendar both start from mCurDate, which is the constructor's date or the
        // present moment.
        String text = DateUtil.getCustomTime(mCurDate, yyyy_MM);
        mTxtDate.setText(text);
        mCalendar.setTime(mCurDate);
        mSimpleCalendarView.setNewDate(mCurDate);
    }

    private void initListener() {
        mLayoutPre.setOnClickListener(new View.OnClickListener() { //获得前一个月份
            @Override
            public void onClick(View view) {
                if (isSigned) {
                    // Only signed mode passes this layout to ViewUtils.preventCombo.
                    ViewUtils.preventCombo(mLayoutPre, TIME_TO_CLICK);
                }
                // Calendar.add rolls the year, so going back from the first month of a year lands
                // in the last month of the previous year.
                mCalendar.add(Calendar.MONTH, -1);
                mCurDate = mCalendar.getTime();
                mSimpleCalendarView.prev();
                String text = DateUtil.getCustomTime(mCurDate, yyyy_MM);
                mTxtDate.setText(text);
                // Stepping back can only re-enable the forward arrow, for example when leaving the
                // current month for the one before it; nothing here disables it.
                if (mCalendar.get(Calendar.MONTH) < CalendarUtils.getCurrentMonth() || mCalendar.get(Calendar.YEAR) < CalendarUtils.getCurrentYear()) {
                    mImgNext.setEnabled(true);
                }
                // Parses the title just written back into a timestamp, which is used only outside
                // signed mode.
                String time = String.valueOf(com.elmelix.unite.artemis.util.DateUtils.date2TimeStamp(text, yyyy_MM));
                if (isSigned) { //传入新的日期列表，外界做处理
                    mSimpleCalendarView.resetData(daysList);
                } else {
                    mSimpleCalendarView.setHasTaskDate(mDaysSelectList);
                }
                // Signed mode reports the month as yyyy-MM and other modes report the timestamp
                // string; nothing is sent when no listener is set.
                if (onDateChangeListener != null && isSigned) {
                    String textR = DateUtil.getCustomTime(mCurDate, "yyyy-MM");
                    onDateChangeListener.onDateChangeClick(textR);
                } else if (onDateChangeListener != null) {
                    onDateChangeListener.onDateChangeClick(time);
                }

            }
        });
        mLayoutNext.setOnClickListener(new View.OnClickListener() { //获得下一个月份
            @Override
            public void onClick(View view) {
                if (isSigned) {
                    ViewUtils.preventCombo(mLayoutNext, TIME_TO_CLICK);
                }
                // Outside signed mode, forward is refused once the shown month is in or after the
                // current year and not before the current month, and every field stays untouched.
                if (mCalendar.get(Calendar.YEAR) >= CalendarUtils.getCurrentYear() && mCalendar.get(Calendar.MONTH) >= CalendarUtils.getCurrentMonth() && !isSigned) {
                    return;
                }
                mCalendar.add(Calendar.MONTH, 1);
                int year = mCalendar.get(Calendar.YEAR);
                int currentYear = CalendarUtils.getCurrentYear();
                if (year == currentYear) { //年份等于当前年份时，可根据自定义的isSigned 进行设置
                    if (isSigned) {
                        mImgNext.setEnabled(true);
                    } else if (mCalendar.get(Calendar.MONTH) >= CalendarUtils.getCurrentMonth()) {
                        mImgNext.setEnabled(false);
                    }
                } else if (mCalendar.get(Calendar.MONTH) >= CalendarUtils.getCurrentMonth() && year < currentYear) {
                    mImgNext.setEnabled(true);
                }
                // mCurDate is updated only after the month is advanced, so the calendar view, the
                // title and the listener all see the new month.
                mCurDate = mCalendar.getTime();
                mSimpleCalendarView.next();
                String text = DateUtil.getCustomTime(mCurDate, yyyy_MM);
                mTxtDate.setText(text);
                String time = String.valueOf(com.elmelix.unite.artemis.util.DateUtils.date2TimeStamp(text, yyyy_MM));
                if (isSigned) {//传入新的日期列表，外界做处理
                    mSimpleCalendarView.resetData(daysList);
                } else {
                    mSimpleCalendarView.setHasTaskDate(mDaysSelectList);
                }
                if (onDateChangeListener != null && isSigned) {
                    String textR = DateUtil.getCustomTime(mCurDate, "yyyy-MM");
                    onDateChangeListener.onDateChangeClick(textR);
                } else if (onDateChangeListener != null) {
                    onDateChangeListener.onDateChangeClick(time);
                }

            }
        });
        mSimpleCalendarView.setOnSelectDateListener(new SimpleCalendarView.OnSelectDateListener() {//获取点击的日期信息

            @Override
            public void onSelectDate(Date date) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(date); //具体的放在调用方去做处理
                }
                // Dismisses after every pick, whether or not a listener is set, and the listener
                // runs first.
                dismiss();
            }

        });

    }

    // 日期选择的点击事件接口
    public interface OnItemClickListener {
        void onItemClick(Date date);
    }

    // 当前年月变换的监听事件
    public interface OnDateChangeListener {
        void onDateChangeClick(String date);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }

    /**
     * Needs the views set in onCreate, so it works only once the dialog has been created, for
     * example by show. It does not change the forward arrow's enabled state.
     */
    public void setNewDate(Date date) {
        mCurDate = date;
        mCalendar.setTime(date);
        mSimpleCalendarView.setNewDate(mCurDate);
        String text = DateUtil.getCustomTime(mCurDate, yyyy_MM);
        mTxtDate.setText(text);
    }

    //需要标记的日期
    public void setHasTaskDate(List<String> dates) {
        // Passes the dates straight to the calendar view, so like setNewDate it needs onCreate to
        // have run.
        mSimpleCalendarView.setHasTaskDate(dates);
    }

    //需要标记的签到日期
    public void setNormalSignedDay(List<String> dates) {
        // Hands the current mode to the calendar view along with the dates.
        mSimpleCalendarView.setNormalSignedDay(dates, isSigned);
    }

    //需要标记的补签日期
    public void setAbnormalSigned(List<String> dates) {
        mSimpleCalendarView.setAbnormalSigned(dates, isSigned);
    }

}
