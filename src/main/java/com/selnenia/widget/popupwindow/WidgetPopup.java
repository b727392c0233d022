/*
 * A PopupWindow that shows ActionItems in a GridView with a chosen column count, placed just below
 * an anchor view. Adding or clearing items only marks the list dirty, and the adapter is refreshed
 * the next time show runs. A click closes the popup, marks only the clicked item as selected and
 * passes the item, view and index to the optional listener. Most setters return this so calls can
 * be chained.
 */
package com.selnenia.widget.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.selnenia.widget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup window, extends PopupWindow
 */
public class WidgetPopup extends PopupWindow implements AdapterView.OnItemClickListener {
    /**
     * The default size is full width and wrap-content height.
     */
    private static final int VLM = LayoutParams.MATCH_PARENT;
    private static final int VLW = LayoutParams.WRAP_CONTENT;
    private final int LIST_PADDING = 10;
    /**
     * A buffer reused for getLocationOnScreen on each show call.
     */
    private final int[] mLocation = new int[2];
    private GridViewAdapter mGridViewAdapter;
    private GridView currentDataView;
    private Rect mRect = new Rect();
    /**
     * This same list instance is handed to GridViewAdapter, so changes here reach the grid once
     * the adapter is notified.
     */
    private List<ActionItem> mActionItems = new ArrayList<>();
    /**
     * Set by addAction and cleanAction and cleared in populateActions. It tells show whether the
     * adapter must be notified before the popup is displayed.
     */
    private boolean mIsDirty;
    private OnPopupItemClickListener mItemOnClickListener;
    private int colorItemText = 0;

    public WidgetPopup(Context context) {
        // One column, full width, wrap-content height.
        this(context, 1, VLM, VLW);
    }

    public WidgetPopup(Context context, int column) {
        this(context, column, VLM, VLW);
    }

    public WidgetPopup(Context context, int column, int width, int height) {
        setWidth(width);
        setHeight(height);
        setBackgroundDrawable(new BitmapDrawable());

        View mRootView = LayoutInflater.from(context)
                .inflate(R.layout.rxandroid_widget_popup_default_list, null);
        setContentView(mRootView);
        // Must run after setContentView, because initUI finds the grid through getContentView.
        initUI(column);
    }

    private void initUI(int column) {
        currentDataView = (GridView) getContentView().findViewById(R.id.popup_window_data_list);
        mGridViewAdapter = new GridViewAdapter(mActionItems);
        currentDataView.setNumColumns(column);
        currentDataView.setAdapter(mGridViewAdapter);
        currentDataView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The popup is dismissed first, so the listener runs with it already closed.
        dismiss();
        // Every other item is cleared, so only the clicked index stays selected. For example,
        // clicking index 2 of 4 items leaves items 0, 1 and 3 false and item 2 true.
        for (int position = 0; position < mActionItems.size(); position++) {
            ActionItem actionItem = mActionItems.get(position);
            if (position == i) {
                actionItem.setSelected(true);
            } else {
                actionItem.setSelected(false);
            }
        }
        if (mItemOnClickListener != null) {
            mItemOnClickListener.onItemClick(mActionItems.get(i), view, i);
        }
    }

    /**
     * show x line=0; using this method will not adjust height;
     *
     * @param anchor anchor target
     * @return WidgetPopup
     */
    public WidgetPopup show(View anchor) {
        return show(anchor, 0);
    }

    /**
     * can adjust height by line;
     *
     * @param anchor anchor target
     * @param line   vertical offset from the anchor's bottom; 0 does not adjust, negative
     *               numbers move the popup up and positive numbers move it down
     * @return WidgetPopup
     */
    public WidgetPopup show(View anchor, int line) {
        // Gets the screen position of the anchor's top-left corner, and mRect then spans the
        // anchor's bounds. For an anchor at (40, 300) sized 200 by 60, the rect is (40, 300, 240,
        // 360).
        anchor.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0]
                + anchor.getWidth(), mLocation[1] + anchor.getHeight());
        // The adapter is notified only when items changed since the last show.
        if (mIsDirty) {
            populateActions();
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, mLocation[0], mRect.bottom + line);
        return this;
    }

    /**
     * refresh view
     */
    private void populateActions() {
        mIsDirty = false;
        mGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * add action item
     */
    public WidgetPopup addAction(List<? extends ActionItem> actionItemList) {
        // A null list is ignored. An empty list adds nothing and leaves the dirty flag as it was.
        if (actionItemList != null) {
            for (ActionItem actionItem : actionItemList) {
                mActionItems.add(actionItem);
                mIsDirty = true;
            }
        }
        return this;
    }

    /**
     * add action item
     */
    public WidgetPopup addAction(ActionItem action) {
        // A null item is skipped without marking the list dirty.
        if (action != null) {
            mActionItems.add(action);
            mIsDirty = true;
        }
        return this;
    }

    /**
     * clean action item
     */
    public void cleanAction() {
        // Clearing an already empty list does not mark it dirty, so the next show does no refresh.
        if (!mActionItems.isEmpty()) {
            mActionItems.clear();
            mIsDirty = true;
        }
    }

    /**
     * get action item
     */
    public ActionItem getAction(int position) {
        // An index out of range returns null instead of throwing.
        if (position >= 0 && position < mActionItems.size()) {
            return mActionItems.get(position);
        } else {
            return null;
        }
    }

    /**
     * set item onClick event
     */
    public WidgetPopup setItemOnClickListener(OnPopupItemClickListener onItemClickListener) {
        this.mItemOnClickListener = onItemClickListener;
        return this;
    }

    public WidgetPopup setWidgetPopupOutsideTouchable(boolean bool) {
        this.setOutsideTouchable(bool);
        return this;
    }
}
