/*
 * Collects topic text and photo paths in mPhotos, capped at MAX_PHOTOS. Picks from the image
 * selector come back through onActivityResult and are appended, and the grid adapter is notified
 * after each change. The add button hides once the list is full. Publishing calls publicTopic
 * directly when there are no photos; otherwise it starts one zipImg call per photo, passing its
 * index and the total. The presenter reports completion through publicSuccess.
 */
package com.renvezo.serviceapp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.TopicImgAdapter;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.entity.LoginInfo;
import com.renvezo.serviceapp.presenter.home.TopicPublicContract;
import com.renvezo.serviceapp.presenter.home.TopicPublicPresenter;
import com.renvezo.serviceapp.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 发布话题: text and photos for the activity given by the "activityId" extra. Photos come from
 * ImageSelectorActivity; on 发布 each one is compressed by the presenter, which sends the topic
 * after the last one (or at once without photos). The screen closes with RESULT_OK when sent.
 */
public class TopicPublicActivity extends BaseActivity<TopicPublicPresenter> implements TopicPublicContract.View, View.OnClickListener {
    /**
     * Request code used to match the image picker's result in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Per-topic photo cap. It sets the picker's remaining room and decides whether the add button
     * is visible.
     */
    private static final int MAX_PHOTOS = 9;

    EditText mContentEt;
    GridView mImgGv;
    View mAddTv;
    private TopicImgAdapter<String> mImgAdapter;
    private ArrayList<String> mPhotos = new ArrayList<>();
    private int mActivityId;

    @Override
    protected int getLayout() {
        return R.layout.act_topic_public;
    }

    @Override
    protected TopicPublicPresenter getPresenter() {
        return new TopicPublicPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {
        mActivityId = getIntent().getIntExtra("activityId", 0);
    }

    @Override
    protected void initView() {
        mBaseTitleTv.setText("发布话题");
        mBaseOptionTv.setText("发布");
        mBaseOptionLayout.setOnClickListener(this);
        mContentEt = (EditText) findViewById(R.id.topic_public_content_et);
        mImgGv = (GridView) findViewById(R.id.topic_public_img_gv);
        mAddTv = findViewById(R.id.topic_public_add_tv);
        mAddTv.setOnClickListener(this);
        // The adapter is given mPhotos through setData and is notified again each time photos are
        // appended.
        mImgAdapter = new TopicImgAdapter<>(mContext, null);
        mImgAdapter.setData(mPhotos);
        mImgGv.setAdapter(mImgAdapter);
    }

    @Override
    protected void initDataAndLoadData() {
    }

    @Override
    public void onClick(View v) {
        if (v == mAddTv) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_camera", true);
            // The picker is told only the remaining room, e.g. 4 photos held allows 5 more, which
            // keeps the total within 9.
            bundle.putInt("max_select_count", MAX_PHOTOS - mPhotos.size());
            bundle.putInt("select_count_mode", 1);
            AppUtils.jumpForResult(mContext, ImageSelectorActivity.class, bundle, REQUEST_IMAGE);
        } else if (v == mBaseOptionLayout) {
            String content = mContentEt.getText().toString();
            int loginUserId = LoginInfo.getInstance().getId();
            // With no photos the topic is sent at once with the empty list, and the loop below
            // runs zero times.
            if (mPhotos.isEmpty()) {
                mPresenter.publicTopic(mActivityId, loginUserId, content, mPhotos);
            }
            // Each photo is compressed by its own call, e.g. 3 photos give indexes 0, 1 and 2,
            // each with a total of 3.
            for (int i = 0; i < mPhotos.size(); i++) {
                mPresenter.zipImg(mActivityId, loginUserId, content, new File(mPhotos.get(i)), i, mPhotos.size());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // New paths go after earlier picks, so repeated trips to the picker accumulate. The
            // picker sets select_result on every RESULT_OK exit.
            mPhotos.addAll(data.getStringArrayListExtra("select_result"));
            mImgAdapter.notifyDataSetChanged();
            // Hides the add button once 9 photos are held.
            mAddTv.setVisibility(mPhotos.size() < MAX_PHOTOS ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void publicSuccess() {
        // Reports success to the caller with RESULT_OK and no data.
        setResult(RESULT_OK);
        finish();
    }
}
