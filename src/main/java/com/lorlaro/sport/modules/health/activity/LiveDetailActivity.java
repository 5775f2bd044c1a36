package com.lorlaro.sport.modules.health.activity;

import android.view.View;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;

/**
 * Detail of a course opened from MyLiveCareActivity (which passes no extras): the page with its
 * back button.
 */
public class LiveDetailActivity extends StuBaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_live_detail);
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
