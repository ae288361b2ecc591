/*
 * Draws one month as a 6-row, 7-column grid of day numbers starting on Sunday, with today in red,
 * later days of the current month grayed unless signed, a filled circle on the selected cell and
 * outlined circles on marked days. onMeasure fixes the size, onLayout builds the cell sizes and
 * paints in Surface, and each onDraw rebuilds the grid from mCurDate, preselects the origin day
 * and paints. A touch-down picks and highlights a cell, and a touch-up reports that cell's date to
 * the listener under date rules. The setters fill hasTaskDate by day number, and next/prev move
 * the shown month. mCalendar is scratch state shared by every method, so getDownIndex depends on
 * it still holding the shown month from the last draw.
 */
package com.elmelix.unite.comui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elmelix.unite.comui.utils.CalendarUtils;
import com.elmelix.unite.comui.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 横向显示周日一
 */
public class SimpleCalendarView extends View implements View.OnTouchListener {

    /**
     * Holds sizes and paints; width and height come from onMeasure, while cell sizes and paints
     * are created only when onLayout calls Surface.init.
     */
    private Surface surface;

    //当前日期
    private Date mCurDate;

    /**
     * Reused by every method; after a draw it holds a date in the shown month, which getDownIndex
     * reads.
     */
    private Calendar mCalendar;
    /**
     * 当天日期，切换月份时不改变
     */
    private Date mOriginDate;

    /**
     * 一维数组，表示日历平面(长度6，宽度7的布局)中的每个日期
     */
    private int[] date = new int[42];

    /**
     * Grid index (0-41) of the highlighted cell, or -1 for none, which lets resetDownIndex
     * preselect the origin day.
     */
    private int mDownIndex = -1;
    /**
     * Last touched grid index, even when the highlight did not move; ACTION_UP reads the date
     * through it.
     */
    private int mDownIndexTmp = -1;
    /**
     * Indexed by day number, not grid index: 0 means no mark, 1 a blue outline and 2 a red
     * outline, so a mark applies to that day in whatever month is shown.
     */
    private int[] hasTaskDate = new int[42];
    private OnSelectDateListener onSelectDateListener;
    private List<String> normalSignedDaysList;//记录正常打卡的日期
    /**
     * When true, days after today in the current month are drawn normally, can be highlighted and
     * are reported on tap.
     */
    private boolean isSigned;

    public SimpleCalendarView(Context context) {
        super(context);
        init();
    }

    public SimpleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        surface = new Surface();
        surface.density = getResources().getDisplayMetrics().density;
        mCurDate = new Date();
        mOriginDate = mCurDate;
        mCalendar = Calendar.getInstance();

