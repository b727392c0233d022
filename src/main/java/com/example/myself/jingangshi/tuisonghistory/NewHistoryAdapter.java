package com.example.myself.jingangshi.tuisonghistory;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.example.myself.jingangshi.model.HistoryBean1;

import java.util.List;

/**
 * Rows of the "new" (not yet viewed) push messages; drawn like HistoryAdapter.
 */
public class NewHistoryAdapter extends HistoryAdapter {

    public NewHistoryAdapter(@LayoutRes int layoutResId, @Nullable List<HistoryBean1> data) {
        super(layoutResId, data);
    }
}
