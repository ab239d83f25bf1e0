/*
 * Shares one MediaPlayer for voice playback and reads media durations. The single listener from
 * setEventListener gets onStop when a clip completes, when play replaces the current clip and when
 * stop is called, so the UI can end its playing animation. Setting a new listener replaces the old
 * one, which is then told nothing.
 */
package com.renvezo.serviceapp.im;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

import com.orhanobut.logger.Logger;

import java.io.FileInputStream;

/**
 * 语音播放，以及读取媒体文件时长
 */
public class MediaUtil {

    private static MediaUtil instance = new MediaUtil();

    private MediaPlayer player;
    private EventListener eventListener;

    private MediaUtil() {
        // Created once with the eagerly built singleton and reused for every clip; play resets it
        // rather than making a new player.
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> {
            if (eventListener != null) {
                eventListener.onStop();
            }
        });
    }

    public static MediaUtil getInstance() {
        return instance;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 播放前先通知上一段的监听停止（结束其动画）
     */
    public void play(FileInputStream inputStream) {
        try {
            if (eventListener != null) {
                eventListener.onStop();
            }
            // reset returns the player to idle from any state, which a reused player needs before
            // setDataSource can be called again.
            player.reset();
            player.setDataSource(inputStream.getFD());
            player.prepare();
            player.start();
        } catch (Exception e) {
            Logger.e("play error:" + e);
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        if (eventListener != null) {
            eventListener.onStop();
        }
    }

    /**
     * 媒体文件时长（秒），读不出时为 0
     */
    public int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // METADATA_KEY_DURATION is milliseconds as a string, and integer division truncates:
            // "2999" gives 2 seconds.
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (Exception e) {
            Logger.e("getDuration error:" + e);
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Logger.e("release error:" + e);
            }
        }
    }

    public interface EventListener {
        void onStop();
    }
}
