/*
 * Records microphone audio into a new AMR file per take and reports the last take's length.
 * startRecording first ends any take still running; stopRecording sets mTimeInterval, which
 * getTimeInterval reads, and getFilePath returns the newest path even when starting failed.
 */
package com.renvezo.serviceapp.utils;

import android.media.MediaRecorder;

import com.orhanobut.logger.Logger;

/**
 * 录音工具：按住说话时用 MediaRecorder 录到缓存目录的新文件，松开后给出时长（秒）和路径
 */
public class RecorderUtil {

    private MediaRecorder mRecorder;
    private String mFilePath;
    /**
     * Wall-clock time at which start() succeeded; stopRecording subtracts it from the current
     * time.
     */
    private long mStartTime;
    private long mTimeInterval;

    public void startRecording() {
        stopRecording();
        mFilePath = FileUtils.getCacheFilePath("voice_" + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.e("录音失败：" + e.getMessage());
            // The failed recorder is released and cleared, so a later stopRecording does nothing.
            mRecorder.release();
            mRecorder = null;
            mTimeInterval = 0;
        }
    }

    /**
     * 没有在录音时不做事；录音太短时 stop 会抛异常，这时时长记为 0（调用处按太短处理）
     */
    public void stopRecording() {
        if (mRecorder == null) {
            return;
        }
        mTimeInterval = System.currentTimeMillis() - mStartTime;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            mTimeInterval = 0;
        }
        mRecorder.release();
        mRecorder = null;
    }

    /**
     * 上一次录音的时长（整秒）
     */
    public int getTimeInterval() {
        // Whole seconds, truncated: 2,900 ms gives 2.
        return (int) (mTimeInterval / 1000);
    }

    public String getFilePath() {
        return mFilePath;
    }
}
