/* Stand-in for hongyang's TagAdapter (com.zhy.view.flowlayout), not served by any reachable registry:
 * supplies the tag views of a TagFlowLayout and the positions that start out selected. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private TagFlowLayout mLayout;

    /** The list is kept, not copied. */
    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = Arrays.asList(datas);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Selects exactly these positions (none when called without any) and rebuilds the bound layout. */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) mCheckedPosList.add(pos);
        if (mLayout != null) mLayout.changeAdapter();
    }

    void bind(TagFlowLayout layout) {
        mLayout = layout;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    View createView(FlowLayout parent, int position) {
        return getView(parent, position, mTagDatas.get(position));
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }
}
