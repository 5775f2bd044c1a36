/*
 * Shows a one-tab pager that holds a health-advice fragment for a single examination record.
 * initData pulls the record id, project name and file url from the intent's "bundle" extra.
 * initView builds the pager from those values, so initData must run first.
 */
package com.lorlaro.sport.modules.health.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.health.fragment.HealthExaminationAdviseFragment;

public class HealthExaminationDetailViewPagerActivity extends StuBaseActivity {
    @BindView(R.id.review_viewpager)
    ViewPager reviewViewPager;

    int record_id;
    String project_name;
    String file_url;

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a Bundle under "bundle"; without it getBundleExtra
        // returns null and these reads throw.
        record_id = getIntent().getBundleExtra("bundle").getInt("record_id");
        project_name = getIntent().getBundleExtra("bundle").getString("project_name");
        file_url = getIntent().getBundleExtra("bundle").getString("file_url");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_health_examination);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        setupViewPager(reviewViewPager);
    }

    /**
     * 设置 view pager
     *
     * @param viewPager
     */
    private void setupViewPager(ViewPager viewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // Uses record_id and project_name from initData, so a key absent from the bundle arrives
        // here as 0 or null.
        adapter.addFragment(HealthExaminationAdviseFragment.newInstance(1, record_id,project_name), "健康建议");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {

    }
}
