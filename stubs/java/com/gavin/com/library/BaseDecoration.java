/* Stand-in for RecyclerView-StickyDecoration's BaseDecoration (com.gavin.com.library), not served by
 * any reachable registry: the grouping shared by the decorations (group of a position, header room
 * above each group's first row, divider room between rows) and taps on the headers drawn. */
package com.gavin.com.library;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.gavin.com.library.listener.GroupListener;
import com.gavin.com.library.listener.OnGroupClickListener;

public class BaseDecoration extends RecyclerView.ItemDecoration {

    protected final GroupListener mGroupListener;
    protected int mGroupHeight;
    protected int mDivideColor;
    protected int mDivideHeight;
    protected OnGroupClickListener mOnGroupClickListener;
    /** Header areas drawn last, keyed by the first position of their group. */
    protected final SparseArray<Rect> mHeaderRects = new SparseArray<>();
    private int mDownPosition = -1;

    public BaseDecoration(GroupListener groupListener) {
        mGroupListener = groupListener;
    }

    protected String getGroupName(int position) {
        return position < 0 ? null : mGroupListener.getGroupName(position);
    }

    protected boolean sameGroup(int a, int b) {
        String name = getGroupName(a);
        return name != null && name.equals(getGroupName(b));
    }

    protected int indexInGroup(int position) {
        int first = position;
        while (first > 0 && sameGroup(first - 1, position)) first--;
        return position - first;
    }

    protected int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || getGroupName(position) == null) return;
        outRect.top = indexInGroup(position) < spanCount(parent) ? mGroupHeight : mDivideHeight;
    }

    public void onEventDown(MotionEvent e) {
        mDownPosition = headerAt(e);
    }

    /** true when the touch went down and up on the same header; the header's listener is told. */
    public boolean onEventUp(MotionEvent e) {
        int position = headerAt(e);
        boolean hit = position >= 0 && position == mDownPosition;
        mDownPosition = -1;
        if (hit && mOnGroupClickListener != null) mOnGroupClickListener.onClick(position, View.NO_ID);
        return hit;
    }

    private int headerAt(MotionEvent e) {
        for (int i = 0; i < mHeaderRects.size(); i++)
            if (mHeaderRects.valueAt(i).contains((int) e.getX(), (int) e.getY())) return mHeaderRects.keyAt(i);
        return -1;
    }
}
