/*
 * Group chat screen that shows messages in a pull-to-refresh list and passes user actions (back,
 * settings, text, voice, photos) to GroupChatPresenter, which updates the list through the
 * GroupChatContract.View methods. Voice notes use a press-and-hold gesture on the audio text view:
 * touching down starts RecorderUtil, and lifting the finger either sends or cancels the note
 * depending on how far the finger moved up. Photos arrive in two ways: the system camera writes
 * into the temp file mTmpFile created before launch, and the image selector returns a list of
 * paths. Both routes end in presenter.setUriBitmap. The fri, good, coin and vd layouts are hidden
 * at start.
 */
package com.renvezo.serviceapp.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.adapter.C2CChatAdapter;
import com.renvezo.serviceapp.base.BaseActivity;
import com.renvezo.serviceapp.im.MediaUtil;
import com.renvezo.serviceapp.presenter.home.GroupChatContract;
import com.renvezo.serviceapp.presenter.home.GroupChatPresenter;
import com.renvezo.serviceapp.utils.AppUtils;
import com.renvezo.serviceapp.utils.FileUtils;
import com.renvezo.serviceapp.utils.RecorderUtil;
import com.renvezo.serviceapp.utils.StringUtils;
import com.renvezo.serviceapp.view.FooterView;
import com.renvezo.serviceapp.view.HeaderView;
import com.renvezo.serviceapp.view.chat.VideoInputDialog;
import com.renvezo.serviceapp.view.chat.VoiceSendingView;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 群组聊天详情页
 */
