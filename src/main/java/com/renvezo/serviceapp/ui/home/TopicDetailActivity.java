/*
 * Reads the activity and topic ids in initVariables and wires the two vote views to this screen in
 * initView. Each tap sends a praise request through TopicDetailPresenter with the logged-in user's
 * id. The presenter answers through upDateGood and upDateBad, and each of those restyles only its
 * own view through mark.
 */
package com.renvezo.serviceapp.ui.home;

import android.view.View;
import android.widget.TextView;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.presenter.home.TopicDetailContract;
import com.renvezo.serviceapp.presenter.home.TopicDetailPresenter;

/**
 * 话题详情: like or dislike the topic given by the "activityId" and "topicId" extras; the
 * presenter toasts the result and the chosen button turns green.
 */
public class TopicDetailActivity extends BaseActivity<TopicDetailPresenter> implements TopicDetailContract.View, View.OnClickListener {
    TextView mGoodTv;
    TextView mBadTv;
    private int mActivityId;
    private int mTopicId;

    @Override
    protected int getLayout() {
        return R.layout.act_topic_detail;
    }

    @Override
    protected TopicDetailPresenter getPresenter() {
        return new TopicDetailPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {
        // A missing extra gives id 0, which is still passed to the presenter.
        mActivityId = getIntent().getIntExtra("activityId", 0);
        mTopicId = getIntent().getIntExtra("topicId", 0);
    }

    @Override
    protected void initView() {
        mBaseTitleTv.setText("话题详情");
        mGoodTv = (TextView) findViewById(R.id.topic_good_tv);
        mBadTv = (TextView) findViewById(R.id.topic_bad_tv);
        mGoodTv.setOnClickListener(this);
        mBadTv.setOnClickListener(this);
    }

    @Override
    protected void initDataAndLoadData() {
    }

    @Override
    public void onClick(View v) {
        // searchType: 0 踩, 1 点赞
        mPresenter.doTopicPraise(mActivityId, LoginInfo.getInstance().getId(), mTopicId, v == mGoodTv ? 1 : 0);
    }

    @Override
    public void upDateGood(boolean isUpdate) {
        mark(mGoodTv, isUpdate);
    }

    @Override
    public void upDateBad(boolean isUpdate) {
        mark(mBadTv, isUpdate);
    }

    private void mark(TextView tv, boolean selected) {
        // Sets both the selected state and the text color, so the look follows the flag:
        // color_6fba2c when true, color_999999 when false.
        tv.setSelected(selected);
        tv.setTextColor(getResources().getColor(selected ? R.color.color_6fba2c : R.color.color_999999));
    }
}
