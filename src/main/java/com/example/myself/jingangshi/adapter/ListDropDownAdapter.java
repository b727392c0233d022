/*
 * Draws each string as a drop-down row and highlights the row at checkItemPosition. setCheckItem
 * moves that position and redraws all rows.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.myself.jingangshi.R;

import java.util.List;

/**
 * Single-select drop-down list of strings, drawn like GridCodePopWindowAdapter. A
 * checkItemPosition of -1 means no row is selected.
 */
public class ListDropDownAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Starts at -1, so no row is highlighted until setCheckItem is called.
     */
    private int checkItemPosition = -1;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * -1 clears the highlight.
     */
    public void setCheckItem(int checkItemPosition) {
        this.checkItemPosition = checkItemPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list (e.g. data not loaded yet) shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids change when the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView text;
        // A recycled row keeps its TextView in the tag, so findViewById runs only once per
        // inflated row.
        if (view != null) {
            text = (TextView) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            text = view.findViewById(R.id.text);
            view.setTag(text);
        }
        text.setText(list.get(i));
        // Both branches set the colour and the background, because a recycled row still has the
        // colours of the row it showed before.
        if (checkItemPosition == i) {
            text.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            text.setBackgroundResource(R.color.back_bar_top);
        } else {
            text.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            text.setBackgroundResource(R.color.white);
        }
        return view;
    }
}
