/*
 * Lists the last seven dates, today first, lets the user tick some, and hands the chosen dates to
 * LogUploadManager on upload. The dates are built once in onCreate, and the adapter holds the
 * check state that the upload button reads back through getChoosed.
 */
package com.sf.leafnet.loguploader.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.leafnet.loguploader.LogChooser;
import com.sf.leafnet.loguploader.R;
import com.sf.leafnet.loguploader.bean.LogDateBean;
import com.sf.leafnet.loguploader.mgr.LogUploadManager;
import com.sf.leafnet.loguploader.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择要上传的日志日期（最多两天），确认后上传
 */
public class LogChooseActivity extends Activity {

    /**
     * Number of days offered, today first.
     */
    private static final int DAYS = 7;

    /**
     * Holds the rows' check state; it is a field so that the upload click can read it.
     */
    private LogChooser.LogDateAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_choose);

        List<LogDateBean> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Each pass formats the calendar day before stepping back one day, so index 0 is today and
        // index 6 is six days ago. Calendar handles month and year rollover.
        for (int i = 0; i < DAYS; i++) {
            dates.add(new LogDateBean(DateUtil.getTime(calendar.getTimeInMillis(), DateUtil.getDateFormat2()), false));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        mAdapter = new LogChooser.LogDateAdapter(this, dates);
        RecyclerView rvDates = findViewById(R.id.rv_log_date);
        rvDates.setLayoutManager(new LinearLayoutManager(this));
        rvDates.setAdapter(mAdapter);

        findViewById(R.id.btn_log_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_log_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> choosed = mAdapter.getChoosed();
                // An empty selection shows a hint and keeps the screen open instead of starting an
                // upload with no dates.
                if (choosed.isEmpty()) {
                    Toast.makeText(LogChooseActivity.this, R.string.choose_log_date, Toast.LENGTH_SHORT).show();
                    return;
                }
                LogUploadManager.getInstance().uploadLogs(choosed);
                finish();
            }
        });
    }
}
