/*
 * Binds search result rows to recycled list items, each showing a 1-based rank, the Y1 text and
 * the district. When PermissionCenter grants ZHEZHAO_DT, a row also shows a count pair and a
 * truncated unit price. Data arrives through setList, which swaps the list reference and redraws
 * all rows, and the optional click listener receives the position of the tapped row. Without the
 * permission, both figures show PermissionCenter.ZHE_ZHAO instead.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.model.ZongheSearchBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class XiangmuAllDetailsAdapter extends RecyclerView.Adapter<XiangmuAllDetailsAdapter.ViewHolder> {
    private List<ZongheSearchBean.RowsBean> list;
    private Context context;
    private DecimalFormat df = new DecimalFormat("#,##0");
    private OnItemClickListener mListener = null;
    /**
     * Stores the reference as given; a null list makes getItemCount report zero rows.
     */
    public void setList(List<ZongheSearchBean.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allxiangmuname, parent,
                false);
        return new ViewHolder(view);
    }
    public void setOnItemclickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
    /**
     * Returns null for a missing or empty list; otherwise the position must be a valid index.
     */
    public ZongheSearchBean.RowsBean getItem(int position) {
        if (list != null&&list.size()>0) {
            return list.get(position);
        }
        return null;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click handler passes the position captured at bind time, and does nothing while no
        // listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
        ZongheSearchBean.RowsBean bean = list.get(position);
        holder.xm_name_rank_num.setText(position+1+"：");
        holder.xm_name_xiangmuqx.setText(" "+bean.getY1());
        holder.xm_name_xiangmudetails.setText(bean.getQx());
        // This check decides between real figures and the ZHE_ZHAO placeholder for both the count
        // field and the price field; the rank, Y1 and district appear in both cases.
        if (PermissionCenter.getInstance().hasPer(PermissionCenter.ZHEZHAO_DT)){
            String dkxs;
            // Builds gyts/cjts from the two values truncated to whole numbers: 3.0 and 5.0 give
            // 3/5, 0 and 5.0 give 0/5, and 3.7 with 0 gives 3/0. When both values are zero, the
            // last branch yields 0/0.
            if (bean.getGyts()>0.0&&bean.getCjts()>0.0){
                dkxs=new Double(bean.getGyts()).intValue()+"/"+new Double(bean.getCjts()).intValue();
            }else if (bean.getCjts()>0.0){
                dkxs="0/"+new Double(bean.getCjts()).intValue();
            }else {
                dkxs=new Double(bean.getGyts()).intValue()+"/0";
            }
            holder.xm_name_xiangmu_gx.setText(dkxs);
            // The price is the int part of getCjjj, so 23456.8 becomes 23456 before 元/m² is
            // appended.
            String  price=""+new Double(list.get(position).getCjjj()).intValue();
            if ("暂无".equals(price)){
                holder.xm_name_xiangmuprice.setTextColor(Color.parseColor("#ff0000"));
            }else if (StringUtils.contains(price,"历史")){
                holder.xm_name_xiangmuprice.setTextColor(Color.parseColor("#999999"));
            }else {
                holder.xm_name_xiangmuprice.setTextColor(Color.parseColor("#194069"));
            }
            holder.xm_name_xiangmuprice.setText(price+"元/m"+ "\u00b2");
        }else {
            holder.xm_name_xiangmu_gx.setText(PermissionCenter.ZHE_ZHAO);
            holder.xm_name_xiangmuprice.setText(PermissionCenter.ZHE_ZHAO);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the five TextViews looked up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView xm_name_xiangmu_gx, xm_name_rank_num, xm_name_xiangmudetails, xm_name_xiangmuprice, xm_name_xiangmuqx;

        ViewHolder(View view) {
            super(view);
            xm_name_xiangmu_gx =  view.findViewById(R.id.xm_name_xiangmu_gx);
            xm_name_rank_num = view.findViewById(R.id.xm_name_rank_num);
            xm_name_xiangmudetails =  view.findViewById(R.id.xm_name_xiangmudetails);
            xm_name_xiangmuprice =  view.findViewById(R.id.xm_name_xiangmuprice);
            xm_name_xiangmuqx =  view.findViewById(R.id.xm_name_xiangmuqx);
        }
    }
}