public class GroupChatActivity extends BaseActivity<GroupChatPresenter> implements GroupChatContract.View {

    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_option_layout)
    LinearLayout baseOptionLayout;
    @BindView(R.id.base_option_tv)
    TextView baseOptionTv;
    @BindView(R.id.pig_chat_xrv)
    XRefreshView pigChatXrv;
    @BindView(R.id.pig_chat_rv)
    RecyclerView pigChatRv;
    @BindView(R.id.pig_chat_fri_ll)
    LinearLayout pigChatFriLl;
    @BindView(R.id.pig_chat_input_et)
    EditText pigChatInputEt;
    @BindView(R.id.pig_chat_good_ll)
    LinearLayout pigChatGoodLl;
    @BindView(R.id.pig_chat_coin_ll)
    LinearLayout pigChatCoinLl;
    @BindView(R.id.pig_chat_vd_ll)
    LinearLayout pigChatVdLl;
    @BindView(R.id.pig_chat_audio_input_tv)
    TextView pigChatAudioInputTv;//录音
    @BindView(R.id.pig_chat_coin_voice_sending)
    VoiceSendingView voiceSendingView;
    /**
     * Message list adapter; the presenter replaces, appends and reads its data through setDataRv,
     * addDataRv and getDataRv.
     */
    C2CChatAdapter c2CChatAdapter;
    /**
     * Y position of the last ACTION_DOWN on the audio view. ACTION_UP compares against it to
     * detect an upward swipe that cancels.
     */
    float y;
    /**
     * One recorder is reused for every voice note; after stopRecording, its interval and file path
     * describe the latest recording.
     */
    RecorderUtil recorder = new RecorderUtil();

    @Override
    protected GroupChatPresenter getPresenter() {
        return new GroupChatPresenter(mContext, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回按键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handed to the presenter and super is not called, so the default back
            // handling does not start from this key press.
            mPresenter.onBackEvent();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initVariables() {
        pigChatGoodLl.setVisibility(View.GONE);
        pigChatCoinLl.setVisibility(View.GONE);
        pigChatFriLl.setVisibility(View.GONE);
        // The vd layout is hidden here, so its onClick case can run only if something makes it
        // visible again.
        pigChatVdLl.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        baseOptionTv.setText(mContext.getResources().getString(R.string.setting));
        // Touching the list closes the soft keyboard. Returning false lets XRefreshView still
        // handle the drag.
        pigChatXrv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInputView();
                return false;
            }
        });


        pigChatRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        pigChatRv.setHasFixedSize(true);
        pigChatXrv.setMoveForHorizontal(true);
        pigChatXrv.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled. Load-more is off, which matches onLoadMore below doing
        // nothing but stopping.
        pigChatXrv.setPullLoadEnable(false);
        pigChatXrv.setAutoLoadMore(false);
        pigChatXrv.setCustomHeaderView(new HeaderView(mContext));

        c2CChatAdapter = new C2CChatAdapter();
        c2CChatAdapter.setCustomLoadMoreView(new FooterView(mContext));
        //录音
        pigChatAudioInputTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Handles hold-to-talk. Returning true at the end keeps this view receiving the
                // rest of the gesture after ACTION_DOWN.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y = event.getY();
                    pigChatAudioInputTv.setText("松开结束");
                    startSendVoice();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float currentY = event.getY();
                    pigChatAudioInputTv.setText("长按开始对话");
                    float height = pigChatAudioInputTv.getHeight();
                    // Lifting the finger more than one view height above where it went down
                    // cancels the note. For example, down at y=200, up at y=50 and a height of 120
                    // gives 150 > 120, so the note is discarded. Up at y=150 gives 50, so the note
                    // is sent.
                    if (y - currentY > height) {
                        cancelSendVoice();
                    } else {
                        endSendVoice();
                    }
                }
                // A cancelled gesture, such as the system taking over the touch, discards the
                // recording just as an upward swipe does.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    pigChatAudioInputTv.setText("长按开始对话");
                    cancelSendVoice();
                }
                return true;
            }
        });
        //点击输入框,隐藏语音输入
        pigChatInputEt.setOnTouchListener((v, event) -> {
            pigChatAudioInputTv.setVisibility(View.GONE);
            pigChatRv.scrollToPosition(c2CChatAdapter.getItemCount() - 1);
            return false;
        });
        pigChatXrv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reaches the presenter after a one second delay; stopRefresh is the View
                // method that ends it.
                new Handler().postDelayed(() -> {
                    mPresenter.onRefresh();
                }, 1000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more loads nothing; it only stops the footer after one second.
                new Handler().postDelayed(() -> pigChatXrv.stopLoadMore(true), 1000);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        pigChatRv.setAdapter(c2CChatAdapter);
    }

    @Override
    protected void initDataAndLoadData() {
        mPresenter.initDataAndLoadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice message playback when the screen leaves the foreground.
        MediaUtil.getInstance().stop(); //停止播放
    }

    @Override
    public void setTitle(String baseTitle) {
        baseTitleTv.setText(StringUtils.nullToEmpty(baseTitle));
    }

    @Override
    public void scrollToPosition(int position) {
        pigChatRv.scrollToPosition(position);
    }

    @Override
    public void setPullRefreshEnable(boolean refreshEnable) {
        pigChatXrv.setPullRefreshEnable(refreshEnable);
    }

    @Override
    public void notifyDataSetChanged() {
        c2CChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataRv(List list) {
        c2CChatAdapter.setData(list);
    }

    @Override
    public void addDataRv(List list) {
        c2CChatAdapter.addData(list);
    }

    @Override
    public List getDataRv() {
        return c2CChatAdapter.getDatas();
    }

    @Override
    public void stopLoadMore(boolean refreshAll) {
        pigChatXrv.stopLoadMore(refreshAll);
    }

    @Override
    public void stopRefresh(boolean refreshAll) {
        pigChatXrv.stopRefresh(refreshAll);
    }

    @OnClick({R.id.base_back_layout, R.id.base_option_layout, R.id.pig_chat_send_tv, R.id.pig_chat_pic_ll,
            R.id.pig_chat_cam_ll, R.id.pig_chat_vd_ll, R.id.pig_chat_mic_ll})
    public void onClick(View view) {
        // Except for back and settings, each case first hides the hold-to-talk view so it does not
        // stay open over another input mode.
        switch (view.getId()) {
            case R.id.base_back_layout:
                mPresenter.onBackEvent();
                break;
            case R.id.base_option_layout:
                mPresenter.onSettingEvent();
                break;
            case R.id.pig_chat_fri_ll:
                if (pigChatAudioInputTv.getVisibility() == View.VISIBLE) {
                    pigChatAudioInputTv.setVisibility(View.GONE);
                } else {
                    pigChatAudioInputTv.setVisibility(View.VISIBLE);
                }
                break;
            // The mic entry toggles the hold-to-talk view between shown and gone.
            case R.id.pig_chat_mic_ll:
                if (pigChatAudioInputTv.getVisibility() == View.VISIBLE) {
                    pigChatAudioInputTv.setVisibility(View.GONE);
                } else {
                    pigChatAudioInputTv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.pig_chat_cam_ll:
                pigChatAudioInputTv.setVisibility(View.GONE);
                ImageSelectorActivity();
                break;
            case R.id.pig_chat_pic_ll://上传图片
                pigChatAudioInputTv.setVisibility(View.GONE);
                // Options for ImageSelectorActivity: the camera shortcut is shown and at most 6
                // images can be picked. Results come back under REQUEST_IMAGE.
                Bundle bundle = new Bundle();
                // 是否显示调用相机拍照
                bundle.putBoolean("show_camera", true);
                // 最大图片选择数量
                bundle.putInt("max_select_count", 6);
                // 设置选择模式
                bundle.putInt("select_count_mode", 1);
                AppUtils.jumpForResult(mContext, ImageSelectorActivity.class, bundle,
                        REQUEST_IMAGE);
                break;
            case R.id.pig_chat_vd_ll://视频对话
                pigChatAudioInputTv.setVisibility(View.GONE);
                // mContext is cast to FragmentActivity to reach its fragment manager for the video
                // dialog.
                VideoInputDialog.show(((FragmentActivity) mContext).getSupportFragmentManager());
                break;
            case R.id.pig_chat_send_tv://发送
                pigChatAudioInputTv.setVisibility(View.GONE);
                // Text is trimmed, so input of only spaces is not sent and stays in the box. The
                // box is cleared only after a send.
                String content = pigChatInputEt.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    mPresenter.sendText(content);
                    pigChatInputEt.setText("");
                }
                break;
        }
    }


    /**
     * Request code for the image selector; REQUEST_CAMERA is used for the system camera.
     * onActivityResult tells the two apart by these values.
     */
    private static final int REQUEST_IMAGE = 2;
    static final int REQUEST_CAMERA = 30101;
    /**
     * Temp file the camera writes into. It is created in ImageSelectorActivity and read back in
     * onActivityResult, so it must survive between those two calls.
     */
    File mTmpFile;

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                //调用系统相机返回
                if (resultCode == RESULT_OK) {
                    if (mTmpFile != null) {
                        // The media scanner is told about the new photo before its path goes to
                        // the presenter.
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mTmpFile)));
                        mPresenter.setUriBitmap(mTmpFile.getAbsolutePath());
                    } else {
                        Logger.e("空的");
                    }
                } else {
                    Logger.e("空的=====");
                    // On cancel the unused temp file is deleted with a single attempt.
                    if (mTmpFile != null && mTmpFile.exists()) {
                        boolean success = mTmpFile.delete();
                        if (success) {
                            mTmpFile = null;
                        }
                    }
                }
                break;
            case REQUEST_IMAGE://相册
                if (resultCode == RESULT_OK) {
                    // Each path in select_result goes to the presenter one by one, in the order
                    // returned.
                    ArrayList<String> selectImages = data.getStringArrayListExtra("select_result");
                    for (String selectImage : selectImages) {
                        mPresenter.setUriBitmap(selectImage);
                    }
                }
                break;
        }
        // super still receives every result after the cases above are handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the recording overlay, then starts the recorder. endSendVoice or cancelSendVoice must
     * follow to stop it.
     */
    public void startSendVoice() {
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        recorder.startRecording();
    }

    public void endSendVoice() {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
        // A recording with an interval below 1 is rejected with a toast and not sent. Otherwise
        // its interval and file path go to the presenter.
        if (recorder.getTimeInterval() < 1) {
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_short), Toast.LENGTH_SHORT).show();
        } else {
            mPresenter.endSendVoice(recorder.getTimeInterval(), recorder.getFilePath());
        }
    }

    public void cancelSendVoice() {
        // Stops the recorder without passing anything to the presenter, so the recording is never
        // sent.
        voiceSendingView.showCancel();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    /**
     * 启动系统相机
     */
    public void ImageSelectorActivity() {
        // Launches the system camera with an output file. The photo path is read back from
        // mTmpFile when REQUEST_CAMERA returns.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            try {
                mTmpFile = FileUtils.createTmpFile(mContext);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the temp file could not be created (the IOException is only printed), the camera
            // is not started and an error toast is shown instead.
            if (mTmpFile != null && mTmpFile.exists()) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            } else {
                Toast.makeText(mContext, "图片错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "没有系统相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.act_c2c_chat;
    }
}
