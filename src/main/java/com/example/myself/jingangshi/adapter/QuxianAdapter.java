/*
 * Draws QXBean entries as selectable text items through BaseQuickAdapter, marking each one whose
 * name key is in the selectedName set.
 */
package com.example.myself.jingangshi.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.QXBean;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Set;

public class QuxianAdapter extends BaseQuickAdapter<QXBean, BaseViewHolder> {
    /**
     * The set is held as passed, not copied; setSelectedName does not redraw, so rows change only
     * after the adapter is refreshed.
     */
    private Set<String> selectedName;
    private DecimalFormat df = new DecimalFormat("#.0");

    public QuxianAdapter(@LayoutRes int layoutResId, @Nullable List<QXBean> data) {
        super(layoutResId, data);
    }

    public Set<String> getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(Set<String> selectedName) {
        this.selectedName = selectedName;
    }

    @Override
    protected void convert(BaseViewHolder holder, QXBean item) {
        // Selection is set in both branches because recycled views keep their previous state; a
        // null set leaves every item unselected.
        if (selectedName != null && selectedName.contains(CommonDropDownAdapter.getName(item))) {
            holder.getView(R.id.dt_choose_txt).setSelected(true);
        } else {
            holder.getView(R.id.dt_choose_txt).setSelected(false);
        }

        holder.setText(R.id.dt_choose_txt, "" + item.getName());
    }
}
