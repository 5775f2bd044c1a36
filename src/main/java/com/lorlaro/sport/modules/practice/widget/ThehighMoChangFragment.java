/*
 * Shows a practice item driven by the base fragment. This class supplies the
 * fragment_thehigh_mo_chang layout, the type value 4 used by both getPracticeTypeConstants and the
 * DownloadBean, and a TheHighAnswer parsed in initData. The download and accompaniment URLs come
 * from mAnswer, so initData must run first.
 */
package com.lorlaro.sport.modules.practice.widget;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.lorlaro.sport.modules.practice.beans.TheHighAnswer;
import com.lorlaro.sport.utils.CommonUtils;
import com.squareup.otto.Subscribe;

public class ThehighMoChangFragment extends BaseArtTestFragment<TheHighAnswer> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_thehigh_mo_chang;
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 4;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String uuid) {
        downloadBean = new DownloadBean(uuid, fileName, 4);
    }

    @Override
    public void initData() {
        super.initData();
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            // PERFORMANCE entries parse question_answer and others parse answer, as a single
            // object.
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.question_answer, TheHighAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.answer, TheHighAnswer.class);
        }
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    protected String getBanzouUrl() {
        return mAnswer.banzou_file;
    }

    @Override
    public void timeEnd() {
        // Overrides timeEnd so that it only clears the tb_time_remaining timer.
        tb_time_remaining.clearTimer();
    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent submitEvent) {
        super.subscribeSubmitEvent(submitEvent);
    }

}
