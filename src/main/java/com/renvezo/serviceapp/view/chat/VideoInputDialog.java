/*
 * The surface callback opens the camera and starts the preview, so recording works only after the
 * surface exists. startRecording unlocks the camera and hands it to a MediaRecorder, and
 * releaseRecorder locks it back. A non-null mRecorder means a recording is running; the button,
 * the tick and stopRecording all test it. surfaceDestroyed and onDestroyView stop without sending
 * and release the camera.
 */
package com.renvezo.serviceapp.view.chat;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.renvezo.serviceapp.R;
import com.renvezo.serviceapp.utils.FileUtils;

/**
 * Records a short video with the back camera: the record button starts, a second tap (or the
 * MAX_SECONDS limit) stops. A recording of at least one second is posted on RxBus as
 * "sendVideoMsg" with its file name in the cache folder (FileUtils.getCacheFilePath gives the
 * path), and the dialog closes.
 */
public class VideoInputDialog extends DialogFragment implements SurfaceHolder.Callback {

    private static final int MAX_SECONDS = 10;

    private SurfaceView mSurfaceView;
    private TextView mTimeTv;
    private TextView mRecordTv;
    private Camera mCamera;
    private MediaRecorder mRecorder;
    private String mFileName;
    /**
     * Whole seconds elapsed, bumped by mTick; stopRecording checks it for the one-second minimum.
     */
    private int mSeconds;
    private final Handler mHandler = new Handler();
    /**
     * Runs on the main thread once a second after start. The tick that reaches MAX_SECONDS stops
     * and sends; any earlier tick reposts itself.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            mTimeTv.setText(mSeconds + "\"");
            if (mSeconds >= MAX_SECONDS) {
                stopRecording(true);
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public static void show(FragmentManager manager) {
        new VideoInputDialog().show(manager, "VideoInputDialog");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_input, container, false);
        mSurfaceView = (SurfaceView) view.findViewById(R.id.video_input_sv);
        mTimeTv = (TextView) view.findViewById(R.id.video_input_time_tv);
        mRecordTv = (TextView) view.findViewById(R.id.video_input_record_tv);
        mRecordTv.setText("录制");
        mRecordTv.setOnClickListener(v -> {
            // The same button toggles: a null recorder means nothing is recording.
            if (mRecorder == null) {
                startRecording();
            } else {
                stopRecording(true);
            }
        });
        view.findViewById(R.id.video_input_cancel_tv).setOnClickListener(v -> dismiss());
        mSurfaceView.getHolder().addCallback(this);
        return view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // With no argument this opens the first back-facing camera, or returns null if there
            // is none; the null then throws on the next line and is caught here.
            mCamera = Camera.open();
            // Rotates the preview 90 degrees for portrait; setOrientationHint(90) tags the
            // recorded file to match.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            Logger.e("camera: " + e.getMessage());
            // On failure mCamera is left null, so a later record tap shows a toast instead of
            // recording.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface discards a running recording rather than sending it.
        stopRecording(false);
        releaseCamera();
    }

    private void startRecording() {
        if (mCamera == null) {
            Toast.makeText(getActivity(), "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new name per start, unique to the millisecond.
        mFileName = "video_" + System.currentTimeMillis() + ".mp4";
        try {
            // The camera must be unlocked before setCamera. MediaRecorder needs its setters in
            // this order: sources, format, encoders, settings, output, then prepare and start.
            // Reordering them makes it throw.
            mCamera.unlock();
            mRecorder = new MediaRecorder();
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setVideoSize(640, 480);
            mRecorder.setVideoEncodingBitRate(1024 * 1024);
            mRecorder.setOrientationHint(90);
            mRecorder.setOutputFile(FileUtils.getCacheFilePath(mFileName));
            mRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            Logger.e("record: " + e.getMessage());
            // Nulls mRecorder and relocks the camera, so the button is back to idle.
            releaseRecorder();
            Toast.makeText(getActivity(), "录制失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The counter and tick start only after start() has succeeded.
        mSeconds = 0;
        mTimeTv.setText("0\"");
        mRecordTv.setText("停止");
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * Ends a running recording; with send, a recording of one second or more is posted and the
     * dialog closes, a shorter one is dropped with a hint.
     */
    private void stopRecording(boolean send) {
        if (mRecorder == null) {
            return;
        }
        // Cancels the pending tick so the counter stops with the recording.
        mHandler.removeCallbacks(mTick);
        boolean recorded = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded
            recorded = false;
        }
        // Released whether or not stop succeeded, which also relocks the camera.
        releaseRecorder();
        mRecordTv.setText("录制");
        if (!send) {
            return;
        }
        // E.g. a stop before the first tick leaves mSeconds at 0 and is dropped. A stop that threw
        // counts as too short whatever the count.
        if (!recorded || mSeconds < 1) {
            Toast.makeText(getActivity(), "录制时间太短", Toast.LENGTH_SHORT).show();
            return;
        }
        RxBus.get().post("sendVideoMsg", mFileName);
        dismiss();
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
            if (mCamera != null) {
                mCamera.lock();
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stopped before the camera is released, because the recorder still holds the unlocked
        // camera.
        stopRecording(false);
        releaseCamera();
        super.onDestroyView();
    }
}
