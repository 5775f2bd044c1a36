/*
 * Binds the divider, the grade text and the semester radio group from its layout but does nothing
 * with them. The init hooks are empty, so text and selection stay as the layout defines them, and
 * no selection is reported.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;

/**
 * A grade title with a semester choice below it.
 */
public class GradeSemesterFragment extends BaseFragment {
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.rg_semester_selector)
    RadioGroup rg_semester_selector;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grade_semester;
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
