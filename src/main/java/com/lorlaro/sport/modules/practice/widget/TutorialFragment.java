/*
 * Shows a full-width dialog with the fragment_tutorial layout, where the whole root frame acts as
 * one tap target. onCreateView shapes the dialog's window before the base class builds the
 * content. initEvent forwards taps on fl_main to the listener given through
 * setOnTutorialClickListener. initData and initView load and set up nothing.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.StuBaseFragment;

public class TutorialFragment extends StuBaseFragment {

    @Bind(R.id.fl_main)
    FrameLayout fl_main;

    private OnTutorialClickListener onTutorialClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is set up before super.onCreateView because requestWindowFeature must be
        // called before content is added. The setup makes the background transparent, removes
        // padding and sets the width to BaseApplication.screenWidth with full height.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = BaseApplication.screenWidth;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutorial;
    }

    @Override
    public void initEvent() {
        fl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (onTutorialClickListener != null) {
                    onTutorialClickListener.onTutorialClick();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * 暴露给外部
     */
    public void setOnTutorialClickListener(OnTutorialClickListener onTutorialClickListener) {
        this.onTutorialClickListener = onTutorialClickListener;
    }

    /**
     * Callback fired once for each tap on the root frame.
     */
    public interface OnTutorialClickListener {
        public void onTutorialClick();
    }
}
