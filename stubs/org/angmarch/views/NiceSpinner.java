/*
 * Stand-in for NiceSpinner (org.angmarch.views, published on JitPack only, not Maven Central): only
 * the members the login screen calls. It shows the selected item as text; each tap selects the next
 * item and reports it.
 */
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    private int selected;
    private OnSpinnerItemSelectedListener listener;

    public NiceSpinner(Context context) {
        super(context);
        init();
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(v -> {
            if (items.isEmpty()) {
                return;
            }
            selected = (selected + 1) % items.size();
            setText(String.valueOf(items.get(selected)));
            if (listener != null) {
                listener.onItemSelected(this, v, selected, selected);
            }
        });
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        selected = 0;
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSpinnerItemSelectedListener {
        void onItemSelected(NiceSpinner parent, View view, int position, long id);
    }
}
