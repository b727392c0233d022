package com.example.myself.jingangshi.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.LopanDetailsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Supply batches of a project (预展): batch date, property kind and room type, units and area
 * supplied, the area range and the filing price.
 */
public class LopanyuzhenAdapter extends BaseQuickAdapter<LopanDetailsBean.GysjStatsBean, BaseViewHolder> {

    public LopanyuzhenAdapter(@LayoutRes int layoutResId, @Nullable List<LopanDetailsBean.GysjStatsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LopanDetailsBean.GysjStatsBean item) {
        // y1 is the batch date in epoch milliseconds.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getY1()));
        String wy = item.getS_wy() == null ? "--" : item.getS_wy();
        if (item.getS_hx() != null) {
            wy = wy + " " + item.getS_hx();
        }
        helper.setText(R.id.yz_time, date)
                .setText(R.id.yz_wy, wy)
                .setText(R.id.yz_gyts, "供应" + String.format("%.0f", item.getGyts()) + "套")
                .setText(R.id.yz_gymj, "面积" + String.format("%.0f", item.getGymj()) + "m²")
                .setText(R.id.yz_mj, String.format("%.0f", item.getZxmj()) + "-" + String.format("%.0f", item.getZdmj()) + "m²");
        // Only a positive price is shown, as in XiangmuyuzhenAdapter; the fraction is dropped.
        if (item.getXxjj() > 0) {
            helper.setText(R.id.yz_jj, "均价" + (int) item.getXxjj() + "元/m²");
        } else {
            helper.setText(R.id.yz_jj, "均价--元/m²");
        }
    }
}
