/*
 * Shows a string array as a single-choice drop-down list made of item_default_drop_down rows.
 * setCheckItem stores one chosen position and redraws. fillValue then gives that row the selected
 * colours and every other row the plain ones. The value -1 means nothing is chosen, which is the
 * starting state.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.myself.jingangshi.R;

public class GridCodePopWindowAdapter extends BaseAdapter {

    private String[] countryGridCode;
    private Context context;
    /**
     * -1 means no choice. Any other value is compared with row positions, so a value outside
     * 0..length-1 leaves every row unselected.
     */
    private int checkItemPosition = -1;

    public GridCodePopWindowAdapter(String[] countryGridCode, Context context) {
        this.countryGridCode = countryGridCode;
        this.context = context;
        notifyDataSetChanged();
    }

    public void setCheckItem(int checkItemPosition) {
        //调用getView
        this.checkItemPosition = checkItemPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array shows an empty list.
        return countryGridCode == null ? 0 : countryGridCode.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view != null) {
            // Reuses the holder kept in the tag of a recycled row, so findViewById runs only once
            // per inflated view.
            viewHolder = (ViewHolder) view.getTag();
        } else {//缓存中不存在，new
            view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        fillValue(i, viewHolder);
        return view;
    }

    private void fillValue(int position, ViewHolder viewHolder) {
        // Both colours are set on every path because rows are reused; otherwise a recycled row
        // would keep the highlight of the row it showed before.
        viewHolder.mText.setText(countryGridCode[position]);
        //设置选中效果    checkItem为选中条目的序号
        if (checkItemPosition != -1) {
            // Example: after setCheckItem(2), row 2 gets drop_down_selected text on back_bar_top,
            // and rows 0, 1 and 3 get drop_down_unselected text on white.
            if (checkItemPosition == position) {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                viewHolder.mText.setBackgroundResource(R.color.back_bar_top);
            } else {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                viewHolder.mText.setBackgroundResource(R.color.white);
            }
        } else {
            viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            viewHolder.mText.setBackgroundResource(R.color.white);
        }
    }

    static class ViewHolder {
        TextView mText;

        ViewHolder(View view) {
            mText = view.findViewById(R.id.text);
        }

    }

}
