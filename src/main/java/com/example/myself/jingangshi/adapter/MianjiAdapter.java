/*
 * Check list of area ranges: RangeCheckAdapter draws one row per MianjiBean and keeps each row's
 * check state; this class supplies only the label.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;

import com.example.myself.jingangshi.model.MianjiBean;

import java.util.List;

/**
 * Check list of MianjiBean ranges (see RangeCheckAdapter).
 */
public class MianjiAdapter extends RangeCheckAdapter<MianjiBean> {
    public MianjiAdapter(Context mContext, List<MianjiBean> lists) {
        super(mContext, lists);
    }

    /**
     * Called on each row bind for that row's label text.
     */
    @Override
    protected String nameOf(MianjiBean range) {
        return range.getRname();
    }
}
