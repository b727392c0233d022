/*
 * Base for list adapters that share one row layout. getView gets a holder from ViewHolder.get with
 * the layout id and position, passes it and the row's item to the subclass's convert, and returns
 * the holder's convert view. Subclasses only fill in the row inside convert.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Viewholder封装的adapter
 * @param <T>
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Must be non-null, since getCount and getItem read it directly. It is kept by reference, so
     * changes to the caller's list show after notifyDataSetChanged.
     */
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> mDatas) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.layoutId=layoutId;
    }

    private int layoutId;


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are added to or removed from
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder helper, T item);


}
