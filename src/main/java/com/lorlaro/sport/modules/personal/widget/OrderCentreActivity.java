/*
 * Shows a student's medal progress in four grids, one per medal category, taken in order from the
 * server's medal list. initData reads the student id from the intent, initPresenter creates the
 * presenter and request, and initView sends the request. getHealthOrderListBack then fills the
 * title, copies each medal's level and status into fields and gives each grid a new adapter over a
 * shared list. The grid click handlers read those level and status fields to decide whether to
 * show the prompt toast.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.modules.archive.baseview.HealthPlanOrderView;
import com.lorlaro.sport.modules.archive.presenter.HealthPlanOrderListPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.HealthMedalOrderListRequest;
import com.lorlaro.sport.modules.archive.vo.HealthPlanOrderResponse;
import com.lorlaro.sport.modules.personal.adapter.OrderCentreAdapter;
import com.lorlaro.sport.modules.personal.beans.OrderCentreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生端订单中心
 */
public class OrderCentreActivity extends StuBaseActivity implements HealthPlanOrderView {

    @BindView(R.id.grid_run)
    MyGridView grid_run;
    @BindView(R.id.grid_eye)
    MyGridView grid_eye;
    @BindView(R.id.grid_tooth)
    MyGridView grid_tooth;
    @BindView(R.id.grid_relax)
    MyGridView grid_relax;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Created in initPresenter; initView needs both it and request to exist.
     */
    HealthPlanOrderListPresenterImpl orderListPresenter;
    HealthMedalOrderListRequest request;

    /**
     * These backing lists are handed to the adapters and refilled in place, so the same instances
     * must stay in use.
     */
    List<OrderCentreBean> runList;
    List<OrderCentreBean> eyeList;
    List<OrderCentreBean> toothList;
    List<OrderCentreBean> relaxList;

    OrderCentreAdapter run_adapter;
    OrderCentreAdapter eye_adapter;
    OrderCentreAdapter tooth_adapter;
    OrderCentreAdapter relax_adapter;
    /**
     * Level and status for each category stay 0 until a response with at least four medals
     * arrives; the click handlers read them.
     */
    int run_medal_level;
    int run_medal_status;
    int eye_medal_level;
    int eye_medal_status;
    int tooth_medal_level;
    int tooth_medal_status;
    int relax_medal_level;
    int relax_medal_status;
    /**
     * Read from the "student_id" extra, and 0 when the extra is absent.
     */
    int student_id;

