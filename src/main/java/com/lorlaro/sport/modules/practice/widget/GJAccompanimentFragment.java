/*
 * Accompaniment practice fragment that leaves layout behaviour and playback to BaseArtTestFragment
 * and supplies only item data: the answer deserialized in initData, the background file as the
 * download URL, the banzou file as the accompaniment URL, and type 7 for both the type hook and
 * the DownloadBean.
 */
package com.lorlaro.sport.modules.practice.widget;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.lorlaro.sport.modules.practice.beans.GJAccompanimentAnswer;
import com.lorlaro.sport.utils.JsonUtils;
import com.squareup.otto.Subscribe;

public class GJAccompanimentFragment extends BaseArtTestFragment<GJAccompanimentAnswer> {

    @Override
    protected int getPracticeTypeConstants() {
        return 7;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String url) {
        downloadBean = new DownloadBean(url, fileName, 7);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_accompaniment;
    }


    @Override
    protected String getBanzouUrl() {
        return mAnswer.banzou_file;
    }


    @Override
    public void initData() {
        super.initData();
        // Performance entries read question_answer, all others read answer; getDownloadUrl and
        // getBanzouUrl dereference mAnswer, so this must run before them.
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            mAnswer = JsonUtils.deserialize(artPracticeBean.question_answer, GJAccompanimentAnswer.class);
        } else {
            mAnswer = JsonUtils.deserialize(artPracticeBean.answer, GJAccompanimentAnswer.class);
        }
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }

}
