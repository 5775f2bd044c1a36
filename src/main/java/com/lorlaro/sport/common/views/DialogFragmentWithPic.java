/*
 * Gives the base fragment only its layout. The three init hooks are empty, so the layout shows as
 * it is, with no views bound and no clicks handled.
 */
package com.lorlaro.sport.common.views;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;

/**
 * Dialog that shows a picture from its layout.
 */
public class DialogFragmentWithPic extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_with_pic;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }
}
