/*
 * Runs a tap-along rhythm dialog: taps on tv_bit are stored as millisecond offsets from startTime,
 * and finishing writes them and a per-beat hit/miss string into the host activity's question bean
 * at index. initData reads the flag array and index. initView calls startMusic, which sets
 * startTime at once and resets it when the player is prepared, so offsets count from playback
 * start once music really plays. finishBit runs from the finish button or from music completion,
 * and the finished flag lets it run only once and stops further taps. computeDetail is static and
 * reads only its arguments, so it can be checked on its own.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.event.functionEvent.RhythmFinishEvent;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;
import com.lorlaro.sport.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 节奏题的打拍子对话框：播放背景音乐，用户跟着节奏点击。
 * 作答（select）为每次点击距开始的毫秒数，以逗号分隔；detail 逐拍标记 "1"（按时点到）或 "0"（漏拍），
 * 与 VisualBitView.setViewData(answer, rhythm_file, detail) 的格式一致。
 * 入参 "flag" 为 {background_file, rhythm_file（各拍的毫秒数，逗号分隔）, bpm}，另有 index、type、id。
 */
public class GJDialogBitFragment extends BaseFragment {

    /**
     * 没有 bpm 时判定按时的误差（毫秒）
     */
    private static final long DEFAULT_TOLERANCE = 300;

    TextView tv_bit;
    TextView tv_bit_count;
    TextView tv_bit_finish;

    private String backgroundFile;
    private String rhythmFile;
    private String bpm;
    private int index;
    /**
     * Tap offsets in click order, each clamped to at least 0; computeDetail depends on this order
     * when it matches taps to beats.
     */
    private final List<Long> taps = new ArrayList<>();
    private long startTime;
    /**
     * Set once by finishBit; after that, tap does nothing and a second finishBit call returns at
     * once.
     */
    private boolean finished;
    private MediaPlayer player;

    public static GJDialogBitFragment newInstance(Bundle bundle) {
        GJDialogBitFragment fragment = new GJDialogBitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_bit;
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        // When flag is missing or has fewer than three entries, backgroundFile, rhythmFile and bpm
        // stay null.
        String[] flag = args == null ? null : args.getStringArray("flag");
        if (flag != null && flag.length >= 3) {
            backgroundFile = flag[0];
            rhythmFile = flag[1];
            bpm = flag[2];
        }
        // Without arguments index is 0; finishBit range-checks it before touching the bean list.
        index = args == null ? 0 : args.getInt("index");
        // The dialog is not cancelable, so it closes through finishBit, from either the finish
        // button or music completion.
        setCancelable(false);
    }

    @Override
    public void initView() {
        tv_bit = (TextView) rootView.findViewById(R.id.tv_bit);
        tv_bit_count = (TextView) rootView.findViewById(R.id.tv_bit_count);
        tv_bit_finish = (TextView) rootView.findViewById(R.id.tv_bit_finish);
        tv_bit_count.setText("已拍 0 下");
        startMusic();
    }

