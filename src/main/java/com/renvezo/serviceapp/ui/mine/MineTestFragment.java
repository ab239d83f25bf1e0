/*
 * Shows the signed-in user's profile screen: avatar, name, company, work years and counters, a
 * header that depends on the user's role, shortcut tiles that open other activities, and a list of
 * managed farms under a company, principal and pig filter bar. MinePresenter is created by
 * getPresenter and started in initDataAndLoadData, and it pushes its results back through the
 * MineContract.View setters here. initView builds the state those setters rely on: the circle-crop
 * transformation, the company popup and its adapter, the farm list adapter, the RxBus registration
 * and the scroll view's flow listener. Filter input goes the other way: search clicks pass trimmed
 * text to the presenter, and a company picked in the popup comes back as a "companyClick" RxBus
 * event that closes the popup.
 */
package com.renvezo.serviceapp.ui.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.IFilerAdapter;
import com.renvezo.serviceapp.adapter.IManagedTheFarmsAdapter;
import com.renvezo.serviceapp.base.BaseFragment;
import com.renvezo.serviceapp.entity.Company;
import com.renvezo.serviceapp.entity.User;
import com.renvezo.serviceapp.entity.UserInfoEntity;
import com.renvezo.serviceapp.entity.event.CommonItemEvent;
import com.renvezo.serviceapp.presenter.mine.MineContract;
import com.renvezo.serviceapp.presenter.mine.MinePresenter;
import com.renvezo.serviceapp.ui.BaseWebActivity;
import com.renvezo.serviceapp.ui.additional.AdditionalInfoActivity;
import com.renvezo.serviceapp.ui.additional.FeedTransferActivity;
import com.renvezo.serviceapp.ui.farm.home.ReceivedDrugActivity;
import com.renvezo.serviceapp.ui.farm.home.ReceivedFeedActivity;
import com.renvezo.serviceapp.ui.farm.home.RefundDrugActivity;
import com.renvezo.serviceapp.ui.farm.home.RefundFeedActivity;
import com.renvezo.serviceapp.ui.farm.home.RefundFeedStoreHouseActivity;
import com.renvezo.serviceapp.ui.farm.more.SignatureActivity;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.Divider;
import com.renvezo.serviceapp.view.DividerItemDecoration;
import com.renvezo.serviceapp.view.FooterView;
import com.renvezo.serviceapp.view.FullyLinearLayoutManager;
import com.renvezo.serviceapp.view.HeaderView;
import com.renvezo.serviceapp.view.SearchEditText;
import com.renvezo.serviceapp.view.SuspensionNestedScrollView;
import com.renvezo.serviceapp.view.SuspensionNestedXScrollView;
import com.renvezo.serviceapp.view.glide.CropCircleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class MineTestFragment extends BaseFragment<MinePresenter> implements MineContract.View
        , SuspensionNestedScrollView.FlowViewListener, SearchEditText.OnSearchClickListener {
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.nsv)
    SuspensionNestedXScrollView nsv;
    @BindView(R.id.rv_farms)
    RecyclerView rvFarms;
    @BindView(R.id.xrv)
    XRefreshView xrv;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_company_on)
    TextView tvCompanyOn;
    @BindView(R.id.tv_principal_on)
    TextView tvPrincipalOn;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.base_back_layout)
    View backView;
    @BindView(R.id.base_title_tv)
    TextView tvTitle;
    @BindView(R.id.base_option_layout)
    View optionView;
    @BindView(R.id.base_option_tv)
    TextView mTvOptionTv;
    @BindView(R.id.tv_pig_on)
    TextView tvPigOn;
    @BindView(R.id.et_top_principal)
    SearchEditText etTopPrincipal;
    @BindView(R.id.et_top_pig)
    SearchEditText etTopPig;
    @BindView(R.id.btn_top_principal)
    Button btnTopPrincipal;
    @BindView(R.id.btn_top_pig)
    Button btnTopPig;
    @BindView(R.id.ll_farm)
    LinearLayout llFarm;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_top_principal)
    TextView tvTopPrincipal;
    @BindView(R.id.tv_top_pig)
    TextView tvTopPig;
    @BindView(R.id.ll_i_managed_the_farms)
    LinearLayout llIManagedTheFarms;
    @BindView(R.id.mine_iv_sign)
    ImageView mIvSign;
    @BindView(R.id.mine_tv_addsign)
    TextView mTvSign;
    @BindView(R.id.tv_mine_todo)
    TextView mTvTodo;
    /**
     * Circle-crop transform shared by the avatar and signature loads; it is built in initView from
     * Glide's bitmap pool, so any Glide call here that runs before initView would have no
     * transform.
     */
    CropCircleTransformation transformation;
    RecyclerView rv_filer;
    /**
     * Full-screen company picker built once in initPopupUI and reused; the company tab and flow
     * callbacks show it anchored under llFilter, and it is dismissed by a tap on its content, a
     * tap outside it, a principal or pig tab click, or a companyClick event.
     */
    PopupWindow popupWindow;
    LinearLayout popupContenView;
    /**
     * Adapter for the company list inside the popup; it exists only after initPopupUI, so
     * setFilerCompany depends on initView having run.
     */
    IFilerAdapter iFilerAdapter;
    IManagedTheFarmsAdapter iManagedTheFarmsAdapter;


    @BindView(R.id.mine_tr_userdetail)
    TableRow mUserDetail;
    @BindView(R.id.mine_ll_header)
    View mVHeader;
    @BindView(R.id.mine_ll_chargerheader)
    View mVChargerHeader;

    @BindView(R.id.mine_user_info_layout)
    LinearLayout mineUserInfoLayout;
    @BindView(R.id.mine_tv_coincnt)
    TextView mTvCoinCnt;
    @BindView(R.id.mine_tv_praisecnt)
    TextView mTvPraiseCnt;

    @BindView(R.id.ll_report3)
    LinearLayout mLlReport3;

    /**
     * Glide's shared bitmap pool, kept so the CropCircleTransformation can reuse bitmaps instead
     * of allocating a new one for each circle crop.
     */
    BitmapPool mPool;

    @Override
    protected MinePresenter getPresenter() {
        // Builds a new presenter each time it is called and hands it this fragment as its
        // MineContract.View, which is how loaded data comes back to the setters below.
        return new MinePresenter(mContext, this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the registration made in initView, so companyClick stops
        // receiving events once the fragment is destroyed.
        RxBus.get().unregister(this);
    }

    @Override
    protected void initView() {
        backView.setVisibility(View.INVISIBLE);
        optionView.setVisibility(View.INVISIBLE);
        tvTitle.setText("我的");
        // Registers the @Subscribe method companyClick; until this runs, "companyClick" events are
        // not delivered to this fragment.
        RxBus.get().register(this);

        mPool = Glide.get(mContext).getBitmapPool();
        transformation = new CropCircleTransformation(mPool);
        // Starts the filter bar collapsed (WRAP_CONTENT height), so it covers only its own height
        // below the title rather than the whole area.
        setllFilterLayoutParams(false);
        etTopPrincipal.setOnSearchClickListener(this);
        etTopPig.setOnSearchClickListener(this);

        // The popup and its adapter must exist before the scroll view listener below is set,
        // because onCompanyListener shows the popup when the view fires it.
        initPopupUI();

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);


        rvFarms.setLayoutManager(layoutManager);
        rvFarms.setNestedScrollingEnabled(true);
        rvFarms.setFocusable(false);
        iManagedTheFarmsAdapter = new IManagedTheFarmsAdapter();
        rvFarms.setAdapter(iManagedTheFarmsAdapter);

        // The scroll view watches llTab and llFilter and calls the FlowViewListener methods of
        // this class (set on the next line), which switch the visible filter panel.
        nsv.listenerFlowViewScrollState(llTab, llFilter);
        nsv.setmFlowViewListener(this);


        xrv.setMoveForHorizontal(true);
        xrv.setPullRefreshEnable(true);
        // Only pull-to-refresh is on; pull-up loading and auto load-more are off, so onLoadMore is
        // reached only if loading is turned on later.
        xrv.setPullLoadEnable(false);
        xrv.setAutoLoadMore(false);
        xrv.setCustomHeaderView(new HeaderView(mContext));
        xrv.setCustomFooterView(new FooterView(mContext));
        xrv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the thread that delivers the refresh callback and runs
                // the presenter call 2000 ms later, so the refresh header stays visible at least
                // that long; stopRefresh is the view method for ending it.
                new Handler().postDelayed(() -> {
                    mPresenter.onRefresh();
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(() -> {
                    mPresenter.onLoadMore(isSilence);
                }, 2000);
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRelease(float direction) {

            }
        });

    }


    @Override
    protected void initDataAndLoadData() {
        mPresenter.initDataAndLoadData();
    }

    /**
     * One handler for all shortcut tiles; each id either asks the presenter to switch users or
     * opens an activity with AppUtils.jump, and ids that share a case open the same screen.
     */
    @OnClick({R.id.mine_user_info_layout, R.id.ll_siliaoling, R.id.mine_ll_addfarm, R.id.ll_shouling, R.id.ll_siliaotui, R.id.mine_ll_tuihuo, R.id.ll_shoutui, R.id.ll_mine_todo, R.id.mine_ll_todocharger, R.id.mine_tv_addsign, R.id.base_option_layout, R.id.mine_iv_sign, R.id.ll_report1, R.id.ll_report2, R.id.ll_report3, R.id.ll_feedtransfer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_user_info_layout:
                // The user-info block does not open a screen here; the presenter decides what
                // switching users means.
                mPresenter.SwitchUsersClick();
                break;
            case R.id.mine_ll_addfarm:
                AppUtils.jump(mContext, AddFarmActivity.class);
                break;
            case R.id.ll_feedtransfer:
                AppUtils.jump(mContext, FeedTransferActivity.class);
                break;
            case R.id.ll_mine_todo:
            case R.id.mine_ll_todocharger:
                AppUtils.jump(mContext, TODOsActivity.class);
                break;
            case R.id.ll_report1:
            case R.id.ll_report3:
            case R.id.ll_report2: {
                Bundle bundle = new Bundle();
                // Builds a relative report path with the stored user id, or -1 when Hawk has no
                // "Service_user_id"; for id 42 the path is
                // "2.2.3/app/report/list.api?loginUserId=42". The three report tiles all open this
                // same page, and the boolean extras tell BaseWebActivity how to load and title it.
                String url = "2.2.3/app/report/list.api?loginUserId=" + Hawk.get("Service_user_id", -1) + "";
                bundle.putString("Web_Url", url);
                bundle.putBoolean("Is_Need_Host", true);
                bundle.putBoolean("Is_Need_Title", true);
                bundle.putBoolean("Is_USE_WEB_TITLE", true);
                AppUtils.jump(mContext, BaseWebActivity.class, bundle);
            }
            break;
            case R.id.base_option_layout:
                AppUtils.jump(mContext, AdditionalInfoActivity.class);
                break;
            case R.id.ll_shouling:
                AppUtils.jump(mContext, ReceivedDrugActivity.class);
                break;
            case R.id.ll_shoutui:
                AppUtils.jump(mContext, RefundDrugActivity.class);
                break;
            case R.id.ll_siliaoling:
                AppUtils.jump(mContext, ReceivedFeedActivity.class);
                break;
            case R.id.ll_siliaotui:
                AppUtils.jump(mContext, RefundFeedActivity.class);
                break;
            case R.id.mine_ll_tuihuo:
                AppUtils.jump(mContext, RefundFeedStoreHouseActivity.class);
                break;
            case R.id.mine_iv_sign:
            case R.id.mine_tv_addsign:
                AppUtils.jump(mContext, SignatureActivity.class);
                break;
        }
    }

    @Override
    public void showUserInfo(UserInfoEntity entity) {


        // Loads the avatar with the default head image as placeholder and clips it to a circle
        // through the shared transformation.
        Glide.with(mContext)
                .load(entity.avatar)
                .placeholder(R.drawable.ic_default_head_img)
                .bitmapTransform(transformation)
                .into(ivUserIcon);

        tvName.setText(StringUtils.nullToEmpty(entity.nickName));
        tvAddress.setText(StringUtils.nullToEmpty(entity.company));
        // A null work-year gives an empty label; otherwise the number is followed by the suffix,
        // so 3 shows "3 年工作经验".
        tvTime.setText(entity.workYear == null ? "" : entity.workYear + " 年工作经验");
        mTvCoinCnt.setText("我的猪币 " + entity.pigCoinsNum);
        mTvPraiseCnt.setText("收到的赞 " + entity.praiseNum);

    }

    @Override
    public void showUserDetail(User user) {

        // Cleared first so the option text stays empty for every user type except 1, which sets it
        // again below.
        mTvOptionTv.setText("");
        // Type 1 shows the detail row, the signature area, the normal header and the option
        // button, and hides report tile 3. Type 7 hides the detail row and signature and shows the
        // charger header. Every other type shows the detail row and report tile 3, with no header,
        // signature or option button.
        if (user.userType == 1) {
            mUserDetail.setVisibility(View.VISIBLE);
            mTvOptionTv.setText("补充资料");

            // A blank or whitespace-only signature shows the "add signature" text instead of the
            // image; both views open SignatureActivity when clicked.
            if (StringUtils.isTrimEmpty(user.signature)) {
                mTvSign.setVisibility(View.VISIBLE);
                mIvSign.setVisibility(View.GONE);
            } else {
                mTvSign.setVisibility(View.GONE);
                mIvSign.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(user.signature)
                        .placeholder(R.drawable.default_placeholder)
                        .bitmapTransform(transformation)
                        .into(mIvSign);
            }


            mVHeader.setVisibility(View.VISIBLE);

            mVChargerHeader.setVisibility(View.GONE);
            // The option button is shown only for type 1; clicking it opens AdditionalInfoActivity
            // through base_option_layout in onClick.
            optionView.setVisibility(View.VISIBLE);

            mLlReport3.setVisibility(View.GONE);
        } else if (user.userType == 7) {
            mUserDetail.setVisibility(View.GONE);
            mTvSign.setVisibility(View.GONE);
            mIvSign.setVisibility(View.GONE);

            mVHeader.setVisibility(View.GONE);
            mVChargerHeader.setVisibility(View.VISIBLE);
            optionView.setVisibility(View.INVISIBLE);
            mLlReport3.setVisibility(View.GONE);
        } else {
            mVHeader.setVisibility(View.GONE);
            mVChargerHeader.setVisibility(View.GONE);
            mUserDetail.setVisibility(View.VISIBLE);

            mTvSign.setVisibility(View.GONE);
            mIvSign.setVisibility(View.GONE);
            mLlReport3.setVisibility(View.VISIBLE);
            optionView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showToDoNum(int num) {


        // The same count goes to both to-do labels, since each header has its own; 5 shows as "5"
        // in both.
        mTvTodo.setText(num + "");
        mTvTodo1.setText(num + "");


    }

    @Override
    public void setUsetIcon(String url) {
        // Same Glide chain as in showUserInfo, so an avatar changed on its own gets the same
        // placeholder and circle crop.
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.ic_default_head_img)
                .bitmapTransform(transformation)
                .into(ivUserIcon);
    }

    @Override
    public void setName(String name) {
        tvName.setText(StringUtils.nullToEmpty(name));
    }

    @Override
    public void setAddress(String address) {
        tvAddress.setText(StringUtils.nullToEmpty(address));
    }

    @Override
    public void setTime(String time) {
        tvTime.setText(StringUtils.nullToEmpty(time));
    }

    @Override
    public void setFarmsData(List data, Object userInfoBack) {
        // The list and the user-info object go to the farm adapter together, so that it can render
        // rows against the current user.
        iManagedTheFarmsAdapter.setList(data, userInfoBack);
    }

    @Override
    public void setFilerCompany(List<Company> list) {
        iFilerAdapter.setList(list);
    }

    @Override
    public void setCompanyText(String companyText) {
        // Each filter setter writes the same text to two labels, the bar at the top and the
        // matching tab in the scrolling content, so the two stay in sync; null becomes "".
        tvCompany.setText(StringUtils.nullToEmpty(companyText));
        tvCompanyOn.setText(StringUtils.nullToEmpty(companyText));
    }

    @Override
    public void setPrincipalText(String principalText) {
        tvTopPrincipal.setText(StringUtils.nullToEmpty(principalText));
        tvPrincipalOn.setText(StringUtils.nullToEmpty(principalText));
    }

    @Override
    public void setPigText(String pigText) {
        tvTopPig.setText(StringUtils.nullToEmpty(pigText));
        tvPigOn.setText(StringUtils.nullToEmpty(pigText));
    }

    @Override
    public void stopLoadMore(boolean main) {
        // Passes the flag to XRefreshView to end the footer animation; the presenter calls this
        // after a load-more finishes.
        xrv.stopLoadMore(main);
    }

    @Override
    public void stopRefresh(boolean main) {
        // Ends the pull-to-refresh header started by onRefresh; the flag goes straight to
        // XRefreshView.
        xrv.stopRefresh(main);
    }


    @OnClick({R.id.tv_company_on, R.id.tv_pig_on, R.id.tv_principal_on})
    public void onOnClick(View view) {
        // scroll targets: 1 company, 2 principal, 3 pig
        switch (view.getId()) {
            case R.id.tv_company_on:
                // The tab height is passed with the target so the scroll view can offset the
                // scroll by the tab bar's current height.
                nsv.setAutoScrollTop(1, llTab.getHeight());
                break;
            case R.id.tv_principal_on:
                nsv.setAutoScrollTop(2, llTab.getHeight());
                break;
            case R.id.tv_pig_on:
                nsv.setAutoScrollTop(3, llTab.getHeight());
                break;
        }
    }

    /**
     * Called by the scroll view's flow listener. The filter has three panels (company, person,
     * farm), and this method, its siblings and the click handlers below each leave exactly one of
     * them visible.
     */
    @Override
    public void onCompanyListener() {
        llCompany.setVisibility(View.VISIBLE);
        llPerson.setVisibility(View.GONE);
        llFarm.setVisibility(View.GONE);
        // Company filtering uses the popup list anchored under the bar, so the bar itself stays
        // collapsed.
        popupWindow.showAsDropDown(llFilter);
        setllFilterLayoutParams(false);
    }

    @Override
    public void onPrincipalListener() {
        llCompany.setVisibility(View.GONE);
        llPerson.setVisibility(View.VISIBLE);
        llFarm.setVisibility(View.GONE);
        // Principal and pig filtering expand the bar to MATCH_PARENT height so its text field has
        // room, then focus that field and open the keyboard.
        setllFilterLayoutParams(true);
        showSoftInputFromWindow(etTopPrincipal);
    }

    @Override
    public void onPigListener() {
        llCompany.setVisibility(View.GONE);
        llPerson.setVisibility(View.GONE);
        llFarm.setVisibility(View.VISIBLE);
        setllFilterLayoutParams(true);
        showSoftInputFromWindow(etTopPig);
    }

    @Override
    public void onFlowViewListener() {
        // Resets to the default state: company panel visible and the bar collapsed, without
        // opening the popup.
        llCompany.setVisibility(View.VISIBLE);
        llPerson.setVisibility(View.GONE);
        llFarm.setVisibility(View.GONE);
        setllFilterLayoutParams(false);
    }

    @OnClick({R.id.tv_top_principal, R.id.tv_top_pig, R.id.tv_company})
    public void onTopClick(View view) {
        switch (view.getId()) {
            case R.id.tv_company:
                // Unlike onCompanyListener, this leaves the panel visibility as it is and only
                // collapses the bar and shows the popup.
                setllFilterLayoutParams(false);
                popupWindow.showAsDropDown(llFilter);
                break;
            case R.id.tv_top_principal:
                // The principal and pig tabs first dismiss the popup in case it is open, so the
                // keyboard and text field are not hidden behind it.
                popupWindow.dismiss();
                llCompany.setVisibility(View.GONE);
                llPerson.setVisibility(View.VISIBLE);
                llFarm.setVisibility(View.GONE);
                setllFilterLayoutParams(true);
                showSoftInputFromWindow(etTopPrincipal);
                break;
            case R.id.tv_top_pig:
                popupWindow.dismiss();
                llCompany.setVisibility(View.GONE);
                llPerson.setVisibility(View.GONE);
                llFarm.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(etTopPig);
                setllFilterLayoutParams(true);
                break;
        }
    }

    @OnClick({R.id.btn_top_principal, R.id.btn_top_pig})
    public void onsavnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_principal:
                // The save buttons and onSearchClick do the same thing: pass the trimmed text of
                // the field to the presenter, collapse the bar and go back to the company panel.
                mPresenter.setPrincipalClic(etTopPrincipal.getText().toString().trim());
                setllFilterLayoutParams(false);
                llCompany.setVisibility(View.VISIBLE);
                llPerson.setVisibility(View.GONE);
                llFarm.setVisibility(View.GONE);
                break;
            case R.id.btn_top_pig:
                mPresenter.setPigClic(etTopPig.getText().toString().trim());
                setllFilterLayoutParams(false);
                llCompany.setVisibility(View.VISIBLE);
                llPerson.setVisibility(View.GONE);
                llFarm.setVisibility(View.GONE);
                break;
        }
    }


    @OnClick({R.id.ll_content, R.id.ll_filter})
    public void onllContentClick(View view) {
        // A tap on the content area or on the bar's background cancels filter input: the bar
        // collapses, the company panel returns and the keyboard is hidden.
        setllFilterLayoutParams(false);
        llCompany.setVisibility(View.VISIBLE);
        llPerson.setVisibility(View.GONE);
        llFarm.setVisibility(View.GONE);
        dimSoftInOutFromWindow();

    }

    /**
     * Rebuilds the filter bar's RelativeLayout params on every call, so the BELOW rule has to be
     * added again each time. true fills the parent (used while typing); false wraps the content.
     */
    private void setllFilterLayoutParams(boolean isLayoutHeight) {
        RelativeLayout.LayoutParams params = null;
        if (isLayoutHeight) {
            params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.addRule(RelativeLayout.BELOW, R.id.base_title_tv);
        llFilter.setLayoutParams(params);
    }

    private void initPopupUI() {

        popupWindow = new PopupWindow(mContext);
        popupContenView =
                (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_mine_window, null);

        rv_filer = (RecyclerView) popupContenView.findViewById(R.id.rv_filer);

        popupWindow.setContentView(popupContenView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup fills the window and its content view dismisses it on click, so a tap on any
        // empty part of the list area closes it.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupContenView.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // Gives the popup a non-null background that has no bitmap; on older Android versions
        // PopupWindow closes on outside touches only when a background drawable is set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        DividerItemDecoration decoration = new DividerItemDecoration();
        // Both lookups return a new 1-size divider in color_c9c9c9 for every position, so all
        // company rows get the same grey lines.
        decoration.setDividerLookup(new DividerItemDecoration.DividerLookup() {
            @Override
            public Divider getHorizontalDivider(int position) {
                Divider divider = new Divider.Builder()
                        .color(ContextCompat.getColor(mContext, R.color.color_c9c9c9))
                        .size(1)
                        .build();
                return divider;
            }

            @Override
            public Divider getVerticalDivider(int position) {
                Divider divider = new Divider.Builder()
                        .color(ContextCompat.getColor(mContext, R.color.color_c9c9c9))
                        .size(1)
                        .build();
                return divider;
            }
        });
        rv_filer.addItemDecoration(decoration);

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
        // Smooth scrollbar and nested scrolling are off here, unlike the farm list, because this
        // list sits alone in the popup rather than inside the nested scroll view.
        layoutManager.setSmoothScrollbarEnabled(false);
        rv_filer.setLayoutManager(layoutManager);
        rv_filer.setNestedScrollingEnabled(false);
        iFilerAdapter = new IFilerAdapter();
        rv_filer.setAdapter(iFilerAdapter);

    }

    /**
     * Receives the company picked in the popup on the main thread, because RxBus is asked to
     * deliver there; it only closes the popup.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("companyClick")})
    public void companyClick(CommonItemEvent event) {
        Company company = (Company) event.event;
        popupWindow.dismiss();
    }


    private void showSoftInputFromWindow(EditText editText) {
        // The field is made focusable and given focus before showSoftInput, because the input
        // method manager opens the keyboard only for the view that has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as
        // dimSoftInOutFromWindow does.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    private void dimSoftInOutFromWindow() {

        InputMethodManager imm = (InputMethodManager) llContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active, using the window token of the
        // content layout so that any field in this window loses it.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(llContent.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onSearchClick(View view) {
        // Handles the search key of either SearchEditText. Both were registered in initView, so
        // the view id tells which filter to send.
        switch (view.getId()) {
            case R.id.et_top_principal:
                mPresenter.setPrincipalClic(etTopPrincipal.getText().toString().trim());
                setllFilterLayoutParams(false);
                llCompany.setVisibility(View.VISIBLE);
                llPerson.setVisibility(View.GONE);
                llFarm.setVisibility(View.GONE);
                break;
            case R.id.et_top_pig:
                mPresenter.setPigClic(etTopPig.getText().toString().trim());
                setllFilterLayoutParams(false);
                llCompany.setVisibility(View.VISIBLE);
                llPerson.setVisibility(View.GONE);
                llFarm.setVisibility(View.GONE);
                break;
        }


    }

    /**
     * Second to-do label that showToDoNum keeps in step with mTvTodo, so both headers show the
     * same count.
     */
    @BindView(R.id.tv_mine_todo1)
    TextView mTvTodo1;

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseFragment; every @BindView id above must exist in it for binding
        // to work.
        return R.layout.act_mine_test;
    }

    @Override
    public void setReceiveCurrency(String str) {

    }

    @Override
    public void setReceivePraise(String str) {

    }
}
