package com.example.myself.jingangshi.adapter;

import com.example.myself.jingangshi.model.Search_allBean;

import java.util.List;

/**
 * Project search results (names prefixed "项目:" by the caller), on the rows of SearchMeassageAdapter.
 */
public class SearchXiangmuMeassageAdapter extends SearchMeassageAdapter {

    public SearchXiangmuMeassageAdapter(List<Search_allBean> list) {
        super(list);
    }
}
