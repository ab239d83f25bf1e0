/*
 * Shows one activity's details: the id from the intent goes to the presenter, which calls back
 * with the detail entity. The callback fills the title, period and content when the activity part
 * is present, and lists the prizes one per line, falling back to "暂无".
 */
package com.renvezo.serviceapp.ui.home;

import android.widget.TextView;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.entity.ActivitiesDetailEntity;
import com.renvezo.serviceapp.entity.ActivitiesInfoEntity;
import com.renvezo.serviceapp.entity.ActivitiesPrizeEntity;
import com.renvezo.serviceapp.presenter.home.ActivitiesDetailContract;
import com.renvezo.serviceapp.presenter.home.ActivitiesDetailPresenter;

/**
 * 活动详情: loads the activity given by the "activityId" extra (long) and shows its
 * title, dates, content and prizes.
 */
public class ActivitiesDetailActivity extends BaseActivity<ActivitiesDetailPresenter> implements ActivitiesDetailContract.View {
    TextView mTitleTv;
    TextView mTimeTv;
    TextView mContentTv;
    TextView mPrizeTv;
    private Long mActivityId;

    @Override
    protected int getLayout() {
        return R.layout.act_activities_detail;
    }

    @Override
    protected ActivitiesDetailPresenter getPresenter() {
        return new ActivitiesDetailPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {
        // 0 when the extra is missing; it is still sent to the presenter as is.
        mActivityId = getIntent().getLongExtra("activityId", 0);
    }

    @Override
    protected void initView() {
        mBaseTitleTv.setText("活动详情");
        mTitleTv = (TextView) findViewById(R.id.activities_title_tv);
        mTimeTv = (TextView) findViewById(R.id.activities_time_tv);
        mContentTv = (TextView) findViewById(R.id.activities_content_tv);
        mPrizeTv = (TextView) findViewById(R.id.activities_prize_tv);
    }

    @Override
    protected void initDataAndLoadData() {
        // The second argument is passed as null.
        mPresenter.getActivityDetail(mActivityId, null);
    }

    @Override
    public void showActivitiesInfoView(ActivitiesDetailEntity activitiesDetailEntity) {
        // A null activity leaves the title, time and content views as they were.
        ActivitiesInfoEntity activity = activitiesDetailEntity.getActivity();
        if (activity != null) {
            mTitleTv.setText(activity.getTitle());
            mTimeTv.setText(activity.getStartDate() + " 至 " + activity.getEndDate());
            mContentTv.setText(activity.getContent());
        }
        StringBuilder prizes = new StringBuilder();
        if (activitiesDetailEntity.getPrizes() != null) {
            for (ActivitiesPrizeEntity prize : activitiesDetailEntity.getPrizes()) {
                if (prizes.length() > 0) {
                    prizes.append("\n");
                }
                // A prize named "A" with prize name "B" and num 2 gives "A：B ×2"; later prizes go
                // on new lines.
                prizes.append(prize.getName()).append("：").append(prize.getPrizeName()).append(" ×").append(prize.getNum());
            }
        }
        // An empty or null prize list shows "暂无".
        mPrizeTv.setText(prizes.length() > 0 ? prizes : "暂无");
    }
}
