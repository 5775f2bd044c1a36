/*
 * Art-test page for question types that are not supported. It reports practice type 0, returns
 * empty accompaniment and download URLs, leaves the download and performance hooks empty, and
 * shows the fragment_no_support layout.
 */
package com.lorlaro.sport.modules.practice.widget;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.beans.BaseAnswer;
import com.squareup.otto.Subscribe;

public class GJNoSupportFragment extends BaseArtTestFragment<BaseAnswer>{
    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    protected String getBanzouUrl() {
        return "";
    }

    @Override
    protected String getDownloadUrl() {
        return "";
    }

    @Override
    protected void generateDownloadBean(String url) {

    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_support;
    }
    @Subscribe
    @Override
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }
}
