/*
 * Screen where the user sets current and target values for each selected health plan (BMI, FHL,
 * ZWT and RUN_50 plans), then submits them and plays a gif while the resulting plan detail loads.
 * initData reads the incoming bundle, initView shows and fills one section per selected plan, and
 * initEvent wires the rulers, wheels and confirm button, so initData must run before initView
 * (which needs plan_response), and initView before initEvent (which uses gifDrawable). On confirm
 * the inputs become a JSON list sent through the BMI presenter; success starts the gif and a
 * detail request. The gif's loop callback checks the detail response, and the handler then
 * finishes or opens the plan list.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.RulerIntFHLTableView;
import com.lorlaro.sport.common.views.RulerIntRangeScaleTableView;
import com.lorlaro.sport.common.views.RulerIntScaleTableView;
import com.lorlaro.sport.common.views.widget.SelectCMWheelView;
import com.lorlaro.sport.common.views.widget.SelectMinWheelView;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.greendao.HealthPlanDoneEntityDao;
import com.lorlaro.sport.modules.archive.baseview.GetHealthPlanDetailView;
import com.lorlaro.sport.modules.archive.baseview.UpdateStudnetBMIView;
import com.lorlaro.sport.modules.archive.beans.BMIDataBean;
import com.lorlaro.sport.modules.archive.beans.FHLRangeBean;
import com.lorlaro.sport.modules.archive.beans.HealthCustomPlanBean;
import com.lorlaro.sport.modules.archive.beans.HealthPlanRangeBean;
import com.lorlaro.sport.modules.archive.beans.HealthPlanType;
import com.lorlaro.sport.modules.archive.beans.HealthSmallToolsType;
import com.lorlaro.sport.modules.archive.beans.NewHealthTargetBean;
import com.lorlaro.sport.modules.archive.beans.PlanConfBean;
import com.lorlaro.sport.modules.archive.event.RefreshHealthPlanEvent;
import com.lorlaro.sport.modules.archive.presenter.GetHealthPlanDetailPresenter;
import com.lorlaro.sport.modules.archive.presenter.UpdateStudentBMIPresenter;
import com.lorlaro.sport.modules.archive.vo.GetCustomHealthPlanResponse;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailResponse;
import com.lorlaro.sport.modules.archive.vo.UpdateStudentBMIResponse;
import com.lorlaro.sport.modules.archive.vo.UpdateStudentHeanthNewTargetRequest;
import com.lorlaro.sport.modules.archive.vo.UpdateStudentHeanthTargetRequest;
import com.lorlaro.sport.utils.SoftKeyBoardListener;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the view for both presenters: updateStudnetBMIView receives the submit result and
 * getHealthPlanDetailCallback receives the detail that the gif loop waits for.
 */
public class SetCustomPlanDataActivity extends StuBaseActivity implements UpdateStudnetBMIView, GetHealthPlanDetailView {

    UpdateStudentBMIPresenter updateStudentBMIPresenter;
    UpdateStudentHeanthTargetRequest updateStudentHeanthBMIRequest;
    @BindView(R.id.al_main)
    AppBarLayout al_main;

    @BindView(R.id.tv_confirm)
    RoundTextView tv_confirm;

    @BindView(R.id.ruler_height)
    RulerIntScaleTableView ruler_height;
    @BindView(R.id.edit_height)
    EditText edit_height;

    @BindView(R.id.ruler_weight)
    RulerIntScaleTableView ruler_weight;
    @BindView(R.id.edit_weight)
    EditText edit_weight;
    @BindView(R.id.ruler_target_weight)
    RulerIntRangeScaleTableView ruler_target_weight;
    @BindView(R.id.edit_target_weight)
    EditText edit_target_weight;
    @BindView(R.id.ruler_fhl)
    RulerIntFHLTableView ruler_fhl;
    @BindView(R.id.edit_fhl)
    EditText edit_fhl;
    @BindView(R.id.tv_cur_ml_status)
    TextView tv_cur_ml_status;
    @BindView(R.id.ruler_fhl_target)
    RulerIntFHLTableView ruler_fhl_target;
    @BindView(R.id.edit_fhl_target)
    EditText edit_fhl_target;
    @BindView(R.id.tv_cur_ml_target_status)
    TextView tv_cur_ml_target_status;
    @BindView(R.id.select_min)
    SelectMinWheelView select_min;
    @BindView(R.id.select_min_target)
    SelectMinWheelView select_min_target;
    @BindView(R.id.select_cm)
    SelectCMWheelView select_cm;
    @BindView(R.id.select_cm_target)
    SelectCMWheelView select_cm_target;
    boolean changeEdFromWeight = false;
    boolean changeEdFromHeight = false;

