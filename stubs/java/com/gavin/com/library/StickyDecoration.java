/* Stand-in for RecyclerView-StickyDecoration's StickyDecoration (com.gavin.com.library), not served by
 * any reachable registry: draws each group's name in a header bar above the group's first row; the bar
 * of the group at the top stays pinned until the next group pushes it away. */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gavin.com.library.listener.GroupListener;
import com.gavin.com.library.listener.OnGroupClickListener;

/**
 * Draws grouped headers and dividers: onDraw fills the divider gap above rows past a group's
 * first, and onDrawOver paints a header bar above each group's first row, recording its rect under
 * the group's first position for BaseDecoration's tap tests. The top child's bar stays under the
 * top padding until its group's last row, where it rides up with that row. resetSpan lets a
 * group's last item fill its row: with 3 spans, index 4 gets 3 − 4 % 3 = 2.
 */
public class StickyDecoration extends BaseDecoration {

    private final Paint mGroupPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividePaint = new Paint();
    private int mTextSideMargin;

    private StickyDecoration(GroupListener groupListener) {
        super(groupListener);
        mGroupPaint.setColor(0xFFEEEEEE);
    }

    /** Makes the last item of each group fill its row, so every group starts on a new row. */
    public void resetSpan(final RecyclerView recyclerView, final GridLayoutManager manager) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                int count = adapter == null ? 0 : adapter.getItemCount();
                if (position + 1 < count && sameGroup(position, position + 1)) return 1;
                int span = manager.getSpanCount();
                return span - indexInGroup(position) % span;
            }
        });
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mDividePaint.setColor(mDivideColor);
        int span = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || getGroupName(position) == null) continue;
            if (indexInGroup(position) >= span)
                c.drawRect(child.getLeft(), child.getTop() - mDivideHeight, child.getRight(), child.getTop(), mDividePaint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mHeaderRects.clear();
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        int span = spanCount(parent);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = getGroupName(position);
            if (name == null) continue;
            int index = indexInGroup(position);
            if (i != 0 && index != 0) continue;
            int bottom = child.getTop();
            if (i == 0) {
                bottom = Math.max(parent.getPaddingTop() + mGroupHeight, bottom);
                int last = position;
                while (last + 1 < state.getItemCount() && sameGroup(last, last + 1)) last++;
                // In the group's last row the pinned bar is pushed up by the next group's bar.
                if ((last - position + index) / span == index / span) bottom = Math.min(bottom, child.getBottom());
            }
            Rect rect = new Rect(left, bottom - mGroupHeight, right, bottom);
            c.drawRect(rect, mGroupPaint);
            float baseline = bottom - mGroupHeight / 2f - (fm.ascent + fm.descent) / 2f;
            c.drawText(name, left + mTextSideMargin, baseline, mTextPaint);
            mHeaderRects.put(position - index, rect);
        }
    }

    public static class Builder {
        private final StickyDecoration decoration;

        private Builder(GroupListener groupListener) {
            decoration = new StickyDecoration(groupListener);
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.mGroupHeight = groupHeight;
            return this;
        }

        public Builder setDivideColor(int divideColor) {
            decoration.mDivideColor = divideColor;
            return this;
        }

        public Builder setDivideHeight(int divideHeight) {
            decoration.mDivideHeight = divideHeight;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            decoration.mTextPaint.setColor(color);
            return this;
        }

        /** In pixels. */
        public Builder setGroupTextSize(int textSize) {
            decoration.mTextPaint.setTextSize(textSize);
            return this;
        }

        public Builder setTextSideMargin(int margin) {
            decoration.mTextSideMargin = margin;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.mOnGroupClickListener = listener;
            return this;
        }

        public StickyDecoration build() {
            return decoration;
        }
    }
}
