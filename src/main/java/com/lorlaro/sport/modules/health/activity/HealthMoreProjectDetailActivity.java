/*
 * Shows a grid of examination projects in one of two modes, chosen by from_home in the launching
 * intent's "bundle" extra. With from_home 1 the grid shows a serialized project list and taps do
 * nothing. Otherwise it shows the project list of a serialized GetHealthInfoResponse. Tapping a
 * project whose analysis_result is 2 then opens HealthExaminationDetailViewPagerActivity with that
 * record id and project name. initData must run before initView, which only attaches the adapter
 * initData created.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.health.adapter.HealthMoreDetailAdapter;
import com.lorlaro.sport.modules.health.adapter.HealthMoreProjectDetailAdapter;
import com.lorlaro.sport.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

public class HealthMoreProjectDetailActivity extends StuBaseActivity {

    @Override
    protected void initEvent() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The from_home check comes first, so response, which stays null when from_home is
                // 1, is never read in that mode.
                if (from_home == 0) {
                    if (response.getData().getProject_list().get(position).getAnalysis_result() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("record_id", StringUtils.parseInt(response.getData().getRecord().getRecord_id()));
                        bundle.putString("project_name", response.getData().getProject_list().get(position).getName());
                        toActivity(HealthExaminationDetailViewPagerActivity.class, bundle);
                    }
                }
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // The "bundle" extra is dereferenced without a check, so every launch must supply it; a
        // missing from_home reads as 0.
        from_home = getIntent().getBundleExtra("bundle").getInt("from_home", 0);
        if (from_home == 1) {
            // A raw List cast, so the element type is whatever the sender serialized.
            List projectBeans = (List) getIntent().getBundleExtra("bundle").getSerializable("response");
            projectDetailAdapter = new HealthMoreProjectDetailAdapter(projectBeans, this);
        } else {
            response = (GetHealthInfoResponse) getIntent().getBundleExtra("bundle").getSerializable("response");
            adapter = new HealthMoreDetailAdapter(response.getData().getProject_list(), this);
        }
    }

    int from_home;
    GetHealthInfoResponse response;
    HealthMoreProjectDetailAdapter projectDetailAdapter;
    @BindView(R.id.gridview)
    GridView gridview;
    HealthMoreDetailAdapter adapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_more_detail);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        if (from_home == 1) {
            gridview.setAdapter(projectDetailAdapter);
        } else {
            gridview.setAdapter(adapter);
        }
    }
}
