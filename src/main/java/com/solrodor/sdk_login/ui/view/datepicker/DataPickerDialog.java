/*
 * Date picker that opens on year 1990, first month, first day. It allows only today or earlier and
 * reports the pick as zero-padded text.
 */
package com.solrodor.sdk_login.ui.view.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

/**
 * 出生日期选择，结果格式 yyyy-MM-dd
 */
public class DataPickerDialog extends DatePickerDialog {

    private OnSelectedListener onSelectedListener;

    public DataPickerDialog(Context context) {
        this(context, 0);
    }

    public DataPickerDialog(Context context, int theme) {
        // DatePicker months start at 0, so 0 here is the first month.
        super(context, theme, null, 1990, 0, 1);
        getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        setOnDateSetListener((view, year, month, dayOfMonth) -> {
            if (onSelectedListener != null) {
                // The month is shifted to 1-based and Locale.US keeps the digits ASCII, so (1990,
                // 0, 1) becomes "1990-01-01". With no listener set, the pick is dropped.
                onSelectedListener.onDateSelected(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        });
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onDateSelected(String date);
    }
}