        setBackgroundColor(surface.bgColor);
        setOnTouchListener(this);
    }

    /**
     * 宽高固定为屏幕宽度的5/6和屏幕高度的2/5，xml布局中设置的宽高无效
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 1080×1920 screen gives 900×768 pixels, whatever the parent asks for.
        surface.width = getResources().getDisplayMetrics().widthPixels * 5 / 6;
        surface.height = getResources().getDisplayMetrics().heightPixels * 2 / 5;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(surface.width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(surface.height, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Cell sizes and every text size derive from width and height, so paints are rebuilt only
        // when the bounds change.
        if (changed){
            surface.init();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /*
        系统重绘方法，在需要重绘时(通过invalidate系列方法)调用
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid is rebuilt on every draw, so next, prev and setNewDate only need to change
        // mCurDate and invalidate; resetDownIndex must follow because it searches date[].
        resetData();
        resetDownIndex();

        for (int i = 0; i < date.length; i++) {
            if (date[i] == 0) {
                continue;
            }
            int column = i % 7;
            int row = i / 7;
            // posY serves as the text baseline, which is why the circles below are raised by 15%
            // of cellHeight to sit around the digits.
            float posX = surface.cellWidth * column + surface.cellWidth * 1f /2;//日期列表的中心x点
            float posY = surface.cellHeight * row + surface.cellHeight * 1f /2;//日期列表的中心y点
            // Example: cells of 128.6×128 give a radius of about 42.9.
            float radius = Math.max(surface.cellWidth /3, surface.cellHeight/3);

            // mCalendar still holds the shown month here, set by resetData or resetDownIndex.
            if (mCalendar.get(Calendar.YEAR) == CalendarUtils.getCurrentYear() && mCalendar.get(Calendar.MONTH) == CalendarUtils.getCurrentMonth() && (date[i] == CalendarUtils.getCurrentDayOfMonth())) {
                canvas.drawText(String.valueOf(date[i]), posX, posY, surface.cellCurrentTextPaint);
            } else {
                //当前日期后的日期，若已签到，则正常显示，否则显示为灰色
                if (mCalendar.get(Calendar.YEAR) == CalendarUtils.getCurrentYear() && mCalendar.get(Calendar.MONTH) == CalendarUtils.getCurrentMonth() && date[i] > CalendarUtils.getCurrentDayOfMonth()) {
                    if (isSigned) {
                        canvas.drawText(String.valueOf(date[i]), posX, posY, surface.datePaint);
                    } else {
                        canvas.drawText(String.valueOf(date[i]), posX, posY, surface.datePaintGray);
                    }
                } else {
                    canvas.drawText(String.valueOf(date[i]), posX, posY, surface.datePaint);
                }
            }

            // Drawn after the plain text so the filled circle hides it and the white digit is
            // painted on top.
            if (i == mDownIndex) {
                canvas.drawCircle(posX, posY-surface.cellHeight*0.15f, radius, surface.cellSelectedPaint);
                canvas.drawText(String.valueOf(date[i]), posX, posY, surface.cellSelectedTextPaint);
            }

            // Outlines are drawn last, over any highlight.
            int taskState = hasTaskDate[date[i]];
            if(taskState == 1){
                canvas.drawCircle(posX, posY-surface.cellHeight*0.15f, radius, surface.hasTaskCellBgPaint);
            } else if(taskState == 2){
                canvas.drawCircle(posX, posY-surface.cellHeight*0.15f, radius, surface.abnormalPaint);
            }
        }
    }


    private void resetData() {
        for (int i = 0; i < 42; i++) {
            date[i] = 0;
        }

        int actualMaximum, position;
        mCalendar.setTime(mCurDate);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Sunday (DAY_OF_WEEK 1) maps to column 0; a month starting on Wednesday gives position 3.
        position = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        mCalendar.add(Calendar.MONTH, 1);
        // Day 0 of the next month rolls back to the last day of the shown month, giving its
        // length.
        mCalendar.set(Calendar.DAY_OF_MONTH, 0);
        actualMaximum = mCalendar.get(Calendar.DAY_OF_MONTH);

        // Example: position 3 with 31 days fills indices 3 to 33; the largest case, position 6
        // with 31 days, ends at 36, inside 42.
        for (int i = position; i < (actualMaximum + position); i++) {
            date[i] = i - position + 1;
        }
    }

    private void resetDownIndex(){
        // Preselects mOriginDate's day only when nothing is selected and the shown month is the
        // origin month.
        if(mDownIndex == -1 && isSameMonthAndYear(mCurDate, mOriginDate)){
            mCalendar.setTime(mOriginDate);
            int curDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < date.length; i++) {
                if (date[i] == curDay) {
                    mDownIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * Formats both dates with the same year-month pattern and compares the strings, so day and
     * time of day are ignored.
     */
    private boolean isSameMonthAndYear(Date date1, Date date2){
        return DateUtil.getCustomTime(date1, "yyyy年MM月")
                .equals(DateUtil.getCustomTime(date2, "yyyy年MM月"));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every event, so the view keeps receiving the gesture through to
        // ACTION_UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getDownIndex(event.getX(), event.getY());
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                mCalendar.setTime(mCurDate);
                // Uses the touched cell rather than the highlighted one, so the rules below decide
                // on their own whether to report.
                int selectedDay = date[mDownIndexTmp];
                // A blank cell outside the month holds 0 and reports nothing.
                if (selectedDay != 0) {
                    mCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                    //大于当前时间的月份，且不是签到月，不给点击
                    if (mCalendar.get(Calendar.YEAR) < CalendarUtils.getCurrentYear()) {
                        onSelectDateListener.onSelectDate(mCalendar.getTime());
                    } else {
                        if (mCalendar.get(Calendar.YEAR) == CalendarUtils.getCurrentYear() && mCalendar.get(Calendar.MONTH) < CalendarUtils.getCurrentMonth()) {
                            onSelectDateListener.onSelectDate(mCalendar.getTime());
                        } else if (mCalendar.get(Calendar.YEAR) == CalendarUtils.getCurrentYear() && mCalendar.get(Calendar.MONTH) == CalendarUtils.getCurrentMonth() && !(selectedDay > CalendarUtils.getCurrentDayOfMonth())) {
                            onSelectDateListener.onSelectDate(mCalendar.getTime());
                        } else {
                            //当前日期后的日期，已签到时可点击
                            if (isSigned) {
                                onSelectDateListener.onSelectDate(mCalendar.getTime());
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return true;
    }

    public void getDownIndex(float eventX, float eventY) {
        // Example: a touch at (300, 200) on 128.6×128 cells gives column 2, row 1, index 9.
        int col = (int) (eventX / surface.cellWidth);
        int row = (int) (eventY / surface.cellHeight);
        mDownIndexTmp = 7 * row + col;
        if (isSigned) {//已签到
            mDownIndex = mDownIndexTmp;
        } else {
            //当前月的日期
            if (mCalendar.get(Calendar.YEAR) == CalendarUtils.getCurrentYear() && mCalendar.get(Calendar.MONTH) == CalendarUtils.getCurrentMonth() && !(date[mDownIndexTmp] > CalendarUtils.getCurrentDayOfMonth())) {
                mDownIndex = mDownIndexTmp;
            }
        }
    }

    public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
        this.onSelectDateListener = onSelectDateListener;
    }

    public interface OnSelectDateListener {
        void onSelectDate(Date date);
    }

    /**
     * Colors, geometry and paints; init must run after width and height are set.
     */
    private class Surface {
        public int cellSelectedColor = Color.parseColor("#2a9dff");
        public int cellCurrentDayColor = Color.parseColor("#F1474E");
        public int bgColor = Color.WHITE;

        private int textColorGray = Color.parseColor("#BEBEBE");
        private int textColor = Color.parseColor("#273238");

        public int width;//当前布局宽度，onMeasure中设置
        public int height;
        public float density;

        public Paint monthPaint;
        public Paint datePaint;
        public Paint datePaintGray;
        public Paint abnormalPaint;
        public Paint cellSelectedPaint;
        public Paint cellSelectedTextPaint;
        public Paint cellCurrentTextPaint;
        public Paint hasTaskCellBgPaint;

        public float monthHeight;
        public float cellWidth;
        public float cellHeight;

        public void init() {
            monthHeight = 0;
            // Example: 900/7 ≈ 128.6 and 768/6 = 128.
            cellWidth = width / 7f;
            cellHeight = (height) / 6f;

            monthPaint = new Paint();
            monthPaint.setColor(textColor);
            monthPaint.setAntiAlias(true);
            monthPaint.setTextSize(cellHeight*0.40f);

            datePaint = new Paint();
            datePaint.setColor(textColor);
            datePaint.setAntiAlias(true);
            datePaint.setTextAlign(Paint.Align.CENTER);
            // Text is 40% of the cell height, about 51 pixels for a 128-pixel cell.
            datePaint.setTextSize(cellHeight*0.40f);

            datePaintGray = new Paint();
            datePaintGray.setColor(textColorGray);
            datePaintGray.setAntiAlias(true);
            datePaintGray.setTextAlign(Paint.Align.CENTER);
            datePaintGray.setTextSize(cellHeight*0.40f);

            cellSelectedPaint = new Paint();
            cellSelectedPaint.setAntiAlias(true);
            cellSelectedPaint.setStyle(Paint.Style.FILL);
            cellSelectedPaint.setColor(cellSelectedColor);
            cellSelectedPaint.setTextSize(2f);

            cellSelectedTextPaint = new Paint();
            cellSelectedTextPaint.setColor(Color.WHITE);
            cellSelectedTextPaint.setTextAlign(Paint.Align.CENTER);
            cellSelectedTextPaint.setAntiAlias(true);
            cellSelectedTextPaint.setTextSize(cellHeight*0.40f);

            cellCurrentTextPaint = new Paint();
            cellCurrentTextPaint.setColor(cellCurrentDayColor);
            cellCurrentTextPaint.setTextAlign(Paint.Align.CENTER);
            cellCurrentTextPaint.setAntiAlias(true);
            cellCurrentTextPaint.setTextSize(cellHeight*0.40f);

            hasTaskCellBgPaint = new Paint();
            hasTaskCellBgPaint.setAntiAlias(true);
            // A stroke style outlines the day so the digit stays visible.
            hasTaskCellBgPaint.setStyle(Paint.Style.STROKE);
            hasTaskCellBgPaint.setColor(cellSelectedColor);
            hasTaskCellBgPaint.setTextSize(2f);

            abnormalPaint = new Paint();
            abnormalPaint.setAntiAlias(true);
            abnormalPaint.setStyle(Paint.Style.STROKE);
            abnormalPaint.setColor(Color.RED);
            abnormalPaint.setTextSize(2f);
        }
    }

    public void setNewDate(Date newDate) {
        // Moves both the shown and the origin month; clearing the selection lets resetDownIndex
        // preselect the new date's day.
        mCurDate = newDate;
        mOriginDate = newDate;
        mDownIndex = -1;
        invalidate();
    }

    /**
     * 设置有任务的日期背景颜色
     */
    public void setHasTaskDate(List<String> hasTaskDataArr) {
        for (int i = 0; i < hasTaskDate.length; i++) {
            hasTaskDate[i] = 0;
        }
        if(hasTaskDataArr != null && !hasTaskDataArr.isEmpty()){
            for (int i = 0; i < hasTaskDataArr.size(); i++) {
                String day = hasTaskDataArr.get(i);
                hasTaskDate[Integer.parseInt(day)] = 1;
            }
        }
        invalidate();
    }

    /**
     * 记录正常打卡的日期及是否已签到
     */
    public void setNormalSignedDay(List<String> normalSignedDays, boolean isSigned){
        this.isSigned = isSigned;
        this.normalSignedDaysList = normalSignedDays;
    }

    /**
     * 清除所有日期标记
     */
    public void resetData(List<String> hasTaskDataArr){
        for (int i = 0; i < hasTaskDate.length; i++) {
            hasTaskDate[i] = 0;
        }
        invalidate();
    }

    /**
     * 设置异常打卡日期背景，正常打卡日期取自setNormalSignedDay设置的列表
     */
    public void setAbnormalSigned(List<String> abnormalSignedDays, boolean isSigned){
        this.isSigned = isSigned;
        for (int i = 0; i < hasTaskDate.length; i++) {
            hasTaskDate[i] = 0;
        }
        // Normal days are written first and abnormal days then overwrite them, so a day in both
        // lists is drawn red.
        if(normalSignedDaysList != null && !normalSignedDaysList.isEmpty()){
            for (int i = 0; i < normalSignedDaysList.size(); i++) {
                String day = normalSignedDaysList.get(i);
                hasTaskDate[Integer.parseInt(day)] = 1;
            }
        }

        if(abnormalSignedDays != null && !abnormalSignedDays.isEmpty()){
            for (int i = 0; i < abnormalSignedDays.size(); i++) {
                String day = abnormalSignedDays.get(i);
                hasTaskDate[Integer.parseInt(day)] = 2;
            }
        }
        invalidate();
    }

    public void next() {
        mCalendar.setTime(mCurDate);
        // Calendar clamps the day, for example January 31 becomes the end of February; only the
        // month matters because resetData starts from day 1.
        mCalendar.add(Calendar.MONTH, 1);
        mCurDate = mCalendar.getTime();
        // mOriginDate is kept, so returning to the origin month preselects the origin day again.
        mDownIndex = -1;
        invalidate();
    }

    public void prev() {
        mCalendar.setTime(mCurDate);
        mCalendar.add(Calendar.MONTH, -1);
        mCurDate = mCalendar.getTime();
        mDownIndex = -1;
        invalidate();
    }

}
