/*
 * Shows search results from a list of BaiduJsBean, one row per entry with the place name and the
 * detailed address, and forwards row taps to an optional OnItemClickListener.
 */
package com.example.myself.jingangshi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.BaiduJsBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.util.List;

/**
 * 自定义一个搜索adappter百度逻辑处理
 */
public class SearchbaiduMeassageAdapter2 extends RecyclerView.Adapter<SearchbaiduMeassageAdapter2.ViewHolder> {

    /**
     * Held by reference, so the owner must call a notify method after changing it for rows to
     * update.
     */
    private List<BaiduJsBean> list;

    public SearchbaiduMeassageAdapter2(List<BaiduJsBean> list) {
        this.list = list;
    }

    //实现点击事件1
    private OnItemClickListener mListener = null;
    //定义一个setOnItemclickListener方法，提供该Adapter的调用接口，已实现点击事件
    public void setOnItemclickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Concatenating with "" turns each field into a String, so a null field shows as the text
        // null.
        holder.mpoiNameT.setText(list.get(position).getPlace() + "");
        holder.mpoiAddressT.setText(list.get(position).getDetail_place() + "");
//        一个条目的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //使用自定义的接口实现
                if (mListener != null) {
                    mListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the two text views once per holder, so binding does not search the row's view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mpoiNameT;
        TextView mpoiAddressT;

        ViewHolder(View itemView) {
            super(itemView);

            mpoiNameT = (TextView) itemView.findViewById(R.id.mpoiNameT);
            mpoiAddressT = (TextView) itemView.findViewById(R.id.mpoiAddressT);
        }
    }
}
