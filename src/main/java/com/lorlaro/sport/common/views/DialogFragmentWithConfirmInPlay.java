package com.lorlaro.sport.common.views;

import com.lorlaro.sport.R;

/**
 * Leave-or-continue dialog shown while a training video plays: tv_left (leave) tells the cancel
 * listener, tv_right (continue) the ok listener, both with the tag set by setTag.
 */
public class DialogFragmentWithConfirmInPlay extends DialogFragmentWithConfirm {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_with_confirm_in_play;
    }
}
