/*
 * Binds a list of BKBean rows for BaseQuickAdapter, writing each item's name into the
 * dt_choose_txt view of the row layout. The library inflates rows from layoutResId and calls
 * convert once for each bound row.
 */
package com.example.myself.jingangshi.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.BKBean;

import java.text.DecimalFormat;
import java.util.List;

public class BankuaiAdapter extends BaseQuickAdapter<BKBean,BaseViewHolder> {

    private DecimalFormat df = new DecimalFormat("#.0");

    public BankuaiAdapter(@LayoutRes int layoutResId, @Nullable List<BKBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BKBean item) {
        //板块
        helper.setText(R.id.dt_choose_txt, "" + item.getName());

    }
}
