/*
 * Runs one rhythm question page inside the art test pager. It parses the question's answer data
 * into mAnswer, and in performance mode draws the learner's recorded answer in a VisualBitView.
 * Tapping play goes through toBit: it stops playback, timers and animations, then either hands the
 * cached background track to the host activity's realToBit, or asks the host to download it and
 * records the waiting state. Otto events reset the replay controls for the matching page index
 * and, on submit, draw the chosen answer. mAnswer must be set by initData before any of the
 * file-based methods run.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.views.VisualBitView;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.event.functionEvent.RhythmFinishEvent;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.lorlaro.sport.modules.practice.beans.RhythmMonicaAnswer;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.utils.MyLogUtil;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;

import java.io.File;

/**
 * 律动模唱fragment
 */
public class RhythmMonicaFragment extends BaseArtTestFragment<RhythmMonicaAnswer> {

    /**
     * Shows the answer string against the reference rhythm; filled in by showVisualBitView.
     */
    @Bind(R.id.visual_bit)
    VisualBitView visual_bit;
    /**
     * Container of visual_bit; made visible only when there is an answer to draw.
     */
    @Bind(R.id.fl_visual_bit)
    LinearLayout fl_visual_bit;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rhythm_monica;
    }

    /**
     * Reads mAnswer directly, so it must run after initData has parsed the answer.
     */
    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String aac_url) {

        // Skips building the bean while mAnswer is null, for example after a parse error; the
        // trailing 9 is the same value getPracticeTypeConstants returns.
        if (mAnswer != null) {
            downloadBean = new DownloadBean(aac_url, fileName, mAnswer.rhythm_file, mAnswer.bpm,
                    9);
        }
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        // Performance mode reads question_answer and every other mode reads answer; a
        // JsonSyntaxException is only logged, leaving mAnswer unchanged.
        try {
            if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
                mAnswer = JsonUtils.deserialize(artPracticeBean.question_answer,
                        RhythmMonicaAnswer.class);
            } else {
                mAnswer = JsonUtils.deserialize(artPracticeBean.answer,
                        RhythmMonicaAnswer.class);
            }
        } catch (JsonSyntaxException e) {
            MyLogUtil.e(TAG, "initData: \n解析报错");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Only performance mode draws the uploaded answer when the page is built.
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            showVisualBitView(artPracticeBean.upload_answer);
        }
    }

    private void showVisualBitView(String upload_answer) {
        // An empty string or the "-1" marker draws nothing, so the container keeps its layout
        // visibility.
        if (StringUtils.isEmpty(upload_answer) || "-1".equals(upload_answer)) {
            return;
        }
        fl_visual_bit.setVisibility(View.VISIBLE);
        // Also reads mAnswer.rhythm_file and the bean's detail, so mAnswer must be non-null here.
        visual_bit.setViewData(upload_answer, mAnswer.rhythm_file, artPracticeBean.detail);
    }


    @Override
    protected void initPerformanceBySubClass() {
        // A collection value of 1 hides the analysis block; any other value shows it.
        if (mTActivity.collection == 1) {
            ll_analysis.setVisibility(View.GONE);
        } else {
            ll_analysis.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }


    /**
     * 点击播放动画之后的变化
     */
    @Override
    public void toBit() {
        // Stops playback, locks paging, cancels the countdown, ends the animation and pending
        // runnable first, so nothing from the previous state keeps running while the rhythm
        // starts.
        mTActivity.realseMediaPlayer();
        mTActivity.viewpager.setNoScroll(true);
        tb_time_remaining.clearTimer();//取消定时器
        operatingAnim.end();
        releaseRunnable();
        checkIfFileExist();

    }

    /**
     * 检测文件是否存在
     */
    private void checkIfFileExist() {
        // The local copy is looked up in GJConstant.APP_MUSIC under the file name getHttpFileName
        // takes from the background_file URL.
        String file_id = mAnswer.background_file;
        File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(file_id));

        // When cached, pausing is disabled and the question starts at once. Otherwise pausing is
        // allowed, the wait text is shown, setCurrStateBit records the pending state, and
        // downloadMusic fetches file_id.
        if (file.exists()) {
            mTActivity.canPause(false);
            tb_time_remaining.setStaticText("答题中...");
            realToBit();
        } else {
            mTActivity.canPause(true);
            waitMoment();
            tb_time_remaining.setStaticText(getString(R.string.wait_moment));
            mTActivity.setCurrStateBit();//记录答题状态
            mTActivity.downloadMusic(file_id);
        }
    }

    /**
     * 真实跳转
     */
    private void realToBit() {
        Bundle mBundle = new Bundle();
        // The "flag" array holds background_file, rhythm_file and bpm in that order.
        // artPracticeBean.id must be a numeric string, or parseInt throws NumberFormatException.
        mBundle.putStringArray("flag", new String[]{mAnswer.background_file, mAnswer.rhythm_file, mAnswer.bpm});
        mBundle.putInt("index", getIndex());
        mBundle.putInt("type", artPracticeBean.question_type);
        mBundle.putInt("id", Integer.parseInt(artPracticeBean.id));
        mTActivity.realToBit(mBundle);
    }

    @Subscribe
    public void subscribeRhythmFinishEvent(RhythmFinishEvent event) {
        // Events carry a page index, so only the fragment whose index matches shows its replay
        // button and hides the rotating view.
        if (event.index == index) {
            ib_replay.setVisibility(View.VISIBLE);
            iv_rotate.setVisibility(View.GONE);
            setPlayTextStatus();//播放状态的后续变化
        }
    }

    @Subscribe
    @Override
    public void subscribeSubmitEvent(SubmitEvent event) {
        // After the base submit handling, shows artPracticeBean.select through the same empty and
        // "-1" checks.
        super.subscribeSubmitEvent(event);
        showVisualBitView(artPracticeBean.select);
    }
}
