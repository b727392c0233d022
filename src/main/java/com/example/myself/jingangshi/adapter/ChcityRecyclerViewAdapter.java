/*
 * Shows a list of QXBean areas in a RecyclerView, one item_city_name2 row each. The row matching
 * AppCache's current city gets the credit_green background and the other rows get credit_blue.
 * setList swaps the list and redraws every row, and clicks go to an optional OnItemClickListener
 * along with the row position. Both highlighting paths read AppCache.getCurrentCityName when they
 * run, so a change there shows only after the rows are bound again.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.myself.jingangshi.AppCache;
import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.QXBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.util.List;

public class ChcityRecyclerViewAdapter extends RecyclerView.Adapter<ChcityRecyclerViewAdapter.ViewHolder> {

    private List<QXBean> list;
    private Context context;
    /**
     * Stays null until setOnItemclickListener is called; row clicks are ignored while it is null.
     */
    private OnItemClickListener mListener = null;


    public ChcityRecyclerViewAdapter(List<QXBean> list,Context context) {
        this.list = list;
        this.context = context;
        notifyDataSetChanged();
    }


    public void setOnItemclickListener(OnItemClickListener mListener){
        this.mListener = mListener;
    }

    /**
     * 设置城市的列表
     * @param list
     */
    public void setList(List<QXBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Sets the given view's background to credit_green when the current city name contains the
     * name of any entry in the passed list, then requests a full redraw. The match here runs the
     * other way from onBindViewHolder, testing the city name for the entry name: current city
     * "北京市" matches an entry "北京". When nothing matches, the view's background is left untouched.
     */
    public void getItem(View view,List<QXBean> list){
        for (int i = 0;i<list.size();i++){
            if(AppCache.getCurrentCityName().contains(list.get(i).getName())){
                view.setBackground(context.getResources().getDrawable(R.drawable.credit_green));
            }
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city_name2, viewGroup, false);
        ViewHolder myView = new ViewHolder(view);
        return myView;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        //绑定viewholder位置与数据
        viewHolder.ch_city_name.setText("" + list.get(position).getName().replace("市","").replace("区",""));

        // With no current city name the background is not set here, so the row keeps whatever
        // background its view already had.
        if (!TextUtils.isEmpty(AppCache.getCurrentCityName())) {
            // An entry matches when its full name contains the current city name, e.g. entry "北京市"
            // with current city "北京".
            if (list.get(position).getName().contains(AppCache.getCurrentCityName())) {
                viewHolder.ch_city_name.setBackground(context.getResources().getDrawable(R.drawable.credit_green));
            }else {
                viewHolder.ch_city_name.setBackground(context.getResources().getDrawable(R.drawable.credit_blue));
            }
        }


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound, not read again at click
                // time.
                if (mListener!=null){
                    //用于后续回调使用
                    mListener.onItemClick(v,position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView ch_city_name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ch_city_name = itemView.findViewById(R.id.ch_city_name);
        }
    }

}
