/*
 * A fragment that only inflates R.layout.fragment_communication; its view, event and data hooks do
 * nothing.
 */
package com.lorlaro.sport.modules.main.widget;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;

public class CommunicationFragment extends StuBaseFragment{


    @Override
    public int getLayoutId() {
        return R.layout.fragment_communication;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
}
