package com.example.myself.jingangshi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.myself.jingangshi.R;
import com.example.myself.jingangshi.mainFragment.MvpView;
import com.lzy.okgo.request.base.Request;
import com.selnenia.widget.dialog.loaddialog.LoadDialog;

/**
 * Base of the ranking (排行) screens: one request, mRequest, whose params are the filters;
 * onRefresh() reloads with them. A loading dialog covers the screen while a ranking loads.
 */
public abstract class PhBaseFragment extends BaseFragment implements MvpView<Object> {

    protected Request mRequest;
    private LoadDialog mLoadDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mLoadDialog = new LoadDialog(getActivity(), true, "", R.color.colorPrimary);
        initviewint(view);
        mRequest = initRequest();
        super.onViewCreated(view, savedInstanceState);
        // The rankings load through onRefresh(); their loadData() does nothing.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoadDialog.dismiss();
    }

    /**
     * Looks up the views of the inflated root.
     */
    protected abstract void initviewint(View root);

    public abstract Request initRequest();

    public abstract void loadData(boolean isRefresh);

    public abstract void onRefresh();

    public abstract void doOnRefreshData();

    @Override
    public void showLoading() {
        showLoadingProgress();
    }

    @Override
    public void hideLoading() {
        dismissLoadingProgress();
    }

    protected void showLoadingProgress() {
        mLoadDialog.show();
    }

    protected void dismissLoadingProgress() {
        mLoadDialog.dismiss();
    }
}
