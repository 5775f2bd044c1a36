/*
 * Runs one rhythm question inside the practice flow, on top of BaseArtTestFragment, with its
 * RhythmAnswer parsed from the question data. When answering starts, toBit stops playback, timer
 * and animation and locks paging. It then looks for the background music file on disk: if found,
 * the question's files, bpm, index, type and id go to the activity to start the beat test; if not,
 * the activity is told to download it. In performance mode a different answer field is parsed and
 * the uploaded answer is drawn in the VisualBitView. Bus events show the replay button when this
 * index finishes and draw the selected answer after submit.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.lorlaro.sport.modules.practice.beans.RhythmAnswer;
import com.lorlaro.sport.modules.practice.view.IPracticeDownloadView;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.File;

public class RhythmFragment extends BaseArtTestFragment<RhythmAnswer> implements IPracticeDownloadView {
    @Bind(R.id.iv_high)
    ImageView iv_high;
    @Bind(R.id.visual_bit)
    VisualBitView visual_bit;
    @Bind(R.id.fl_visual_bit)
    LinearLayout fl_visual_bit;
    @Override
    public void toBit() {
        // Everything that could still play or tick for this question is stopped before the file
        // check, and the pager is set not to scroll so the user stays on this question.
        mTActivity.realseMediaPlayer();
        mTActivity.viewpager.setNoScroll(true);
        tb_time_remaining.clearTimer();
        operatingAnim.end();
        releaseRunnable();
        checkIfFileExist();
    }

    private void checkIfFileExist(){
        String fullname = mAnswer.background_file;
        // The local file is looked up under GJConstant.APP_MUSIC, by the name
        // StringUtils.getHttpFileName derives from the background URL.
        File filesDir = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(fullname));
        File file = filesDir;
        if (file.exists()) {
            mTActivity.canPause(false);
            tb_time_remaining.setStaticText("答题中...");
            realToBit();
        } else {
            // When the file is missing, pausing is allowed and the activity enters its bit state
            // and downloads the file; realToBit is not called from this branch.
            mTActivity.canPause(true);
            waitMoment();
            tb_time_remaining.setStaticText(getString(R.string.wait_moment));
            mTActivity.setCurrStateBit();
            mTActivity.downloadMusic(fullname);
        }
    }

    private void realToBit() {
        Bundle bundle = new Bundle();
        // The array carries no keys, so the order of background file, rhythm file and bpm must
        // stay as it is.
        bundle.putStringArray("flag", new String[]{mAnswer.background_file,mAnswer.rhythm_file,mAnswer.bpm});
        bundle.putInt("index", getIndex());
        bundle.putInt("type", artPracticeBean.question_type);
        // Integer.parseInt throws NumberFormatException if artPracticeBean.id is not a decimal
        // integer.
        bundle.putInt("id", Integer.parseInt(artPracticeBean.id));
        mTActivity.realToBit(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rhythm;
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 8;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String downloadUrl) {
        downloadBean = new DownloadBean(downloadUrl,fileName,mAnswer.rhythm_file,mAnswer.bpm,8);
    }


    @Override
    public void initData() {
        super.initData();
        // Performance mode parses question_answer and other modes parse answer; both are JSON read
        // into RhythmAnswer with the shared Gson.
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.question_answer, RhythmAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.answer, RhythmAnswer.class);
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            showVisualBitView(artPracticeBean.upload_answer);
        }

    }

    private void showVisualBitView(String answer) {
        // Nothing is drawn for an empty answer or "-1", so the container keeps the visibility the
        // layout gave it.
        if(StringUtils.isEmpty(answer) || "-1".equals(answer)){
            return;
        }
        fl_visual_bit.setVisibility(View.VISIBLE);
        visual_bit.setViewData(answer,mAnswer.rhythm_file,artPracticeBean.detail);
    }

    @Override
    protected void initPerformanceBySubClass() {
        if (mTActivity.collection == 1) {
            ll_analysis.setVisibility(View.GONE);
        } else {
            ll_analysis.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void timeEnd() {
        super.timeEnd();
        tb_time_remaining.clearTimer();
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Subscribe
    public void subscribeRhythmFinishEvent(RhythmFinishEvent event) {
        // Each event carries an index, so only the fragment whose index matches restores its
        // replay button.
        if(index == event.index) {
            ib_replay.setVisibility(View.VISIBLE);
            iv_rotate.setVisibility(View.GONE);
            setPlayTextStatus();
        }
    }
    @Subscribe
    @Override
    public void subscribeSubmitEvent(SubmitEvent submitEvent) {
        super.subscribeSubmitEvent(submitEvent);
        // After the base class handles the submit, the selected answer is drawn under the same
        // empty and "-1" guard used in performance mode.
        showVisualBitView(artPracticeBean.select);
    }
}
