package com.selnenia.widget.utils;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;

import com.selnenia.common.RxAndroid;

public class UITool {

    /**
     * Inflates a layout with the global context, without a parent.
     */
    public static View createView(@LayoutRes int layoutId) {
        return LayoutInflater.from(RxAndroid.getInstance().getContext()).inflate(layoutId, null);
    }
}
