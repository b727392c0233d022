/*
 * Base for plain fragments: the layout id comes from createView(), it is inflated and bound with
 * ButterKnife, and then initViews() and loadData() run in that order once the view exists. The
 * binding lives as long as the view and is released in onDestroyView.
 */
package com.example.myself.jingangshi.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.myself.jingangshi.LoginActivity;

/**
 * 所有 fragment 的基类: inflates createView(), binds it, then initViews() and loadData().
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves the view unattached; the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(createView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadData() comes after initViews(): subclasses load into what initViews() built.
        initViews();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields, so they must not be touched between onDestroyView and the
        // next onCreateView.
        unbinder.unbind();
    }

    //创建视图
    public abstract int createView();

    public abstract void initViews();

    public abstract void loadData();

    /**
     * 带是否登录的界面跳转: true opens LoginActivity for request 13353, false opens cls.
     */
    public void startActivity(Class<?> cls, boolean isLogin) {
        if (isLogin) {
            // When isLogin is true, cls is ignored; the result comes back to onActivityResult with
            // request code 13353.
            startActivityForResult(new Intent(getContext(), LoginActivity.class), 13353);
        } else {
            startActivity(new Intent(getContext(), cls));
        }
    }
}
