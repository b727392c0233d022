/*
 * Renders a statistics table in a RecyclerView where adapter position 0 is a header row and each
 * later position shows the list entry one index lower. The outString array drives both row kinds.
 * Entry 0 decides whether the tj_czz columns appear and supplies header text, and entry 3 supplies
 * the header's tj_zz2 text. Entries 1 and 2 are searched for the keywords 面积, 套数, 均价 and 总额 to
 * show or hide the gy and cj column groups, and because header and data rows test the same
 * keywords, their columns stay aligned. The last data row gets its own background and bold text.
 */
package com.example.myself.jingangshi.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.ZongheSearchBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.util.List;

/**
 * Statistics table adapter. Position 0 is always a header row built from outString. Every other
 * position is a data row read from list at the index before it.
 */
public class TongjizonglanAdapter extends RecyclerView.Adapter<TongjizonglanAdapter.ViewHolder> {

    /**
     * Receives the adapter position on click, so a caller must subtract one to reach a list index;
     * position 0 is the header row.
     */
    private OnItemClickListener mListener = null;
    /**
     * May be null, which makes getItemCount return 0, so no rows, not even the header, are bound.
     */
    private List<ZongheSearchBean.RowsBean> list;
    /**
     * These view type values are returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_HEAD = 0;
    private final int TYPE_RECYLER = 1;
    /**
     * Must hold at least four entries with non-null values at indexes 0 to 2, since
     * onBindViewHolder calls equals and contains on them without checks; index 3 may be null or
     * empty.
     */
    private String[] outString;

    /**
     * Stores both references as given with no checks, so a bad outString only fails later, at bind
     * time.
     */
    public TongjizonglanAdapter(List<ZongheSearchBean.RowsBean> list, String[] outString) {
        this.list = list;
        this.outString = outString;
    }

