/*
 * Shows a snippet practice item that is driven by the base fragment. This class supplies the
 * fragment_snippet layout, the type value 3 used by both getPracticeTypeConstants and the
 * DownloadBean, and the SnippetAnswer parsed in initData. The download and accompaniment URLs are
 * read from mAnswer, so initData must have run before they are requested.
 */
package com.lorlaro.sport.modules.practice.widget;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.lorlaro.sport.modules.practice.beans.SnippetAnswer;
import com.lorlaro.sport.utils.CommonUtils;
import com.squareup.otto.Subscribe;

public class SnippetFragment extends BaseArtTestFragment<SnippetAnswer> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_snippet;
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 3;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String uuid) {
        downloadBean = new DownloadBean(uuid, fileName, 3);
    }

    @Override
    protected String getBanzouUrl() {
        return mAnswer.banzou_file;
    }

    @Override
    public void initData() {
        super.initData();
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            // PERFORMANCE entries parse question_answer and all others parse answer; either one
            // must hold a single JSON object.
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.question_answer, SnippetAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.answer, SnippetAnswer.class);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent submitEvent) {
        super.subscribeSubmitEvent(submitEvent);
    }
}
