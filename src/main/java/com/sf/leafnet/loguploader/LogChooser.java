/*
 * Opens the log-date chooser screen and supplies the list adapter its rows can use.
 * showChooseLogDateDlg starts LogChooseActivity from any non-null context and skips rapid repeat
 * taps. LogDateAdapter keeps its own list of LogDateBean items and shows each one as a date label
 * with a checkbox. A tap on a row toggles that row while keeping at most two dates checked, and
 * getChoosed reads the checked dates back.
 */
package com.sf.leafnet.loguploader;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.leafnet.loguploader.bean.LogDateBean;
import com.sf.leafnet.loguploader.utils.FastClickUtils;
import com.sf.leafnet.loguploader.view.LogChooseActivity;

import java.util.ArrayList;
import java.util.List;

public class LogChooser{

    /**
     * Does nothing for a null context or when FastClickUtils.isNotFastClick() returns false.
     * NEW_TASK lets a non-Activity context start the screen, and CLEAR_TOP closes any screens
     * above an instance already in the task instead of stacking another.
     */
    public static void showChooseLogDateDlg(Context context) {
        if (context == null) {
            return;
        }
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        Intent intent = new Intent(context, LogChooseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static class LogDateAdapter extends RecyclerView.Adapter<LogDateAdapter.ViewHolder> {
        private final List<LogDateBean> mDates = new ArrayList<>();
        protected LayoutInflater mInflater;

        /**
         * Copies the bean references into mDates, so toggling a row changes the caller's beans,
         * but adding or removing items in the caller's list does not affect the adapter.
         */
        public LogDateAdapter(Context context, List<LogDateBean> dates) {
            mInflater = LayoutInflater.from(context);
            mDates.clear();
            mDates.addAll(dates);
            notifyDataSetChanged();
        }

        @Override
        public LogDateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mInflater.inflate(R.layout.rv_item_log_date, parent, false));
        }

        @Override
        public void onBindViewHolder(final LogDateAdapter.ViewHolder holder, final int position) {
            holder.tvDate.setText(mDates.get(position).getDate());
            holder.chkDate.setChecked(mDates.get(position).isChecked());
            holder.llChk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.chkDate.setChecked(!holder.chkDate.isChecked());
                    mDates.get(position).setChecked(holder.chkDate.isChecked());
                    int totalChk = 0;
                    for (LogDateBean bean : mDates) {
                        if (bean.isChecked()) {
                            totalChk++;
                        }
                    }
                    // Example: with two dates already checked, tapping a third makes totalChk 3,
                    // so that tap is undone and the third date stays unchecked. An uncheck is
                    // never reverted, because the condition needs the row to be checked.
                    if (totalChk > 2 && holder.chkDate.isChecked()) {
                        holder.chkDate.setChecked(false);
                        mDates.get(position).setChecked(false);
                    }
                }
            });
        }


        /**
         * Collects the date strings of the checked beans in list order, and returns an empty list
         * when nothing is checked.
         */
        public List<String> getChoosed(){
            List<String> result = new ArrayList<>();
            for (LogDateBean bean : mDates) {
                if (bean.isChecked()) {
                    result.add(bean.getDate());
                }
            }
            return result;
        }

        @Override
        public int getItemCount() {
            return mDates.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            protected CheckBox chkDate;
            protected TextView tvDate;
            protected View llChk;
            public ViewHolder(View itemView) {
                super(itemView);
                chkDate     =  itemView.findViewById(R.id.chk_date);
                tvDate      =  itemView.findViewById(R.id.tv_date);
                llChk       =  itemView.findViewById(R.id.ll_chk);
            }
        }
    }
}
