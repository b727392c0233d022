/*
 * Fills RangeCheckAdapter with JunjiaBean items, giving each row the item's rname as its label.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;

import com.example.myself.jingangshi.model.JunjiaBean;

import java.util.List;

/**
 * Check list of JunjiaBean ranges (see RangeCheckAdapter).
 */
public class JunjiaAdapter extends RangeCheckAdapter<JunjiaBean> {
    public JunjiaAdapter(Context mContext, List<JunjiaBean> lists) {
        super(mContext, lists);
    }

    @Override
    protected String nameOf(JunjiaBean range) {
        return range.getRname();
    }
}
