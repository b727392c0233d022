/*
 * Binds CaipanBean.RowsBean records to rows inflated from item_xiangmucp, showing a dated name, a
 * person count, a type, a two-part ratio and a price per square metre. setList swaps in the data
 * and rebinds every row. getItem, getItemCount and onBindViewHolder all read that one list, and a
 * null list counts as empty. Row taps go to an optional OnItemClickListener.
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
import com.example.myself.jingangshi.level.PermissionCenter;
import com.example.myself.jingangshi.model.CaipanBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class XiangmucaipanAdapter extends RecyclerView.Adapter<XiangmucaipanAdapter.ViewHolder> {
    private Context context;
    private List<CaipanBean.RowsBean> list;
    private DecimalFormat df = new DecimalFormat("#,##0");
    private OnItemClickListener mListener = null;

    /**
     * Stores the caller's list reference itself and rebinds every visible row.
     */
    public void setList(List<CaipanBean.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public XiangmucaipanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xiangmucp, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemclickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Null comes back only for a null or empty list. With items present, an out-of-range position
     * still throws from List.get.
     */
    public CaipanBean.RowsBean getItem(int position) {
        if (list != null && list.size() > 0) {
            return list.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position is captured at bind time and is reported until the row is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
        // A tap on the name or the brief goes through the row's listener first, which arms them,
        // and then on to the listener it armed.
        View.OnClickListener armFirst = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // mListener receives the row view, not the tapped child. performClick then
                    // runs whichever OnClickListener the child holds once that call has returned.
                    mListener.onItemClick(holder.itemView, position);
                    v.performClick();
                }
            }
        };
        holder.xmcp_name_xiangmuqx.setOnClickListener(armFirst);
        holder.xiangmu_cpjj.setOnClickListener(armFirst);
        // cpsj is read as epoch milliseconds and formatted in the device's default time zone. The
        // pattern pads the month but not the day, so 5 March 2019 becomes 2019-03-5.
        Date date = new Date(list.get(position).getCpsj());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d");
        String dateString = sdf.format(date);
        CaipanBean.RowsBean rowsBean = list.get(position);
        holder.xmcp_name_xiangmuqxren.setText(rowsBean.getXcrs() + "人");
        // This gives, for example, " X(2019-03-5)" with its leading space. String concatenation
        // renders a null tgm as the text null.
        holder.xmcp_name_xiangmuqx.setText(" " + rowsBean.getTgm() + "(" + dateString + ")");
        holder.xmcp_name_xiangmudetails.setText("" + rowsBean.getCplx());
        holder.xmcp_name_xiangmu_gx.setText(rowsBean.getTcts() + "/" + rowsBean.getCjts());

        // Only a positive price is shown. intValue truncates rather than rounds, so 12345.9 shows
        // as 12345元/m². Zero or a negative value shows the --元/m² placeholder.
        if (rowsBean.getCjjj() > 0) {
            holder.xmcp_name_xiangmuprice.setText(new Double(rowsBean.getCjjj()).intValue() + "元/m²");
        } else {
            holder.xmcp_name_xiangmuprice.setText("--元/m²");
        }
        PermissionCenter.getInstance();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView xmcp_name_xiangmu_gx;
        TextView xmcp_name_rank_num;
        TextView xmcp_name_xiangmudetails;
        TextView xmcp_name_xiangmuprice;
        TextView xmcp_name_xiangmuqxren;
        TextView xmcp_name_xiangmuqx;
        LinearLayout xiangmu_cpjj;

        ViewHolder(View view) {
            super(view);
            xmcp_name_xiangmu_gx = (TextView) view.findViewById(R.id.xmcp_name_xiangmu_gx);
            xmcp_name_rank_num = (TextView) view.findViewById(R.id.xmcp_name_rank_num);
            xmcp_name_xiangmudetails = (TextView) view.findViewById(R.id.xmcp_name_xiangmudetails);
            xmcp_name_xiangmuprice = (TextView) view.findViewById(R.id.xmcp_name_xiangmuprice);
            xmcp_name_xiangmuqx = (TextView) view.findViewById(R.id.xmcp_name_xiangmuqx);
            xmcp_name_xiangmuqxren = (TextView) view.findViewById(R.id.xmcp_name_xiangmuqxren);
            xiangmu_cpjj = view.findViewById(R.id.xiangmu_cpjj);
        }
    }
}
