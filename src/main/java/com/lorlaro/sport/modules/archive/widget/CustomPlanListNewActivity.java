/*
 * Shows a custom training plan's details. It reads the plan response, plan type and target from
 * the intent's "bundle" extra, then loads from the greenDAO database the completion record for
 * this user, plan and task, creating it if absent. initView counts the days whose state is 1 as
 * completed days and picks the selected day from that count and from whether the record's date is
 * today. It then fills the header, builds three fragment pages and binds them to a tab indicator.
 * The start button's enabled state depends on the selected day, the total days, the completed days
 * and the record date, and it is recomputed when Otto delivers day-selection or day-finished
 * events.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.magicindicator.ColorFlipPagerTitleView;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.magicindicator.ViewPagerHelper;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.HealthPlanDoneEntity;
import com.lorlaro.sport.db.greendao.HealthPlanDoneEntityDao;
import com.lorlaro.sport.modules.archive.beans.HealthPlanType;
import com.lorlaro.sport.modules.archive.event.FinishHealthPlanEvent;
import com.lorlaro.sport.modules.archive.event.SelectXunlianDayEvent;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailResponse;
import com.lorlaro.sport.modules.health.activity.CustomVideoPlayActivity;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制训练计划详情
 */


public class CustomPlanListNewActivity extends StuBaseActivity{

    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    /**
     * Created in initMagicIndicator, which runs only when the response carries data.
     */
    private CommonNavigator commonNavigator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_plan_name)
    TextView tv_plan_name;
    @BindView(R.id.tv_plan_day)
    TextView tv_plan_day;
    @BindView(R.id.tv_bilian)
    TextView tv_bilian;
    @BindView(R.id.tv_bmi_detection)
    RoundTextView tv_bmi_detection;
    @BindView(R.id.tv_start)
    RoundTextView tv_start;

    /**
     * Compared with HealthPlanType.BMI_PLAN to choose the monitoring button label, and forwarded
     * unchanged to BMIDetectionActivity.
     */
    int cur_type;
    String target;

    /**
     * Deserialized plan detail that drives the header, the day counts, all three fragments and the
     * video player launch.
     */
    GetHealthPlanDetailResponse response;
    /**
     * Tab titles in the same order as the fragments added in setupViewPager; the indicator's
     * getCount returns their count.
     */
    private List<String> mChannelsList;









    String plan_id;  //训练计划id
    int task_id;   //任务id
    /**
     * Built as userId_planId_taskId, so each user, plan and task pair has one record; for example
     * user 7, plan "p3" and task 12 give "7_p3_12".
     */
    String done_id;       //数据库主键
    /**
     * Its date field marks the day a plan day was last finished; setStartBtnStatus compares it
     * with today's date.
     */
    HealthPlanDoneEntity healthPlanDoneBean;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_new_custom_plan_list);
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a "bundle" extra, since it is dereferenced here without
        // a check.
        cur_type=getIntent().getBundleExtra("bundle").getInt("cur_type");
        target=getIntent().getBundleExtra("bundle").getString("target");

        // response and its data must be non-null from here on, because plan_id and task_id are
        // read from them directly.
        response=(GetHealthPlanDetailResponse)getIntent().getBundleExtra("bundle").getSerializable("data");

        mChannelsList = new ArrayList<String>();
        mChannelsList.add("训练安排");
        mChannelsList.add("计划介绍");
        mChannelsList.add("健康建议");


        plan_id=response.getData().getPlan_id();
        task_id=response.getData().getTask_id();
        done_id=AppContext.getUserId_2()+"_"+plan_id+"_"+task_id;

        //查询下数据
        healthPlanDoneBean= GreenDBUtil.getDaoSession().getHealthPlanDoneEntityDao().queryBuilder().where(HealthPlanDoneEntityDao.Properties.Id.eq(done_id)).limit(1).unique();
        // With no stored row, a fresh record is built with the same key and ids but no date, so it
        // reads as not done today.
        if(healthPlanDoneBean==null){
            healthPlanDoneBean=new HealthPlanDoneEntity();
            healthPlanDoneBean.id=done_id;
            healthPlanDoneBean.uid=String.valueOf(AppContext.getUserId_2());
            healthPlanDoneBean.planid=plan_id;
            healthPlanDoneBean.taskid=String.valueOf(task_id);
        }

        // insertOrReplace persists a new record right away and rewrites an existing one with the
        // same values.
        GreenDBUtil.getDaoSession().getHealthPlanDoneEntityDao().insertOrReplace(healthPlanDoneBean);

    }
    @Override
    protected void initEvent() {
        tv_bmi_detection.show_click_state = true;
        tv_bmi_detection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The monitoring screen receives the same plan type and target this screen was
                // opened with.
                Bundle mBundle = new Bundle();
                mBundle.putInt("cur_type",cur_type);
                mBundle.putString("target",target);
                toActivity(BMIDetectionActivity.class,mBundle);
            }
        });

        tv_start.show_click_state = true;
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player gets the selected day index and the whole response, so it can find
                // that day's videos.
                Bundle mBundle = new Bundle();
                mBundle.putInt("cur_position",cur_position);
                mBundle.putSerializable("data",response);
                toActivity(CustomVideoPlayActivity.class,mBundle);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // From SDK 18 the spacer view is sized to the status bar height; on older systems it is
        // hidden.
        if(Build.VERSION.SDK_INT >= 18) {
            view_status.getLayoutParams().height= DisplayUtil.getStatusHeight(this);
        }else {
            view_status.setVisibility(View.GONE);
        }

        if(cur_type==HealthPlanType.BMI_PLAN){
            tv_bmi_detection.setText("健康监测");
        }else{
            tv_bmi_detection.setText("体质监测");
        }

        // All header, pager and indicator setup is skipped when the response has no data, leaving
        // the pager without an adapter.
        if(response!=null&&response.getData()!=null){
            tv_plan_name.setText(response.getData().getName());
            tv_plan_day.setText(response.getData().getCycle()+"天");
            tv_bilian.setText(response.getData().getWeek_do()+"天");

            //判断当前天
            if(response.getData().getVedio_arr()!=null&&response.getData().getVedio_arr().size()>0){
                // totle_day is the size of the video list; need_plan_day counts the entries whose
                // state is 1.
                totle_day=response.getData().getVedio_arr().size();
                for(int i=0;i<totle_day;i++){
                    if(response.getData().getVedio_arr().get(i).getState()==1){
                        need_plan_day++;
                    }
                }
            }


            //确定当前选中的天
            if(StringUtils.isEmpty(healthPlanDoneBean.date)||(!healthPlanDoneBean.date.equals(CommonUtils.parseDate(System.currentTimeMillis())))){//没有今天的
                // If today is not yet done, the next pending day is selected, otherwise the last
                // completed day; with 5 days and 2 completed this gives index 2 or 1.
                cur_position=need_plan_day;
            }else{
                cur_position=need_plan_day-1;
            }
            // Clamps to 0..totle_day-1. The lower clamp runs last, so an empty list leaves
            // cur_position at 0.
            if(cur_position>=totle_day)cur_position=totle_day-1;
            if(cur_position<0)cur_position=0;




            // Runs after cur_position is clamped, because the button rule reads it.
            setStartBtnStatus();



            setupViewPager(mViewPager);
            initMagicIndicator();






        }
    }


    /**
     * Allows at most one new day per calendar day: if today is not done, days up to need_plan_day
     * are enabled; if it is done, only days below it. With need_plan_day 2 that is indices 0 to 2
     * or 0 to 1.
     */
    public void setStartBtnStatus(){
        //设置开始按钮状态
        if(StringUtils.isEmpty(healthPlanDoneBean.date)||(!healthPlanDoneBean.date.equals(CommonUtils.parseDate(System.currentTimeMillis())))){//没有今天的
            // totle_day greater than 0 keeps the button disabled when the plan has no days.
            if(totle_day>0&&cur_position<=need_plan_day){
                tv_start.setEnabled(true);
                tv_start.setBackgroungColor(Color.parseColor("#FF01CCA9"));
            }else{
                tv_start.setEnabled(false);
                tv_start.setBackgroungColor(Color.parseColor("#FFEDEDED"));
            }

        }else{//今天已完成
            if(totle_day>0&&cur_position<need_plan_day){
                tv_start.setEnabled(true);
                tv_start.setBackgroungColor(Color.parseColor("#FF01CCA9"));
            }else{
                tv_start.setEnabled(false);
                tv_start.setBackgroungColor(Color.parseColor("#FFEDEDED"));
            }
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // Fragment order must match mChannelsList so that each tab title labels the right page.
        adapter.addFragment(HealthCustomPlanVideoListFragment.newInstance(response,false),"训练安排");
        adapter.addFragment(CustomPlanDescripeFragment.newInstance(response),"计划介绍");
        adapter.addFragment(CustomPlanDescripe2Fragment.newInstance(response),"健康建议");
        viewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
    }




    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a simple title wrapped in a badge container; its click moves the
                // pager to the captured index.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF747474"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //固定线宽模式
                indicator.setMode(2);
                // Indicator sizes are given in dp and converted to pixels for the current screen
                // density.
                indicator.setLineHeight(DisplayUtil.dp2px(context,3));
                indicator.setLineWidth(DisplayUtil.dp2px(context,70));
                indicator.setYOffset(DisplayUtil.dp2px(context,6));
                indicator.setRoundRadius(DisplayUtil.dp2px(context,3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF333333"));
                return indicator;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);

        mTablayout.setNavigator(commonNavigator);
        // Ties the indicator to the pager so that swipes and title taps keep the two in step.
        ViewPagerHelper.bind(mTablayout, mViewPager);

    }


    /**
     * Although declared late, these fields are set to 0 by the instance initializer before any
     * lifecycle method reads them.
     */
    int cur_position=0;//当前选中的第几天
    int totle_day=0;//总共有多少天
    /**
     * Starts as the count of state-1 days and grows by one for each matching finish event.
     */
    int need_plan_day=0;//已完成的天数


    @Override
    public void initPresenter() { }
    //选择训练天改变的状态
    @Subscribe
    public void subSelectXunlianDayEvent(SelectXunlianDayEvent event) {
        // The position from the event is used as is, without clamping to the day range.
        cur_position=event.xunlian_day_position;
        setStartBtnStatus();
    }
    //完成动作
    @Subscribe
    public void subFinishHealthPlanEvent(FinishHealthPlanEvent event) {
        // Only finishing the next pending day counts. It stamps today's date on the in-memory
        // record and advances the count, which switches setStartBtnStatus to its stricter rule.
        if(event.cur_day==need_plan_day){
            healthPlanDoneBean.date=CommonUtils.parseDate(System.currentTimeMillis());
            need_plan_day++;

            setStartBtnStatus();
        }
    }
}
