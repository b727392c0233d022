/*
 * Binds YuzhenBean.RowsBean records to rows inflated from item_xiangmuyzname, showing a date, a
 * name with an optional suffix, two further values and a price per square metre. setList replaces
 * the data and rebinds everything. getItem and getItemCount treat a null list as empty. An
 * optional OnItemClickListener receives the bind-time position when a row is tapped.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.model.YuzhenBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class XiangmuyuzhenAdapter extends RecyclerView.Adapter<XiangmuyuzhenAdapter.ViewHolder> {
    private Context context;
    private List<YuzhenBean.RowsBean> list;
    private DecimalFormat df = new DecimalFormat("#,##0");
    private OnItemClickListener mListener = null;

    public void setList(List<YuzhenBean.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public XiangmuyuzhenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xiangmuyzname, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemclickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Null is returned only when the list is null or empty. A bad position on a non-empty list
     * throws.
     */
    public YuzhenBean.RowsBean getItem(int position) {
        if (list != null && list.size() > 0) {
            return list.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reports the position from this bind until the row is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
        // zwgysj is treated as epoch milliseconds in the default time zone. yyyy-MM-d pads the
        // month but not the day, e.g. 2020-11-3.
        Date date = new Date(list.get(position).getZwgysj());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d");
        String dateString = sdf.format(date);

        holder.xmyz_time_xiangmuqx.setText("" + dateString);
        YuzhenBean.RowsBean rowsBean = list.get(position);


        // The parenthesised s_wy suffix appears only when s_wy is non-null: y1 "A" with s_wy "B"
        // gives A(B). A null y1 still prints as null.
        if (rowsBean.getS_wy() != null) {
            holder.xmyz_name_xiangmuqx.setText(rowsBean.getY1() + "(" + rowsBean.getS_wy() + ")");
        } else {
            holder.xmyz_name_xiangmuqx.setText("" + rowsBean.getY1());
        }

        // Prefixing with an empty string turns numbers and nulls alike into text, so a missing
        // gyts or gyzm shows the word null.
        holder.xmyz_name_xiangmu_gx.setText("" + rowsBean.getGyts());
        holder.xmyz_name_xiangmudetails.setText("" + rowsBean.getGyzm());
        // A positive xxjj is truncated to whole yuan, so 8800.7 gives 8800元/m². Zero or a negative
        // value shows --元/m².
        if (rowsBean.getXxjj() > 0) {
            holder.xmyz_name_xiangmuprice.setText(new Double(rowsBean.getXxjj()).intValue() + "元/m²");
        } else {
            holder.xmyz_name_xiangmuprice.setText("--元/m²");
        }
        PermissionCenter.getInstance().hasPer(PermissionCenter.ZHEZHAO_DT);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView xmyz_name_xiangmu_gx;
        TextView xmyz_name_rank_num;
        TextView xmyz_name_xiangmudetails;
        TextView xmyz_name_xiangmuprice;
        TextView xmyz_time_xiangmuqx;
        TextView xmyz_name_xiangmuqx;

        ViewHolder(View view) {
            super(view);
            xmyz_name_xiangmu_gx = (TextView) view.findViewById(R.id.xmyz_name_xiangmu_gx);
            xmyz_name_rank_num = (TextView) view.findViewById(R.id.xmyz_name_rank_num);
            xmyz_time_xiangmuqx = (TextView) view.findViewById(R.id.xmyz_time_xiangmuqx);
            xmyz_name_xiangmudetails = (TextView) view.findViewById(R.id.xmyz_name_xiangmudetails);
            xmyz_name_xiangmuprice = view.findViewById(R.id.xmyz_name_xiangmuprice);
            xmyz_name_xiangmuqx = (TextView) view.findViewById(R.id.xmyz_name_xiangmuqx);
        }
    }
}
