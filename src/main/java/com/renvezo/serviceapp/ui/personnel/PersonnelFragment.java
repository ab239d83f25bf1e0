/*
 * Hosts two tabs, the personnel list and the discussion groups, in a ViewPager tied to a
 * TabLayout, under a title bar whose option button opens SelectPersonnelActivity. initView picks
 * the starting tab from the arguments and builds both child fragments, and the pager adapter pairs
 * each title with the fragment at the same index. ButterKnife binds the annotated views in
 * onCreateView and calls onClick when the option layout is tapped.
 */
package com.renvezo.serviceapp.ui.personnel;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.TabLayoutFragmentPagerAdapter;
import com.renvezo.serviceapp.base.BaseFragment;
import com.renvezo.serviceapp.presenter.personnel.PersonnelContract;
import com.renvezo.serviceapp.presenter.personnel.PersonnelPresenter;
import com.renvezo.serviceapp.utils.AppUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class PersonnelFragment extends BaseFragment<PersonnelPresenter>implements PersonnelContract.View {
    @BindView(R.id.base_back_iv)
    ImageView baseBackIv;
    @BindView(R.id.base_back_tv)
    TextView baseBackTv;
    @BindView(R.id.base_back_layout)
    LinearLayout baseBackLayout;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_option_iv)
    ImageView baseOptionIv;
    @BindView(R.id.base_option_tv)
    TextView baseOptionTv;
    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;
    @BindView(R.id.commont_top_title_ll)
    LinearLayout commontTopTitleLl;
    @BindView(R.id.tab_personnel)
    TabLayout tabPersonnel;
    @BindView(R.id.vp_personnel)
    ViewPager vpPersonnel;
    TabLayoutFragmentPagerAdapter mTabLayoutFragmentPagerAdapter;
    PersonnelListFragment personnelListFragment;
    DiscussGroupFragment discussGroupFragment;
    /**
     * Index of the tab shown first: 0 for the personnel list, 1 for discussion groups.
     */
    int CurrentItem = 0;

    @Override
    protected PersonnelPresenter getPresenter() {
        return new PersonnelPresenter(mContext, this);
    }

    @Override
    protected void initView() {
        Bundle extras = getArguments();
        // Only the presence of the "UserId" key matters, not its value; when present, the
        // discussion-group tab opens first.
        if ( extras != null && extras.containsKey("UserId")) {
            CurrentItem = 1 ;
        }

        baseTitleTv.setText(mContext.getResources().getString(R.string.personnel_6s));
        baseOptionTv.setText(mContext.getResources().getString(R.string.create_group));
        // INVISIBLE hides the back button but keeps its space, so the title stays in place.
        baseBackLayout.setVisibility(View.INVISIBLE);
        // Uses the child fragment manager because the tab fragments are nested inside this one.
        mTabLayoutFragmentPagerAdapter = new TabLayoutFragmentPagerAdapter(getChildFragmentManager());
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add(mContext.getResources().getString(R.string.personnel_list));
        titles.add(mContext.getResources().getString(R.string.discuss_group));
        personnelListFragment = new PersonnelListFragment();
        discussGroupFragment =  new DiscussGroupFragment();
        fragments.add(personnelListFragment);
        fragments.add(discussGroupFragment);
        // Titles and fragments are matched by index, so both lists must be built in the same
        // order.
        mTabLayoutFragmentPagerAdapter.setFragments(titles, fragments);
        vpPersonnel.setAdapter(mTabLayoutFragmentPagerAdapter);
        tabPersonnel.setupWithViewPager(vpPersonnel);
        // Fixed mode gives the two tabs equal width.
        tabPersonnel.setTabMode(TabLayout.MODE_FIXED);
        Logger.e("CurrentItem="+CurrentItem);
        // Selects the tab chosen above, overriding the pager's default of the first page.
        vpPersonnel.setCurrentItem( CurrentItem);
    }

    /**
     * The child fragments load their own data, so nothing is loaded here.
     */
    @Override
    protected void initDataAndLoadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_personnel;
    }

    @OnClick(R.id.base_option_layout)
    public void onClick() {
       // The option button, labelled with the create-group string, opens SelectPersonnelActivity.
       AppUtils.jump(mContext,SelectPersonnelActivity.class);
    }
}
