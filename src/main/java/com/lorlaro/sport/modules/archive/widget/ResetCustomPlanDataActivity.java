/*
 * Shows one health measurement for the user to confirm or adjust, then submits it as a new plan
 * target. initData reads cur_type from the intent's "bundle" extra, and initView shows the one
 * matching panel and seeds its inputs from the same bundle. initEvent wires the rulers to copy
 * their values into the text fields and the confirm button to send the value through the
 * presenter. updateStudnetBMIView handles the reply and closes the screen on success. initView
 * depends on initData having already read cur_type, and the click handler depends on the request
 * and presenter created in initPresenter.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.RulerIntFHLTableView;
import com.lorlaro.sport.common.views.RulerIntScaleTableView;
import com.lorlaro.sport.common.views.widget.SelectCMWheelView;
import com.lorlaro.sport.common.views.widget.SelectMinWheelView;
import com.lorlaro.sport.modules.archive.baseview.UpdateStudnetBMIView;
import com.lorlaro.sport.modules.archive.beans.HealthPlanType;
import com.lorlaro.sport.modules.archive.beans.NewHealthTargetBean;
import com.lorlaro.sport.modules.archive.event.RefreshHealthPlanEvent;
import com.lorlaro.sport.modules.archive.presenter.UpdateStudentBMIPresenter;
import com.lorlaro.sport.modules.archive.vo.UpdateStudentBMIResponse;
import com.lorlaro.sport.modules.archive.vo.UpdateStudentHeanthNewTargetRequest;
import com.lorlaro.sport.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ResetCustomPlanDataActivity extends StuBaseActivity implements UpdateStudnetBMIView {

    @BindView(R.id.edit_height)
    EditText edit_height;
    /**
     * Height and weight as received in the bundle; filled only for the BMI type.
     */
    String height;
    @BindView(R.id.edit_weight)
    EditText edit_weight;
    String weight;
    @BindView(R.id.edit_fhl)
    EditText edit_fhl;
    @BindView(R.id.ruler_fhl)
    RulerIntFHLTableView ruler_fhl;
    @BindView(R.id.select_cm)
    SelectCMWheelView select_cm;
    @BindView(R.id.select_min)
    SelectMinWheelView select_min;
    @BindView(R.id.ruler_height)
    RulerIntScaleTableView ruler_height;
    @BindView(R.id.ruler_weight)
    RulerIntScaleTableView ruler_weight;
    @BindView(R.id.tv_confirm)
    RoundTextView tv_confirm;


    @BindView(R.id.rl_bmi)
    RelativeLayout rl_bmi;
    @BindView(R.id.rl_fhl)
    RelativeLayout rl_fhl;
    @BindView(R.id.rl_qianqu)
    RelativeLayout rl_qianqu;
    @BindView(R.id.rl_50_m)
    RelativeLayout rl_50_m;


    /**
     * 1: BMI, 2: vital capacity, 3: 50 m run, 4: sit-and-reach
     */
    int cur_type = 0;
    UpdateStudentBMIPresenter updateStudentBMIPresenter;
    /**
     * One request object is reused for every confirm click; only its target field is overwritten
     * each time.
     */
    UpdateStudentHeanthNewTargetRequest updateStudentHeanthBMIRequest;
    /**
     * Raw measurement string from the bundle, used by the three non-BMI types.
     */
    String value;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    /**
     * Delays finish() after a successful save; see updateStudnetBMIView.
     */
    Handler handler = new Handler();

    @Override
    protected void initEvent() {
        // Only update() does anything: it mirrors the vital-capacity ruler's integer value into
        // edit_fhl as the ruler reports changes.
        ruler_fhl.setBodyWeightUpdateListener(new RulerIntFHLTableView.BodyWeightUpdateListener() {
            @Override
            public void updateColor(int weight) {

            }

            @Override
            public void update(int weight) {
                edit_fhl.setText(String.valueOf(weight));
            }

            @Override
            public void end(int weight) {

            }
        });
        tv_confirm.show_click_state = true;
        // Shows progress before building the request, and only updateStudnetBMIView hides it
        // again. If cur_type matches no branch, the list stays empty and the target sent is the
        // JSON array [].
        tv_confirm.setOnClickListener(v -> {
            showProgress();
            List<NewHealthTargetBean> list = new ArrayList();
            if (cur_type == HealthPlanType.BMI_PLAN) {
                NewHealthTargetBean newHealthTargetBean = new NewHealthTargetBean();
                newHealthTargetBean.type = HealthPlanType.BMI_PLAN;
                // Height and weight are sent as the text fields hold them, whether typed or
                // written by a ruler. As in every branch, target is fixed at "0".
                newHealthTargetBean.height = (edit_height.getText().toString());
                newHealthTargetBean.weight = (edit_weight.getText().toString());
                newHealthTargetBean.target = "0";
                list.add(newHealthTargetBean);
            } else if (cur_type == HealthPlanType.FHL_PLAN) {
                NewHealthTargetBean newHealthTargetBean = new NewHealthTargetBean();
                newHealthTargetBean.type = HealthPlanType.FHL_PLAN;
                newHealthTargetBean.current = (edit_fhl.getText().toString());
                newHealthTargetBean.target = "0";
                list.add(newHealthTargetBean);
            } else if (cur_type == HealthPlanType.ZWT_PLAN) {
                NewHealthTargetBean newHealthTargetBean = new NewHealthTargetBean();
                newHealthTargetBean.type = HealthPlanType.ZWT_PLAN;
                // Strips any plus sign from the wheel's text, so a value such as "+5" is sent as
                // "5".
                newHealthTargetBean.current = (select_cm.getCur_value().replace("+", ""));
                newHealthTargetBean.target = "0";
                list.add(newHealthTargetBean);
            } else if (cur_type == HealthPlanType.RUN_50_PLAN) {
                NewHealthTargetBean newHealthTargetBean = new NewHealthTargetBean();
                newHealthTargetBean.type = HealthPlanType.RUN_50_PLAN;
                // Divides by 100 to undo the scaling applied in initView, so a wheel value of 850
                // is sent as 8.5.
                newHealthTargetBean.current = (String.valueOf(StringUtils.parseFloat(select_min.getCur_value()) / 100));
                newHealthTargetBean.target = "0";
                list.add(newHealthTargetBean);
            }
            // Gson turns the one-element list into a JSON array string, which becomes the
            // request's target field.
            updateStudentHeanthBMIRequest.target = new Gson().toJson(list);
            updateStudentBMIPresenter.updateStudentHealthPlanTarget(updateStudentHeanthBMIRequest);
        });
        ruler_height.setBodyWeightUpdateListener(new RulerIntScaleTableView.BodyWeightUpdateListener() {

            @Override
            public void end() {

            }

            @Override
            public void update(int weight) {
                // Ruler units are hundredths. Integer division by 10 drops the last digit, then
                // dividing by 10.0f leaves one decimal: 17050 gives 1705 then 170.5, and 17000
                // gives 170.0, shown as "170" once ".0" is removed.
                String s = String.valueOf(weight / 10 / 10.0f );
                if (s.endsWith(".0")) {
                    edit_height.setText(s.replace(".0", ""));
                } else {
                    edit_height.setText(s);
                }
            }
        });
        ruler_weight.setBodyWeightUpdateListener(new RulerIntScaleTableView.BodyWeightUpdateListener() {
            @Override
            public void end() {

            }

            @Override
            public void update(int weight) {
                // Same hundredths-to-one-decimal conversion as for height, e.g. 6530 gives 653
                // then 65.3.
                String s = String.valueOf(weight / 10/10.0f );
                if (s.endsWith(".0")) {
                    edit_weight.setText(s.replace(".0", ""));
                } else {
                    edit_weight.setText(s);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Throws if the intent has no "bundle" extra; a missing "cur_type" key yields 0.
        cur_type = getIntent().getBundleExtra("bundle").getInt("cur_type");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_reset_custom_plan_data);
    }

    @Override
    public void initPresenter() {
        updateStudentBMIPresenter = new UpdateStudentBMIPresenter(this);
        // The request is created here and never replaced, so the confirm handler relies on
        // initPresenter having run.
        updateStudentHeanthBMIRequest = new UpdateStudentHeanthNewTargetRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the panel for cur_type is made visible; the others keep whatever visibility the
        // layout gives them.
        if (cur_type == HealthPlanType.BMI_PLAN) {
            toolbar_title.setText("体重指数数据确认");
            rl_bmi.setVisibility(View.VISIBLE);
            height = getIntent().getBundleExtra("bundle").getString("height");
            weight = getIntent().getBundleExtra("bundle").getString("weight");
            edit_height.setText(height);
            edit_weight.setText(weight);
            // Rulers take hundredths, so "170.5" becomes 17050, which the ruler's update() maps
            // back to "170.5".
            ruler_height.setBodyWeight((int) (StringUtils.parseDouble(height) * 100));
            ruler_weight.setBodyWeight((int) (StringUtils.parseDouble(weight) * 100));
        } else if (cur_type == HealthPlanType.FHL_PLAN) {
            value = getIntent().getBundleExtra("bundle").getString("value");
            toolbar_title.setText("肺活量数据确认");
            rl_fhl.setVisibility(View.VISIBLE);
            // Vital capacity is truncated to an integer for both the ruler and the text, so
            // "3200.7" shows as 3200.
            ruler_fhl.setBodyWeight((int) StringUtils.parseFloat(value));
            edit_fhl.setText(String.valueOf((int) StringUtils.parseFloat(value)));
        } else if (cur_type == HealthPlanType.ZWT_PLAN) {
            value = getIntent().getBundleExtra("bundle").getString("value");
            toolbar_title.setText("坐位体前屈数据确认");
            rl_qianqu.setVisibility(View.VISIBLE);
            select_cm.setCur_value(StringUtils.parseDouble(value));
        } else if (cur_type == HealthPlanType.RUN_50_PLAN) {
            value = getIntent().getBundleExtra("bundle").getString("value");
            toolbar_title.setText("50米跑数据确认");
            rl_50_m.setVisibility(View.VISIBLE);
            // Seconds are scaled by 100 for the wheel, so "8.5" becomes 850.0, which the confirm
            // handler divides back down.
            select_min.setCur_value(StringUtils.parseDouble(value) * 100);
        }
    }

    @Override
    public void updateStudnetBMIView(UpdateStudentBMIResponse updateArchiveResponse) {
        // A null response only hides progress; no message is shown and the screen stays open.
        if (updateArchiveResponse != null) {
            if (updateArchiveResponse.code == 0) {
                // The refresh event goes out at once, while closing waits 500 ms with progress
                // still shown. A non-zero code keeps the screen open and shows the server's msg
                // instead.
                sendEvent(new RefreshHealthPlanEvent());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        finish();
                    }
                }, 500);
            } else {
                hideProgress();
                showErrorToast(updateArchiveResponse.msg);
            }
        } else {
            hideProgress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
    }
}
