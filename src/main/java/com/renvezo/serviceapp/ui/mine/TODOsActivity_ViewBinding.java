package com.renvezo.serviceapp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvezo.serviceapp.R;

public class TODOsActivity_ViewBinding implements Unbinder {
    private TODOsActivity target;

    private View mineTodoView;

    private View cusTodoView;

    @UiThread
    public TODOsActivity_ViewBinding(TODOsActivity target) {
        // The decor view is the search root, so any id in the activity's window can be found.
        this(target,target.getWindow().getDecorView());
    }
    
    @UiThread
    public TODOsActivity_ViewBinding(final TODOsActivity target, View source) {
        this.target = target;
        
        target.mLlTabLayout= Utils.findRequiredViewAsType(source, R.id.ll_tablayout, "field 'mLlTabLayout'", LinearLayout.class);
        
        View view;
        // The tab header is found once as a View, cast for the activity field and kept so unbind
        // can take off its listener.
        view = Utils.findRequiredView(source, R.id.tv_mine_todo, "field 'mTvMineTodo' and method 'onClick'");
        target.mTvMineTodo= Utils.castView(view, R.id.tv_mine_todo, "field 'mTvMineTodo'", TextView.class);
        mineTodoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tv_cus_todo, "field 'mTvCTodo' and method 'onClick'");
        target.mTvCTodo= Utils.castView(view, R.id.tv_cus_todo, "field 'mTvCTodo'", TextView.class);
        cusTodoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mTabContainer and mVBadge are typed as plain View on the activity, so no cast is needed.
        target.mTabContainer= Utils.findRequiredView(source, R.id.ll_tab_container, "field 'mTabContainer'");
        target.mVBadge= Utils.findRequiredView(source, R.id.v_badge, "field 'mVBadge'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // A copy of target is taken before the field is nulled, so the activity's fields can still
        // be cleared below.
        TODOsActivity target=this.target;
        if(target==null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        
        target.mLlTabLayout = null;
        target.mTvMineTodo = null;
        target.mTvCTodo = null;
        target.mTabContainer = null;
        target.mVBadge = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        mineTodoView.setOnClickListener(null);
        mineTodoView = null;

        cusTodoView.setOnClickListener(null);
        cusTodoView = null;
    }
}