    @Override
    public void initEvent() {
        tv_bit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uptimeMillis is monotonic, so wall-clock changes during the exercise do not
                // shift the offsets.
                tap(SystemClock.uptimeMillis() - startTime);
            }
        });
        tv_bit_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishBit();
            }
        });
    }

    private void startMusic() {
        // Set before the file check so taps still have a base when the music file is absent or
        // setup fails; in that case only the finish button ends the dialog.
        startTime = SystemClock.uptimeMillis();
        // Plays only a file already present in APP_MUSIC, named after the last part of the
        // background URL; nothing is downloaded here.
        File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(backgroundFile));
        if (!file.exists()) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(file.getAbsolutePath());
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // 从音乐开始播放时计时
                    startTime = SystemClock.uptimeMillis();
                    mp.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The end of the music finishes the answer automatically, the same as pressing
                    // finish.
                    finishBit();
                }
            });
            // Preparing is asynchronous, so taps made before onPrepared are measured from the
            // earlier startTime set in startMusic.
            player.prepareAsync();
        } catch (Exception e) {
            // Any failure while setting up the player releases it, and the exercise goes on
            // without music.
            releasePlayer();
        }
    }

    void tap(long time) {
        if (!finished) {
            // Math.max keeps an offset from going below 0, so the recorded times are never
            // negative.
            taps.add(Math.max(0, time));
            tv_bit_count.setText("已拍 " + taps.size() + " 下");
        }
    }

    /**
     * 结束作答：把点击时间和逐拍结果记到本题，通知节奏题页面
     */
    void finishBit() {
        if (finished) {
            return;
        }
        // Set before releasing the player and notifying anyone, so a completion callback or click
        // that arrives during this call is ignored.
        finished = true;
        releasePlayer();
        // The cast requires the host to be ArtTestActivity; a null activity skips the bean update
        // but still sends the event and dismisses.
        ArtTestActivity activity = (ArtTestActivity) getActivity();
        if (activity != null) {
            if (index >= 0 && index < activity.artPracticeBeanArrayList.size()) {
                ArtPracticeBean bean = activity.artPracticeBeanArrayList.get(index);
                // "-1" marks no taps; otherwise offsets are joined in order, e.g. taps [20, 990]
                // give "20,990".
                bean.select = taps.isEmpty() ? "-1" : joinTimes(taps);
                bean.detail = computeDetail(rhythmFile, taps, bpm);
            }
            // Re-enables swiping between questions and pausing once the rhythm answer is done.
            activity.viewpager.setNoScroll(false);
            activity.canPause(true);
        }
        sendEvent(new RhythmFinishEvent(index));
        dismissAllowingStateLoss();
    }

    private static String joinTimes(List<Long> times) {
        StringBuilder sb = new StringBuilder();
        for (Long t : times) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(t);
        }
        return sb.toString();
    }

    /**
     * 逐拍判定：某拍前后误差（半拍，按 bpm 算；无 bpm 时 300 毫秒）内有一次还没用过的点击即为 "1"，否则 "0"。
     * 例：拍点 "0,500,1000"、点击 [20, 990]、bpm 120 得 "1,0,1"。
     */
    static String computeDetail(String rhythm, List<Long> tapTimes, String bpm) {
        List<Long> beats = new ArrayList<>();
        if (!StringUtils.isEmpty(rhythm)) {
            // Each entry is parsed as a double and truncated, so "500.7" becomes 500; entries that
            // do not parse are dropped, and detail then has one mark per parsed beat.
            for (String s : rhythm.split(",")) {
                try {
                    beats.add((long) Double.parseDouble(s.trim()));
                } catch (NumberFormatException ignored) {
                    // 不是时间
                }
            }
        }
        int beatsPerMinute = StringUtils.parseInt(bpm);
        // Half a beat at the given tempo: bpm 120 gives 60000 / 120 / 2 = 250 ms; a bpm that
        // parses to 0 or below falls back to 300 ms.
        long tolerance = beatsPerMinute > 0 ? 60000L / beatsPerMinute / 2 : DEFAULT_TOLERANCE;
        // Each tap can credit at most one beat, taking the earliest unused tap in tolerance. For
        // example, with beats 0 and 500, a single tap at 250 and tolerance 250, the tap goes to
        // beat 0 and beat 500 is a miss.
        boolean[] used = new boolean[tapTimes.size()];
        StringBuilder sb = new StringBuilder();
        for (Long beat : beats) {
            boolean hit = false;
            for (int i = 0; i < tapTimes.size(); i++) {
                if (!used[i] && Math.abs(tapTimes.get(i) - beat) <= tolerance) {
                    used[i] = true;
                    hit = true;
                    break;
                }
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(hit ? "1" : "0");
        }
        return sb.toString();
    }

    /**
     * Nulls the field after release so repeated calls from finishBit, the error path and onDestroy
     * release the player only once.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
