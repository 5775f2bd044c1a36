/*
 * Speaker check step: plays a sound clip while an animated level line shows a fixed level, then
 * lets the user either go on to the microphone check or hear the clip again. initView picks the
 * start: with no wired headset it shows a one-button dialog whose confirm plays the clip anyway,
 * and with one it plays at once. Each play releases the current MediaPlayer and builds a fresh
 * one. A self-reposting runnable on the shared Handler drives the level line until completion,
 * pause or destroy removes it.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.sport.common.views.VoiceLineView;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.MediaUtils;

public class CheckTrumpetFragment extends StuBaseFragment implements DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener {
    /**
     * Created on first need in initView and kept, so later calls reuse the same dialog and
     * listener.
     */
    DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm;
    @BindView(R.id.tv_can)
    TextView tv_can;
    @BindView(R.id.tv_cannot)
    TextView tv_cannot;

    @BindView(R.id.voicLine)
    VoiceLineView voicLine;
    private MediaPlayer mMediaPlayer;
    private AudioManager audioManager;
    private Handler handler = new Handler();
    /**
     * Re-posts itself every 200 ms, so it keeps running until removeCallbacks is called; the level
     * it sets is the constant 200, not a value read from the player.
     */
    private Runnable volumeTicker = new Runnable() {
        @Override
        public void run() {
            voicLine.setVolume(200);
            handler.postDelayed(volumeTicker, 200);
        }
    };

    @Override
    public void initEvent() {
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(volumeTicker);
                voicLine.setVolume(0);
                showToast("音乐播放完");
            }
        });
        tv_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops and frees the clip before the content container fl_content is handed to
                // the microphone check.
                MediaUtils.release(mMediaPlayer);
                //跳转到下一个界面检查话筒
                mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new CheckMicrophoneFragment()).commit();
            }
        });
        tv_cannot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //replay
                replay();
            }
        });
    }

    @Override
    public void initData() {
        mMediaPlayer = MediaUtils.create(mActivity, 0);
        audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void initView() {
//        检查有无耳机，没有就弹dialog。有就检查声音
        if (!audioManager.isWiredHeadsetOn()) {
            if (dialogFragmentWithSingleConfirm == null) {
                dialogFragmentWithSingleConfirm = DialogFragmentWithSingleConfirm.newInstance(getResources().getString(R.string.headset_no));
                dialogFragmentWithSingleConfirm.setOnSingleConfirmClickListener(this);
            }
            DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithSingleConfirm, getFragmentManager(), "check");
        } else {
            play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //释放资源
        MediaUtils.release(mMediaPlayer);
        // The ticker re-posts itself, so without this removal it would keep updating voicLine
        // after the fragment leaves the screen.
        handler.removeCallbacks(volumeTicker);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        MediaUtils.release(mMediaPlayer);
        handler.removeCallbacks(volumeTicker);
    }

    private void play() {
        voicLine.start();
        // Releasing first means a replay never leaves the previous player running beside the new
        // one.
        MediaUtils.release(mMediaPlayer);
        mMediaPlayer = MediaUtils.create(mActivity, 0);
        // If create returned null, nothing plays and the ticker is not posted.
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            handler.postDelayed(volumeTicker, 100);
            // The listener is set again because this is a new MediaPlayer; the one attached in
            // initEvent belonged to the instance built in initData.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.removeCallbacks(volumeTicker);
                    voicLine.setVolume(0);
                    showToast("音乐播放完");
                }
            });
        }
    }

    private void replay() {
        voicLine.setVolume(0);
        voicLine.start();
        play();
    }

    @Override
    public void onConfirmClick(String text) {
        // Confirming plays the clip even though no headset was detected.
        dialogFragmentWithSingleConfirm.dismiss();
        play();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_trumpet;
    }
}