    //=================data===================
    int tools_type;

    String target;
    String height;
    String weight;

    @BindView(R.id.rl_bmi)
    RelativeLayout rl_bmi;
    @BindView(R.id.rl_fhl)
    RelativeLayout rl_fhl;
    @BindView(R.id.rl_50_m)
    RelativeLayout rl_50_m;
    @BindView(R.id.rl_qianqu)
    RelativeLayout rl_qianqu;
    BMIDataBean bmi_data;
    @BindView(R.id.ll_bg)
    RelativeLayout ll_bg;

    @BindView(R.id.gif_imageview)
    GifImageView gifImageView;

    GifDrawable gifDrawable;
    Bundle bundle;
    GetHealthPlanDetailRequest detailRequest;
    GetHealthPlanDetailPresenter detailPresenter;
    /**
     * Detail response for the submitted plan; it is set to null just before the gif starts and
     * filled by getHealthPlanDetailCallback, and the gif listener reads it at the end of each
     * loop.
     */
    GetHealthPlanDetailResponse response;
    /**
     * Plan configuration passed in through the bundle; initView, the confirm click and the
     * per-plan setup methods all walk its plan_conf and task_list, so it must be non-null once
     * initData has run.
     */
    GetCustomHealthPlanResponse plan_response;
    /**
     * Configuration of the FHL plan, kept so that the ruler listeners can relabel the FHL status
     * text after setFHLView has run; it stays null when no FHL plan is selected, and setFHLStatus
     * then does nothing.
     */
    PlanConfBean fhlPlanConfBean;
    int select_num;//选择的模块数量
    /**
     * Type of the last selected plan seen in initView; it is passed to the list screen only when
     * exactly one plan is selected.
     */
    int cur_type;
    /**
     * Created on the activity's thread, so handleMessage runs on that thread. Message 0 is posted
     * one second after a successful detail response. With several modules selected the screen only
     * closes; with one, it opens the list screen for that plan first.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(select_num>1){
                finish();
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("cur_type",cur_type);
                bundle.putString("target",target);
                bundle.putSerializable("data", response);
                toActivity(CustomPlanListNewActivity.class, bundle);
                finish();
            }
        }
    };

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_set_custom_plan_data);
    }

    @Override
    public void initPresenter() {
        updateStudentBMIPresenter = new UpdateStudentBMIPresenter(this);
        updateStudentHeanthBMIRequest = new UpdateStudentHeanthTargetRequest();
        // Created here and reused by every confirm click, which only replaces its target field.
        newTargetRequest = new UpdateStudentHeanthNewTargetRequest();
        detailRequest = new GetHealthPlanDetailRequest();
        detailPresenter = new GetHealthPlanDetailPresenter(this);
    }

    @Override
    protected void initEvent() {
        tv_confirm.show_click_state = true;
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<NewHealthTargetBean> list = new ArrayList<>();
                // Only plans marked selected in the configuration contribute an entry, so the JSON
                // list has one element per selected plan and no entry for unknown types.
                for (PlanConfBean bean : plan_response.getData().getPlan_conf()) {
                    if (!bean.selected)
                        continue;
                    int type = StringUtils.parseInt(bean.getType());
                    if (type==HealthPlanType.BMI_PLAN) {
                        NewHealthTargetBean health_task_bean = new NewHealthTargetBean();
                        health_task_bean.type = HealthPlanType.BMI_PLAN;
                        health_task_bean.height = edit_height.getText().toString();
                        health_task_bean.weight = edit_weight.getText().toString();
                        health_task_bean.target = edit_target_weight.getText().toString();
                        // target is overwritten for each selected plan, so after the loop it holds
                        // the target of the last selected plan, which is the value handleMessage
                        // later forwards.
                        target = health_task_bean.target;
                        list.add(health_task_bean);
                    } else if (type==HealthPlanType.FHL_PLAN) {
                        NewHealthTargetBean health_task_bean = new NewHealthTargetBean();
                        health_task_bean.type = HealthPlanType.FHL_PLAN;
                        health_task_bean.current = edit_fhl.getText().toString();
                        health_task_bean.target = edit_fhl_target.getText().toString();
                        target = health_task_bean.target;
                        list.add(health_task_bean);
                    } else if (type==HealthPlanType.ZWT_PLAN) {
                        NewHealthTargetBean health_task_bean = new NewHealthTargetBean();
                        health_task_bean.type = HealthPlanType.ZWT_PLAN;
                        // Wheel values can carry a leading "+", which is stripped so the submitted
                        // strings are plain numbers.
                        health_task_bean.current = select_cm.getCur_value().replace("+", "");
                        health_task_bean.target = select_cm_target.getCur_value().replace("+", "");
                        target = health_task_bean.target;
                        list.add(health_task_bean);
                    } else if (type==HealthPlanType.RUN_50_PLAN) {
                        NewHealthTargetBean health_task_bean = new NewHealthTargetBean();
                        health_task_bean.type = HealthPlanType.RUN_50_PLAN;
                        // The 50 m wheels work in hundredths, so dividing by 100 restores the unit
                        // the plan uses; for example a wheel value of "950" is sent as "9.5".
                        health_task_bean.current = String.valueOf(StringUtils.parseFloat(select_min.getCur_value())/100f);
                        health_task_bean.target = String.valueOf(StringUtils.parseFloat(select_min_target.getCur_value())/100f);
                        target = health_task_bean.target;
                        list.add(health_task_bean);
                    }
                }

                // The whole list goes out as one JSON string in the request's target field; the
                // result arrives in updateStudnetBMIView.
                newTargetRequest.target = new Gson().toJson(list);
                updateStudentBMIPresenter.updateStudentHealthPlanTarget(newTargetRequest);
            }
        });
        ll_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the first touch of a gesture hides the keyboard, and returning false leaves
                // the event unconsumed so the views underneath still get it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    IBinder iBinder = v.getWindowToken();        //强制关闭软件盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        // The target FHL ruler copies its value and band colour into the target edit box while it
        // moves, and refreshes the target status label only when it stops.
        ruler_fhl_target.setBodyWeightUpdateListener(new RulerIntFHLTableView.BodyWeightUpdateListener() {
            @Override
            public void update(int bodyWeight) {
                edit_fhl_target.setText(String.valueOf(bodyWeight));
            }

            @Override
            public void updateColor(int color) {
                edit_fhl_target.setTextColor(color);
            }

            @Override
            public void end(int bodyWeight) {
                setFHLStatus(tv_cur_ml_target_status, fhlPlanConfBean, bodyWeight);
            }
        });
        // When the current FHL ruler stops, its value becomes the current marker on the target
        // ruler and the current status label is refreshed; its colour callback is ignored.
        ruler_fhl.setBodyWeightUpdateListener(new RulerIntFHLTableView.BodyWeightUpdateListener() {
            @Override
            public void update(int bodyWeight) {
                edit_fhl.setText(String.valueOf(bodyWeight));
            }

            @Override
            public void updateColor(int color) {

            }

            @Override
            public void end(int bodyWeight) {
                ruler_fhl_target.setCur_fhl(bodyWeight);
                setFHLStatus(tv_cur_ml_status, fhlPlanConfBean, bodyWeight);
            }
        });
        // Ruler values are hundredths of the shown unit. Integer division by 10 drops the last
        // digit before the float division, so 17255 shows as "172.5", and a whole value such as
        // 17100 shows as "171" once ".0" is removed.
        ruler_height.setBodyWeightUpdateListener(new RulerIntScaleTableView.BodyWeightUpdateListener() {
            @Override
            public void update(int bodyWeight) {
                changeEdFromHeight = true;
                String bodyWeightStr = String.valueOf(bodyWeight / 10 / 10f);
                if (bodyWeightStr.endsWith(".0")) {
                    edit_height.setText(bodyWeightStr.replace(".0", ""));
                } else {
                    edit_height.setText(bodyWeightStr);
                }
            }

            @Override
            public void end() {
                // Changing the height discards the chosen target ("0"), so setTargetRange
                // recomputes a suggested target from the new height.
                target = "0";
                height = edit_height.getText().toString();
                setTargetRange();
            }
        });
        ruler_weight.setBodyWeightUpdateListener(new RulerIntScaleTableView.BodyWeightUpdateListener() {
            @Override
            public void update(int bodyWeight) {
                changeEdFromWeight = true;
                String bodyWeightStr = String.valueOf(bodyWeight / 10 / 10f);
                if (bodyWeightStr.endsWith(".0")) {
                    edit_weight.setText(bodyWeightStr.replace(".0", ""));
                } else {
                    edit_weight.setText(bodyWeightStr);
                }
            }

            @Override
            public void end() {
                // When the weight ruler stops, the current weight is passed to the target ruler as
                // its current marker; the target value itself is left unchanged.
                ruler_target_weight.setCur_weight(ruler_weight.getBodyWeight());
            }
        });
        ruler_target_weight.setBodyWeightUpdateListener(new RulerIntRangeScaleTableView.BodyWeightUpdateListener() {
            @Override
            public void update(int bodyWeight) {
                String bodyWeightStr = String.valueOf(bodyWeight / 10 / 10f);
                if (bodyWeightStr.endsWith(".0")) {
                    edit_target_weight.setText(bodyWeightStr.replace(".0", ""));
                } else {
                    edit_target_weight.setText(bodyWeightStr);
                }
            }

            @Override
            public void updateColor(int color) {
                edit_target_weight.setTextColor(color);
            }
        });

        // Cursors of the height and weight boxes are hidden whenever the keyboard closes, and also
        // hidden initially below.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                edit_height.setCursorVisible(false);
                edit_weight.setCursorVisible(false);
            }
        });
        edit_height.setCursorVisible(false);
        edit_weight.setCursorVisible(false);
        // Fires at the end of each gif loop. Once the detail response has arrived with code 0,
        // message 0 is posted after one second; the hasMessages check stops later loops from
        // queuing it again. A failed or still missing response brings the form back and hides the
        // gif, with a toast only in the failure case.
        gifDrawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                if (response != null) {
                    if (response.code == 0) {
                        // handler is null after onDestroy, so a loop that ends after destruction
                        // posts nothing.
                        if (handler != null && !handler.hasMessages(0))
                            handler.sendEmptyMessageDelayed(0,1000);
                    } else {
                        ll_bg.setVisibility(View.VISIBLE);
                        al_main.setVisibility(View.VISIBLE);
                        gifImageView.setVisibility(View.GONE);
                        showToast(response.msg);
                    }
                } else {
                    ll_bg.setVisibility(View.VISIBLE);
                    al_main.setVisibility(View.VISIBLE);
                    gifImageView.setVisibility(View.GONE);
                }
            }
        });
    }

    UpdateStudentHeanthNewTargetRequest newTargetRequest;

    @Override
    protected void initData() {
        super.initData();
        // The extras come wrapped in a nested bundle under "bundle"; the plan data under "data" is
        // required, and tools_type stays 0 when absent.
        bundle = getIntent().getBundleExtra("bundle");
        plan_response = (GetCustomHealthPlanResponse) bundle.getSerializable("data");
        if (bundle.containsKey("tools_type"))
            tools_type = bundle.getInt("tools_type");
    }

    @Override
    protected void initView() {
        super.initView();

        // One section is shown per selected plan; select_num counts them, and that count decides
        // in handleMessage whether the list screen is opened.
        for (PlanConfBean bean : plan_response.getData().getPlan_conf()) {
            if (!bean.selected)
                continue;
            select_num++;
            cur_type = StringUtils.parseInt(bean.getType());
            if (StringUtils.parseInt(bean.getType()) == HealthPlanType.BMI_PLAN) {
                rl_bmi.setVisibility(View.VISIBLE);
                height = bean.getData().getShengao();
                weight = bean.getData().getTizhong();
                // When the caller came from the BMI tool, the height and weight from the bundle
                // replace the values stored in the plan.
                if (tools_type == HealthSmallToolsType.BMI_TOOLS) {
                    height = bundle.getString("height");
                    weight = bundle.getString("weight");
                }
                // The plan-wide target seeds the BMI target; setTargetRange treats a value that is
                // not above 0 as no target.
                target = plan_response.getData().getTarget();
                bmi_data = new BMIDataBean();
                bmi_data.setShengao(bean.getData().getShengao());
                bmi_data.setTizhong(bean.getData().getTizhong());
                // Band limits are parsed to doubles once here so that setTargetRange can scale
                // them by height without parsing again.
                List<BMIDataBean.BmiConfBean> conf_beans = new ArrayList<>();
                for (PlanConfBean.DataBean.ConfBean confBean : bean.getData().getConf()) {
                    BMIDataBean.BmiConfBean bmi_bean = new BMIDataBean.BmiConfBean();
                    bmi_bean.setMin(StringUtils.parseDouble(confBean.getMin()));
                    bmi_bean.setMax(StringUtils.parseDouble(confBean.getMax()));
                    bmi_bean.setName(confBean.getName());
                    bmi_bean.setStatus(confBean.getStatus());
                    conf_beans.add(bmi_bean);
                }
                bmi_data.setBmi_conf(conf_beans);
                setBMIView();
            } else if (StringUtils.parseInt(bean.getType()) == HealthPlanType.FHL_PLAN) {
                rl_fhl.setVisibility(View.VISIBLE);
                setFHLView(bean);
            } else if (StringUtils.parseInt(bean.getType()) == HealthPlanType.RUN_50_PLAN) {
                rl_50_m.setVisibility(View.VISIBLE);
                set50mView(bean);
            } else if (StringUtils.parseInt(bean.getType()) == HealthPlanType.ZWT_PLAN) {
                rl_qianqu.setVisibility(View.VISIBLE);
                setZWTView(bean);
            }
        }
        // The drawable is taken from the layout's gif view, so the layout must supply a gif there.
        // Loop count 0 lets the animation repeat until stopped, so the loop listener keeps
        // checking the response.
        gifDrawable = (GifDrawable) gifImageView.getDrawable();
        gifDrawable.setLoopCount(0);

    }

    /**
     * Puts the stored height and weight on the rulers (scaled by 100), or falls back to 120 and 60
     * when a value is missing or not above 0; in the fallback the edit box is not filled here. It
     * ends with setTargetRange, which needs height to be set first.
     */
    private void setBMIView() {

        if (StringUtils.parseDouble(height) > 0) {
            ruler_height.setBodyWeight((int) (StringUtils.parseDouble(height) * 100));
            edit_height.setText(height);
        } else {
            height = "120";
            ruler_height.setBodyWeight(12000);
        }
        if (StringUtils.parseDouble(weight) > 0) {
            ruler_weight.setBodyWeight((int) (StringUtils.parseDouble(weight) * 100));
            edit_weight.setText(weight);
        } else {
            weight = "60";
            ruler_weight.setBodyWeight(6000);
        }
        setTargetRange();
    }

