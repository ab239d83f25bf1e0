/*
 * Switches one icon and one hint between two states. showRecording sets the microphone and starts
 * the pulse. showCancel stops the pulse first, then sets the cancel icon. release only stops the
 * pulse; callers decide when each state applies.
 */
package com.renvezo.serviceapp.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvezo.serviceapp.R;

/**
 * The overlay shown while a voice message is recorded: a pulsing microphone with a hint, or a
 * cancel sign when the recording is dropped.
 */
public class VoiceSendingView extends RelativeLayout {

    private ImageView mIconIv;
    private TextView mHintTv;
    /**
     * One animation object, reused on each showRecording call, fading from full alpha to 0.3.
     */
    private final AlphaAnimation mPulse = new AlphaAnimation(1f, 0.3f);

    public VoiceSendingView(Context context) {
        this(context, null);
    }

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_voice_sending, this);
        mIconIv = (ImageView) findViewById(R.id.voice_sending_iv);
        mHintTv = (TextView) findViewById(R.id.voice_sending_tv);
        // 500ms fading out, then with REVERSE 500ms back in, repeating until clearAnimation.
        mPulse.setDuration(500);
        mPulse.setRepeatCount(Animation.INFINITE);
        mPulse.setRepeatMode(Animation.REVERSE);
    }

    public void showRecording() {
        mIconIv.setImageResource(android.R.drawable.ic_btn_speak_now);
        mHintTv.setText("手指上滑，取消发送");
        mIconIv.startAnimation(mPulse);
    }

    public void showCancel() {
        // Stopping the pulse first leaves the cancel icon at full alpha.
        release();
        mIconIv.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mHintTv.setText("松开手指，取消发送");
    }

    /**
     * Stops the microphone animation.
     */
    public void release() {
        mIconIv.clearAnimation();
    }
}