    /**
     * Both layouts share one ViewHolder class; any id a layout lacks leaves that field null, since
     * findViewById returns null when nothing matches.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //根据viewType类型，选择并创建相应的ViewHolder
        ViewHolder mViewHolder;
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_dt_tongjidetails2, parent, false);
            mViewHolder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_dt_tongjidetails, parent, false);
            mViewHolder = new ViewHolder(view);
        }
        return mViewHolder;
    }

    public void setOnItemclickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the list reference and redraws every row; outString is kept, so the set of visible
     * columns stays the same.
     */
    public void setList(List<ZongheSearchBean.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Header and data rows both run the same keyword checks, so a column hidden in the header is
     * hidden in every data row too.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_HEAD) {
            // The value "无" in entry 0 hides the tj_czz2 header cell; any other value becomes its
            // text.
            if (!outString[0].equals("无")) {
                holder.tj_czz2.setText("" + outString[0]);
                holder.tj_czz2.setVisibility(View.VISIBLE);
            } else {
                holder.tj_czz2.setVisibility(View.GONE);
            }
            // Skipped when entry 3 is null or empty, leaving tj_zz2's text unchanged.
            if (!TextUtils.isEmpty(outString[3])) {
                holder.tj_zz2.setText("" + outString[3]);
            }

            // Each gy column is shown only when entry 1 contains its keyword; for example "面积,均价"
            // shows tj_gymj and tj_gyjj and hides tj_gyts and tj_gyze.
            if (outString[1].contains("面积")) {
                holder.tj_gymj.setVisibility(View.VISIBLE);
            } else {
                holder.tj_gymj.setVisibility(View.GONE);
            }
            if (outString[1].contains("套数")) {
                holder.tj_gyts.setVisibility(View.VISIBLE);
            } else {
                holder.tj_gyts.setVisibility(View.GONE);
            }
            if (outString[1].contains("均价")) {
                holder.tj_gyjj.setVisibility(View.VISIBLE);
            } else {
                holder.tj_gyjj.setVisibility(View.GONE);
            }
            if (outString[1].contains("总额")) {
                holder.tj_gyze.setVisibility(View.VISIBLE);
            } else {
                holder.tj_gyze.setVisibility(View.GONE);
            }
            // Entry 2 controls the cj columns in the same way.
            if (outString[2].contains("面积")) {
                holder.tj_cjmj.setVisibility(View.VISIBLE);
            } else {
                holder.tj_cjmj.setVisibility(View.GONE);
            }
            if (outString[2].contains("套数")) {
                holder.tj_cjts.setVisibility(View.VISIBLE);
            } else {
                holder.tj_cjts.setVisibility(View.GONE);
            }
            if (outString[2].contains("均价")) {
                holder.tj_cjjj.setVisibility(View.VISIBLE);
            } else {
                holder.tj_cjjj.setVisibility(View.GONE);
            }
            if (outString[2].contains("总额")) {
                holder.tj_cjze.setVisibility(View.VISIBLE);
            } else {
                holder.tj_cjze.setVisibility(View.GONE);
            }
        } else {
            // Applies the same keyword rules as the header branch, here to the data cells.
            if (outString[1].contains("面积")) {
                holder.tj_gymj.setVisibility(View.VISIBLE);
            } else {
                holder.tj_gymj.setVisibility(View.GONE);
            }
            if (outString[1].contains("套数")) {
                holder.tj_gyts.setVisibility(View.VISIBLE);
            } else {
                holder.tj_gyts.setVisibility(View.GONE);
            }
            if (outString[1].contains("均价")) {
                holder.tj_gyjj.setVisibility(View.VISIBLE);
            } else {
                holder.tj_gyjj.setVisibility(View.GONE);
            }
            if (outString[1].contains("总额")) {
                holder.tj_gyze.setVisibility(View.VISIBLE);
            } else {
                holder.tj_gyze.setVisibility(View.GONE);
            }
            if (outString[2].contains("面积")) {
                holder.tj_cjmj.setVisibility(View.VISIBLE);
            } else {
                holder.tj_cjmj.setVisibility(View.GONE);
            }
            if (outString[2].contains("套数")) {
                holder.tj_cjts.setVisibility(View.VISIBLE);
            } else {
                holder.tj_cjts.setVisibility(View.GONE);
            }
            if (outString[2].contains("均价")) {
                holder.tj_cjjj.setVisibility(View.VISIBLE);
            } else {
                holder.tj_cjjj.setVisibility(View.GONE);
            }
            if (outString[2].contains("总额")) {
                holder.tj_cjze.setVisibility(View.VISIBLE);
            } else {
                holder.tj_cjze.setVisibility(View.GONE);
            }
            // Uses the same "无" test as the header, so the tj_czz column matches the tj_czz2
            // header cell.
            if (!outString[0].equals("无")) {
                holder.tj_czz.setVisibility(View.VISIBLE);
            } else {
                holder.tj_czz.setVisibility(View.GONE);

            }
            // Adapter position minus one gives the list index because position 0 is the header;
            // position 1 shows list entry 0.
            holder.tj_czz.setText("" + (list.get(position - 1).getY2()));
            // Each number is boxed as a Double and truncated toward zero by intValue, so 1234.9
            // displays as "1234" and -3.7 as "-3".
            holder.tj_gymj.setText("" + ((new Double(list.get(position - 1).getGymj())).intValue()));
            holder.tj_cjmj.setText("" + ((new Double(list.get(position - 1).getCjmj())).intValue()));
            holder.tj_gyts.setText("" + ((new Double(list.get(position - 1).getGyts())).intValue()));
            holder.tj_cjts.setText("" + ((new Double(list.get(position - 1).getCjts())).intValue()));
            holder.tj_gyjj.setText("" + ((new Double(list.get(position - 1).getXxjj())).intValue()));
            holder.tj_cjjj.setText("" + ((new Double(list.get(position - 1).getCjjj())).intValue()));
            // Totals use longValue because intValue clamps anything above Integer.MAX_VALUE: 3.5e9
            // would become 2147483647, while longValue gives 3500000000.
            holder.tj_gyze.setText("" + ((new Double(list.get(position - 1).getXxze())).longValue()));
            holder.tj_cjze.setText("" + ((new Double(list.get(position - 1).getCjze())).longValue()));
            holder.tj_zz.setText("" + list.get(position - 1).getY1());

            // getItemCount is list.size() + 1, so the last data row sits at position list.size().
            // With three entries, positions 1 and 2 are ordinary and position 3 gets the highlight
            // background and bold text.
            if (position == list.size()) {
                holder.tj_czz.setBackgroundColor(Color.parseColor("#ffffe5"));
                holder.tj_gymj.setBackgroundColor(Color.parseColor("#ffffe5"));
                holder.tj_cjmj.setBackgroundColor(Color.parseColor("#ffffe5"));
                holder.tj_gyts.setBackgroundColor(Color.parseColor("#ffffe5"));
                holder.tj_cjts.setBackgroundColor(Color.parseColor("#ffffe5"));
                holder.tj_gyjj.setBackgroundColor(Color.parseColor("#ffffe5"));
                holder.tj_cjjj.setBackgroundColor(Color.parseColor("#ffffe5"));
                holder.tj_zz.setBackgroundColor(Color.parseColor("#ffffe5"));
                holder.tj_gyze.setBackgroundColor(Color.parseColor("#ffffe5"));
                holder.tj_cjze.setBackgroundColor(Color.parseColor("#ffffe5"));

                holder.tj_czz.getPaint().setFakeBoldText(true);
                holder.tj_gymj.getPaint().setFakeBoldText(true);
                holder.tj_cjmj.getPaint().setFakeBoldText(true);
                holder.tj_gyts.getPaint().setFakeBoldText(true);
                holder.tj_cjts.getPaint().setFakeBoldText(true);
                holder.tj_gyjj.getPaint().setFakeBoldText(true);
                holder.tj_cjjj.getPaint().setFakeBoldText(true);
            } else {
                // Every style is reset explicitly because RecyclerView reuses holders, and a
                // holder that last showed the final row would otherwise keep its background and
                // bold paint. tj_zz gets a background of its own here.
                holder.tj_czz.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.tj_gymj.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.tj_cjmj.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.tj_gyts.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.tj_cjts.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.tj_gyjj.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.tj_cjjj.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.tj_zz.setBackgroundColor(Color.parseColor("#c5d8ec"));
                holder.tj_gyze.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.tj_cjze.setBackgroundColor(Color.parseColor("#ffffff"));


                holder.tj_czz.getPaint().setFakeBoldText(false);
                holder.tj_gymj.getPaint().setFakeBoldText(false);
                holder.tj_cjmj.getPaint().setFakeBoldText(false);
                holder.tj_gyts.getPaint().setFakeBoldText(false);
                holder.tj_cjts.getPaint().setFakeBoldText(false);
                holder.tj_gyjj.getPaint().setFakeBoldText(false);
                holder.tj_cjjj.getPaint().setFakeBoldText(false);
            }
            // tj_zz is bold in every data row, whichever branch ran above.
            holder.tj_zz.getPaint().setFakeBoldText(true);


        }