    /**
     * Sets the label to the name of the band whose min to max range, bounds included, contains the
     * value. When several bands match, the last one wins; when none match, the text is left as it
     * was. A level-4 band is treated as starting at 0.
     */
    public void setFHLStatus(TextView view, PlanConfBean fhlPlanConfBean, float fhl) {
        if (fhlPlanConfBean == null)
            return;
        for (PlanConfBean.DataBean.ConfBean bean : fhlPlanConfBean.getData().getConf()) {
            FHLRangeBean fhlRangeBean = new FHLRangeBean();
            fhlRangeBean.status = StringUtils.parseInt(bean.getLevel());
            fhlRangeBean.min = StringUtils.parseFloat(bean.getMin());
            fhlRangeBean.max = StringUtils.parseFloat(bean.getMax());
            if (fhlRangeBean.status == 1) {
                fhlRangeBean.color = Color.parseColor("#FF74DEB3");
            } else if (fhlRangeBean.status == 2) {
                fhlRangeBean.color = Color.parseColor("#FF73A0FA");
            } else if (fhlRangeBean.status == 3) {
                fhlRangeBean.color = Color.parseColor("#FF4AD2FF");
            } else if (fhlRangeBean.status == 4) {
                fhlRangeBean.min = 0;
                fhlRangeBean.color = Color.parseColor("#FFFF9D57");
            }
            if (fhl >= fhlRangeBean.min && fhl <= fhlRangeBean.max) {
                view.setText(bean.getName());
            }
        }
    }

