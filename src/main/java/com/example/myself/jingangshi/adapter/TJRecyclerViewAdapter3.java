/*
 * Shows an array of strings in dialog_item_tj rows and reports taps, with the row index, to an
 * OnItemClickListener set by the owner. Four fixed indexes, 1, 6, 10 and 15, have their
 * ln_txt_name container hidden, and every other index shows it. The visibility is set on every
 * bind, so recycled rows follow their current index. setList replaces the array and redraws.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.utils.OnItemClickListener;

public class TJRecyclerViewAdapter3 extends RecyclerView.Adapter<TJRecyclerViewAdapter3.ViewHolder> {
    /**
     * Labels indexed by row position; null gives an empty list.
     */
    private String[] countryGridCode;

    private Context context;

    public TJRecyclerViewAdapter3(String[] countryGridCode, Context context) {
        this.countryGridCode = countryGridCode;
        this.context = context;
        notifyDataSetChanged();
    }
    //        实现RecylerView的点击事件1
    private OnItemClickListener mListener = null;

    //        定义一个setOnItemclickListener方法，提供该Adapter的调用接口，已实现点击事件
    public void setOnItemclickListener(OnItemClickListener listener){
        mListener=listener;
    }

    /**
     * Replaces the array and rebinds every row, reapplying the hidden-row rule to the new
     * contents.
     */
    public void setList(String[] countryGridCode) {
        this.countryGridCode = countryGridCode;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,final int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_item_tj, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TJRecyclerViewAdapter3.ViewHolder holder, final int position) {
        // At indexes 1, 6, 10 and 15 the label text is still set but its container is GONE, so
        // nothing shows. An array shorter than 16 entries simply never reaches the higher indexes.
        if (position==1||position==6||position==10||position==15){
            holder.ln_txt_name.setVisibility(View.GONE);
            holder.name.setText("" + countryGridCode[position]);
        }else{
            // 复用的条目可能被隐藏过，需恢复可见
            holder.ln_txt_name.setVisibility(View.VISIBLE);
            holder.name.setText("" + countryGridCode[position]);
        }
        // The click listener stays attached whatever the visibility, and reports the position
        // captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //使用自定义的接口实现
                if(mListener!=null){
                    mListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero when no array is set.
        return  countryGridCode == null ? 0 : countryGridCode.length;
    }

    /**
     * Keeps the label and its container; the container is the view whose visibility is switched.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout ln_txt_name;
        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.txt_name);
            ln_txt_name=(LinearLayout)itemView.findViewById(R.id.ln_txt_name);
        }
    }
}