    @Override
    protected void initEvent() {
        grid_run.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // With level L, positions before L - 1 stay silent, position L - 1 prompts only
                // when status is 1, and later positions always prompt. For example, with L = 3,
                // taps on 0 and 1 do nothing, 2 prompts only with status 1, and 3 and up prompt.
                if (position >= run_medal_level - 1) {

                    if (position == run_medal_level - 1) {
                        if (run_medal_status == 1) {
                            showToast("参与此项任务，点亮图标");
                        }
                    }
                    else {
                        showToast("参与此项任务，点亮图标");
                    }
                }
            }
        });

        grid_eye.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same rule as the run grid, using the eye level and status.
                if (position >= eye_medal_level - 1) {

                    if (position == eye_medal_level - 1) {
                        if (eye_medal_status == 1) {
                            showToast("参与此项任务，点亮图标");
                        }
                    }
                    else {
                        showToast("参与此项任务，点亮图标");
                    }
                }
            }
        });

        grid_tooth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same rule as the run grid, using the tooth level and status.
                if (position >= tooth_medal_level - 1) {

                    if (position == tooth_medal_level - 1) {
                        if (tooth_medal_status == 1) {
                            showToast("参与此项任务，点亮图标");
                        }
                    }
                    else {
                        showToast("参与此项任务，点亮图标");
                    }
                }
            }
        });

        grid_relax.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same rule as the run grid, using the relax level and status.
                if (position >= relax_medal_level - 1) {
                    if (position == relax_medal_level - 1) {
                        if (relax_medal_status == 1) {
                            showToast("参与此项任务，点亮图标");
                        }
                    }
                    else {
                        showToast("参与此项任务，点亮图标");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        student_id = getIntent().getIntExtra("student_id", 0);
        runList = new ArrayList<>();
        eyeList = new ArrayList<>();
        toothList = new ArrayList<>();
        relaxList = new ArrayList<>();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_order_centre);
    }

    @Override
    public void initPresenter() {
        orderListPresenter = new HealthPlanOrderListPresenterImpl(this);
        request = new HealthMedalOrderListRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        // The progress view stays until getHealthOrderListBack or getOrderError hides it.
        showProgress();
        // student_id is set in initData, so that must run before this.
        request.student_id = student_id;
        orderListPresenter.healthPlanMedalList(request);
    }

    @Override
    public void getHealthOrderListBack(HealthPlanOrderResponse healthPlanOrderResponse) {
        // Progress is hidden before any check, so it goes away even for failed or empty responses.
        hideProgress();
        if (healthPlanOrderResponse.code == 0) {
            if (healthPlanOrderResponse.getData() != null) {
                if (healthPlanOrderResponse.getData().getMedal_list() != null
                        && !healthPlanOrderResponse.getData().getMedal_list().isEmpty()) {
                    // The day count in the title always comes from the first medal's achieve list,
                    // and the title is set even when fewer than four medals arrive.
                    tv_title.setText("完成任务获得成就称号，连续" + healthPlanOrderResponse.getData().getMedal_list()
                            .get(0).getAchieve_list().undone_day + "日未完成将熄灭成就！");
                    // Medals 0..3: run, eye, tooth, relax
                    if (healthPlanOrderResponse.getData().getMedal_list().size() >= 4) {
                        // Saved for the click handlers; the adapters also receive each status and
                        // level.
                        run_medal_level = healthPlanOrderResponse.getData().getMedal_list().get(0).getMedal_level();
                        run_medal_status = healthPlanOrderResponse.getData().getMedal_list().get(0).getMedal_status();
                        eye_medal_level = healthPlanOrderResponse.getData().getMedal_list().get(1).getMedal_level();
                        eye_medal_status = healthPlanOrderResponse.getData().getMedal_list().get(1).getMedal_status();
                        tooth_medal_level = healthPlanOrderResponse.getData().getMedal_list().get(2).getMedal_level();
                        tooth_medal_status = healthPlanOrderResponse.getData().getMedal_list().get(2).getMedal_status();
                        relax_medal_level = healthPlanOrderResponse.getData().getMedal_list().get(3).getMedal_level();
                        relax_medal_status = healthPlanOrderResponse.getData().getMedal_list().get(3).getMedal_status();

                        // Fresh adapters are built on every response, each wrapping the same list
                        // instance as before.
                        run_adapter = new OrderCentreAdapter(runList, this, healthPlanOrderResponse.getData().getMedal_list()
                                .get(0).getMedal_status(), healthPlanOrderResponse.getData().getMedal_list()
                                .get(0).getMedal_level());
                        eye_adapter = new OrderCentreAdapter(eyeList, this, healthPlanOrderResponse.getData().getMedal_list()
                                .get(1).getMedal_status(), healthPlanOrderResponse.getData().getMedal_list()
                                .get(1).getMedal_level());
                        tooth_adapter = new OrderCentreAdapter(toothList, this, healthPlanOrderResponse.getData().getMedal_list()
                                .get(2).getMedal_status(), healthPlanOrderResponse.getData().getMedal_list()
                                .get(2).getMedal_level());
                        relax_adapter = new OrderCentreAdapter(relaxList, this, healthPlanOrderResponse.getData().getMedal_list()
                                .get(3).getMedal_status(), healthPlanOrderResponse.getData().getMedal_list()
                                .get(3).getMedal_level());
                        grid_run.setAdapter(run_adapter);
                        grid_eye.setAdapter(eye_adapter);
                        grid_tooth.setAdapter(tooth_adapter);
                        grid_relax.setAdapter(relax_adapter);

                        // Lists are cleared before refilling, so a repeated response replaces
                        // rather than appends. The adapters see the change through the shared
                        // lists and notifyDataSetChanged.
                        runList.clear();
                        eyeList.clear();
                        toothList.clear();
                        relaxList.clear();
                        runList.addAll(healthPlanOrderResponse.getData().getMedal_list().get(0).getLevel_list());
                        eyeList.addAll(healthPlanOrderResponse.getData().getMedal_list().get(1).getLevel_list());
                        toothList.addAll(healthPlanOrderResponse.getData().getMedal_list().get(2).getLevel_list());
                        relaxList.addAll(healthPlanOrderResponse.getData().getMedal_list().get(3).getLevel_list());
                        run_adapter.notifyDataSetChanged();
                        eye_adapter.notifyDataSetChanged();
                        tooth_adapter.notifyDataSetChanged();
                        relax_adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        else {
            // A non-zero code shows the server's message. A zero code with missing data or fewer
            // than four medals leaves the grids as they were.
            showToast(healthPlanOrderResponse.msg);
        }
    }

    @Override
    public void getOrderError() {
        // An error only hides the progress view; no adapters are set.
        hideProgress();
    }
}
