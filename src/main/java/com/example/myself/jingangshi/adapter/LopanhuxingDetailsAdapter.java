/*
 * Binds each HxInfosBean to a row. Four text fields go through orNone, and the plan picture from
 * getHxtzp goes to ImageLoader.
 */
package com.example.myself.jingangshi.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.LopanDetailsBean;
import com.example.myself.jingangshi.utils.ImageLoader;

import java.util.List;

/**
 * Main room types of a project (主力户型): plan picture, name, property kind, units and fit-out.
 * Empty values show "--".
 */
public class LopanhuxingDetailsAdapter extends BaseQuickAdapter<LopanDetailsBean.HxInfosBean, BaseViewHolder> {

    public LopanhuxingDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<LopanDetailsBean.HxInfosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LopanDetailsBean.HxInfosBean item) {
        // The labels stay even when a value is missing, so a null or empty unit count shows "套数:
        // --".
        helper.setText(R.id.hx_name, orNone(item.getHm()))
                .setText(R.id.hx_wy, "物业: " + orNone(item.getWy()))
                .setText(R.id.hx_ts, "套数: " + orNone(item.getTs()))
                .setText(R.id.hx_zxzk, "装修: " + orNone(item.getZxzk()));
        ImageLoader.loadImage(item.getHxtzp(), (ImageView) helper.getView(R.id.hx_img));
    }

    private static String orNone(String s) {
        // Only null and the empty string become "--". A string of spaces is shown as it is.
        return s == null || s.length() == 0 ? "--" : s;
    }
}
