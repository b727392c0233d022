package com.selnenia.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Divider between the items of a linear list: orientation 0 horizontal, 1 vertical. The divider
 * is the theme's android:listDivider.
 */
public class MItemDecoration extends DividerItemDecoration {

    public MItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