        // The listener is replaced on each bind and keeps the position from that bind; the header
        // row is clickable too and reports position 0.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0. With an empty list only the header row is shown.
        return list == null ? 0 : list.size() + 1;
    }

    /**
     * Only position 0 is the header; all other positions use the data layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_RECYLER;
        }
    }


    /**
     * One holder type serves both the header and data layouts.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tj_zz;
        TextView tj_czz;
        TextView tj_zz2;
        TextView tj_czz2;
        TextView tj_gyjj;
        TextView tj_gyze;
        TextView tj_gymj;
        TextView tj_gyts;
        TextView tj_cjjj;
        TextView tj_cjts;
        TextView tj_cjmj;
        TextView tj_cjze;

        ViewHolder(View itemView) {
            super(itemView);
            tj_zz = itemView.findViewById(R.id.tj_zz);
            tj_czz = itemView.findViewById(R.id.tj_czz);
            tj_zz2 = itemView.findViewById(R.id.tj_zz2);
            tj_czz2 = itemView.findViewById(R.id.tj_czz2);
            tj_gyjj = itemView.findViewById(R.id.tj_gyjj);
            tj_gyze = itemView.findViewById(R.id.tj_gyze);
            tj_gymj = itemView.findViewById(R.id.tj_gymj);
            tj_gyts = itemView.findViewById(R.id.tj_gyts);
            tj_cjjj = itemView.findViewById(R.id.tj_cjjj);
            tj_cjts = itemView.findViewById(R.id.tj_cjts);
            tj_cjmj = itemView.findViewById(R.id.tj_cjmj);
            tj_cjze = itemView.findViewById(R.id.tj_cjze);

        }
    }

}
