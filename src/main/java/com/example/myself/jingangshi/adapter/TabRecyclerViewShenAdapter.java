/*
 * Shows TabBean names as a single-choice list of tabs inflated from dialog_item_shentab. The
 * selected tab is the bean whose isclick flag is true, drawn with credit_green, and every other
 * tab is drawn with credit_blue. On the first bind, item 0 is marked as selected. A tap calls the
 * listener, then moves the selection to the tapped bean and redraws all rows. setListposition
 * colours rows 0 to 2 by comparing their names with fixed province strings.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.TabBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.util.List;

/**
 * 自定义一个RecyclerView的适配器，以TabBean集合为模型。
 */
public class TabRecyclerViewShenAdapter extends RecyclerView.Adapter<TabRecyclerViewShenAdapter.ViewHolder> {

    private Context mContext;//上下文对象

    /**
     * The beans themselves carry the selection flag, so the same objects shared with the owner
     * change on every tap.
     */
    private List<TabBean> list;//数据源

    /**
     * Becomes true after the first bind has marked item 0. setList does not reset it, so a new
     * list's first item is not marked automatically.
     */
    boolean first;

    //实现点击事件1
    private OnItemClickListener mListener = null;

    public TabRecyclerViewShenAdapter(Context mContext, List<TabBean> list) {
        this.mContext = mContext;
        this.list = list;

    }

    /**
     * Replaces the data and redraws; any selection is whatever isclick flags the new beans already
     * carry.
     */
    public void setList(List<TabBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * For positions 0, 1 and 2, gives the view credit_blue when the name equals 江苏省, 安徽省 or 浙江省
     * respectively, and credit_green otherwise; other positions are left unchanged.
     */
    public void setListposition(View itemView, int position) {
        if (position == 0) {
            // 设置背景
            if ("江苏省".equals(list.get(position).getName() + "")) {
                itemView.setBackground(mContext.getResources().getDrawable(R.drawable.credit_blue));
            } else {
                itemView.setBackground(mContext.getResources().getDrawable(R.drawable.credit_green));
            }
        }else if (position == 1) {
            if ("安徽省".equals(list.get(position).getName() + "")) {
                itemView.setBackground(mContext.getResources().getDrawable(R.drawable.credit_blue));
            } else {
                itemView.setBackground(mContext.getResources().getDrawable(R.drawable.credit_green));
            }
        }else if (position == 2) {
            if ("浙江省".equals(list.get(position).getName() + "")) {
                itemView.setBackground(mContext.getResources().getDrawable(R.drawable.credit_blue));
            } else {
                itemView.setBackground(mContext.getResources().getDrawable(R.drawable.credit_green));
            }
        }
    }

    //        定义一个setOnItemclickListener方法，提供该Adapter的调用接口，已实现点击事件
    public void setOnItemclickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_item_shentab, parent, false);
        return new TabRecyclerViewShenAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(TabRecyclerViewShenAdapter.ViewHolder holder, final int position) {
        final TabBean item = list.get(position);
        holder.name.setText(item.getName() + "");

        // Marks item 0 before the flag check below, so when position 0 is bound first it is
        // already drawn as selected.
        if (first == false) {
            list.get(0).setIsclick(true);
            first = true;
        }
        // 设置点击变色效果,注意这里是holder.itemView，而不是holder.name，否则不生效
        if (item.isIsclick()) {
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.credit_green));
        } else {
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.credit_blue));
        }
        Log.e("省份展示", "变色");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //使用自定义的接口实现
                if (mListener != null) {
                    // The listener runs before the flags change, so during the callback the old
                    // selection is still in place. Without a listener, a tap does not move the
                    // selection at all.
                    mListener.onItemClick(v, position);
                    for (TabBean bean : list) {
                        bean.setIsclick(false);
                    }
                    item.setIsclick(true);
                    // Rebinds every row so that the previously selected tab turns blue and the
                    // tapped one green.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the tab's name view, found once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }
}
