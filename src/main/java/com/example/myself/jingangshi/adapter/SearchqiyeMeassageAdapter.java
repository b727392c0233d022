/*
 * Shows the caller's list of names as rows. A tap reports the row's position to the registered
 * OnItemClickListener.
 */
package com.example.myself.jingangshi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.utils.OnItemClickListener;

import java.util.List;

/**
 * Enterprise search results: one row per name (already prefixed "企业:" by the caller), on the
 * same row layout as NewSearchRecyclerViewAdapter's enterprise rows.
 */
public class SearchqiyeMeassageAdapter extends RecyclerView.Adapter<SearchqiyeMeassageAdapter.ViewHolder> {

    /**
     * Held by reference, so names the caller adds later show on the next redraw.
     */
    private List<String> list;
    /**
     * Until a listener is set, taps on rows do nothing.
     */
    private OnItemClickListener mListener = null;

    public SearchqiyeMeassageAdapter(List<String> list) {
        this.list = list;
    }

    public void setOnItemclickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching applies the row layout's own layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchmessagenew, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txt_search_placenew.setText(list.get(position) + "");
        // The click listener is set again on every bind, so a recycled row reports the position it
        // shows now. The position is fixed when the row is bound, so a list that changes without a
        // redraw gives the old index.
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
        // A null list counts as empty, so the adapter can be made before the names arrive.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the TextView, so binding does not search the row again.
         */
        TextView txt_search_placenew;

        ViewHolder(View itemView) {
            super(itemView);
            txt_search_placenew = (TextView) itemView.findViewById(R.id.txt_search_placenew);
        }
    }
}
