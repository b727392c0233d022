/*
 * Binds ProListFragment's list screen. The constructor finds the swipe-refresh container, two
 * RecyclerViews, the search field and two text views by id and assigns them to the fragment.
 * unbind nulls them so the fragment holds no views after teardown.
 */
package com.example.myself.jingangshi.mainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.myself.jingangshi.R;

public class ProListFragment_ViewBinding implements Unbinder {
    private ProListFragment target;

    @UiThread
    public ProListFragment_ViewBinding(ProListFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // mRecyclerView and mTabchoose are both RecyclerView but come from different ids, so
        // swapping these two ids would still bind without error.
        target.mTabchoose = Utils.findRequiredViewAsType(source, R.id.tab_choose, "field 'mTabchoose'", RecyclerView.class);
        target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProListFragment target = this.target;
        // Reading target into a local and nulling the field first makes a second unbind throw
        // instead of silently repeating the clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTabchoose = null;
        target.tv_choose = null;
        target.et_search = null;
        target.tv_search = null;
    }
}
