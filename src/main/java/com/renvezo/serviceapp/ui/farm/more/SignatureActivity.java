/*
 * Captures a handwritten signature on a drawing view and writes it to a new PNG in the app's files
 * directory. When need_save is false the file path goes back to the caller as the result;
 * otherwise the file is uploaded as multipart and, on success, the saved image replaces the pad.
 * Clearing resets the strokes and brings the pad back.
 */
package com.renvezo.serviceapp.ui.farm.more;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.api.Farm223Factory;
import com.renvezo.serviceapp.api.RxResultHelper;
import com.renvezo.serviceapp.entity.exception.ErrorHanding;
import com.renvezo.serviceapp.ui.base.BaseActivity;
import com.renvezo.serviceapp.utils.MultipartUtil;
import com.renvezo.serviceapp.utils.SchedulersCompat;
import com.renvezo.serviceapp.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 签名: draws a signature by touch, clears it and saves it as a PNG. With need_save false the
 * caller gets the file back as signature_path; otherwise (default) the person in charge's
 * signature is uploaded and the saved one is shown.
 */
public class SignatureActivity extends BaseActivity {

    private boolean mNeedSave;
    private SignatureView mSignatureView;
    private ImageView mIvSignature;

    @Override
    protected boolean initArguments(Bundle data) {
        // True when the extra is absent, so uploading is the default path.
        mNeedSave = data.getBoolean("need_save", true);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initView() {
        // The pad is created in code and fills the frame.
        mSignatureView = new SignatureView(mContext);
        ((FrameLayout) findViewById(R.id.fl_signature)).addView(mSignatureView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mIvSignature = findViewById(R.id.iv_signature);
        // Clearing also hides the image shown after an upload, so a new signature can be drawn
        // over the same screen.
        findViewById(R.id.btn_clear).setOnClickListener(v -> {
            mSignatureView.clear();
            mSignatureView.setVisibility(View.VISIBLE);
            mIvSignature.setVisibility(View.GONE);
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        // A tap with no movement still counts as empty, since only a move marks the pad drawn.
        if (mSignatureView.isEmpty()) {
            ToastUtils.showShortToast("请完成签名");
            return;
        }
        // The timestamp in the name gives each save a new file rather than overwriting the last
        // one.
        File file = new File(getFilesDir(), "signature_" + System.currentTimeMillis() + ".png");
        // The stream is closed by try-with-resources; a write failure shows a toast and nothing is
        // returned or uploaded.
        try (FileOutputStream out = new FileOutputStream(file)) {
            mSignatureView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.showShortToast("签名保存失败");
            return;
        }
        if (!mNeedSave) {
            // Only the absolute path is returned; the caller reads the file itself.
            setResult(RESULT_OK, new Intent().putExtra("signature_path", file.getAbsolutePath()));
            finish();
            return;
        }
        upload(file.getAbsolutePath());
    }

    private void upload(String path) {
        Map<String, String> params = new HashMap<>();
        // The stored user id, or -1 when none is saved, is sent as text.
        params.put("loginUserId", "" + Hawk.get("Service_user_id", -1));
        showLoading();
        // The multipart body is built from the one path with "signature" passed as the last
        // argument, then handed to the upload call.
        addSubscribe(MultipartUtil.getFilesRequestBodyObservableByPaths(mContext, Collections.singletonList(path), params, "signature")
                .flatMap(map -> Farm223Factory.getFarmApi().uploadSignature(map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(p -> {
                    dismissLoading(true);
                    ToastUtils.showShortToast("提交成功");
                    // The image is decoded from the local file just written, not fetched from the
                    // server.
                    mIvSignature.setImageBitmap(BitmapFactory.decodeFile(path));
                    mIvSignature.setVisibility(View.VISIBLE);
                    mSignatureView.setVisibility(View.GONE);
                    // The Mine tab reloads the farm user, whose signature it shows.
                    RxBus.get().post("RefreshMineTODONum", "");
                }, throwable -> {
                    dismissLoading(true);
                    ToastUtils.showShortToast(ErrorHanding.handleError(throwable));
                }));
    }

    /**
     * Drawing pad: one path of strokes in black on white.
     */
    static class SignatureView extends View {
        /**
         * All strokes accumulate in this one path until clear resets it.
         */
        private final Path mPath = new Path();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean mEmpty = true;

        SignatureView(Context context) {
            super(context);
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            // The width is in pixels, so strokes look thinner on denser screens.
            mPaint.setStrokeWidth(6);
            setBackgroundColor(Color.WHITE);
        }

        /**
         * Down starts a new subpath without drawing; each move extends it with a straight segment.
         * Returning true keeps the rest of the gesture coming to this view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mPath.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mPath.lineTo(event.getX(), event.getY());
                mEmpty = false;
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(mPath, mPaint);
        }

        void clear() {
            mPath.reset();
            mEmpty = true;
            invalidate();
        }

        boolean isEmpty() {
            return mEmpty;
        }

        Bitmap getBitmap() {
            // Sizes are at least 1 because Bitmap.createBitmap rejects a zero width or height, as
            // a view not yet laid out would give.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The new bitmap starts transparent and the view's background is not copied, so white
            // is painted under the strokes.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(mPath, mPaint);
            return bitmap;
        }
    }
}