    /**
     * Works out the target value, builds the coloured band list for the target ruler, and picks
     * the current value. The target comes from an existing FHL task, else from default_val key
     * "2", and the FHL tool's "fhl_target" from the bundle overrides both.
     */
    private void setFHLView(PlanConfBean fhlPlanConfBean) {
        this.fhlPlanConfBean = fhlPlanConfBean;
        //实际的任务达标值，而非推荐值
        float f_target = 0;
        boolean is_default = true;
        if (plan_response.getData().getTask_list() != null) {
            for (HealthCustomPlanBean bean : plan_response.getData().getTask_list()) {
                if (StringUtils.parseInt(bean.getType()) == HealthPlanType.FHL_PLAN) {
                    f_target = StringUtils.parseFloat(bean.getTarget());
                    is_default = false;
                    break;
                }
            }
        }
        if(is_default){
            f_target = StringUtils.parseFloat(plan_response.getData().getDefault_val().get("2"));
        }

        if (tools_type == HealthSmallToolsType.VITAL_CAPACITY_TOOLS) {
            f_target = StringUtils.parseFloat(bundle.getString("fhl_target"));
        }
        List<FHLRangeBean> fhlRangeBeanList = new ArrayList<>();
        for (PlanConfBean.DataBean.ConfBean bean : fhlPlanConfBean.getData().getConf()) {
            FHLRangeBean fhlRangeBean = new FHLRangeBean();
            fhlRangeBean.status = StringUtils.parseInt(bean.getLevel());
            fhlRangeBean.min = StringUtils.parseFloat(bean.getMin());
            fhlRangeBean.max = StringUtils.parseFloat(bean.getMax());
            if (fhlRangeBean.status == 1) {
                fhlRangeBean.color = Color.parseColor("#FF74DEB3");
            } else if (fhlRangeBean.status == 2) {
                fhlRangeBean.color = Color.parseColor("#FF73A0FA");
            } else if (fhlRangeBean.status == 3) {
                fhlRangeBean.color = Color.parseColor("#FF4AD2FF");
            } else if (fhlRangeBean.status == 4) {
                fhlRangeBean.min = 0;
                fhlRangeBean.color = Color.parseColor("#FFFF9D57");
            }
            if (f_target >= fhlRangeBean.min && f_target <= fhlRangeBean.max) {
                // The target edit box takes the colour of each band containing the target; with
                // overlapping bands the last match wins.
                edit_fhl_target.setTextColor(fhlRangeBean.color);
            }
            fhlRangeBeanList.add(fhlRangeBean);
        }

        int def_fhl = 0;
        // Without a stored current value, the current value starts at the target. Otherwise the
        // target is raised to at least the current value, so a current 2500 and target 2000 gives
        // a target of 2500.
        if (StringUtils.isEmpty(fhlPlanConfBean.getData().getVal())) {
            def_fhl = (int) f_target;
            ruler_fhl.setBodyWeight(def_fhl);
            edit_fhl.setText(String.valueOf(def_fhl));

        } else {
            def_fhl = (int) StringUtils.parseFloat(fhlPlanConfBean.getData().getVal());
            if (f_target < def_fhl)
                f_target = def_fhl;
            ruler_fhl.setBodyWeight(def_fhl);
            edit_fhl.setText(String.valueOf(def_fhl));
        }
        setFHLStatus(tv_cur_ml_status, fhlPlanConfBean, def_fhl);
        setFHLStatus(tv_cur_ml_target_status, fhlPlanConfBean, f_target);
        ruler_fhl_target.setFhlRangeBeanList(fhlRangeBeanList);
        // The target ruler gets its bands before its value and current marker, and the edit box
        // shows the target truncated to an int.
        ruler_fhl_target.setBodyWeight((int) f_target);
        ruler_fhl_target.setCur_fhl(def_fhl);
        edit_fhl_target.setText(String.valueOf((int) f_target));
    }

