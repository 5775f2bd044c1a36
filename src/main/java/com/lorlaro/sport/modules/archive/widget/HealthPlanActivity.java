package com.lorlaro.sport.modules.archive.widget;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;

/**
 * 健康方案: the Health tab (HealthPlanViewPagerFragment: monitor / plan / habits) on its own screen,
 * opened from an exam result's plan card.
 */
public class HealthPlanActivity extends StuBaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_plan);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new HealthPlanViewPagerFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void initPresenter() {
    }
}
