/*
 * Abstract activity base for the MVP view layer that builds every screen the same way. It applies
 * a theme stored in Hawk, inflates a shared frame with a title bar and places the subclass layout
 * inside that frame's content area. It then binds ButterKnife and calls the subclass hooks in a
 * fixed order. Subclasses supply the layout, the presenter and the init steps. The base owns the
 * unbinder, the presenter detach and an Rx subscription set, and releases all of them in
 * onDestroy.
 */
package com.renvezo.serviceapp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.utils.TypedValueUtils;
import com.orhanobut.hawk.Hawk;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * mvp v层Activity基类
 */
public abstract class BaseActivity<T extends IPresenter> extends AppCompatActivity {


    /**
     * Same object as this, kept as an Activity for helpers that take a context.
     */
    protected Activity mContext;
    protected T mPresenter;
    /**
     * Created on the first addSubscribe call, then unsubscribed and cleared in onDestroy.
     */
    private CompositeSubscription mSubscription;
    protected View contentView;//基础布局
    protected ImageView mBaseBackIv;
    protected TextView mBaseBackTv;
    protected TextView mBaseTitleTv;
    protected LinearLayout mBaseBackLayout;
    protected ImageView mBaseOptionIv;
    protected TextView mBaseOptionTv;
    protected LinearLayout mBaseOptionLayout;
    protected TextView mBaseReturnsTv;
    protected RelativeLayout mBaseLayout;
    protected Unbinder unbinder;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;

        // The theme hook runs before the stored theme is read, and setTheme runs before any
        // inflation; otherwise the layouts below would resolve attributes from the old theme.
        setCurrentActivityTheme();
        setTheme(Hawk.get("current_theme", R.style.Theme_APP));

        //5.0以上设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The attribute resolves to a color resource id that getColor looks up;
            // setStatusBarColor exists only from API 21, hence the version check.
            int tool_bar_color = TypedValueUtils.resolveAttribute(mContext, R.attr.tool_bar_color);
            getWindow().setStatusBarColor(getResources().getColor(tool_bar_color));
        }
        //加载基础布局
        contentView = LayoutInflater.from(this).inflate(R.layout.act_base, null);
        //获取子类布局
        View view = LayoutInflater.from(this).inflate(getLayout(), null);
        //将子类布局添加到viewgroup
        getBaseContentLayout().addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //添加布局视图背景
        onContentViewBgColor();
        //添加主布局
        setContentView(contentView);
        // Binding comes after setContentView because ButterKnife searches the view tree that is
        // now attached, so subclass bound fields are null before this step.
        unbinder = ButterKnife.bind(this);
        // The presenter is created before the hooks so initView and initDataAndLoadData can use
        // it; a null presenter is allowed and skipped in onDestroy.
        mPresenter = getPresenter();
        initVariables();
        // The title bar is bound after initVariables and before initView, so subclasses can fill
        // the title views in initView.
        initTitleBar();
        initView();
        initDataAndLoadData();
    }


    /**
     * 绑定标题栏控件
     */
    protected void initTitleBar() {
        mBaseTitleTv = (TextView) findViewById(R.id.base_title_tv);
        mBaseBackIv = (ImageView) findViewById(R.id.base_back_iv);
        mBaseBackTv = (TextView) findViewById(R.id.base_back_tv);
        mBaseBackLayout = (LinearLayout) findViewById(R.id.base_back_layout);
        mBaseReturnsTv = (TextView) findViewById(R.id.base_returns_tv);
        mBaseOptionIv = (ImageView) findViewById(R.id.base_option_iv);
        mBaseOptionTv = (TextView) findViewById(R.id.base_option_tv);
        mBaseOptionLayout = (LinearLayout) findViewById(R.id.base_option_layout);
        mBaseLayout = (RelativeLayout) findViewById(R.id.base_layout);
        // The null check skips the click handler if the back area is missing from the inflated
        // layout.
        if (mBaseBackLayout != null) {
            mBaseBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    protected abstract int getLayout();//布局

    protected abstract T getPresenter();

    protected abstract void initVariables();//初始化intent传入参数

    protected abstract void initView();//初始化view

    protected abstract void initDataAndLoadData();//初始化数据和加载数据

    public void setCurrentActivityTheme() {}//添加Activity主题

    public void onContentViewBgColor() {}//添加Activity背景

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is set only in onCreate, so this relies on onCreate having reached the bind
        // step.
        unbinder.unbind();
        if (mPresenter != null)
            mPresenter.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }


    /**
     * Searches the inflated frame rather than the window, so it works before setContentView has
     * been called.
     */
    public LinearLayout getBaseContentLayout() {
        return ButterKnife.findById(contentView, R.id.base_content_layout);
    }

    /**
     * Subscriptions added here are all cancelled together in onDestroy.
     */
    protected void addSubscribe(Subscription subscription) {
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        mSubscription.add(subscription);
    }

    //隐藏输入法
    public void hideSoftInputView() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // Skips the call when the window's soft input mode is already the hidden state; with no
        // focused view there is no window token to close the keyboard for.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
