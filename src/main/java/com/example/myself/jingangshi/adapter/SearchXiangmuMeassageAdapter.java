package com.example.myself.jingangshi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.model.Search_allBean;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.util.List;

/**
 * Project search results (names prefixed "项目:" by the caller): one row per Search_allBean showing
 * its name, on the same row layout as NewSearchRecyclerViewAdapter's map-data rows.
 */
public class SearchXiangmuMeassageAdapter extends RecyclerView.Adapter<SearchXiangmuMeassageAdapter.ViewHolder> {

    /**
     * Held by reference, so rows the caller's request adds later show on the next redraw.
     */
    private List<Search_allBean> list;
    private OnItemClickListener mListener = null;

    public SearchXiangmuMeassageAdapter(List<Search_allBean> list) {
        this.list = list;
    }

    public void setOnItemclickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchmessage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txt_search_place.setText(list.get(position).getName() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_search_place;

        ViewHolder(View itemView) {
            super(itemView);
            txt_search_place = (TextView) itemView.findViewById(R.id.txt_search_place);
        }
    }
}
