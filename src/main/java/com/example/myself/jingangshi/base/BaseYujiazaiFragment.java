/*
 * Fragment that loads its data only when both conditions hold: the view has been built
 * (isPrepared) and the user can see the fragment (user-visible hint). lazyLoad() is called from
 * both onViewCreated and setUserVisibleHint, so whichever happens second starts the load. isLoaded
 * stops a second load. onDestroyView resets both flags, so a rebuilt view loads again.
 */
package com.example.myself.jingangshi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 预加载 (lazy) fragment: the view is built at once, but loadData() waits until the fragment is
 * visible to the user, and runs once per view.
 */
public abstract class BaseYujiazaiFragment extends Fragment {

    private Unbinder unbinder;
    private boolean isPrepared;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(createView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        isPrepared = true;
        // If the hint was already true before the view existed, this is the call that loads; if
        // the hint is false, loading waits for setUserVisibleHint(true).
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: if the hint turns true before onCreateView, isPrepared is false, so lazyLoad
        // does nothing and onViewCreated loads later; onVisible still fires at once.
        if (isVisibleToUser) {
            onVisible();
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    private void lazyLoad() {
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        isPrepared = false;
        isLoaded = false;
    }

    protected abstract void onVisible();

    protected abstract void onInvisible();

    //创建视图
    public abstract int createView();

    public abstract void loadData();

    public abstract void initViews();
}
