package com.example.myself.jingangshi.tuisonghistory;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.HistoryBean1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Push history rows: the message text and its publish time. Taps on history_lin go to the
 * caller's child click listener.
 */
public class HistoryAdapter extends BaseQuickAdapter<HistoryBean1, BaseViewHolder> {

    public HistoryAdapter(@LayoutRes int layoutResId, @Nullable List<HistoryBean1> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryBean1 item) {
        // publishTime is epoch milliseconds as text, as the history file is written.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(item.getPublishTime())));
        helper.setText(R.id.history_msg, item.getMsg() + "")
                .setText(R.id.history_time, time);
        helper.addOnClickListener(R.id.history_lin);
    }
}
