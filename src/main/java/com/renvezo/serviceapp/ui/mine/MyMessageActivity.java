/*
 * Lists the current user's messages. On start it asks MyMessagePresenter for page 0 for the
 * logged-in user's id, and the presenter pushes the results back through addRefreshData into a
 * RecyclerView adapter.
 */
package com.renvezo.serviceapp.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.MyMessageListAdapter;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.entity.MyMessageEntity;
import com.renvezo.serviceapp.presenter.mine.MyMessageContract;
import com.renvezo.serviceapp.presenter.mine.MyMessagePresenter;

import java.util.List;

public class MyMessageActivity extends BaseActivity<MyMessagePresenter> implements MyMessageContract.View {
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;
    @BindView(R.id.my_message_list_rlv)
    RecyclerView myMessageListRlv;

    MyMessageListAdapter mMyMessageListAdapter;
    @Override
    protected int getLayout() {
        return R.layout.act_my_message;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initDataAndLoadData() {
        // Uses page index 0 and the id from the LoginInfo singleton; the list stays empty until
        // the presenter calls addRefreshData.
        mPresenter.getMessageList(0, LoginInfo.getInstance().getId());
    }

    @Override
    protected MyMessagePresenter getPresenter() {
        return new MyMessagePresenter(mContext, this);
    }

    @Override
    protected void initView() {
        baseTitleTv.setText(R.string.mine_messages);
        // INVISIBLE rather than GONE hides the option area while keeping the space it takes in the
        // layout.
        baseOptionLayout.setVisibility(View.INVISIBLE);

        mMyMessageListAdapter = new MyMessageListAdapter(mContext);

        // RecyclerView lays out no rows until a layout manager is set; a vertical linear list is
        // used here.
        myMessageListRlv.setLayoutManager(new LinearLayoutManager(mContext));
        myMessageListRlv.setAdapter(mMyMessageListAdapter);

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showNotdata() {

    }

    @Override
    public void addRefreshData(List<MyMessageEntity> list) {
        // Hands the list to the adapter and then signals a full data change, so every visible row
        // is rebound rather than just the changed items.
        mMyMessageListAdapter.setData(list);
        mMyMessageListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.base_back_layout)
    public void onClick() {

        finish();
    }
}
