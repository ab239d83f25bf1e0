/*
 * Shows a group's settings screen. It has a grid of entries, the group name, a delete row that
 * only admins see, and an exit button. The presenter drives it: initDataAndLoadData asks the
 * presenter to load, and the presenter then pushes results back through the
 * GroupSettingContract.View methods (addRefreshData, setGroupName, setDelect,
 * notifyDataSetChanged). Every tap except back is handed to the presenter, so the activity holds
 * no group state of its own beyond the adapter.
 */
package com.renvezo.serviceapp.ui.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.GroupSettingAdapter;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.presenter.home.GroupSettingContract;
import com.renvezo.serviceapp.presenter.home.GroupSettingPresenter;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.FullyGridLayoutManager;

import java.util.List;

public class GroupSettingActivity extends BaseActivity<GroupSettingPresenter> implements GroupSettingContract.View {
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
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_delect)
    TextView tvDelect;
    @BindView(R.id.v_delect)
    View vDelect;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_delect)
    RelativeLayout llDelect;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in initView. Any View callback that arrives before initView has run would find it
     * null.
     */
    GroupSettingAdapter mGroupSettingAdapter;

    @Override
    protected GroupSettingPresenter getPresenter() {
        return new GroupSettingPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        baseTitleTv.setText(mContext.getResources().getString(R.string.setting));

        // The grid adapter starts empty. Rows appear only once the presenter calls addRefreshData.
        mGroupSettingAdapter = new GroupSettingAdapter();
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(mContext, 4);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        rv.setLayoutManager(fullyGridLayoutManager);
        // Nested scrolling stays on so the grid's scrolling can be passed to a scrolling parent in
        // the layout.
        rv.setNestedScrollingEnabled(true);
        rv.setAdapter(mGroupSettingAdapter);
    }

    @Override
    protected void initDataAndLoadData() {
        mPresenter.initDataAndLoadData();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_group_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void addRefreshData(List datas) {
        // Hands the whole list to the adapter. Whether the grid redraws then depends on setData or
        // on a later notifyDataSetChanged from the presenter.
        mGroupSettingAdapter.setData(datas);
    }

    @Override
    public void setGroupName(String groupName) {
        tvName.setText(StringUtils.nullToEmpty(groupName));
    }

    @Override
    public void notifyDataSetChanged() {
        mGroupSettingAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDelect(boolean isAdmin) {
        // GONE, not INVISIBLE, so for non-admins the divider and the delete row take up no space
        // and the rows below move up.
        if (isAdmin) {
            vDelect.setVisibility(View.VISIBLE);
            llDelect.setVisibility(View.VISIBLE);
        } else {
            vDelect.setVisibility(View.GONE);
            llDelect.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.base_back_layout, R.id.btn_commit, R.id.tv_delect, R.id.tv_name})
    public void onClick(View view) {
        // Only the back bar is handled locally. Name, delete and exit all go to the presenter,
        // which decides what follows, such as opening the rename screen or confirming.
        switch (view.getId()) {
            case R.id.base_back_layout://返回
                finish();
                break;
            case R.id.tv_name: //群聊名称
                mPresenter.onGroupNameClick();
                break;
            case R.id.tv_delect://删除
                mPresenter.onDelectClick();
                break;
            case R.id.btn_commit://退出该群聊
                mPresenter.onExitDiscussGroupClick();
                break;
        }
    }
}
