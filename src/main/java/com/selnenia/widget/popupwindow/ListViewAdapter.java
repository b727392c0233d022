/*
 * Binds a list of ActionItem to single-line list rows, each with a white, centred, 14sp title and
 * an optional icon. Unlike the grid adapter, it ignores the item's colour and selected fields and
 * restyles the title in code on every bind.
 */
package com.selnenia.widget.popupwindow;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenia.widget.R;

import java.util.ArrayList;

/**
 * listView adapter
 */
public class ListViewAdapter extends BaseAdapter {
    private ArrayList<ActionItem> mActionItems;

    public ListViewAdapter(ArrayList<ActionItem> mActionItems) {
        this.mActionItems = mActionItems;
    }

    @Override
    public Object getItem(int i) {
        return mActionItems.get(i);
    }

    @Override
    public int getCount() {
        return mActionItems.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The convertView is reused when one is given, but there is no holder, so both
        // findViewById lookups run on every bind.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rxandroid_widget_item_popup_listview, viewGroup, false);
        }
        ImageView mChildIcon = (ImageView) view.findViewById(R.id.pop_child_icon);
        TextView mChildTitle = (TextView) view.findViewById(R.id.pop_child_title);

        // The styling is applied on each bind rather than once, so every row ends up with these
        // values whatever the layout defines.
        mChildTitle.setTextColor(Color.WHITE);
        mChildTitle.setTextSize(14);
        mChildTitle.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, so the row's spacing changes with screen density.
        mChildTitle.setPadding(0, 10, 0, 10);
        mChildTitle.setSingleLine(true);
        ActionItem mActionItem = mActionItems.get(i);
        mChildTitle.setText(mActionItem.getChildTitle());
        // Visibility is set in both branches because a recycled row may still show the previous
        // item's icon.
        if (mActionItem.getChildIconResourceId() == 0) {
            mChildIcon.setVisibility(View.GONE);
        } else {
            mChildIcon.setVisibility(View.VISIBLE);
            mChildIcon.setImageResource(mActionItem.getChildIconResourceId());
        }
        return view;
    }
}
