/*
 * Lists XiangmuBean project rows in the same item_allxiangmuname layout as the land list, numbered
 * from one. setList replaces the data and redraws. onBindViewHolder writes the rank, the tgm name,
 * the district, a two-count ratio and a price string whose colour depends on its wording. Clicks
 * report the bound position to the listener.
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
import com.example.myself.jingangshi.model.XiangmuBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QyXMDetailsAdapter extends RecyclerView.Adapter<QyXMDetailsAdapter.ViewHolder> {

    private List<XiangmuBean.RowsBean> list;
    private Context context;
    private DecimalFormat df = new DecimalFormat("#,##0");


    public void setList(List<XiangmuBean.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemclickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
    private OnItemClickListener mListener = null;

    /**
     * Returns null for a null or empty list; otherwise an out-of-range position makes list.get
     * throw.
     */
    public XiangmuBean.RowsBean getItem(int position) {
        if (list != null && list.size() > 0) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateShow3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allxiangmuname, parent, false);
        return new ViewHolder(inflateShow3);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A click listener is set on each bind with that bind's position; a click does nothing
        // until a listener is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });


        XiangmuBean.RowsBean xiangmuBean = list.get(position);

        Date date = new Date(xiangmuBean.getZwkp());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-d");
        String format = simpleDateFormat.format(date);

        // The rank starts at one, so position 4 shows "5：".
        int i1 = position + 1;
        holder.xm_name_rank_num.setText(i1 + "：");

        holder.xm_name_xiangmuqx.setText(" "+xiangmuBean.getTgm());
        holder.xm_name_xiangmudetails.setText(xiangmuBean.getQx());

        // gyts and cjts are joined with a slash, so 12 and 30 show as "12/30".
        holder.xm_name_xiangmu_gx.setText(xiangmuBean.getGyts() + "/" + xiangmuBean.getCjts());

        String priceText = xiangmuBean.getPriceText();
        holder.xm_name_xiangmuprice.setText(priceText);

        // The colour is reset on every bind because a recycled row would otherwise keep its old
        // colour. "暂无" turns red, any text containing "历史" turns grey, and anything else turns
        // dark blue. Both tests return false for a null priceText, so null also gets dark blue.
        if("暂无".equals(priceText)) {
            holder.xm_name_xiangmuprice.setTextColor(Color.parseColor("#ff0000"));
        }else if(StringUtils.contains(priceText,"历史")){
            holder.xm_name_xiangmuprice.setTextColor(Color.parseColor("#999999"));
        }else{
            holder.xm_name_xiangmuprice.setTextColor(Color.parseColor("#194069"));
        }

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
         * Ids are looked up in item_allxiangmuname, the layout inflated by onCreateViewHolder.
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
