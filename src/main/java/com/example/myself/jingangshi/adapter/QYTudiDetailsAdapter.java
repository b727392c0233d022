/*
 * Lists TudiNameModel records in item_allxiangmuname rows, numbered from one. setList replaces the
 * whole list and redraws. onBindViewHolder fills each row with the district, the tdbh code, the
 * ydxz value and a floor price cut to whole yuan. Row clicks go to the listener set with
 * setOnItemclickListener.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.TudiNameModel;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QYTudiDetailsAdapter extends RecyclerView.Adapter<QYTudiDetailsAdapter.ViewHolder> {

    private List<TudiNameModel> list;
    private Context context;
    private DecimalFormat df = new DecimalFormat("######0.00");



    public void setList(List<TudiNameModel> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }

    /**
     * Returns null when the list is null or empty; otherwise position must be in range, or
     * list.get throws IndexOutOfBoundsException.
     */
    public TudiNameModel getItem(int position) {
        if (list != null && list.size() > 0) {
            return list.get(position);
        }
        return null;
    }

    public void setOnItemclickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    private OnItemClickListener mListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateShow3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allxiangmuname, parent, false);
        return new ViewHolder(inflateShow3);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // The click handler captures this bind's position; with no listener registered, a click
        // does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });


        Date date = new Date(list.get(position).getCjsj());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(date);
        // The displayed rank is one-based, so position 0 shows "1：".
        int i = position + 1;
        holder.xm_name_rank_num.setText(i + "：");

        TudiNameModel xiangmuBean = list.get(position);
        // The view named for details shows qx, and the view named for qx shows tdbh below.
        holder.xm_name_xiangmudetails.setText(xiangmuBean.getQx());

        holder.xm_name_xiangmuqx.setText(xiangmuBean.getTdbh());

        holder.xm_name_xiangmu_gx.setText(xiangmuBean.getYdxz());

        // intValue drops the fraction toward zero, so an lmdj of 12345.67 shows as 楼面价:12345元/㎡.
        holder.xm_name_xiangmuprice.setText("楼面价:" + new Double(xiangmuBean.getLmdj()).intValue() + "元/㎡");

    }

    @Override
    public int getItemCount() {
        // A null list, before setList is called, gives zero rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView xm_name_xiangmu_gx;
        TextView xm_name_rank_num;
        TextView xm_name_xiangmudetails;
        TextView xm_name_xiangmuprice;
        TextView xm_name_xiangmuqx;

        /**
         * These lookups rely on the ids existing in item_allxiangmuname, the layout inflated in
         * onCreateViewHolder.
         */
        ViewHolder(View itemView) {
            super(itemView);
            xm_name_xiangmu_gx = (TextView) itemView.findViewById(R.id.xm_name_xiangmu_gx);
            xm_name_rank_num = (TextView) itemView.findViewById(R.id.xm_name_rank_num);
            xm_name_xiangmudetails = (TextView) itemView.findViewById(R.id.xm_name_xiangmudetails);
            xm_name_xiangmuprice = (TextView) itemView.findViewById(R.id.xm_name_xiangmuprice);
            xm_name_xiangmuqx = (TextView) itemView.findViewById(R.id.xm_name_xiangmuqx);
        }
    }
}
