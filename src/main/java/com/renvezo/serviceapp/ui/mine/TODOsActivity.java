/*
 * Shows a two-tab to-do screen whose tab labels and fragments depend on the user type stored in
 * Hawk. initArguments reads that type, then initView sets labels, adds both fragments to one
 * container and shows the first. A tap on a tab header marks it selected and hides every fragment
 * but the chosen one. The activity also listens on RxBus for a count that feeds a badge, and that
 * badge exists only for user type 1.
 */
package com.renvezo.serviceapp.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.ui.base.BaseActivity;
import com.renvezo.serviceapp.view.BadgeView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.hawk.Hawk;

/**
 * 待办
 */
public class TODOsActivity extends BaseActivity {
    @BindView(R.id.ll_tablayout)
    LinearLayout mLlTabLayout;
    @BindView(R.id.tv_mine_todo)
    TextView mTvMineTodo;
    @BindView(R.id.tv_cus_todo)
    TextView mTvCTodo;
    @BindView(R.id.ll_tab_container)
    public View mTabContainer;
    @BindView(R.id.v_badge)
    public View mVBadge;

    private BadgeView mBadgeView;

    /**
     * Stays 1 when Hawk holds no "user_type", because initArguments returns before assigning it.
     */
    private int userType = 1;

    /**
     * Index 0 belongs to the tv_mine_todo tab and index 1 to tv_cus_todo; switchTab relies on
     * this.
     */
    private Fragment[] mFragments = new Fragment[2];

    @Override
    protected boolean initArguments(Bundle arguments) {
        // The stored value is read as an Integer; null means no type was saved, so false is
        // returned and userType is left unchanged.
        Integer type = Hawk.get("user_type");
        if (type == null){
            return false;
        }
        userType =  type;
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_todos;
    }

    @Override
    protected void initView() {
        // Type 1 and type 7 get their own labels; any other type keeps the text set in the layout.
        if (userType == 1) {
            mBaseTitleTv.setVisibility(View.GONE);
            mTvMineTodo.setSelected(true);
            mTvMineTodo.setText("我的待办");
            mTvCTodo.setText("养户待办");
            // The badge is created only here, so for any other user type mBadgeView stays null and
            // updateRaisingCount ignores its events.
            mBadgeView = new BadgeView(mContext);
            mBadgeView.setTargetView(mVBadge);
        } else if (userType == 7) {
            mTvMineTodo.setText("待发货");
            mTvCTodo.setText("待确认");
        }
        mTvMineTodo.setSelected(true);
        // addTabs must run before switchTab, which calls show on mFragments[0] and would otherwise
        // get a null fragment.
        addTabs();
        switchTab(0);
        // Registered here and unregistered in onDestroy, so the badge subscription lasts as long
        // as the activity.
        RxBus.get().register(this);
    }

    @OnClick({R.id.tv_mine_todo, R.id.tv_cus_todo})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_mine_todo) {
            mTvMineTodo.setSelected(true);
            mTvCTodo.setSelected(false);
            switchTab(0);
        } else if (i == R.id.tv_cus_todo) {
            mTvMineTodo.setSelected(false);
            mTvCTodo.setSelected(true);
            switchTab(1);
        }
    }

    private void addTabs() {
        FragmentManager fm = getSupportFragmentManager();
        mFragments[0] = fm.findFragmentByTag("todos_tab_0");
        mFragments[1] = fm.findFragmentByTag("todos_tab_1");
        if (mFragments[0] != null && mFragments[1] != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (userType == 7) {
            mFragments[0] = new TODOsWHDeliveFragment();
            // Both fragments share one container; they are later shown or hidden rather than
            // replaced, so each keeps its state across tab switches.
            ft.add(R.id.todos_fl_container, mFragments[0], "todos_tab_0");
            mFragments[1] = new TODOsWHConfirmFragment();
            ft.add(R.id.todos_fl_container, mFragments[1], "todos_tab_1");
        } else {
            mFragments[0] = new TODOsChargerFragment();
            ft.add(R.id.todos_fl_container, mFragments[0], "todos_tab_0");
            mFragments[1] = new TODOsContacterFragment();
            ft.add(R.id.todos_fl_container, mFragments[1], "todos_tab_1");
        }
        ft.commit();
    }

    private void switchTab(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hides every fragment first, then shows the one at position; position must be 0 or 1.
        for (Fragment f : mFragments) {
            if (f != null) {
                ft.hide(f);
            }
        }
        ft.show(mFragments[position]);
        ft.commit();
    }

    @Override
    protected void onDestroy() {
        // registered at the end of initView, which a screen closed for want of user_type never ran
        if (mFragments[0] != null) RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("rb_raising_todo_count")
            }
    )
    public void updateRaisingCount(CommonItemEvent event) {
        // Ignores the event when there is no badge (user type other than 1) or when its payload is
        // not an Integer.
        if (mBadgeView != null && event.event instanceof Integer) {
            mBadgeView.setBadgeCount((Integer) event.event);
        }
    }
}
