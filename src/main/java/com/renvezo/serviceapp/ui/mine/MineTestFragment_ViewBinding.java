/*
 * Looks up every view MineTestFragment needs from the fragment's root view, stores those views in
 * the fragment's fields and wires click listeners that forward taps to five handler methods on the
 * fragment: onClick, onOnClick, onllContentClick, onTopClick and onsavnClick. All lookups happen
 * in the constructor, so a missing id or a view of the wrong type fails at binding time rather
 * than on first use. Every view that gets a listener is also kept in a private field here, because
 * unbind needs it to detach the listener after the fragment's own fields have been cleared. The
 * constructor runs once per root view, and unbind may run at most once afterwards.
 */
package com.renvezo.serviceapp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.view.SearchEditText;
import com.renvezo.serviceapp.view.SuspensionNestedXScrollView;

/**
 * Holds the fragment being bound plus one reference per clickable view; the fragment reference
 * also serves as the "still bound" flag that unbind checks and clears.
 */
public class MineTestFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null so that a second unbind call
     * is detected.
     */
    private MineTestFragment target;

    /**
     * Each of these fields keeps a view that received a click listener, so unbind can remove that
     * listener later. The ones for ll_siliaoling down to ll_feedtransfer have no matching field on
     * the fragment and are reachable only through this class.
     */
    private View mineUserInfoLayoutView;
    private View tvCompanyOnView;
    private View tvPrincipalOnView;
    private View tvPigOnView;
    private View baseTitleTvView;
    private View baseOptionLayoutView;
    private View tvCompanyView;
    private View tvTopPrincipalView;
    private View tvTopPigView;
    private View btnTopPrincipalView;
    private View btnTopPigView;
    private View llFilterView;
    private View mineTvAddsignView;
    private View mineIvSignView;
    private View llReport3View;
    private View llSiliaolingView;
    private View mineLlAddfarmView;
    private View llShoulingView;
    private View llSiliaotuiView;
    private View mineLlTuihuoView;
    private View llShoutuiView;
    private View llMineTodoView;
    private View mineLlTodochargerView;
    private View llReport1View;
    private View llReport2View;
    private View llFeedtransferView;

    /**
     * Must run on the main thread because it touches views and sets listeners; source is the root
     * of the inflated layout that contains every id looked up below.
     */
    @UiThread
    public MineTestFragment_ViewBinding(final MineTestFragment target, View source) {
        this.target = target;

        // Reused scratch variable: for each clickable view it holds the result of findRequiredView
        // until that view has been cast into the fragment field, saved in a private field and
        // given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent from source
        // and fails on a type mismatch; the quoted text only names the field in that error
        // message.
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // For views that are both a field and a click target, the lookup and the cast are split so
        // the same raw View can be stored for unbinding and also given the listener; the
        // description names both the field and the handler for the error text.
        view = Utils.findRequiredView(source, R.id.mine_user_info_layout, "field 'mineUserInfoLayout' and method 'onClick'");
        target.mineUserInfoLayout = Utils.castView(view, R.id.mine_user_info_layout, "field 'mineUserInfoLayout'", LinearLayout.class);
        mineUserInfoLayoutView = view;
        // DebouncingOnClickListener swallows a tap that arrives while a previous one is still
        // being dispatched, so rapid double taps reach the fragment once. The anonymous class
        // captures target, which is why unbind has to remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is the only argument, so it is the only thing that distinguishes
                // the many views that share onClick.
                target.onClick(p0);
            }
        });
        target.rvFarms = Utils.findRequiredViewAsType(source, R.id.rv_farms, "field 'rvFarms'", RecyclerView.class);
        target.llIManagedTheFarms = Utils.findRequiredViewAsType(source, R.id.ll_i_managed_the_farms, "field 'llIManagedTheFarms'", LinearLayout.class);
        target.mTvTodo = Utils.findRequiredViewAsType(source, R.id.tv_mine_todo, "field 'mTvTodo'", TextView.class);
        target.mTvTodo1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_todo1, "field 'mTvTodo1'", TextView.class);
        // tv_company_on, tv_principal_on and tv_pig_on form a group of three that all route to
        // onOnClick.
        view = Utils.findRequiredView(source, R.id.tv_company_on, "field 'tvCompanyOn' and method 'onOnClick'");
        target.tvCompanyOn = Utils.castView(view, R.id.tv_company_on, "field 'tvCompanyOn'", TextView.class);
        tvCompanyOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_principal_on, "field 'tvPrincipalOn' and method 'onOnClick'");
        target.tvPrincipalOn = Utils.castView(view, R.id.tv_principal_on, "field 'tvPrincipalOn'", TextView.class);
        tvPrincipalOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pig_on, "field 'tvPigOn' and method 'onOnClick'");
        target.tvPigOn = Utils.castView(view, R.id.tv_pig_on, "field 'tvPigOn'", TextView.class);
        tvPigOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOnClick(p0);
            }
        });
        // The title text view is clickable and shares onllContentClick with ll_filter further
        // down, not the onClick used by the option layout next to it.
        view = Utils.findRequiredView(source, R.id.base_title_tv, "field 'tvTitle' and method 'onllContentClick'");
        target.tvTitle = Utils.castView(view, R.id.base_title_tv, "field 'tvTitle'", TextView.class);
        baseTitleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onllContentClick(p0);
            }
        });
        // backView is kept as a plain View with no cast and no listener, so any view type in the
        // layout satisfies it, and taps on it are not routed from here.
        target.backView = Utils.findRequiredView(source, R.id.base_back_layout, "field 'backView'");
        // optionView is also stored uncast as a View, but unlike backView it gets the shared
        // onClick listener.
        view = Utils.findRequiredView(source, R.id.base_option_layout, "field 'optionView' and method 'onClick'");
        target.optionView = view;
        baseOptionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvOptionTv = Utils.findRequiredViewAsType(source, R.id.base_option_tv, "field 'mTvOptionTv'", TextView.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", SuspensionNestedXScrollView.class);
        // tv_company, tv_top_principal and tv_top_pig are the three top entries that share
        // onTopClick.
        view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onTopClick'");
        target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
        tvCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_principal, "field 'tvTopPrincipal' and method 'onTopClick'");
        target.tvTopPrincipal = Utils.castView(view, R.id.tv_top_principal, "field 'tvTopPrincipal'", TextView.class);
        tvTopPrincipalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_pig, "field 'tvTopPig' and method 'onTopClick'");
        target.tvTopPig = Utils.castView(view, R.id.tv_top_pig, "field 'tvTopPig'", TextView.class);
        tvTopPigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopClick(p0);
            }
        });
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        // The two SearchEditText fields get no listener; each is paired with a button below
        // (btn_top_principal, btn_top_pig), and taps on both buttons go to onsavnClick.
        target.etTopPrincipal = Utils.findRequiredViewAsType(source, R.id.et_top_principal, "field 'etTopPrincipal'", SearchEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_top_principal, "field 'btnTopPrincipal' and method 'onsavnClick'");
        target.btnTopPrincipal = Utils.castView(view, R.id.btn_top_principal, "field 'btnTopPrincipal'", Button.class);
        btnTopPrincipalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onsavnClick(p0);
            }
        });
        target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        target.etTopPig = Utils.findRequiredViewAsType(source, R.id.et_top_pig, "field 'etTopPig'", SearchEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_top_pig, "field 'btnTopPig' and method 'onsavnClick'");
        target.btnTopPig = Utils.castView(view, R.id.btn_top_pig, "field 'btnTopPig'", Button.class);
        btnTopPigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onsavnClick(p0);
            }
        });
        target.llFarm = Utils.findRequiredViewAsType(source, R.id.ll_farm, "field 'llFarm'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onllContentClick'");
        target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        llFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onllContentClick(p0);
            }
        });
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRefreshView.class);
        target.mTvCoinCnt = Utils.findRequiredViewAsType(source, R.id.mine_tv_coincnt, "field 'mTvCoinCnt'", TextView.class);
        target.mTvPraiseCnt = Utils.findRequiredViewAsType(source, R.id.mine_tv_praisecnt, "field 'mTvPraiseCnt'", TextView.class);
        // mUserDetail is cast to TableRow, so the layout must declare mine_tr_userdetail as a
        // TableRow or a subclass, or binding fails here.
        target.mUserDetail = Utils.findRequiredViewAsType(source, R.id.mine_tr_userdetail, "field 'mUserDetail'", TableRow.class);
        view = Utils.findRequiredView(source, R.id.mine_tv_addsign, "field 'mTvSign' and method 'onClick'");
        target.mTvSign = Utils.castView(view, R.id.mine_tv_addsign, "field 'mTvSign'", TextView.class);
        mineTvAddsignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both headers are bound as plain Views without listeners, so only their existence is
        // checked.
        target.mVHeader = Utils.findRequiredView(source, R.id.mine_ll_header, "field 'mVHeader'");
        target.mVChargerHeader = Utils.findRequiredView(source, R.id.mine_ll_chargerheader, "field 'mVChargerHeader'");
        view = Utils.findRequiredView(source, R.id.mine_iv_sign, "field 'mIvSign' and method 'onClick'");
        target.mIvSign = Utils.castView(view, R.id.mine_iv_sign, "field 'mIvSign'", ImageView.class);
        mineIvSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_report3, "field 'mLlReport3' and method 'onClick'");
        target.mLlReport3 = Utils.castView(view, R.id.ll_report3, "field 'mLlReport3'", LinearLayout.class);
        llReport3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views are click targets only: the fragment has no field for them, the
        // description mentions just the method, and the private field set next is the only
        // reference kept.
        view = Utils.findRequiredView(source, R.id.ll_siliaoling, "method 'onClick'");
        llSiliaolingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ll_addfarm, "method 'onClick'");
        mineLlAddfarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shouling, "method 'onClick'");
        llShoulingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_siliaotui, "method 'onClick'");
        llSiliaotuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ll_tuihuo, "method 'onClick'");
        mineLlTuihuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shoutui, "method 'onClick'");
        llShoutuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_todo, "method 'onClick'");
        llMineTodoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ll_todocharger, "method 'onClick'");
        mineLlTodochargerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_report1, "method 'onClick'");
        llReport1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_report2, "method 'onClick'");
        llReport2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last binding. If any earlier required lookup had thrown, the constructor would not
        // complete, no binding object would exist, and the listeners after that point would never
        // be set.
        view = Utils.findRequiredView(source, R.id.ll_feedtransfer, "method 'onClick'");
        llFeedtransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the fragment fields below can
        // still be reached after this.target is null.
        MineTestFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing;
        // each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field assigned in the constructor so the fragment no longer holds its views
        // once the hierarchy goes away; this list must match the constructor's field assignments
        // one for one.
        target.ivUserIcon = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.llContent = null;
        target.mineUserInfoLayout = null;
        target.rvFarms = null;
        target.llIManagedTheFarms = null;
        target.mTvTodo = null;
        target.mTvTodo1 = null;
        target.tvCompanyOn = null;
        target.tvPrincipalOn = null;
        target.tvPigOn = null;
        target.tvTitle = null;
        target.backView = null;
        target.optionView = null;
        target.mTvOptionTv = null;
        target.llTab = null;
        target.nsv = null;
        target.tvCompany = null;
        target.tvTopPrincipal = null;
        target.tvTopPig = null;
        target.llCompany = null;
        target.etTopPrincipal = null;
        target.btnTopPrincipal = null;
        target.llPerson = null;
        target.etTopPig = null;
        target.btnTopPig = null;
        target.llFarm = null;
        target.llFilter = null;
        target.xrv = null;
        target.mTvCoinCnt = null;
        target.mTvPraiseCnt = null;
        target.mUserDetail = null;
        target.mTvSign = null;
        target.mVHeader = null;
        target.mVChargerHeader = null;
        target.mIvSign = null;
        target.mLlReport3 = null;

        // Removing each listener drops the anonymous DebouncingOnClickListener and its captured
        // fragment reference, and then the stored view is released too. These views are non-null
        // here because the constructor either set all of them or threw.
        mineUserInfoLayoutView.setOnClickListener(null);
        mineUserInfoLayoutView = null;
        tvCompanyOnView.setOnClickListener(null);
        tvCompanyOnView = null;
        tvPrincipalOnView.setOnClickListener(null);
        tvPrincipalOnView = null;
        tvPigOnView.setOnClickListener(null);
        tvPigOnView = null;
        baseTitleTvView.setOnClickListener(null);
        baseTitleTvView = null;
        baseOptionLayoutView.setOnClickListener(null);
        baseOptionLayoutView = null;
        tvCompanyView.setOnClickListener(null);
        tvCompanyView = null;
        tvTopPrincipalView.setOnClickListener(null);
        tvTopPrincipalView = null;
        tvTopPigView.setOnClickListener(null);
        tvTopPigView = null;
        btnTopPrincipalView.setOnClickListener(null);
        btnTopPrincipalView = null;
        btnTopPigView.setOnClickListener(null);
        btnTopPigView = null;
        llFilterView.setOnClickListener(null);
        llFilterView = null;
        mineTvAddsignView.setOnClickListener(null);
        mineTvAddsignView = null;
        mineIvSignView.setOnClickListener(null);
        mineIvSignView = null;
        llReport3View.setOnClickListener(null);
        llReport3View = null;
        // The views that are click targets only are cleared the same way, even though the fragment
        // never held them.
        llSiliaolingView.setOnClickListener(null);
        llSiliaolingView = null;
        mineLlAddfarmView.setOnClickListener(null);
        mineLlAddfarmView = null;
        llShoulingView.setOnClickListener(null);
        llShoulingView = null;
        llSiliaotuiView.setOnClickListener(null);
        llSiliaotuiView = null;
        mineLlTuihuoView.setOnClickListener(null);
        mineLlTuihuoView = null;
        llShoutuiView.setOnClickListener(null);
        llShoutuiView = null;
        llMineTodoView.setOnClickListener(null);
        llMineTodoView = null;
        mineLlTodochargerView.setOnClickListener(null);
        mineLlTodochargerView = null;
        llReport1View.setOnClickListener(null);
        llReport1View = null;
        llReport2View.setOnClickListener(null);
        llReport2View = null;
        llFeedtransferView.setOnClickListener(null);
        llFeedtransferView = null;
    }
}
