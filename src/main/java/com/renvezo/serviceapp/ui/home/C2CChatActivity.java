/*
 * Runs a one-to-one chat screen: messages are shown by a C2CChatAdapter inside a RecyclerView
 * wrapped in an XRefreshView, and user actions (text send, back, option, voice, gallery pick,
 * camera capture, video dialog) are forwarded to C2CChatPresenter, which updates the list back
 * through the C2CChatContract.View methods such as setDataRv, addDataRv and stopRefresh. Voice
 * input is a press-and-hold gesture on the audio text view that drives a single RecorderUtil and
 * the VoiceSendingView overlay. Images come back through onActivityResult: gallery paths under
 * REQUEST_IMAGE and the camera's output file under REQUEST_CAMERA, each handed to setUriBitmap.
 * The mTmpFile field is shared state: ImageSelectorActivity creates it before launching the
 * camera, and onActivityResult later reads or deletes it.
 */
package com.renvezo.serviceapp.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.renvezo.serviceapp.presenter.home.C2CChatContract;
import com.renvezo.serviceapp.presenter.home.C2CChatPresenter;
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

public class C2CChatActivity extends BaseActivity<C2CChatPresenter> implements C2CChatContract.View {
    @BindView(R.id.pig_chat_good_ll)
    LinearLayout pigChatGoodLl;
    @BindView(R.id.pig_chat_audio_input_tv)
    TextView pigChatAudioInputTv;
    @BindView(R.id.pig_chat_coin_ll)
    LinearLayout pigChatCoinLl;
    @BindView(R.id.pig_chat_input_et)
    EditText pigChatInputEt;
    @BindView(R.id.pig_chat_vd_ll)
    LinearLayout pigChatVdLl;
    @BindView(R.id.pig_chat_rv)
    RecyclerView pigChatRv;
    @BindView(R.id.pig_chat_xrv)
    XRefreshView pigChatXrv;
    @BindView(R.id.base_option_tv)
    TextView baseOptionTv;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.pig_chat_coin_voice_sending)
    VoiceSendingView voiceSendingView;

    /**
     * One recorder is reused for every clip: startSendVoice starts it, and endSendVoice or
     * cancelSendVoice stop it; duration and file path are read only after stopping.
     */
    RecorderUtil recorder = new RecorderUtil();

    /**
     * Created in initView; every view-contract method below dereferences it, so none of them may
     * be called before initView has run.
     */
    C2CChatAdapter c2CChatAdapter;

    @Override
    protected C2CChatPresenter getPresenter() {
        return new C2CChatPresenter(mContext, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to the presenter, and super is skipped so the Activity's default back
        // handling is not started from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.onBackEvent();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initVariables() {
        // 隐藏 部分标签
        pigChatGoodLl.setVisibility(View.GONE);
        pigChatCoinLl.setVisibility(View.GONE);
        pigChatVdLl.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        baseOptionTv.setText(mContext.getResources().getString(R.string.material));

        // Touching the list area hides the keyboard; returning false lets the same touch still
        // scroll or pull-to-refresh.
        pigChatXrv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftInputView();
                return false;
            }
        });

        pigChatRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        pigChatRv.setHasFixedSize(true);
        pigChatXrv.setMoveForHorizontal(true);
        // Only pull-down refresh is enabled; pull-up loading and auto load-more are off, so
        // onLoadMore below is not expected to fire from a pull.
        pigChatXrv.setPullRefreshEnable(true);
        pigChatXrv.setPullLoadEnable(false);
        pigChatXrv.setAutoLoadMore(false);
        pigChatXrv.setCustomHeaderView(new HeaderView(mContext));

        c2CChatAdapter = new C2CChatAdapter();
        c2CChatAdapter.setCustomLoadMoreView(new FooterView(mContext));

        pigChatAudioInputTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press: remember where the finger went down (startY) so the release point can be
                // compared, then begin recording.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startY = event.getY();
                    pigChatAudioInputTv.setText("松开结束");
                    startSendVoice();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float upY = event.getY();
                    pigChatAudioInputTv.setText("长按开始对话");

                    float height = pigChatAudioInputTv.getHeight();
                    // getY is relative to this view, so dragging upward makes upY small or
                    // negative; for example, with a height of 120, startY 100 and upY -30 give 130
                    // > 120 and the clip is cancelled, while upY 40 gives 60 and the clip is sent.
                    if (startY - upY > height) {
                        cancelSendVoice();
                    } else {
                        endSendVoice();
                    }
                }
                // A cancelled gesture, for instance one taken over by a parent view, always
                // discards the recording rather than sending it.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    pigChatAudioInputTv.setText("长按开始对话");
                    cancelSendVoice();
                }
                // Consuming every event is needed so that the later UP and CANCEL events of the
                // gesture are delivered to this listener.
                return true;
            }
        });

        pigChatInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pigChatAudioInputTv.setVisibility(View.GONE);
                // Jumps to the newest message when the input field is touched; returning false
                // keeps the EditText's own focus and keyboard handling.
                pigChatRv.scrollToPosition(c2CChatAdapter.getItemCount() - 1);
                return false;
            }
        });
        pigChatXrv.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The presenter's refresh is deferred by 1000 ms; the header stays in its
                // refreshing state until stopRefresh is called through the view contract.
                new Handler().postDelayed(() -> {
                    mPresenter.onRefresh();
                }, 1000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more only closes itself after a delay and reports everything as loaded; no
                // data is fetched here.
                new Handler().postDelayed(() -> {
                    pigChatXrv.stopLoadMore(true);
                }, 1000);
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
        // Stops any MediaUtil playback so audio does not keep playing once the screen is no longer
        // in the foreground.
        MediaUtil.getInstance().stop();
    }

    @Override
    public void setTitle(String title) {
        baseTitleTv.setText(StringUtils.nullToEmpty(title));
    }

    @Override
    public void scrollToPosition(int pos) {
        pigChatRv.scrollToPosition(pos);
    }

    @Override
    public void setPullRefreshEnable(boolean isLoadedAll) {
        pigChatXrv.setPullRefreshEnable(isLoadedAll);
    }

    @Override
    public void notifyDataSetChanged() {
        c2CChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataRv(List datas) {
        c2CChatAdapter.setData(datas);
    }

    @Override
    public void addDataRv(List datas) {
        c2CChatAdapter.addData(datas);
    }

    @Override
    public List getDataRv() {
        return c2CChatAdapter.getDatas();
    }

    @Override
    public void stopLoadMore(boolean isLoadedAll) {
        pigChatXrv.stopLoadMore(isLoadedAll);
    }

    @Override
    public void stopRefresh(boolean isScorll) {
        pigChatXrv.stopRefresh(isScorll);
    }


    /**
     * Most branches first hide the hold-to-talk bar so it does not stay open while another input
     * mode is used; the follow branch leaves it unchanged.
     */
    @OnClick({R.id.base_back_layout, R.id.base_option_layout, R.id.pig_chat_cam_ll, R.id.pig_chat_fri_ll, R.id.pig_chat_pic_ll, R.id.pig_chat_send_tv, R.id.pig_chat_good_ll, R.id.pig_chat_mic_ll, R.id.pig_chat_coin_ll, R.id.pig_chat_vd_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back_layout:
                mPresenter.onBackEvent();
                break;
            case R.id.base_option_layout:
                mPresenter.onOptionEvent();
                break;
            case R.id.pig_chat_good_ll: //好评
                pigChatAudioInputTv.setVisibility(View.GONE);
                mPresenter.doGood();
                break;
            case R.id.pig_chat_coin_ll: //小金币
                pigChatAudioInputTv.setVisibility(View.GONE);
                mPresenter.doCoin();
                break;
            case R.id.pig_chat_fri_ll: //关注
                mPresenter.doFri();
                break;
            case R.id.pig_chat_cam_ll: //拍照
                pigChatAudioInputTv.setVisibility(View.GONE);
                ImageSelectorActivity();
                break;
            case R.id.pig_chat_mic_ll:
                // The mic button only toggles the hold-to-talk bar; recording itself starts from
                // the bar's touch listener.
                if (pigChatAudioInputTv.getVisibility() == View.VISIBLE) {
                    pigChatAudioInputTv.setVisibility(View.GONE);
                } else {
                    pigChatAudioInputTv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.pig_chat_pic_ll: //图片
                pigChatAudioInputTv.setVisibility(View.GONE);
                // These extras configure ImageSelectorActivity: no camera tile, up to 6 images,
                // selection mode 1; the chosen paths return under REQUEST_IMAGE.
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_camera", false); //是否显示 相机
                bundle.putInt("max_select_count", 6); //最大照片选择
                bundle.putInt("select_count_mode", 1); //多选
                AppUtils.jumpForResult(mContext, ImageSelectorActivity.class, bundle, REQUEST_IMAGE);
                break;
            case R.id.pig_chat_send_tv:
                pigChatAudioInputTv.setVisibility(View.GONE);
                String content = pigChatInputEt.getText().toString().trim();
                // Whitespace-only input is trimmed to empty and ignored; the field is cleared only
                // after a message was actually passed to the presenter.
                if (!TextUtils.isEmpty(content)) {
                    mPresenter.sendText(content);
                    pigChatInputEt.setText("");
                }
                break;
            case R.id.pig_chat_vd_ll: //视频
                pigChatAudioInputTv.setVisibility(View.GONE);
                // The cast requires mContext to be a FragmentActivity, because the dialog is shown
                // through its support fragment manager.
                VideoInputDialog.show((((FragmentActivity) mContext)).getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    // 选择图片 请求码
    private static final int REQUEST_IMAGE = 2;

    // 拍摄图片 请求码
    static final int REQUEST_CAMERA = 30101;

    // 关于 拍照的 属性
    File mTmpFile;

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two request codes handled here are processed; every code, handled or not, still
        // reaches super at the end.
        switch (requestCode) {
            // 选择图片
            case REQUEST_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // Every selected path is passed to the presenter separately, in the order the
                    // selector returned them.
                    ArrayList<String> resultPath = data.getStringArrayListExtra("select_result"); // 照片选择完回调
                    for (String absolutePath : resultPath) {
                        mPresenter.setUriBitmap(absolutePath);
                    }
                }
                break;
            // 拍摄图片
            case REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    if (mTmpFile != null) {
                        // Broadcasts a media-scan request for the captured file so it becomes
                        // visible to other apps, then hands its path to the presenter.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(mTmpFile);
                        intent.setData(uri);
                        mContext.sendBroadcast(intent);
                        mPresenter.setUriBitmap(mTmpFile.getAbsolutePath());
                    } else {
                        Logger.e("空的");
                    }
                } else {
                    Logger.e("空的=====");
                    // When capture did not succeed, the temp file created before launch is
                    // deleted; mTmpFile is cleared only if the delete succeeds.
                    if (mTmpFile != null && mTmpFile.exists()) {
                        boolean success = mTmpFile.delete();
                        if (success) {
                            mTmpFile = null;
                        }
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 开始发送语音
     */
    public void startSendVoice() {
        // Shows the recording overlay before recording begins.
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        recorder.startRecording();
    }

    /**
     * 结束发送语音
     */
    public void endSendVoice() {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
        // Clips whose getTimeInterval is below 1 are rejected with a toast; for example, an
        // interval of 0 shows the too-short message, while 1 or more sends the interval and file
        // path to the presenter.
        if (recorder.getTimeInterval() < 1) {
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_short), Toast.LENGTH_SHORT).show();
        } else {
            mPresenter.endSendVoice(recorder.getTimeInterval(), recorder.getFilePath());
        }
    }

    /**
     * 取消发送语音
     */
    public void cancelSendVoice() {
        // Nothing is sent to the presenter on this path; the overlay shows its cancel state, is
        // hidden, and the recorder is stopped.
        voiceSendingView.showCancel();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_c2c_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires the @OnClick handler; it needs the inflated
        // layout, so it follows super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Written on ACTION_DOWN and read on ACTION_UP by the hold-to-talk listener to measure the
     * upward drag.
     */
    float startY;

    //启用系统相机
    public void ImageSelectorActivity() {
        // Launches the camera only if some app can handle the capture intent; the temp file's URI
        // is passed as EXTRA_OUTPUT so the full-size photo is written there, and onActivityResult
        // picks it up under REQUEST_CAMERA.
        Intent mIntentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (mIntentCamera.resolveActivity(mContext.getPackageManager()) != null) {
            try {
                mTmpFile = FileUtils.createTmpFile(mContext);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the temp file could not be created, the camera is not started and an error toast
            // is shown instead.
            if (mTmpFile != null && mTmpFile.exists()) {
                mIntentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                startActivityForResult(mIntentCamera, REQUEST_CAMERA);
            } else {
                Toast.makeText(mContext, "图片错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "没有系统相机", Toast.LENGTH_SHORT).show();
        }
    }
}
