/*
 * Binds a list of land rows to recycled RecyclerView item views, one row per list entry, each
 * showing a 1-based rank, the plot number and the status text. The caller supplies data through
 * setList, which replaces the list and redraws every row, and may register a click listener that
 * receives the tapped row's position. Each bind branches on the status (已交易, 挂牌中 or anything else)
 * and on whether PermissionCenter grants ZHEZHAO_DT_DT. Without that permission, the figures
 * become PermissionCenter.ZHE_ZHAO, while the labels and unit suffixes still appear.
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
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.model.TotalfujinBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

public class TudiDetailsListhomeAdapter extends RecyclerView.Adapter<TudiDetailsListhomeAdapter.ViewHolder> {
    private Context context;
    private List<TotalfujinBean.RowsBean> list;
    private OnItemClickListener mListener = null;
    private DecimalFormat df=new DecimalFormat("######0.00");

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list appear
     * only after another notify call.
     */
    public void setList(List<TotalfujinBean.RowsBean> list){
        this.list=list;
        notifyDataSetChanged();
    }
    /**
     * Returns null when no list is set or the list is empty; for a non-empty list the position
     * must be in range, or List.get throws.
     */
    public TotalfujinBean.RowsBean getItem(int position) {
        if (list != null&&list.size()>0) {
            return list.get(position);
        }
        return null;
    }
    /**
     * A null listener is allowed, and taps are then ignored.
     */
    public void setOnItemclickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_landhomelist,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener receives the position this row had when it was bound, captured through the
        // final parameter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });

        Date date=new Date(list.get(position).getCjsj());
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        String dates = simpleDateFormat.format(date);
        // Integer addition runs before string concatenation, so position 0 shows as 1：.
        holder.xm_name_rank_num.setText(position+1+"：");
        TotalfujinBean.RowsBean bean = list.get(position);
        holder.td_name_xiangmuqx.setText(bean.getTdbh());
        holder.td_zt.setText(""+bean.getZt());
        if (PermissionCenter.getInstance().hasPer(PermissionCenter.ZHEZHAO_DT_DT)) {
            if ("已交易".equals(bean.getZt())) {
                holder.loumianjia.setText("楼面价");
                holder.td_name_xiangmudetails.setText(bean.getSjzpdw());
                holder.nadijiage.setText("拿地价格");
                double cjjg = bean.getCjjg();
                // Amounts are treated as 万 values. Above 10000 they are shown in 亿 with one
                // decimal, so 25000 gives 2.5亿元, while 8000 stays as the double text 8000.0万元.
                if (cjjg > 10000) {
                    holder.td_name_xiangmu_gx.setText(String.format("%.1f", (cjjg / 10000.0)) + "亿元");
                } else {
                    holder.td_name_xiangmu_gx.setText(cjjg + "万元");
                }
                // intValue truncates toward zero, so a unit price of 12345.9 shows as 12345元/㎡.
                holder.td_name_xiangmuprice.setText(new Double(bean.getLmdj()).intValue() + "元/㎡");
            } else if ("挂牌中".equals(bean.getZt())) {
                holder.nadijiage.setText("开拍时间");
                holder.td_name_xiangmudetails.setText("--");
                Log.e("挂牌时间--", "" + bean.getJzrq());
                // A deadline of 1 or less counts as absent and leaves the date blank. Otherwise
                // one day of milliseconds is added and the result is formatted in the device's
                // default time zone.
                if (bean.getJzrq() > 1) {
                    // auction date is shown as the day after the deadline
                    holder.td_name_xiangmu_gx.setText( "" + DateFormatUtils.format(new Date(bean.getJzrq() + 24 * 60 * 60 * 1000), "yyyy-MM-dd"));
                } else {
                    holder.td_name_xiangmu_gx.setText("");
                }
                double gpjg = bean.getGpjg();
                holder.loumianjia.setText("挂牌价");
                // Uses the same 万 to 亿 rule as the traded price, but the large-value suffix here
                // is 亿 without 元.
                if (gpjg > 10000) {
                    holder.td_name_xiangmuprice.setText(String.format("%.1f", (gpjg / 10000.0)) + "亿");
                } else {
                    holder.td_name_xiangmuprice.setText(gpjg + "万元");
                }
            }else {
                // Every field is reset in this branch because holders are reused, and text from a
                // previously bound row would otherwise remain.
                holder.nadijiage.setText("");
                holder.loumianjia.setText("");
                holder.td_name_xiangmu_gx.setText("");
                holder.td_name_xiangmuprice.setText("");
                holder.td_name_xiangmudetails.setText(bean.getZt());
            }
        } else {
            // This is the masked view: the layout matches the permitted branch, but each figure is
            // replaced by ZHE_ZHAO. The real price still chooses between the 亿元 and 万元 suffixes.
            if ("已交易".equals(bean.getZt())) {
                holder.td_name_xiangmudetails.setText(PermissionCenter.ZHE_ZHAO);
                holder.nadijiage.setText("拿地价格");
                holder.loumianjia.setText("楼面价");
                double cjjg = bean.getCjjg();
                if (cjjg > 10000) {
                    holder.td_name_xiangmu_gx.setText(PermissionCenter.ZHE_ZHAO + "亿元");
                } else {
                    holder.td_name_xiangmu_gx.setText(PermissionCenter.ZHE_ZHAO + "万元");
                }
                holder.td_name_xiangmuprice.setText(PermissionCenter.ZHE_ZHAO+"元/㎡");
            } else if ("挂牌中".equals(bean.getZt())) {
                holder.td_name_xiangmudetails.setText("--");
                Log.e("挂牌时间--", "" + bean.getJzrq());
                holder.nadijiage.setText("开拍时间");
                if (bean.getJzrq() > 1) {
                    holder.td_name_xiangmu_gx.setText( "" + DateFormatUtils.format(new Date(bean.getJzrq() + 24 * 60 * 60 * 1000), "yyyy-MM-dd"));
                } else {
                    // Unlike the permitted branch, a missing deadline also clears the 开拍时间 label
                    // here.
                    holder.nadijiage.setText("");
                    holder.td_name_xiangmu_gx.setText("");
                }
                double gpjg = bean.getGpjg();
                holder.loumianjia.setText("挂牌价");
                if (gpjg > 10000) {
                    holder.td_name_xiangmuprice.setText( PermissionCenter.ZHE_ZHAO + "亿");
                } else {
                    holder.td_name_xiangmuprice.setText(  PermissionCenter.ZHE_ZHAO + "万元");
                }
            }else {
                holder.nadijiage.setText("");
                holder.loumianjia.setText("");
                holder.td_name_xiangmu_gx.setText("");
                holder.td_name_xiangmuprice.setText("");
                holder.td_name_xiangmudetails.setText(PermissionCenter.ZHE_ZHAO);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }
    /**
     * Caches the eight TextViews found once in the inflated row, so binding does not search the
     * view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView td_name_xiangmu_gx,td_zt,xm_name_rank_num,td_name_xiangmudetails,td_name_xiangmuprice,td_name_xiangmuqx,nadijiage,loumianjia;
        ViewHolder(View view) {
            super(view);
            td_zt=view.findViewById(R.id.td_zt);
            td_name_xiangmu_gx = (TextView) view.findViewById(R.id.td_name_xiangmu_gx);
            xm_name_rank_num = (TextView) view.findViewById(R.id.xm_name_rank_num);
            td_name_xiangmudetails = (TextView) view.findViewById(R.id.td_name_xiangmudetails);
            td_name_xiangmuprice= (TextView) view.findViewById(R.id.td_name_xiangmuprice);
            td_name_xiangmuqx= (TextView) view.findViewById(R.id.td_name_xiangmuqx);
            nadijiage= (TextView) view.findViewById(R.id.nadijiage);
            loumianjia= (TextView) view.findViewById(R.id.loumianjia);
        }
    }
}
