/*
 * Shows SelectEditBean items as check boxes where a click leaves exactly one selected, by clearing
 * every other item's flag and redrawing the list. The selection and the edit text live on the
 * items. The nested CheckItemEdit binds each row's edit box to its item and is also used by
 * MultipleCheckItemAdapter.
 */
package com.elmelix.unite.comui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.bean.SelectEditBean;

import java.util.List;

/**
 * 单选列表，项可带输入框（SelectEditBean.showEdit）：选中一项会取消其它项。
 */
public class SingleCheckItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context mContext;
    private List<? extends SelectEditBean> mData;

    public SingleCheckItemAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<? extends SelectEditBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * The selected item, or null when none is selected.
     */
    @SuppressWarnings("unchecked")
    public <T extends SelectEditBean> T getCheckedItem() {
        // If the data arrives with several items already selected, the first one in list order is
        // returned until a click resolves the selection.
        if (mData != null) {
            for (SelectEditBean item : mData) {
                if (item.isSelected()) {
                    return (T) item;
                }
            }
        }
        return null;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comm_single_check, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final SelectEditBean item = mData.get(position);
        CheckBox checkBox = holder.getView(R.id.cb_item_single_check);
        checkBox.setText(item.getItemName());
        checkBox.setChecked(item.isSelected());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by identity, so equal but distinct items are never selected together;
                // clicking the already selected item keeps it selected after the rebind.
                for (SelectEditBean other : mData) {
                    other.setSelected(other == item);
                }
                // The whole list is rebound because the previously selected row, wherever it is,
                // must uncheck and hide its edit box.
                notifyDataSetChanged();
            }
        });
        CheckItemEdit.bind(holder, item);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The edit box of a check item: shown for items with showEdit, its text kept in the item.
     */
    static final class CheckItemEdit {
        static void bind(BaseViewHolder holder, final SelectEditBean item) {
            EditText editText = holder.getView(R.id.et_content);
            // The tag holds the watcher from this view's previous bind, which captured the old
            // item. It is removed before setText below, or that call would copy this item's text
            // into the old item.
            Object old = editText.getTag();
            if (old instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) old);
            }
            editText.setVisibility(item.isShowEdit() && item.isSelected() ? View.VISIBLE : View.GONE);
            editText.setHint(item.getEditHint());
            // Filters are reset on every bind because the view is recycled; a size of 0 or less
            // means no length limit.
            if (item.getEditSize() > 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getEditSize())});
            } else {
                editText.setFilters(new InputFilter[0]);
            }
            // Set before the new watcher is attached, so loading the text is not reported back to
            // the item as an edit.
            editText.setText(item.getEditText());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setEditText(s.toString());
                }
            };
            editText.addTextChangedListener(watcher);
            // Saved on the view so the next bind can remove it.
            editText.setTag(watcher);
        }
    }
}
