/*
 * Shows ZongjiaBean names, each with a checkbox, and keeps the checked state outside the views in
 * Maps, keyed by adapter position, so recycled rows restore the right state on bind. AllMaps marks
 * every position that has been bound. setItemClickListener must be called before rows are created,
 * because each holder copies the listener once.
 */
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
import com.example.myself.jingangshi.dialog.SelectTongjiPopupWindow;
import com.example.myself.jingangshi.model.ZongjiaBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZongjiaAdapter extends RecyclerView.Adapter<ZongjiaAdapter.CheckViewHolder> {
    private Context mContext;
    private List<ZongjiaBean> lists;
    public  SelectTongjiPopupWindow.RecyclerViewOnItemClickListener onItemClickListener;

    //用来保存状态的集合
    private HashMap<Integer, Boolean> Maps = new HashMap<>();
    private HashMap<Integer, Boolean> AllMaps = new HashMap<>();

    /**
     * lists must be non-null here because initMap reads its size, though getItemCount tolerates
     * null.
     */
    public ZongjiaAdapter(Context mContext, List<ZongjiaBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
        initMap();
    }

    //初始化map
    private void initMap() {
        for (int i = 0; i < lists.size(); i++) {
            Maps.put(i, false);
        }
    }

    /**
     * Returns the live map, so callers see later changes, and their writes alter what rows show on
     * the next bind.
     */
    public Map<Integer, Boolean> getMap() { //提供获取maps方法
        return Maps;
    }

    public Map<Integer, Boolean> getAllMap() {
        return AllMaps;
    }

    public void setSelectItem(int position) {
        // Unboxing needs an existing entry for the position, made at construction or in a bind.
        // notifyItemChanged then rebinds the row so the checkbox shows the new value.
        if (Maps.get(position)) {
            Maps.put(position, false);
        } else {
            Maps.put(position, true);
        }
        notifyItemChanged(position);
    }

    public interface RecyclerViewOnItemClickListener {//定义点击监听接口
        void onItemClickListener(View view, int position);
    }

    @Override
    public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckViewHolder holder = new CheckViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dt_jujia, parent, false), onItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(CheckViewHolder holder, final int position) {
        holder.mName.setText(lists.get(position).getRname());
        // The new listener is attached before setChecked, so the listener left from the row's
        // earlier position cannot write this state into that position. setChecked then only writes
        // back the same value.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean onOff) {
                Maps.put(position, onOff);
            }
        });
        // Positions added after construction start unchecked. The entry must exist before
        // setChecked unboxes it.
        if (Maps.get(position) == null) {
            Maps.put(position, false);
        }
        holder.mCheckBox.setChecked(Maps.get(position));
        AllMaps.put(position, true);
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    class CheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SelectTongjiPopupWindow.RecyclerViewOnItemClickListener mListener;
        private TextView mName;
        private CheckBox mCheckBox;

        // 写一个参数为(View itemView, RecyclerViewOnItemClickListener listener)的构造方法
        public CheckViewHolder(View itemView, SelectTongjiPopupWindow.RecyclerViewOnItemClickListener listener) {
            super(itemView);
            // 赋值监听
            mListener = listener;

            itemView.setOnClickListener(this);

            mName = itemView.findViewById(R.id.item_name);
            mCheckBox = itemView.findViewById(R.id.dt_jj);
        }

        @Override
        public void onClick(View v) {
            if (null != mListener) {          //回调监听
                // getPosition is read at click time, so it reflects the holder's current place
                // rather than the position from its last bind.
                mListener.onItemClickListener(v, getPosition());     //getPosition给出他的位置
            }
        }
    }

    public void setItemClickListener(SelectTongjiPopupWindow.RecyclerViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }


}