    /**
     * Sets up the 50 m wheels in hundredths: targets and band limits are multiplied by 100. The
     * target comes from an existing RUN_50 task, else from default_val key "3".
     */
    private void set50mView(PlanConfBean recommendConfBean) {
        double f_target = 0;
        boolean is_default = true;
        if (plan_response.getData().getTask_list() != null) {
            for (HealthCustomPlanBean bean : plan_response.getData().getTask_list()) {
                if (StringUtils.parseInt(bean.getType()) == HealthPlanType.RUN_50_PLAN) {
                    is_default = false;
                    f_target = StringUtils.parseDouble(bean.getTarget()) * 100.0;
                    break;
                }
            }
        }
        if(is_default){
            f_target = StringUtils.parseDouble(plan_response.getData().getDefault_val().get("3")) * 100.0;
        }
        select_min_target.setShow_target(true);
        select_min_target.setShow_target_status(true);
        select_min.setShow_target_status(true);
        List<HealthPlanRangeBean> healthPlanRangeBeanList = new ArrayList<>();
        // Bands are read in reverse order, so the list given to the wheels is the reverse of the
        // configuration order.
        for (int i = recommendConfBean.getData().getConf().size() - 1; i >= 0; i--) {
            PlanConfBean.DataBean.ConfBean bean = recommendConfBean.getData().getConf().get(i);
            int status = StringUtils.parseInt(bean.getLevel());
            if (status == 1) {
                // The level-1 band is widened down to 0 and the level-4 band is capped at 5999, so
                // the bands cover the ends of the wheel range.
                healthPlanRangeBeanList.add(new HealthPlanRangeBean(0, StringUtils.parseDouble(bean.getMax()) * 100, "#FF74DEB3", bean.getName()));
            } else if (status == 2) {
                healthPlanRangeBeanList.add(new HealthPlanRangeBean(StringUtils.parseDouble(bean.getMin()) * 100, StringUtils.parseDouble(bean.getMax()) * 100, "#FF73A0FA", bean.getName()));
            } else if (status == 3) {
                healthPlanRangeBeanList.add(new HealthPlanRangeBean(StringUtils.parseDouble(bean.getMin()) * 100, StringUtils.parseDouble(bean.getMax()) * 100, "#FF4AD2FF", bean.getName()));
            } else if (status == 4) {
                healthPlanRangeBeanList.add(new HealthPlanRangeBean(StringUtils.parseDouble(bean.getMin()) * 100, 5999, "#FFFF9D57", bean.getName()));
            }
        }

        select_min_target.setRangeBeanList(healthPlanRangeBeanList);
        select_min.setRangeBeanList(healthPlanRangeBeanList);
        double cur_value = 0;

        if (StringUtils.isEmpty(recommendConfBean.getData().getVal())) {
            cur_value = f_target;
            select_min.setCur_value(cur_value);

        } else {
            // Here the target is lowered to at most the current value, the opposite of the FHL and
            // ZWT setups; for example a current 9.5 (950) and target 10 (1000) gives a target of
            // 950.
            cur_value = StringUtils.parseDouble(recommendConfBean.getData().getVal()) * 100;
            if (f_target > cur_value) {
                f_target = cur_value;
            }
            select_min.setCur_value(cur_value);
        }
        select_min_target.setCur_value(f_target, cur_value);
        // When the current wheel stops scrolling, its value is passed to the target wheel.
        select_min.setListener(new SelectMinWheelView.ScrollingFinishedListener() {
            @Override
            public void scrollFinished(double cur_time) {
                select_min_target.setCur_time(cur_time);
            }
        });
    }

