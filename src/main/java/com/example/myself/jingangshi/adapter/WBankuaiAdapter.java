/*
 * Shows WBKBean items in the layout passed to the constructor; the base adapter inflates rows and
 * calls convert once per bound row.
 */
package com.example.myself.jingangshi.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.WBKBean;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Set;

public class WBankuaiAdapter extends BaseQuickAdapter<WBKBean, BaseViewHolder> {
    private DecimalFormat df=new DecimalFormat("#.0");
    private Set<String> selectedName;
    public WBankuaiAdapter(@LayoutRes int layoutResId, @Nullable List<WBKBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WBKBean item) {
        // Concatenating with an empty string turns any name type into text, and a null name
        // appears as the word null.
        helper.setText(R.id.dt_choose_txt,""+item.getName());
    }
}
