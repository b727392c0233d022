/*
 * Binds project rows to recycled list items, each showing a 1-based rank, the Tgm text and the
 * district. With the ZHEZHAO_DT permission, a row also shows a count pair and a price text whose
 * colour reflects its content. setList replaces the list and redraws, and a registered
 * OnItemClickListener is called with the position of a tapped row. Without the permission, both
 * figures show PermissionCenter.ZHE_ZHAO.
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
import com.example.myself.jingangshi.model.ToatalwuBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class XiangmuDetailsAdapter extends RecyclerView.Adapter<XiangmuDetailsAdapter.ViewHolder> {
    private List<ToatalwuBean.RowsBean> list;
    private Context context;
    private DecimalFormat df = new DecimalFormat("#,##0");
    private OnItemClickListener mListener = null;

    /**
     * Keeps the given reference; passing null empties the list because getItemCount then returns
     * zero.
     */
    public void setList(List<ToatalwuBean.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xiangmuname, parent,
                false);
        return new ViewHolder(view);
    }
    public void setOnItemclickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
    /**
     * Returns null when the list is missing or empty; an out-of-range position on a non-empty list
     * throws.
     */
    public ToatalwuBean.RowsBean getItem(int position) {
        if (list != null&&list.size()>0) {
            return list.get(position);
        }
        return null;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each bind installs a fresh listener that passes the position captured at bind time; when
        // no listener is set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
        Date date=new Date(list.get(position).getZwkp());
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-d");
        String dates = simpleDateFormat.format(date);
        ToatalwuBean.RowsBean bean = list.get(position);
        // Position 2 shows as 3：, since the sum is computed before concatenation.
        holder.xm_name_rank_num.setText(position+1+"：");
        holder.xm_name_xiangmuqx.setText(" "+bean.getTgm());
        holder.xm_name_xiangmudetails.setText(bean.getQx());
        if (PermissionCenter.getInstance().hasPer(PermissionCenter.ZHEZHAO_DT)){
            // Unlike XiangmuAllDetailsAdapter, this joins the two counts in their default string
            // form, with no truncation or zero filling.
            String dkxs=bean.getGyts()+"/"+bean.getCjts();
            holder.xm_name_xiangmu_gx.setText(dkxs);
            String priceText = list.get(position).getPriceText();
            // Colour rule: text that is exactly 暂无 is red, any text containing 历史 is grey, and
            // everything else is dark blue. Both tests are false for a null text, which therefore
            // gets the blue colour.
            if ("暂无".equals(priceText)){
                holder.xm_name_xiangmuprice.setTextColor(Color.parseColor("#ff0000"));
            }else if (StringUtils.contains(priceText,"历史")){
                holder.xm_name_xiangmuprice.setTextColor(Color.parseColor("#999999"));
            }else {
                holder.xm_name_xiangmuprice.setTextColor(Color.parseColor("#194069"));
            }
            holder.xm_name_xiangmuprice.setText(priceText);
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
     * Caches the five row TextViews found in the inflated item layout.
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