    /**
     * Same setup as set50mView but without scaling. The target comes from an existing ZWT task,
     * else from default_val key "4", and the level-4 band is widened down to -49.9.
     */
    private void setZWTView(PlanConfBean recommendConfBean) {
        double f_target = 0;
        boolean is_default = true;
        if (plan_response.getData().getTask_list() != null) {
            for (HealthCustomPlanBean bean : plan_response.getData().getTask_list()) {
                if (StringUtils.parseInt(bean.getType()) == HealthPlanType.ZWT_PLAN) {
                    f_target = StringUtils.parseDouble(bean.getTarget());
                    is_default = false;
                    break;
                }
            }
        }
        if(is_default){
            f_target = StringUtils.parseDouble(plan_response.getData().getDefault_val().get("4"));
        }

        select_cm_target.setShow_target(true);
        select_cm_target.setShow_target_status(true);
        select_cm.setShow_target_status(true);
        List<HealthPlanRangeBean> healthPlanRangeBeanList = new ArrayList<>();
        for (PlanConfBean.DataBean.ConfBean bean : recommendConfBean.getData().getConf()) {
            int status = StringUtils.parseInt(bean.getLevel());
            if (status == 1) {
                healthPlanRangeBeanList.add(new HealthPlanRangeBean(StringUtils.parseDouble(bean.getMin()), StringUtils.parseDouble(bean.getMax()), "#FF74DEB3", bean.getName()));
            } else if (status == 2) {
                healthPlanRangeBeanList.add(new HealthPlanRangeBean(StringUtils.parseDouble(bean.getMin()), StringUtils.parseDouble(bean.getMax()), "#FF73A0FA", bean.getName()));
            } else if (status == 3) {
                healthPlanRangeBeanList.add(new HealthPlanRangeBean(StringUtils.parseDouble(bean.getMin()), StringUtils.parseDouble(bean.getMax()), "#FF4AD2FF", bean.getName()));
            } else if (status == 4) {
                healthPlanRangeBeanList.add(new HealthPlanRangeBean(-49.9, StringUtils.parseDouble(bean.getMax()), "#FFFF9D57", bean.getName()));
            }
        }

        select_cm_target.setRangeBeanList(healthPlanRangeBeanList);
        select_cm.setRangeBeanList(healthPlanRangeBeanList);
        double cur_value = 0;
        if (StringUtils.isEmpty(recommendConfBean.getData().getVal())) {
            cur_value = f_target;
            select_cm.setCur_value(cur_value);

        } else {
            cur_value = StringUtils.parseDouble(recommendConfBean.getData().getVal());
            // As with FHL, the target is raised to at least the stored current value.
            if (f_target < cur_value) {
                f_target = cur_value;
            }
            select_cm.setCur_value(cur_value);
        }
        select_cm_target.setCur_value(f_target, cur_value);
        select_cm.setListener(new SelectCMWheelView.ScrollingFinishedListener() {
            @Override
            public void scrollFinished(double cur_time) {
                select_cm_target.setCur_time(cur_time);
            }
        });
    }

