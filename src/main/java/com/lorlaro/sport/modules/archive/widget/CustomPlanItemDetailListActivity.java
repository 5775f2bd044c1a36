/*
 * Shows one training video's cover image, name and HTML introduction, taken from the
 * HealthCustomPlanVideoBean stored as "dayBean" in the "bundle" intent extra. initData reads the
 * bean and initView fills the views. The back icon acts like the system back key.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.archive.beans.HealthCustomPlanVideoBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

/**
 * 训练项目详情: one video of a plan day (bundle "dayBean"): cover, name and its introduction.
 */
public class CustomPlanItemDetailListActivity extends StuBaseActivity {
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.webview)
    WebView webview;

    HealthCustomPlanVideoBean dayBean;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_custom_plan_item_detail_list);
    }

    @Override
    protected void initData() {
        super.initData();
        dayBean = (HealthCustomPlanVideoBean) getIntent().getBundleExtra("bundle").getSerializable("dayBean");
    }

    @Override
    protected void initView() {
        super.initView();
        // On API 18 and above the spacer view is made as tall as the status bar, so the content
        // starts below it; on older versions the spacer is hidden with GONE.
        if (Build.VERSION.SDK_INT >= 18) {
            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            view_status.setVisibility(View.GONE);
        }
        if (dayBean != null) {
            tv_name.setText(dayBean.getVedio_name());
            // The cover and the introduction load only when non-empty and otherwise keep their
            // layout defaults, while the name is set in every case.
            if (!StringUtils.isEmpty(dayBean.getVedio_cover())) {
                Glide.with(this).load(dayBean.getVedio_cover()).into(iv_bg);
            }
            if (!StringUtils.isEmpty(dayBean.getVedio_jieshao())) {
                // The introduction is rendered as UTF-8 HTML in the WebView rather than shown as
                // plain text.
                webview.loadDataWithBaseURL(null, dayBean.getVedio_jieshao(), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initPresenter() {
    }
}
