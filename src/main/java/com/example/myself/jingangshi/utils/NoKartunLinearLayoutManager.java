/*
 * Linear layout manager whose list never scrolls vertically by itself, leaving that scrolling to
 * the view that contains it.
 */
package com.example.myself.jingangshi.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class NoKartunLinearLayoutManager extends LinearLayoutManager {

    public NoKartunLinearLayoutManager(Context context) {
        super(context);
    }

    public NoKartunLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored; items are always laid out in forward order.
        super(context, orientation, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false; // 禁止嵌套recycle view滑动
    }
}
