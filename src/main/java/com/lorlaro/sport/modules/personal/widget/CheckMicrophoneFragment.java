/*
 * Runs a live microphone test: click toggles between starting a MediaRecorder that writes AMR-NB
 * audio to a fixed cache file and tearing it down. While recording, volumeTicker polls the
 * recorder's peak level and feeds it to the voice line. mRecorder is the shared on/off state.
 * start, stop, the ticker and onPause all branch on whether it is null, and release always leaves
 * it null so the next tap starts fresh.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.media.MediaRecorder;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.VoiceLineView;

import java.io.File;

/**
 * Microphone check, shown after the speaker check: tv_start records from the microphone and the
 * voice line follows the loudness; a second tap stops.
 */
public class CheckMicrophoneFragment extends StuBaseFragment {
    @BindView(R.id.voiceLine)
    VoiceLineView voiceLine;
    @BindView(R.id.tv_start)
    TextView tv_start;

    /**
     * Non-null exactly while a recording is running; release is the only place that sets it back
     * to null.
     */
    private MediaRecorder mRecorder;
    private Handler handler = new Handler();
    /**
     * Reschedules itself only while mRecorder is set, so nulling the recorder or removing the
     * callback ends the loop; the peak is integer-divided by 100, e.g. a peak of 16050 is passed
     * on as 160.
     */
    private Runnable volumeTicker = new Runnable() {
        @Override
        public void run() {
            if (mRecorder != null) {
                voiceLine.setVolume(mRecorder.getMaxAmplitude() / 100);
                handler.postDelayed(volumeTicker, 200);
            }
        }
    };

    public void click(View view) {
        if (mRecorder == null) {
            start();
        } else {
            stop();
        }
    }

    private void start() {
        try {
            // MediaRecorder needs these setters in this order (source, format, encoder, output
            // file) before prepare and start, otherwise it throws IllegalStateException; each run
            // overwrites the same cache file.
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(new File(mActivity.getCacheDir(), "check_microphone.3gp").getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // Frees the half-built recorder and nulls it, so the next tap starts again instead of
            // trying to stop a recorder that never started.
            release();
            showToast("无法打开麦克风");
            return;
        }
        voiceLine.start();
        tv_start.setText("停止");
        // First sample after 100 ms; the ticker then re-posts itself every 200 ms.
        handler.postDelayed(volumeTicker, 100);
    }

    private void stop() {
        release();
        voiceLine.setVolume(0);
        tv_start.setText("开始");
    }

    private void release() {
        handler.removeCallbacks(volumeTicker);
        if (mRecorder != null) {
            try {
                // stop throws when no audio was captured yet, e.g. a second tap right after start;
                // that is swallowed so the recorder is still released.
                mRecorder.stop();
            } catch (Exception ignored) {
            }
            mRecorder.release();
            mRecorder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the microphone whenever the fragment leaves the foreground, resetting the
        // button text and voice line as a manual stop would.
        if (mRecorder != null) {
            stop();
        }
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_microphone;
    }
}
