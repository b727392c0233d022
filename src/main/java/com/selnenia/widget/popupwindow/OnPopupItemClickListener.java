package com.selnenia.widget.popupwindow;

import android.view.View;

/**
 * ActionItem onClick event. onClickListener
 */
public interface OnPopupItemClickListener {
    /**
     * @param actionItem action item be clicked
     * @param index be clicked position
     */
    void onItemClick(ActionItem actionItem, View view, int index);
}
