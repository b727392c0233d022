/*
 * Binds items of any type into a selectable dt_choose_txt view, taking the text from
 * CommonDropDownAdapter.getName. The view is marked selected when that name is in selectedName.
 * Each matched name is removed from the set when it is drawn, so the set only marks the first bind
 * of a matching row.
 */
package com.example.myself.jingangshi.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommonQuickAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {

    private Set<String> selectedName = new HashSet<>();

    public CommonQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public Set<String> getSelectedName() {
        return selectedName;
    }


    /**
     * Adds to the current set rather than replacing it; a null argument throws.
     */
    public void setSelectedName(Set<String> set2) {
        this.selectedName.addAll(set2);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (selectedName != null && selectedName.contains(CommonDropDownAdapter.getName(item))) {
            helper.getView(R.id.dt_choose_txt).setSelected(true);
            // After this removal, a later rebind of the same row (for example after scrolling)
            // shows it unselected unless the name is added again.
            selectedName.remove(CommonDropDownAdapter.getName(item));
        } else {
            helper.getView(R.id.dt_choose_txt).setSelected(false);
        }

        helper.setText(R.id.dt_choose_txt,""+CommonDropDownAdapter.getName(item));

    }
}
