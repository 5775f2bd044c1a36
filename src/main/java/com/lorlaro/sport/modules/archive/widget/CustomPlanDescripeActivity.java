/*
 * Shows a plan's name, description and advice, all taken from the GetHealthPlanDetailResponse
 * stored as "data" in the "bundle" intent extra; it makes no request of its own.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailResponse;

/**
 * 计划介绍 of a custom plan (bundle "data" = GetHealthPlanDetailResponse): name, introduction and
 * health advice.
 */
public class CustomPlanDescripeActivity extends StuBaseActivity {
    TextView tv_name;
    TextView tv_descripe;
    TextView tv_advice;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_custom_plan_descripe);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_descripe = (TextView) findViewById(R.id.tv_descripe);
        tv_advice = (TextView) findViewById(R.id.tv_advice);
        // The "bundle" extra must be present. Only a null response or null data is handled below,
        // and in that case all three views keep their layout text.
        GetHealthPlanDetailResponse response = (GetHealthPlanDetailResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        if (response != null && response.getData() != null) {
            tv_name.setText(response.getData().getName());
            tv_descripe.setText(response.getData().getDescripe());
            tv_advice.setText(response.getData().getAdvice());
        }
    }

    @Override
    public void initPresenter() {
    }
}
