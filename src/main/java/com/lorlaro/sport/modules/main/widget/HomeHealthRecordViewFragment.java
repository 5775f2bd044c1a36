/*
 * Shows a home health record as a radar chart of up to 12 items, or as nine fixed zero-value
 * labels when there is no radar data. setResponse stores the response and redraws through setView,
 * which initView also calls. Whichever of the two runs last, once the views are bound, draws the
 * chart. setView also fills projectListBeanList with the name of every radar item. The more button
 * opens HealthMoreProjectDetailActivity with that list only when it has more than 12 entries.
 */
package com.lorlaro.sport.modules.main.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.AbilityModel;
import com.lorlaro.sport.common.views.AbilityView;
import com.lorlaro.sport.modules.health.activity.HealthMoreProjectDetailActivity;
import com.lorlaro.sport.modules.health.bean.ProjectListBean;
import com.lorlaro.sport.modules.main.beans.HomeRadarBean;
import com.lorlaro.sport.modules.main.vo.response.HomeHealthDataResponse;
import com.lorlaro.sport.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeHealthRecordViewFragment extends StuBaseFragment {
    @BindView(R.id.av_test)
    AbilityView av_test;
    @BindView(R.id.ll_more_health_project)
    LinearLayout ll_more_health_project;
    @BindView(R.id.tv_time)
    TextView tv_time;
    HomeHealthDataResponse response;
    /**
     * Created in initData and cleared and refilled by setView, which dereferences it without a
     * null check.
     */
    List<ProjectListBean> projectListBeanList;

    public static HomeHealthRecordViewFragment newInstance() {
        Bundle args = new Bundle();

        HomeHealthRecordViewFragment fragment = new HomeHealthRecordViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvent() {
        ll_more_health_project.setOnClickListener(v -> {
            // More than 12 entries means some items were left off the chart.
            if (projectListBeanList != null && projectListBeanList.size() > 12) {
                Bundle bundle = new Bundle();
                bundle.putInt("from_home", 1);
                bundle.putSerializable("response", (Serializable) projectListBeanList);
                toActivity(HealthMoreProjectDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        projectListBeanList = new ArrayList<>();
    }

    @Override
    public void initView() {
        setView();
    }


    private void setView() {
        // Returns early before a response arrives or before the views are bound, when tv_time is
        // still null. The later of initView and setResponse then does the drawing.
        if (response == null || response.getData() == null || tv_time == null) return;

        if (StringUtils.isEmpty(response.getData().getTime())) {
            tv_time.setText("");
        } else {
            tv_time.setText(response.getData().getTime() + "年更新");
        }

        projectListBeanList.clear();
        //雷达图
        ArrayList<HomeRadarBean> radar = response.getData().getRadar();
        if (radar != null && response.getData().getRadar().size() > 0) {
            ll_more_health_project.setVisibility(View.VISIBLE);
            List<AbilityModel> data = new ArrayList<>();
            // index starts at 1, so only the first 12 items go on the chart, but every item's name
            // is added to the list. For example, 15 items give 12 chart points and a list of 15.
            int index = 1;
            for (HomeRadarBean bean : response.getData().getRadar()) {
                if (index <= 12) {
                    // Ratio of the absolute score to the absolute max_score, capped at 1. For
                    // example, score 80 with max_score 60 fills its axis at 1.
                    float progress = Math.abs(bean.score) / Math.abs(bean.max_score);
                    if (progress > 1) {
                        progress = 1;
                    }
                    data.add(new AbilityModel(bean.name, progress));
                }
                index++;
                ProjectListBean response = new ProjectListBean(bean.name);
                projectListBeanList.add(response);
            }
            av_test.setNoline(false);
            av_test.setData(data, getContext());
            // Replaces the VISIBLE set above. INVISIBLE hides the button but keeps its space when
            // there are 12 or fewer items.
            if (projectListBeanList.size() > 12) {
                ll_more_health_project.setVisibility(View.VISIBLE);
            } else {
                ll_more_health_project.setVisibility(View.INVISIBLE);
            }
        } else {
            //平面图
            List<AbilityModel> data = new ArrayList<>();
            // With no radar data, nine placeholder axes are drawn at 0 using setNoline(true), and
            // the more button is removed with GONE.
            String[] items = {"问诊", "眼科", "口腔科", "生理指标", "形体指标", "内科", "外科", "实验室检查", "结核菌素试验"};
            for (String item : items) {
                data.add(new AbilityModel(item, 0));
            }

            av_test.setNoline(true);
            av_test.setData(data, getContext());
            ll_more_health_project.setVisibility(View.GONE);
        }
    }

    public void setResponse(HomeHealthDataResponse response) {
        this.response = response;
        setView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_health_record_view;
    }


}
