package com.lorlaro.sport.modules.health.activity;

import android.view.View;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;

/**
 * 我的咨询: the student's online consultations (MyConsultDepartmentFragment), opened from the
 * personal centre, the health Q&A screen and a consultation push.
 */
public class MyHealthQaViewPagerActivity extends StuBaseActivity {
    /** The red-dot type of consultation messages. */
    private static final int CONSULT_MODULE = 99;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_health_qa_viewpager);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, MyConsultDepartmentFragment.newInstance(CONSULT_MODULE))
                    .commitNow();
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
