/*
 * Shows a grid of health examination projects from a GetHealthInfoResponse passed in the starting
 * intent, and opens a detail screen for a tapped project whose analysis result is 2. initData
 * reads the response and builds the adapter over its project list. initView attaches that adapter
 * to the bound grid, and initEvent handles taps. The adapter must exist before initView runs.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.health.adapter.HealthMoreDetailAdapter;
import com.lorlaro.sport.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.sport.utils.StringUtils;

/**
 * Description 更多项目详情
 */
public class HealthMoreDetailActivity extends StuBaseActivity {

    @Bind(R.id.gridview)
    GridView gridview;
    HealthMoreDetailAdapter adapter;
    //获取健康信息请求返回实体
    GetHealthInfoResponse response;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_more_detail);
    }

    @Override
    protected void initEvent() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same project list the adapter was built from, so it selects
                // the tapped project. A tap on a project with any other result does nothing.
                if (response.getData().getProject_list().get(position).getAnalysis_result() == 2) {
                    //项目分析结果为2时，跳转详情
                    Bundle b = new Bundle();
                    b.putInt("record_id", StringUtils.parseInt(response.getData().getRecord().getRecord_id()));
                    b.putString("project_name", response.getData().getProject_list().get(position).getName());
                    toActivity(HealthExaminationDetailViewPagerActivity.class, b);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle b = getIntent().getBundleExtra("bundle");
        // The caller must put the response under the key response inside a bundle extra named
        // bundle. If either is missing, this step or building the adapter fails.
        response = (GetHealthInfoResponse) b.getSerializable("response");
        adapter = new HealthMoreDetailAdapter(response.getData().getProject_list(), this);
    }

    @Override
    protected void initView() {
        super.initView();
        gridview.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {

    }
}
