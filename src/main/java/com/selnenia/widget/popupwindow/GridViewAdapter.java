/*
 * Binds a list of ActionItem to grid cells. Each cell shows the item's title, coloured by its
 * selected or normal colour resource, and shows an icon only when a non-zero icon id is set. Cells
 * are recycled through a ViewHolder that also remembers the layout's original text colours. This
 * lets an item with colour id 0 get back the default colour after a recycled cell was tinted.
 */
package com.selnenia.widget.popupwindow;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenia.widget.R;

import java.util.List;

/**
 * gridView adapter
 */
public class GridViewAdapter extends BaseAdapter {
    /**
     * The list is kept by reference, not copied. WidgetPopup passes in its own list and calls
     * notifyDataSetChanged after changing it.
     */
    private List<? extends ActionItem> mActionItems;
    private TextView popChildTitle;

    public GridViewAdapter(List<? extends ActionItem> MActionItems) {
        mActionItems = MActionItems;
    }

    @Override
    public int getCount() {
        return mActionItems.size();
    }

    @Override
    public Object getItem(int i) {
        return mActionItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder holder;
        // A new cell is inflated only when no recycled view is given. Otherwise the holder stored
        // in the view's tag is reused, which avoids a findViewById on every bind.
        if (view == null) {
            view = inflater.inflate(R.layout.rxandroid_widget_item_popup_gridview, viewGroup, false);
            holder = new ViewHolder();
            holder.mImageView = (ImageView) view.findViewById(R.id.pop_child_icon);
            holder.mTextView = (TextView) view.findViewById(R.id.pop_child_title);
            // These colours are captured once, at inflation and before any tint is applied, so
            // they are the layout's originals even after the cell is reused.
            holder.mDefaultTextColors = holder.mTextView.getTextColors();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ActionItem item = mActionItems.get(i);
        holder.mTextView.setText(item.getChildTitle());
        // The selected flag chooses which colour resource id is resolved; an id of 0 keeps the
        // layout's default colour.
        if (item.isSelected()) {
            setTitleColor(holder, item.getChildTitleSelectedColor());
        } else {
            setTitleColor(holder, item.getChildTitleColor());
        }

        // Visibility is set in both branches because a recycled cell may still carry the previous
        // item's icon state.
        if (item.getChildIconResourceId() == 0) {
            holder.mImageView.setVisibility(View.GONE);
        } else {
            holder.mImageView.setImageResource(item.getChildIconResourceId());
            holder.mImageView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * A colour id of 0 restores the saved ColorStateList. Any other value is resolved to a single
     * colour in the cell's context, which also drops any state-based colours.
     */
    private static void setTitleColor(ViewHolder holder, int colorResId) {
        if (colorResId == 0) {
            holder.mTextView.setTextColor(holder.mDefaultTextColors);
        } else {
            holder.mTextView.setTextColor(ContextCompat.getColor(holder.mTextView.getContext(), colorResId));
        }
    }

    private static class ViewHolder {
        ImageView mImageView;
        TextView mTextView;
        ColorStateList mDefaultTextColors;
    }

}
