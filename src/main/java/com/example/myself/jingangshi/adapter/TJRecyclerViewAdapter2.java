/*
 * Lists an array of strings in rows inflated from dialog_item_tj and passes each tap, with its row
 * index, to an optional OnItemClickListener. The caller can replace the array at any time through
 * setList, which triggers a full redraw. Binding sets the label and a fresh click listener for the
 * row.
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

public class TJRecyclerViewAdapter2 extends RecyclerView.Adapter<TJRecyclerViewAdapter2.ViewHolder> {
    /**
     * Source of row text; may be null, in which case the list shows nothing.
     */
    private String[] countryGridCode;

    private Context context;

    public TJRecyclerViewAdapter2(String[] countryGridCode, Context context) {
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
     * Swaps in a new array and notifies the adapter, so every visible row is bound again.
     */
    public void setList(String[] countryGridCode) {
        this.countryGridCode = countryGridCode;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_item_tj, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TJRecyclerViewAdapter2.ViewHolder holder, final int viewType) {
        // The index argument named viewType selects the entry; a null entry is displayed as null
        // because of the "" concatenation.
        holder.name.setText("" + countryGridCode[viewType]);
        // The listener is recreated on each bind so it holds the index this row now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //使用自定义的接口实现
                if(mListener!=null){
                    // Called only when a listener has been registered through
                    // setOnItemclickListener.
                    mListener.onItemClick(v,viewType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe count: no array means zero rows.
        return  countryGridCode == null ? 0 : countryGridCode.length;
    }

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
