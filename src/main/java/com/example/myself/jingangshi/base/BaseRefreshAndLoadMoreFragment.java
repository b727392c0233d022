package com.example.myself.jingangshi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myself.jingangshi.model.Constants;
import com.lzy.okgo.request.base.Request;

import java.util.List;

/**
 * A list fragment with pull-to-refresh and load-more paging. Subclasses keep their filters as
 * params on mRequest; a refresh asks for page 1, each load-more for the page after the last one
 * shown, Constants.PG_SIZE rows per page.
 */
public abstract class BaseRefreshAndLoadMoreFragment<T> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected Request mRequest;
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The last page shown: 1 after a refresh, one more after each appended page.
     */
    private int pageNum = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The list, request and adapter exist before initViews()/loadData() run in super.
        RecyclerView recyclerView = initRecyclerView();
        mSwipeRefreshLayout = initSwipeRefreshLayout();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRequest = initRequest();
        mAdapter = initAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The first load is a refresh.
     */
    @Override
    public void loadData() {
        onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        mRequest.params(Constants.PAGE, pageNum + 1);
        loadData(false);
    }

    /**
     * A refresh replaces the rows, otherwise they are appended. A page shorter than
     * Constants.PG_SIZE is the last one.
     */
    protected void setData(boolean isRefresh, List<T> data) {
        mSwipeRefreshLayout.setRefreshing(false);
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            pageNum = 1;
            mAdapter.setNewData(data);
            mAdapter.setEnableLoadMore(true);
        } else {
            pageNum++;
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < Constants.PG_SIZE) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    public abstract RecyclerView initRecyclerView();

    public abstract SwipeRefreshLayout initSwipeRefreshLayout();

    public abstract Request initRequest();

    public abstract BaseQuickAdapter<T, BaseViewHolder> initAdapter();

    public abstract void loadData(boolean isRefresh);

    public abstract void doOnRefreshData();
}
