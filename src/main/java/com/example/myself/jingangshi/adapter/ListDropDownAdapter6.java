/*
 * Passes the context and list straight to ListDropDownAdapter and adds no members.
 */
package com.example.myself.jingangshi.adapter;

import android.content.Context;

import java.util.List;

/**
 * Same single-select string list as ListDropDownAdapter.
 */
public class ListDropDownAdapter6 extends ListDropDownAdapter {

    public ListDropDownAdapter6(Context context, List<String> list) {
        super(context, list);
    }
}