    /**
     * Converts the band limits into a weight range for the current height and sets the target
     * ruler. Each limit is multiplied by the height in metres squared and by 100 to match the
     * ruler's hundredths. Only the status-1 band sets min and max; if there is none, both stay 0.
     */
    private void setTargetRange() {
        // Height is kept in the string field, e.g. "170" gives mH 1.7, whose square 2.89 scales
        // the limits.
        double mH = StringUtils.parseDouble(height) / 100;
        float min = 0, max = 0;
        if (bmi_data != null && bmi_data.getBmi_conf() != null) {
            for (BMIDataBean.BmiConfBean bean : bmi_data.getBmi_conf()) {
                if (StringUtils.parseInt(bean.getStatus()) == 1) {
                    // With a status-1 band of 18.5 to 23.9 at mH 1.7, min is 18.5*2.89*100 =
                    // 5346.5 and max is 6907.1.
                    min = (float) (bean.getMin() * mH * mH * 100);
                    max = (float) (bean.getMax() * mH * mH * 100);
                    bean.setColor(Color.parseColor("#FF74DEB3"));
                } else if (StringUtils.parseInt(bean.getStatus()) == 2) {
                    bean.setColor(Color.parseColor("#FF73A0FA"));
                } else if (StringUtils.parseInt(bean.getStatus()) == 3) {
                    bean.setColor(Color.parseColor("#FF4AD2FF"));
                } else if (StringUtils.parseInt(bean.getStatus()) == 4) {
                    bean.setColor(Color.parseColor("#FFFF9D57"));
                } else if (StringUtils.parseInt(bean.getStatus()) == 5) {
                    bean.setColor(Color.parseColor("#FFFF5F4D"));
                }
            }

        }
        if (StringUtils.parseDouble(target) > 0) {
            //有目标
            edit_target_weight.setText(target);
            ruler_target_weight.setBmiDataBean(bmi_data, mH, (int) (StringUtils.parseDouble(target) * 100), min, max);
        } else {
            //无目标
            float weight = (min + max) / 2;
            // The suggested target is the middle of the range rounded down to a multiple of 50
            // hundredths. With min 5346.5 and max 6907.1 the middle is 6126.8, which becomes 6100
            // and shows as "61"; it is also stored in target.
            int int_weight = ((int) weight) / 50 * 50;
            String bodyWeightStr = String.valueOf(int_weight / 10 / 10f);
            if (bodyWeightStr.endsWith(".0")) {
                edit_target_weight.setText(bodyWeightStr.replace(".0", ""));
            } else {
                edit_target_weight.setText(bodyWeightStr);
            }
            target = edit_target_weight.getText().toString();
            ruler_target_weight.setBmiDataBean(bmi_data, mH, int_weight, min, max);
        }
        // The target ruler's current marker is refreshed from the weight ruler after every range
        // change.
        ruler_target_weight.setCur_weight(ruler_weight.getBodyWeight());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending messages keeps a queued message from finishing or opening the list
        // screen after destruction; the handler is also set to null so the gif listener stops
        // posting.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        gifDrawable.recycle();
    }

