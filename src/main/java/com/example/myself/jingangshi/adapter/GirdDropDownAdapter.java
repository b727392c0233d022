package com.example.myself.jingangshi.adapter;

import android.content.Context;

import java.util.List;

/**
 * Grid cells of the map's city drop-down; same single-select string rows as ListDropDownAdapter.
 */
public class GirdDropDownAdapter extends ListDropDownAdapter {

    public GirdDropDownAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
