/*
 * Binds each ranking entry of TongjiBean.ZeRankBean into a BaseQuickAdapter row, showing its pid
 * and its y1 value as text.
 */
package com.example.myself.jingangshi.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.TongjiBean;

import java.util.List;

public class TongjipaihangAdapter extends BaseQuickAdapter<TongjiBean.ZeRankBean, BaseViewHolder> {
    public TongjipaihangAdapter(@LayoutRes int layoutResId, @Nullable List<TongjiBean.ZeRankBean> data) {
        super(layoutResId, data);
    }

    /**
     * Both values are converted to text with "" so that non-String fields can be passed to
     * setText; a null shows as the text null.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TongjiBean.ZeRankBean item) {

        helper.setText(R.id.cjze_qye, item.getPid() + "");
        helper.setText(R.id.cjze_money, item.getY1() + "");
    }
}