    /**
     * On success the form is hidden and the gif restarted from its first frame, with response
     * cleared so the loop listener waits for the new detail. The user's HealthPlanDoneEntity rows
     * are deleted and a refresh event is sent before the detail request for the returned task_id.
     * On failure only an error toast is shown.
     */
    @Override
    public void updateStudnetBMIView(UpdateStudentBMIResponse response) {
        if (response == null)
            return;
        if (response.code == 0) {
            //隐藏掉自己
            ll_bg.setVisibility(View.GONE);
            al_main.setVisibility(View.GONE);
            gifImageView.setVisibility(View.VISIBLE);
            this.response = null;
            gifDrawable.reset();
            gifDrawable.start();
            // Deletes by the current user's uid straight in the database without detaching already
            // loaded entities.
            GreenDBUtil.getDaoSession().getHealthPlanDoneEntityDao().queryBuilder()
                    .where(HealthPlanDoneEntityDao.Properties.Uid.eq(String.valueOf(AppContext.getUserId_2())))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            sendEvent(new RefreshHealthPlanEvent());
            detailRequest.task_id = response.getData().getTask_id();
            detailPresenter.getStudentHealthPlanDetail(detailRequest);
        } else {
            showErrorToast(response.msg);
        }
    }

    /**
     * Only stores the detail; the gif loop listener acts on it at the end of the next loop.
     */
    @Override
    public void getHealthPlanDetailCallback(GetHealthPlanDetailResponse response) {
        this.response = response;
    }
}
