/*
 * Fragment counterpart of BaseActivity for the MVP view layer. onCreateView inflates the
 * subclass layout and binds ButterKnife to it; subclasses that override onCreateView call super
 * first and may bind again. Once the view exists, onViewCreated creates the presenter and calls
 * initView and initDataAndLoadData in that order. onDestroyView unbinds and detaches the
 * presenter, pairing with the creation steps so a re-created view gets fresh ones.
 */
package com.renvezo.serviceapp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * mvp v层Fragment基类
 */
public abstract class BaseFragment<T extends IPresenter> extends Fragment {

    /**
     * The host activity, set in onAttach; presenters take it as their Activity.
     */
    protected Activity mContext;
    protected T mPresenter;
    protected Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the subclass's onCreateView has returned, so its own bindings are in place.
        mPresenter = getPresenter();
        initView();
        initDataAndLoadData();
    }

    protected abstract int getLayoutId();//布局

    protected abstract T getPresenter();

    protected abstract void initView();//初始化view

    protected abstract void initDataAndLoadData();//初始化数据和加载数据

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
