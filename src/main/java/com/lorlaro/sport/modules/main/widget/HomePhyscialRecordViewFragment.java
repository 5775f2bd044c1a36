/*
 * Shows a home physical-fitness record: a level label tinted with the record's colour, the study
 * year, and a radar chart of up to 12 sport results. When there are no results it draws nine
 * placeholder items at zero instead. setResponse and initView both call setView, which returns
 * early until the views are bound and a response is set. Tapping the label opens
 * PhysicalRecordPersonalDetailActivity with the record id, but only when the record has a level
 * that is non-empty and not 0. The more button opens HealthMoreProjectDetailActivity with every
 * result name when there are more than 12.
 */
package com.lorlaro.sport.modules.main.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.views.AbilityModel;
import com.lorlaro.sport.common.views.AbilityView;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.modules.health.activity.HealthMoreProjectDetailActivity;
import com.lorlaro.sport.modules.health.bean.ProjectListBean;
import com.lorlaro.sport.modules.main.beans.SportResultBean;
import com.lorlaro.sport.modules.main.vo.response.HomeHealthDataResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePhyscialRecordViewFragment extends StuBaseFragment {
    @BindView(R.id.av_test)
    AbilityView av_test;
    @BindView(R.id.ll_more_health_project)
    LinearLayout ll_more_health_project;
    @BindView(R.id.rl_health)
    RoundTextView rl_health;
    @BindView(R.id.tv_time)
    TextView tv_time;
    HomeHealthDataResponse response;
    /**
     * Created in initData; setView clears and refills it without a null check.
     */
    List<ProjectListBean> projectListBeanList;


    public static HomePhyscialRecordViewFragment newInstance() {
        Bundle args = new Bundle();
        HomePhyscialRecordViewFragment fragment = new HomePhyscialRecordViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvent() {
        rl_health.setOnClickListener(v -> {
            // Each failed check ends the tap silently. An empty level, or one that parses to 0, is
            // the same no-data case that setView paints grey.
            if (response == null) return;
            if (response.getData() == null || response.getData().getSports() == null
                    || response.getData().getSports().student_record == null) return;
            if (StringUtils.isEmpty((response.getData().getSports().student_record.getLevel())) || StringUtils.parseInt(response.getData().getSports().student_record.getLevel()) == 0)
                return;
            // Counts the tap before navigating.
            CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageConstitutionDetail);
            Bundle bundle = new Bundle();
            bundle.putString("record_id", response.getData().getSports().student_record.getRecord_id());
            toActivity(PhysicalRecordPersonalDetailActivity.class, bundle);
        });

        ll_more_health_project.setOnClickListener(v -> {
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
        if (response == null || response.getData() == null || tv_time == null) return;
        // Without a sports record the label keeps whatever text and colour it already had.
        if (response.getData().getSports() != null && response.getData().getSports().student_record != null) {
            if (StringUtils.isEmpty(response.getData().getSports().student_record.getLevel_name())) {
                rl_health.setText("暂无体质数据");
            } else {
                rl_health.setText("体质状况：" + response.getData().getSports().student_record.getLevel_name());
            }
            // Uses the same empty-or-zero level test as the click handler. No level gives a fixed
            // grey; otherwise the record's colour string goes to Color.parseColor, which accepts
            // forms such as #RRGGBB and throws IllegalArgumentException on text it cannot parse.
            if (StringUtils.isEmpty(response.getData().getSports().student_record.getLevel()) || StringUtils.parseInt(response.getData().getSports().student_record.getLevel()) == 0) {
                rl_health.setBackgroungColor(Color.parseColor("#C5C7CA"));
            } else {
                rl_health.setBackgroungColor(Color.parseColor(response.getData().getSports().student_record.getColor()));
            }
        }

        // The study year is shown with a suffix and cleared when absent.
        if (response.getData().getSports() != null && response.getData().getSports().student_record != null &&
                !StringUtils.isEmpty(response.getData().getSports().student_record.getStudy_year())) {
            tv_time.setText(response.getData().getSports().student_record.getStudy_year() + "更新");
        } else {
            tv_time.setText("");
        }

        projectListBeanList.clear();
        // With no sports data, result_list is null and the placeholder chart is drawn.
        List<SportResultBean> result_list = response.getData().getSports() != null
                ? response.getData().getSports().result_list : null;
        //雷达图
        if (result_list != null && response.getData().getSports().result_list.size() > 0) {
            ll_more_health_project.setVisibility(View.VISIBLE);
            List<AbilityModel> data = new ArrayList<>();
            int index = 1;
            for (SportResultBean bean : response.getData().getSports().result_list) {
                if (index <= 12) {
                    // The score arrives as text and is parsed to float, so the division is in
                    // floating point. The result is capped at 1. For example, score 45 with
                    // max_score 60 gives 0.75, and score 80 gives 1.
                    float progress = Math.abs(StringUtils.parseFloat(bean.getScore())) / Math.abs(bean.getMax_score());
                    if (progress > 1) {
                        progress = 1;
                    }
                    data.add(new AbilityModel(bean.getProject_name(), progress));
                }

                // index counts every result, so the chart takes the first 12 while the list
                // receives every name.
                index++;
                ProjectListBean response = new ProjectListBean(bean.getProject_name());
                projectListBeanList.add(response);
            }
            av_test.setNoline(false);
            av_test.setData(data, getContext());
            // Replaces the VISIBLE set above. INVISIBLE keeps the button's space when there are 12
            // or fewer results.
            if (projectListBeanList.size() > 12) {
                ll_more_health_project.setVisibility(View.VISIBLE);
            } else {
                ll_more_health_project.setVisibility(View.INVISIBLE);
            }
        } else {
            //平面图
            List<AbilityModel> data = new ArrayList<>();
            // Placeholder axes at 0 with setNoline(true). The more button is removed with GONE.
            String[] items = {"体重指数", "肺活量", "50米跑", "坐位体前屈", "1分钟跳绳", "1分钟仰卧起坐", "引体向上", "立定跳远", "1000米跑"};
            for (String item : items) {
                data.add(new AbilityModel(item, 0));
            }

            av_test.setNoline(true);
            av_test.setData(data, getContext());
            ll_more_health_project.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the response and redraws at once; if the views are not bound yet, the redraw happens
     * later in initView.
     */
    public void setResponse(HomeHealthDataResponse response) {
        this.response = response;
        setView();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_physcial_health_record_view;
    }
}
