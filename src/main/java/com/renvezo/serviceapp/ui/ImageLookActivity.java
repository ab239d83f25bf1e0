/*
 * Shows one or more images full screen in a swipeable pager. initVariables turns the intent extras
 * into a URL list and a start position, initView attaches VPAdapter and jumps to that position,
 * and each page loads its URL with Glide into a PhotoView while a progress bar spins. Tapping a
 * photo closes the viewer.
 */
package com.renvezo.serviceapp.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.presenter.contacts.ImageLookContract;
import com.renvezo.serviceapp.presenter.contacts.ImageLookPresenter;
import com.renvezo.serviceapp.utils.ToastUtil;
import com.renvezo.serviceapp.view.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ImageLookActivity extends BaseActivity<ImageLookPresenter> implements ImageLookContract.View {

    @BindView(R.id.vp_img)
    ViewPager vpImg;
    VPAdapter vpAdapter;


    String imageUrl;
    /**
     * Filled from either extra in initVariables; VPAdapter reads its size and entries.
     */
    List<String> imaList;
    int position = 0;


    @Override
    protected ImageLookPresenter getPresenter() {
        return new ImageLookPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {
        Bundle bundle = getIntent().getExtras();
        // A single Image_Url becomes a one-item list opened at index 0, on its own background
        // colour.
        if (bundle.containsKey("Image_Url")) {
            contentView.setBackgroundResource(R.color.color_6fba2c);
            imageUrl = bundle.getString("Image_Url");
            imaList=new ArrayList<>();
            imaList.add(imageUrl);
            position = 0;
        }

        // Checked after Image_Url, so when both extras are present the list and its background
        // colour win.
        if (bundle.containsKey("Image_Url_List")) {
            contentView.setBackgroundResource(R.color.color_191a1c);
            imaList=bundle.getStringArrayList("Image_Url_List");
        }

        Logger.e("进来了啊口口口田大大大大大大大大=="+imaList.toString());

        // Without this extra the viewer opens at index 0.
        if (bundle.containsKey("position")) {
            position=bundle.getInt("position");
        }

    }

    @Override
    protected void initView() {
        Logger.e("胸ddkdddk又又ddd在");
        vpAdapter = new VPAdapter();
        vpImg.setAdapter(vpAdapter);
        vpImg.setCurrentItem(position);
    }

    @Override
    protected void initDataAndLoadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.act_image_look;
    }


    public class VPAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // Reports zero pages while the list is unset.
            return imaList == null ? 0 : imaList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated without attaching and then added by hand once, because PagerAdapter expects
            // the page to be placed in the container here.
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_image_look, container, false);
            container.addView(view);
            PhotoView imageLookPv = view.findViewById(R.id.image_look_pv);
            final ProgressBar imageLookPb = view.findViewById(R.id.image_look_pb);
            // A tap anywhere on the photo closes the whole viewer, not just this page.
            imageLookPv.setOnPhotoTapListener(
                    (view1, x, y) -> finish()
            );
            imageLookPb.setVisibility(View.VISIBLE);
            // Both callbacks hide the spinner, and a failure also shows a short toast; returning
            // false lets Glide go on with its own handling of the result.
            Glide.with(mContext).load(imaList.get(position)).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                    imageLookPb.setVisibility(View.GONE);
                    ToastUtil.showShort(mContext, "图片加载失败");
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                    imageLookPb.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageLookPv);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check
            // matches each page to its key; destroyItem relies on the same when removing it.
            return view == object;
        }


    }
}
