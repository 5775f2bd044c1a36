/*
 * The type given to the constructor picks the title in initView. Progress updates go through
 * onProgressChange, which stores a whole percent and shows it on the bar and in the text. Because
 * percent is kept in a field, updates that arrive before the views are bound are not lost:
 * initView shows the last stored value.
 */
package com.lorlaro.sport.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;

/**
 * Download progress dialog. Type 0 (default) is the app update, type 1 a resource download; the
 * type picks the title. onProgressChange shows bytes done as a percentage of the total.
 */
public class DialogProgressFragment extends BaseFragment {
    @BindView(R.id.tv_progress_title)
    TextView tv_progress_title;
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;
    @BindView(R.id.tv_progress)
    TextView tv_progress;

    /**
     * 1 selects the resource title. Any other value, including the default 0, selects the update
     * title.
     */
    private int type = 0;
    /**
     * The last progress as a whole number from 0 to 100, kept so initView can show it.
     */
    private int percent = 0;

    public DialogProgressFragment() {
    }

    public DialogProgressFragment(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_progress;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        tv_progress_title.setText(type == 1 ? "正在下载资源" : "正在下载新版本");
        // A maximum of 100 lets the stored percent be used directly as the bar's position.
        pb_progress.setMax(100);
        showPercent();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public void onProgressChange(long current, long total) {
        // Integer division truncates. For 512 of 2048 bytes, 51200 / 2048 = 25; for 999 of 1000
        // the result is 99. A total of zero or less gives 0 and avoids dividing by zero. A current
        // value above the total is capped at 100. The product is computed as a long before it is
        // narrowed to int.
        percent = total <= 0 ? 0 : (int) Math.min(100, current * 100 / total);
        showPercent();
    }

    private void showPercent() {
        // Before binding the bar is null, so only the field changes.
        if (pb_progress != null) {
            pb_progress.setProgress(percent);
            tv_progress.setText(percent + "%");
        }
    }
}
