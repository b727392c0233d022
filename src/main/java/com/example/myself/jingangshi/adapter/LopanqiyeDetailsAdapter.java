/*
 * Binds each QysBean to a row with the company name and its share, formatted by df and followed by
 * "%".
 */
package com.example.myself.jingangshi.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.LopanDetailsBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Developing companies of a project: company name and its share (bl, in percent).
 */
public class LopanqiyeDetailsAdapter extends BaseQuickAdapter<LopanDetailsBean.QysBean, BaseViewHolder> {

    /**
     * The pattern keeps at least one integer digit and at most two decimals and drops trailing
     * zeros, so 50.0 shows "50", 0.5 shows "0.5" and 33.333 shows "33.33".
     */
    private DecimalFormat df = new DecimalFormat("#0.##");

    public LopanqiyeDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<LopanDetailsBean.QysBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LopanDetailsBean.QysBean item) {
        helper.setText(R.id.qy_name, item.getQy() + "")
                .setText(R.id.qy_bl, df.format(item.getBl()) + "%");
    }
}
