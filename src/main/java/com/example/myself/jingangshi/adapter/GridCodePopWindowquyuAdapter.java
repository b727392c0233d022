/*
 * Lists QXBean areas as a multi-choice drop-down with a synthetic "不限" entry always at the top.
 * Taps go to setCheckItem, which updates the chosen positions and redraws. fillValue colours each
 * row by whether its position is stored, and callers read the result through getCheckItemPosition.
 * Because of the extra first row, stored position n stands for the caller's list entry n-1.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.QXBean;

import java.util.ArrayList;
import java.util.List;

public class GridCodePopWindowquyuAdapter extends BaseAdapter {

    private Context context;
    private List<QXBean> list;
    /**
     * Positions in this adapter's list, counting the "不限" row, kept in the order they were chosen.
     */
    private List<Integer> checkItemPosition = new ArrayList<>();

    public GridCodePopWindowquyuAdapter(Context context, List<QXBean> list) {
        this.context = context;
        // A new list keeps the inserted first row out of the caller's list; passing null makes
        // addAll throw.
        this.list = new ArrayList<>();
        QXBean qxBean = new QXBean();
        qxBean.setName("不限");
        this.list.add(qxBean);
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Position 0 clears everything and redraws. Any other position toggles its membership and
     * redraws. Row 0 is never stored, so "不限" is never highlighted.
     */
    public void setCheckItem(int position) {
        //调用getView
        if (position == 0) {
            //选择“不限”时清空所有选中项
            checkItemPosition.clear();
            notifyDataSetChanged();
        } else {
            if (checkItemPosition.contains(position)) {
                // Boxing selects remove(Object), which drops the stored value instead of the
                // element at that index. With [3, 5] stored, setCheckItem(5) leaves [3].
                checkItemPosition.remove(new Integer(position));
            } else {
                checkItemPosition.add(position);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift if the list changes.
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view != null) {
            // The holder stored in a recycled view's tag is reused, so the text view is looked up
            // only when a row is first inflated.
            viewHolder = (ViewHolder) view.getTag();
        } else {//缓存中不存在，new
            view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        fillValue(position, viewHolder);
        return view;
    }

    private void fillValue(int position, ViewHolder viewHolder) {
        // Row 0 shows the synthetic "不限" name, and every other row shows its bean's name as it is.
        viewHolder.mText.setText(list.get(position).getName());

        //设置选中效果    checkItem为选中条目的序号
        if (checkItemPosition.contains(position)) {
            // Colour and background are set in both branches, so a reused row never carries over a
            // highlight.
            viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            viewHolder.mText.setBackgroundResource(R.color.back_bar_top);
        } else {
            viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            viewHolder.mText.setBackgroundResource(R.color.white);
        }
    }

    static class ViewHolder {
        TextView mText;

        public ViewHolder(View view) {
            mText = view.findViewById(R.id.text);
        }
    }

    public List<Integer> getCheckItemPosition() {
        // The live list is returned, so editing it changes what the next redraw highlights.
        return checkItemPosition;
    }
}
