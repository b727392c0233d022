/*
 * Binds land records into item_landlist rows, showing a 1-based rank, the record's tdbh and
 * details chosen by its zt status: "已交易", "挂牌中" or anything else. When PermissionCenter grants
 * ZHEZHAO_DT_DT the real figures are shown. Otherwise PermissionCenter.ZHE_ZHAO stands in for each
 * figure, while the unit suffixes and the formatted date stay visible. Amounts are compared with
 * 10000 to choose between a 亿 display with one decimal and a 万 display of the raw value. Clicks
 * report the list position to the registered OnItemClickListener.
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

public class TudiDetailsAdapter extends RecyclerView.Adapter<TudiDetailsAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then returns 0, so onBindViewHolder never reads it.
     */
    private List<TotalfujinBean.RowsBean> list;
    private Context context;
    private OnItemClickListener mListener = null;

    private DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * notifyDataSetChanged rebinds every visible row against the new reference.
     */
    public void setList(List<TotalfujinBean.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns null for a null or empty list; for a non-empty list, an out-of-range position still
     * throws from List.get.
     */
    public TotalfujinBean.RowsBean getItem(int position) {
        if (list != null && list.size() > 0) {
            return list.get(position);
        } else {
            return null;
        }
    }

    public void setOnItemclickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder mViewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_landlist, parent, false);
        mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The listener is recreated on each bind and keeps the position from that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
        Date cjsj = new Date(list.get(position).getCjsj());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String cjsj2 = sdf.format(cjsj);
        // The rank is 1-based, so position 0 displays "1：".
        holder.xm_name_rank_num.setText((position + 1) + "：");
        TotalfujinBean.RowsBean rowsBean = list.get(position);
        holder.xm_name_xiangmuqx.setText(rowsBean.getTdbh());//地块编号
        // The permission is checked on every bind, which decides between real figures and the
        // ZHE_ZHAO text for this row.
        if (PermissionCenter.getInstance().hasPer(PermissionCenter.ZHEZHAO_DT_DT)) {
            if ("已交易".equals(rowsBean.getZt())) {
                holder.xm_name_xiangmudetails.setText(rowsBean.getSjzpdw());
                double cjjgq = rowsBean.getCjjg();
                // Amounts above 10000 are divided by 10000 and shown with one decimal, so 25000
                // gives "2.5亿元拿地". Smaller amounts are concatenated as a double, so 8000 gives
                // "8000.0万元拿地"; exactly 10000 also takes this second branch.
                if (cjjgq > 10000.0) {
                    holder.xm_name_xiangmu_gx.setText(String.format("%.1f", cjjgq / 10000.0) + "亿元拿地");//成交价格
                } else {
                    holder.xm_name_xiangmu_gx.setText(cjjgq + "万元拿地");//成交价格
                }
                // lmdj is truncated toward zero, so 5678.9 shows as "楼面:5678元/㎡".
                holder.xm_name_xiangmuprice.setText("楼面:" + ((int) new Double(rowsBean.getLmdj()).intValue()) + "元/㎡");//楼面价
            } else if ("挂牌中".equals(rowsBean.getZt())) {
                holder.xm_name_xiangmudetails.setText(rowsBean.getZt());
                Log.e("挂牌时间--", "" + rowsBean.getJzrq());
                // jzrq is treated as epoch milliseconds, and values of 0 or 1 leave the cell
                // blank. One day (86400000 ms) is added before formatting, so the shown date is
                // the day after jzrq in the default time zone.
                if (rowsBean.getJzrq() > 1) {
                    Date currentTime = new Date(rowsBean.getJzrq() + 86400000);
                    String dateString = DateFormatUtils.format(currentTime, "yyyy-MM-dd") + "开拍";   //挂牌时间=截止
                    holder.xm_name_xiangmu_gx.setText(dateString);
                } else {
                    holder.xm_name_xiangmu_gx.setText("");
                }
                // Uses the same threshold: 15000 shows "挂牌1.5亿" and 9000 shows "挂牌9000.0万元".
                double gpjg = rowsBean.getGpjg();//挂牌金额
                if (gpjg > 10000.0) {
                    holder.xm_name_xiangmuprice.setText("挂牌" + String.format("%.1f", gpjg / 10000.0) + "亿");
                } else {
                    holder.xm_name_xiangmuprice.setText("挂牌" + gpjg + "万元");
                }

            } else {
                // Other statuses show the status and clear both remaining cells, which a reused
                // holder would otherwise carry over from a traded or listed row.
                holder.xm_name_xiangmudetails.setText(rowsBean.getZt());
                holder.xm_name_xiangmu_gx.setText("");
                holder.xm_name_xiangmuprice.setText("");
            }
        } else {
            // Mirrors the branches above, but the real amount only picks the 亿 or 万 suffix; the
            // number itself is replaced by ZHE_ZHAO.
            if ("已交易".equals(rowsBean.getZt())) {
                holder.xm_name_xiangmudetails.setText(PermissionCenter.ZHE_ZHAO);
                if (rowsBean.getCjjg() > 10000.0) {
                    holder.xm_name_xiangmu_gx.setText(PermissionCenter.ZHE_ZHAO + "亿元拿地");//成交价格
                } else {
                    holder.xm_name_xiangmu_gx.setText(PermissionCenter.ZHE_ZHAO + "万元拿地");//成交价格

                }
                holder.xm_name_xiangmuprice.setText("楼面:" + PermissionCenter.ZHE_ZHAO + "元/㎡");//楼面价
            } else if ("挂牌中".equals(rowsBean.getZt())) {
                holder.xm_name_xiangmudetails.setText(PermissionCenter.ZHE_ZHAO);

                Log.e("挂牌时间--", "" + rowsBean.getJzrq());

                // The date is not masked here and uses the same one-day shift.
                if (rowsBean.getJzrq() > 1) {
                    Date currentTime = new Date(rowsBean.getJzrq() + 86400000);
                    String dateString = DateFormatUtils.format(currentTime, "yyyy-MM-dd") + "开拍";   //挂牌时间=截止
                    holder.xm_name_xiangmu_gx.setText(dateString);
                } else {
                    holder.xm_name_xiangmu_gx.setText("");
                }

                if (rowsBean.getGpjg() > 10000.0) {
                    holder.xm_name_xiangmuprice.setText("挂牌" + PermissionCenter.ZHE_ZHAO + "亿");
                } else {
                    holder.xm_name_xiangmuprice.setText("挂牌" + PermissionCenter.ZHE_ZHAO + "万元");
                }

            } else {
                // Here even the status text is masked, unlike the permitted branch.
                holder.xm_name_xiangmudetails.setText(PermissionCenter.ZHE_ZHAO);
                holder.xm_name_xiangmu_gx.setText("");
                holder.xm_name_xiangmuprice.setText("");
            }

        }


    }

    /**
     * One row per entry, with no header row.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView xm_name_xiangmu_gx;
        TextView xm_name_rank_num;
        TextView xm_name_xiangmudetails;
        TextView xm_name_xiangmuprice;
        TextView xm_name_xiangmuqx;


        ViewHolder(View itemView) {
            super(itemView);
            xm_name_xiangmu_gx = itemView.findViewById(R.id.xm_name_xiangmu_gx);
            xm_name_rank_num = itemView.findViewById(R.id.xm_name_rank_num);
            xm_name_xiangmudetails = itemView.findViewById(R.id.xm_name_xiangmudetails);
            xm_name_xiangmuprice = itemView.findViewById(R.id.xm_name_xiangmuprice);
            xm_name_xiangmuqx = itemView.findViewById(R.id.xm_name_xiangmuqx);

        }
    }
}
