/*
 * Shows the result list for an activity filter. It reads the filter values from the launching
 * intent and hosts a ZoneActivityFragment built from them in fl_content. The toolbar is resized so
 * it sits below the status bar.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.utils.DisplayUtil;

public class ActivityFilterResultActivity extends StuBaseActivity implements View.OnClickListener {
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;

    /**
     * Filter values forwarded to the fragment; stype and stage default to 0, keyword defaults to
     * an empty string, and level may be null.
     */
    private int stype;
    private int stage;
    private String level;
    private String keyword;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_activity_filter_result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
        //fit Toolbar高度适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The container grows by the status bar's height while the toolbar keeps 45dp, because
            // fitsSystemWindows was turned off just above.
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45.0f) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45.0f);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a Bundle extra named "bundle"; all four values are read
        // from that nested bundle.
        stype = getIntent().getBundleExtra("bundle").getInt("stype", 0);
        stage = getIntent().getBundleExtra("bundle").getInt("stage", 0);
        level = getIntent().getBundleExtra("bundle").getString("level");
        keyword = getIntent().getBundleExtra("bundle").getString("keyword", "");
    }

    @Override
    protected void initView() {
        super.initView();
        // Built from the fields initData fills, so this relies on initData having run first.
        ZoneActivityFragment activityFragment = ZoneActivityFragment.newInstance(true, stype, stage, level, keyword);
        fragmentManager.beginTransaction().add(R.id.fl_content, activityFragment).commit();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void initPresenter() {
    }
}
