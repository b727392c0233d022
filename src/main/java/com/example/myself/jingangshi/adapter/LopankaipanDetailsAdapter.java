package com.example.myself.jingangshi.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.level.PermitTextView;
import com.example.myself.jingangshi.model.LopanDetailsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Opening records of a project (现场/开盘): date and kind, units launched, units sold and their
 * average price, on-site visitors and the on-site notes. Sold units and price go through
 * PermitTextView, so visitors see "****".
 */
public class LopankaipanDetailsAdapter extends BaseQuickAdapter<LopanDetailsBean.XmmInfosBean, BaseViewHolder> {

    public LopankaipanDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<LopanDetailsBean.XmmInfosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LopanDetailsBean.XmmInfosBean item) {
        // cpsj is epoch milliseconds.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getCpsj()));
        helper.setText(R.id.kp_time, date + "开盘")
                .setText(R.id.kp_type, orNone(item.getCplx()))
                .setText(R.id.kp_tcts, "推出" + item.getTcts() + "套")
                .setText(R.id.kp_xcrs, "现场人数: " + orNone(item.getXcrs()))
                .setText(R.id.kp_zbms, orNone(item.getZbms()));
        ((PermitTextView) helper.getView(R.id.kp_cjts)).setText(Integer.valueOf(item.getCjts()), "套");
        ((PermitTextView) helper.getView(R.id.kp_cjjj)).setText(Double.valueOf(item.getCjjj()), "元/㎡");
    }

    private static String orNone(String s) {
        return s == null || s.length() == 0 ? "--" : s;
    }
}
