/*
 * Callback reporting which item view was clicked and its position.
 */
package com.example.myself.jingangshi.utils;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
