package com.example.myself.jingangshi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.myself.jingangshi.R;

import java.util.HashMap;
import java.util.List;

/**
 * Check list of price or area ranges, drawn like ZongjiaAdapter: each row shows the range's name
 * (nameOf) with a check box.
 * The check state is kept by adapter position, so recycled rows show their own state.
 */
public abstract class RangeCheckAdapter<T> extends RecyclerView.Adapter<RangeCheckAdapter.CheckViewHolder> {
    private Context mContext;
    private List<T> lists;
    private HashMap<Integer, Boolean> Maps = new HashMap<>();

    protected RangeCheckAdapter(Context mContext, List<T> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    @Override
    public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dt_jujia, parent, false));
    }

    @Override
    public void onBindViewHolder(CheckViewHolder holder, final int position) {
        holder.mName.setText(nameOf(lists.get(position)));
        // Cleared first, so setChecked below does not write into the previous row's entry.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(Boolean.TRUE.equals(Maps.get(position)));
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean onOff) {
                Maps.put(position, onOff);
            }
        });
    }

    protected abstract String nameOf(T range);

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    static class CheckViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private CheckBox mCheckBox;

        CheckViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.item_name);
            mCheckBox = itemView.findViewById(R.id.dt_jj);
        }
    }
}
