/*
 * Shows a list of XiangmuBean rows as item_xiangmu cards in a RecyclerView. setData swaps the
 * whole list and redraws. onBindViewHolder reads each row's fields straight from mData at bind
 * time and turns them into display text. Row clicks go to the listener registered with
 * setOnItemclickListener.
 */
package com.example.myself.jingangshi.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.XiangmuBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyServicePlaceadapter extends RecyclerView.Adapter<MyServicePlaceadapter.MyViewHolder> {

    /**
     * Held by reference exactly as passed to setData; it stays null until then, and getItemCount
     * reports that as zero rows.
     */
    private List<XiangmuBean.RowsBean> mData;

    public void setData(List<XiangmuBean.RowsBean> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xiangmu, parent, false));
    }

    public void setOnItemclickListener(OnItemClickListener listener){
        this.mListener=listener;
    }
    private OnItemClickListener mListener=null;

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // When the two names are equal the name shows once; otherwise the second goes in brackets,
        // so tgm "A" and xmm "B" give "A(B)".
        if(mData.get(position).getTgm().equals(mData.get(position).getXmm())){
            holder.xu_name.setText(mData.get(position).getTgm());
        }else {
            holder.xu_name.setText(mData.get(position).getTgm()+"("+mData.get(position).getXmm()+")");
        }

        holder.xu_price.setText(mData.get(position).getSbjj() + "元/m²");

        holder.xu_zhuzhai.setText(mData.get(position).getWy() + "/");
        holder.xu_quyu.setText("" + mData.get(position).getQx());

        // zwkp is read as milliseconds since the epoch; the pattern pads the month to two digits
        // but not the day, so day five prints as "5".
        Date date = new Date(mData.get(position).getZwkp());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-d");
        String format = simpleDateFormat.format(date);

        holder.xu_kaipan.setText("最晚开盘时间：" + format);
        holder.xu_place.setText("" + mData.get(position).getWz());

        // Concatenating with "" turns a null qy into the text "null" rather than failing.
        String qy2 = "" + mData.get(position).getQy();
        Log.e("数值",qy2);
        // qy is split on commas: "A,B" gives ["A","B"].
        List<String> qy1 = new ArrayList<>();
        // The -1 limit keeps trailing empty parts, so "A," yields two entries, and the loop trims
        // each entry.
        for (String part : qy2.split(",", -1)) {
            qy1.add(part.trim());
        }

        // split returns at least one part, so get(0) exists; one or two parts show the first part
        // plus "-独立开发", while three or more show the raw qy string.
        if(qy1.size()<=2){
            holder.xu_jituan.setText(qy1.get(0)+"-独立开发");
        }else {
            holder.xu_jituan.setText(mData.get(position).getQy()+"");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; with no listener set, a click does
                // nothing.
                if(mListener!=null){
                    mListener.onItemClick(v,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView xu_name;
        private TextView xu_price;
        private TextView xu_zhuzhai;
        private TextView xu_quyu;
        private TextView xu_kaipan;
        private TextView xu_place;
        private TextView xu_jituan;


        public MyViewHolder(View itemView) {
            super(itemView);
            xu_name = (TextView) itemView.findViewById(R.id.xu_name);
            xu_price = (TextView) itemView.findViewById(R.id.xu_price);
            xu_zhuzhai = (TextView) itemView.findViewById(R.id.xu_zhuzhai);
            xu_quyu = (TextView) itemView.findViewById(R.id.xu_quyu);
            xu_kaipan = (TextView) itemView.findViewById(R.id.xu_kaipan);
            xu_place = (TextView) itemView.findViewById(R.id.xu_place);
            xu_jituan = (TextView) itemView.findViewById(R.id.xu_jituan);
        }
    }
}
