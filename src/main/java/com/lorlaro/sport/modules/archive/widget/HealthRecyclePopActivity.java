/*
 * Pop-up that lists the training plans of a custom health plan response in a two-column grid, each
 * with an icon picked by plan type. Once at least one plan is selected, it forwards the response
 * to SetCustomPlanDataActivity. initData reads the response from the launching bundle, initView
 * decorates each plan and fills the adapter, and initEvent wires selection toggling and the start
 * button. Selection lives in each PlanConfBean's selected flag, which both the adapter and the
 * click handlers use.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.adapter.HealthPlanPopdapter;
import com.lorlaro.sport.modules.archive.beans.HealthPlanType;
import com.lorlaro.sport.modules.archive.beans.PlanConfBean;
import com.lorlaro.sport.modules.archive.vo.GetCustomHealthPlanResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

public class HealthRecyclePopActivity extends BaseRecyclePopActivity {
    @BindView(R.id.tv_start_set_data)
    RoundTextView tv_start_set_data;
    /**
     * Created in initData; initView and initEvent use it directly, so they must run after it.
     */
    HealthPlanPopdapter healthPlanPopdapter;

    GetCustomHealthPlanResponse response;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pop_health_plan);
    }


    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The caller must put a serializable GetCustomHealthPlanResponse under "data" in a Bundle
        // stored as the "bundle" extra.
        response = (GetCustomHealthPlanResponse) bundle.getSerializable("data");
        // The inherited top margin is set to 150 dp ahead of the base class's initData.
        cur_top_margin = DisplayUtil.dp2px(this, 150);

        super.initData();
        healthPlanPopdapter = new HealthPlanPopdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(healthPlanPopdapter);
        if(response.getData() != null && response.getData().getPlan_conf() != null) {
            for (PlanConfBean planConfBean : response.getData().getPlan_conf()) {
                // Types outside the four known cases keep res at 0, meaning no icon resource.
                int res = 0;
                switch (StringUtils.parseInt(planConfBean.getType())) {
                    case HealthPlanType.BMI_PLAN:
                        res = R.mipmap.image_pop_bmi;
                        break;
                    case HealthPlanType.FHL_PLAN:
                        res = R.mipmap.image_pop_feihuoliang;
                        break;
                    case HealthPlanType.RUN_50_PLAN:
                        res = R.mipmap.image_pop_50mi;
                        break;
                    case HealthPlanType.ZWT_PLAN:
                        res = R.mipmap.image_pop_zuoweitiqianqu;
                        break;
                }
                planConfBean.res = res;
                // Every plan starts selected, so the start button works without any taps.
                planConfBean.selected = true;
            }
            healthPlanPopdapter.addAll(response.getData().getPlan_conf());
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        tv_start_set_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts the selected plans. With none selected, a toast asks the user to choose;
                // otherwise the whole response is passed on and this pop-up closes.
                if(healthPlanPopdapter.getAllData() != null) {
                    int num = 0;
                    for (PlanConfBean planConfBean : healthPlanPopdapter.getAllData()) {
                        if(planConfBean.selected) {
                            num++;
                        }
                    }
                    if(num > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", response);
                        toActivity(SetCustomPlanDataActivity.class, bundle);
                        finish();
                    } else {
                        showToast("请选择训练计划");
                    }
                }

            }
        });

        healthPlanPopdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap flips the item's flag, then the whole list is redrawn so the new
                // selection state shows.
                if(healthPlanPopdapter.getItem(position).selected) {
                    healthPlanPopdapter.getItem(position).selected = false;
                } else {
                    healthPlanPopdapter.getItem(position).selected = true;
                }
                healthPlanPopdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initPresenter() {

    }

}
