/*
 * Runs a guide of full-size images in a ViewPager, built from the drawables in images, with one
 * indicator dot per page. Paging updates the dots through PageChageListener, and both the enter
 * button and reaching the last page finish the guide by saving the app's version name under the
 * VersionName key, opening IndexActivity and closing this activity.
 */
package com.renvezo.serviceapp.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.BasePagerAdapter;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.presenter.start.GuideContract;
import com.renvezo.serviceapp.presenter.start.GuidePresenter;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.ScreenUtils;
import com.renvezo.serviceapp.utils.SharedprefUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity<GuidePresenter> implements GuideContract.View {

    @BindView(R.id.guide_vp)
    ViewPager guideVp;
    @BindView(R.id.guide_indicator_ll)
    LinearLayout guideIndicatorLl;
    @BindView(R.id.guide_enter_sure_tv)
    TextView guideEnterSureTv;
    private ArrayList<View> views;
    /**
     * Drives the page count: views and indicators are both sized from this array, so adding a
     * drawable adds a page and a dot.
     */
    private int[] images = {R.drawable.bg_guide_one, R.drawable.bg_guide_two, R.drawable.bg_guide_three, R.drawable.bg_guide_four};
    private ImageView[] indicators;
    /**
     * One LayoutParams object is shared by every page image and every dot, so all of them get the
     * same margins.
     */
    private LinearLayout.LayoutParams params;
    private BasePagerAdapter pagerAdapter;
    private ImageView imageView;
    private ImageView indicatorView;

    @Override
    protected GuidePresenter getPresenter() {
        return new GuidePresenter(mContext, this);
    }

    @Override
    protected void initView() {
        views = new ArrayList<View>();
        indicators = new ImageView[images.length];
        // Margin in pixels, rounded to nearest: if getScreenDIP returns 2.0, this is (int)(10.0 +
        // 0.5) = 10.
        int mScreenDensity = (int) (ScreenUtils.getScreenDIP(this) * 5 + 0.5f);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < images.length; i++) {
            imageView = new ImageView(this);
            params.setMargins(mScreenDensity, mScreenDensity, mScreenDensity, mScreenDensity);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // DiskCacheStrategy.NONE keeps Glide from writing these local drawables to its disk
            // cache.
            Glide.with(this).load(images[i]).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            views.add(imageView);
            indicatorView = new ImageView(this);
            indicatorView.setBackgroundResource(R.drawable.guide_indicators_default);
            indicators[i] = indicatorView;
            // The first dot starts marked as current because the pager opens on page 0.
            if (i == 0) {
                indicators[i].setBackgroundResource(R.drawable.guide_indicators_now);
            }
            guideIndicatorLl.addView(indicators[i], params);
        }

        pagerAdapter = new BasePagerAdapter(views);
        guideVp.setAdapter(pagerAdapter);
        guideVp.addOnPageChangeListener(new PageChageListener());
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initDataAndLoadData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.act_guide;
    }


    @OnClick(R.id.guide_enter_sure_tv)
    public void onClick() {
        // Same steps as the last-page path in onPageScrolled; whichever runs first closes the
        // activity.
        String versionName = AppUtils.getAppVersionName(mContext);
        SharedprefUtil.save(mContext, "VersionName", versionName);
        AppUtils.jump(mContext, IndexActivity.class);
        GuideActivity.this.finish();
    }

    private class PageChageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // Reaching the last page completes the guide automatically, with the same steps as the
            // button, once: the pager goes on reporting scrolls while the guide closes.
            if (position == images.length - 1 && !isFinishing()) {
                // With four images the last index is 3; the dots and the enter button are hidden,
                // then the thread waits one second before the version is saved and the guide is
                // left.
                guideIndicatorLl.setVisibility(View.GONE);
                guideEnterSureTv.setVisibility(View.GONE);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String versionName = AppUtils.getAppVersionName(mContext);
                SharedprefUtil.save(mContext, "VersionName", versionName);
                AppUtils.jump(mContext, IndexActivity.class);
                GuideActivity.this.finish();
            } else {
                // On every other page the dots are shown and the enter button stays hidden.
                guideIndicatorLl.setVisibility(View.VISIBLE);
                guideEnterSureTv.setVisibility(View.GONE);

            }
        }

        @Override
        public void onPageSelected(int position) {
            // Marks the selected dot as current and resets every other one: for position 2 of
            // four, dots 0, 1 and 3 get the default drawable.
            int i = 0;
            while (i < indicators.length) {
                indicators[position].setBackgroundResource(R.drawable.guide_indicators_now);
                if (position != i) {
                    indicators[i].setBackgroundResource(R.drawable.guide_indicators_default);
                }
                i++;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
