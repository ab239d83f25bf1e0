/*
 * Queries MediaStore once for image paths, keeps only files that still exist in mImages, and shows
 * them in a three-column grid. When the camera cell is shown it takes slot 0, and the adapter
 * shifts every image position by one. Image taps go to onImageClick, which either finishes at once
 * in single mode or toggles a path in mSelected, then refreshes the count text and the grid. The
 * camera cell goes through openCamera, and its outcome comes back in onActivityResult. Every
 * RESULT_OK exit passes through finishWith, so callers always receive an ArrayList of path
 * strings.
 */
package com.renvezo.serviceapp.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.presenter.home.ImageSelectorContract;
import com.renvezo.serviceapp.presenter.home.ImageSelectorPresenter;
import com.renvezo.serviceapp.utils.FileUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择: lists the device's images (MediaStore), newest first, with a camera cell first when
 * show_camera is true. select_count_mode 0 returns the first picked image; mode 1 picks up to
 * max_select_count, shows the count on the option button, which confirms. The result is RESULT_OK
 * with select_result, the absolute file paths.
 */
public class ImageSelectorActivity extends BaseActivity<ImageSelectorPresenter> implements ImageSelectorContract.View {

    /**
     * Request code used to recognise the camera's return in onActivityResult; any other request
     * code is ignored there.
     */
    private static final int REQUEST_CAMERA = 100;

    TextView baseTitleTv;
    ImageView baseOptionIv;
    TextView baseOptionTv;
    LinearLayout baseOptionLayout;
    RecyclerView selectorImageRlv;
    LinearLayout mCommontTopTitleLl;

    /**
     * Set once in initVariables from the launch extras, then read by the adapter, the click
     * handlers and showCount.
     */
    private boolean mShowCamera;
    private boolean mMulti;
    private int mMaxCount;
    /**
     * File the camera writes into. It is reset to null after a cancelled shot, and
     * onActivityResult ignores a camera result while it is null.
     */
    private File mTmpFile;
    /**
     * Paths in query order, newest added first, holding only files present on disk. When the
     * camera cell is shown, adapter position p maps to index p - 1.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * Picked paths in tap order. onImageClick removes a path that is already present instead of
     * adding it twice, and never lets the size exceed mMaxCount.
     */
    private ArrayList<String> mSelected = new ArrayList<>();
    private ImageAdapter mAdapter = new ImageAdapter();

    @Override
    protected int getLayout() {
        return R.layout.act_image_selector;
    }

    @Override
    protected ImageSelectorPresenter getPresenter() {
        return new ImageSelectorPresenter(mContext, this);
    }

    @Override
    protected void initVariables() {
        // Missing extras fall back to an empty bundle, so the defaults apply: camera shown, multi
        // mode, up to 9 images. Any select_count_mode other than 1 means single mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        mShowCamera = bundle.getBoolean("show_camera", true);
        mMulti = bundle.getInt("select_count_mode", 1) == 1;
        mMaxCount = bundle.getInt("max_select_count", 9);
    }

    @Override
    protected void initView() {
        baseTitleTv.setText("选择图片");
        // Sets the option text before anything is picked, e.g. 完成(0/9) with the defaults, or empty
        // text in single mode.
        showCount();
        selectorImageRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
        selectorImageRlv.setAdapter(mAdapter);
    }

    @Override
    protected void initDataAndLoadData() {
        // Only the DATA column is requested, so column 0 below is the file path. Sorting by
        // DATE_ADDED descending puts the newest images first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty, so the grid shows only the camera cell when that
        // cell is enabled.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Rows with no path, or whose file no longer exists, are skipped so every cell can
            // load a real file.
            if (path != null && new File(path).exists()) {
                mImages.add(path);
            }
        }
        cursor.close();
        mAdapter.notifyDataSetChanged();
    }

    private void showCount() {
        // Example: 2 picked with a limit of 9 shows 完成(2/9).
        baseOptionTv.setText(mMulti ? "完成(" + mSelected.size() + "/" + mMaxCount + ")" : "");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_option_layout:
                // Confirming with nothing picked does nothing. Single mode never confirms here,
                // because it finishes on the first tap.
                if (mMulti && mSelected.size() > 0) {
                    finishWith(mSelected);
                }
                break;
            case R.id.base_back_layout:
                finish();
                break;
        }
    }

    private void onImageClick(String path) {
        if (!mMulti) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
            return;
        }
        // Tapping a picked image unpicks it even when the limit is reached. A new pick is refused
        // once the count equals mMaxCount, e.g. a 10th tap with a limit of 9.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxCount) {
            Toast.makeText(mContext, "最多选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(path);
        }
        showCount();
        // Rebinds all visible cells so their check marks match mSelected again.
        mAdapter.notifyDataSetChanged();
    }

    private void openCamera() {
        // In multi mode the limit is checked before launching, because a shot adds one more path
        // to the result.
        if (mMulti && mSelected.size() >= mMaxCount) {
            Toast.makeText(mContext, "最多选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(mContext, "没有系统相机", Toast.LENGTH_SHORT).show();
            return;
        }
        // An IOException is only printed. Whether the camera starts depends on the check below.
        try {
            mTmpFile = FileUtils.createTmpFile(mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mTmpFile != null && mTmpFile.exists()) {
            // The camera writes the full image to mTmpFile through EXTRA_OUTPUT, which is why the
            // returned Intent's data is never read.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        } else {
            Toast.makeText(mContext, "图片错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and camera results with no pending temp file, are ignored.
        if (requestCode != REQUEST_CAMERA || mTmpFile == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Asks the media scanner to index the new photo so it shows up in later MediaStore
            // queries.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(mTmpFile));
            sendBroadcast(intent);
            // In multi mode the photo is appended to the existing picks, e.g. 3 picks plus 1 shot
            // returns 4 paths. In single mode a one-item list is returned. Either way the screen
            // finishes right after the shot.
            ArrayList<String> result = mMulti ? mSelected : new ArrayList<>();
            result.add(mTmpFile.getAbsolutePath());
            finishWith(result);
        } else {
            // 取消拍照时删除空的临时文件
            mTmpFile.delete();
            mTmpFile = null;
        }
    }

    /**
     * The only place that sets RESULT_OK. Callers read the list under select_result.
     */
    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", paths);
        setResult(RESULT_OK, data);
        finish();
    }

    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_selector, parent, false);
            // 正方形格子, 三列
            view.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels / 3;
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            // Holders are recycled, so both branches set the camera label, image, check mark and
            // click listener. Otherwise a cell could show stale content from an earlier position.
            boolean camera = mShowCamera && position == 0;
            holder.mTvCamera.setVisibility(camera ? View.VISIBLE : View.GONE);
            if (camera) {
                holder.mIvImage.setImageDrawable(null);
                holder.mTvCheck.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> openCamera());
                return;
            }
            // Skips past the camera cell, e.g. position 1 maps to mImages index 0 when the camera
            // is shown.
            String path = mImages.get(mShowCamera ? position - 1 : position);
            Glide.with(mContext).load(new File(path)).centerCrop().into(holder.mIvImage);
            holder.mTvCheck.setVisibility(mSelected.contains(path) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> onImageClick(path));
        }

        @Override
        public int getItemCount() {
            // Adds one item for the camera cell, so an empty image list with the camera enabled
            // still yields one cell.
            return mImages.size() + (mShowCamera ? 1 : 0);
        }

        /**
         * Caches the three child views, looked up once per inflated cell.
         */
        class ImageHolder extends RecyclerView.ViewHolder {
            ImageView mIvImage;
            TextView mTvCamera;
            TextView mTvCheck;

            ImageHolder(View itemView) {
                super(itemView);
                mIvImage = itemView.findViewById(R.id.iv_image);
                mTvCamera = itemView.findViewById(R.id.tv_camera);
                mTvCheck = itemView.findViewById(R.id.tv_check);
            }
        }
    }
}
