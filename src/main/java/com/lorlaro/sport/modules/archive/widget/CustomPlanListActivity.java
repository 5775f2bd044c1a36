/*
 * Shows a multi-day exercise plan as a pager with one tab per day, marks finished days, and
 * decides which day the start button may open. initData reads the plan response from the intent
 * and loads or creates this user's progress record in the local database; initView then builds the
 * day tabs from that response, counts finished days and picks the first page. Page changes, app
 * bar collapse and per-page scroll events together decide whether pull-to-refresh is allowed. A
 * finish event advances the progress count, redraws the tabs and saves the record.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.magicindicator.ViewPagerHelper;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.lorlaro.sport.common.views.AppBarStateChangeListener;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.HealthPlanDoneEntity;
import com.lorlaro.sport.db.greendao.HealthPlanDoneEntityDao;
import com.lorlaro.sport.modules.archive.beans.HealthPlanDayBean;
import com.lorlaro.sport.modules.archive.event.FinishHealthPlanEvent;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailResponse;
import com.lorlaro.sport.modules.health.activity.CustomVideoPlayActivity;
import com.lorlaro.sport.modules.health.event.ChangeRecycleTopStatusInCustomPlanEvent;
import com.lorlaro.sport.modules.main.beans.CustomPlanTagBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CustomPlanListActivity extends StuBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private BaseViewPagerFragmentAdapter mAdapter;
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.tv_plan_descripe)
    TextView tv_plan_descripe;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;       //导航title
    @BindView(R.id.tv_plan_name)
    TextView tv_plan_name;
    @BindView(R.id.tv_plan_day)
    TextView tv_plan_day;
    @BindView(R.id.tv_bmi_detection)
    RoundTextView tv_bmi_detection;
    @BindView(R.id.tv_start)
    RoundTextView tv_start;
    /**
     * One tag per plan day, built in initView and updated by subFinishHealthPlanEvent; the tab
     * navigator reads each day's label and done status from it.
     */
    private List<CustomPlanTagBean> mChannelsList;
    private CommonNavigator commonNavigator;

    /**
     * 0 only while the app bar is fully expanded, 1 when it is collapsed or in between;
     * pull-to-refresh is allowed only at 0.
     */
    private int cur_app_bar_status = 0;

    /**
     * Index of the selected day page; the start button also sends it to the video screen.
     */
    int cur_position = 0;

    /**
     * Number of plan days, the size of the video list; used to clamp the first page index.
     */
    int totle_day = 0;
    /**
     * Count of days whose state is 1; it also serves as the index of the next day to do.
     */
    int need_plan_day = 0;

    @Override
    public void initPresenter() {

    }
    /**
     * Ends the refresh animation on message 1, which onBGARefreshLayoutBeginRefreshing posts after
     * one second; no data is reloaded.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    swipe_layout.endRefreshing();
                    break;
            }
        }
    };
    @Override
    protected void initEvent() {
        // Opens the plan description screen with the same response object under "bundle" and
        // "data", using a fade transition.
        tv_plan_descripe.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Intent intent = new Intent(CustomPlanListActivity.this, CustomPlanDescripeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", response);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }
        });
        tv_bmi_detection.show_click_state = true;
        tv_bmi_detection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(BMIDetectionActivity.class);

            }
        });
        tv_start.show_click_state = true;
        // Starts playback for the selected day, passing its index and the whole plan response.
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("cur_position", cur_position);
                bundle.putSerializable("data", response);
                toActivity(CustomVideoPlayActivity.class, bundle);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Keeps cur_app_bar_status in step with the app bar and enables pull-to-refresh only when
        // the bar is fully expanded.
        al_main.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                if (state == State.EXPANDED) {
                    cur_app_bar_status = 0;
                    //展开状态
                    Log.wtf("onStateChanged", "展开状态");
                    if (swipe_layout != null) {
                        swipe_layout.setPullDownRefreshEnable(true);
                        swipe_layout.setEnabled(true);
                    }

                } else if (state == State.COLLAPSED) {
                    cur_app_bar_status = 1;
                    //折叠状态
                    Log.wtf("onStateChanged", "折叠状态");
                    if (swipe_layout != null) {
                        swipe_layout.setPullDownRefreshEnable(false);
                        swipe_layout.setEnabled(false);
                    }

                } else {
                    // The in-between state is handled like collapsed, so refresh stays off until
                    // the bar is fully open.
                    cur_app_bar_status = 1;
                    //中间状态
                    Log.wtf("onStateChanged", "中间状态");
                    if (swipe_layout != null) {
                        swipe_layout.setPullDownRefreshEnable(false);
                        swipe_layout.setEnabled(false);
                    }
                }
            }


        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int cur_positions) {
                cur_position = cur_positions;
                // If a day was already finished today, only finished days (index below
                // need_plan_day) can be started; otherwise the next pending day is open too. With
                // need_plan_day 2, pages 0 and 1 are enabled after finishing today, and pages 0 to
                // 2 otherwise.
                if(!StringUtils.isEmpty(healthPlanDoneBean.date)  && healthPlanDoneBean.date.equals(CommonUtils.parseDate(System.currentTimeMillis())) ){
                    if(cur_position<need_plan_day){
                        tv_start.setEnabled(true);
                        tv_start.setBackgroungColor(Color.parseColor("#FF01CCA9"));
                    }else {
                        tv_start.setEnabled(false);
                        tv_start.setBackgroungColor(Color.parseColor("#FFEDEDED"));
                    }

                }else{
                    if(cur_position<=need_plan_day){
                        tv_start.setEnabled(true);
                        tv_start.setBackgroungColor(Color.parseColor("#FF01CCA9"));
                    }else {
                        tv_start.setEnabled(false);
                        tv_start.setBackgroungColor(Color.parseColor("#FFEDEDED"));
                    }
                }


                // Refresh is allowed only if the new page's list is at its top and the app bar is
                // expanded; both must hold.
                if (is_recycle_top[cur_positions] && cur_app_bar_status == 0) {
                    swipe_layout.setPullDownRefreshEnable(true);
                } else {
                    swipe_layout.setPullDownRefreshEnable(false);
                }
                if (is_recycle_top[cur_positions] && cur_app_bar_status == 0) {
                    swipe_layout.setEnabled(true);
                } else {
                    swipe_layout.setEnabled(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Per page, whether that page's list is scrolled to its top; sized and filled with true in
     * initView, then updated by subChangeRecycleTopStatusEvent.
     */
    boolean[] is_recycle_top;

    @Subscribe

    public void subChangeRecycleTopStatusEvent(ChangeRecycleTopStatusInCustomPlanEvent mAppBarStatusEvent) {
        // The event type is used as a page index, so it must be below the number of days.
        is_recycle_top[mAppBarStatusEvent.type] = mAppBarStatusEvent.isTop;
        // This only turns refresh on; it is turned off again by page selection or by the app bar
        // leaving the expanded state.
        if (mAppBarStatusEvent.isTop && cur_app_bar_status == 0) {
            swipe_layout.setPullDownRefreshEnable(true);
            swipe_layout.setEnabled(true);
        }
    }

    GetHealthPlanDetailResponse response;
    String done_id;
    String plan_id;
    int task_id;
    HealthPlanDoneEntity healthPlanDoneBean ;
    @Override
    protected void initData() {
        super.initData();
        // The caller must supply the plan under "bundle" and "data"; there is no fallback when it
        // is absent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        response = (GetHealthPlanDetailResponse) bundle.getSerializable("data");
        plan_id = response.getData().getPlan_id();
        task_id = response.getData().getTask_id();
        // Joins user id, plan id and task id with underscores, so each user keeps one progress
        // record per plan task.
        done_id = AppContext.getUserId_2()+"_"+plan_id+"_"+task_id;
        // limit(1) with unique() yields at most one record, or null when none exists.
        healthPlanDoneBean= GreenDBUtil.getDaoSession().getHealthPlanDoneEntityDao().queryBuilder().where(HealthPlanDoneEntityDao.Properties.Id.eq(done_id))
                .limit(1).unique();
        // On the first visit, builds a fresh record with this key and ids and no date yet.
        if (healthPlanDoneBean == null) {
            healthPlanDoneBean = new HealthPlanDoneEntity();
            healthPlanDoneBean.id = done_id;
            healthPlanDoneBean.uid = String.valueOf(AppContext.getUserId_2());
            healthPlanDoneBean.planid = plan_id;
            healthPlanDoneBean.taskid = String.valueOf(task_id);
        }
        // Writes the record back at once, so a row exists for this key even before any day is
        // finished.
        GreenDBUtil.getDaoSession().getHealthPlanDoneEntityDao().insertOrReplace(healthPlanDoneBean);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_custom_plan_list);
    }

    @Override
    protected void initView() {
        super.initView();

        // Sizes the spacer to the status bar height on API 18 and up and hides it on older
        // versions.
        if (Build.VERSION.SDK_INT >= 18) {
            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            view_status.setVisibility(View.GONE);
        }
        // The false argument turns off the load-more footer; only pull-down refresh is used.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        swipe_layout.setRefreshViewHolder(refreshViewHolder);
        swipe_layout.setDelegate(this);


        if (response != null && response.getData() != null) {
            tv_plan_name.setText(response.getData().getName());
            tv_plan_day.setText(response.getData().getCycle() + "天");
            // Tabs, top flags and the pager are set up only when the plan has at least one day.
            if (response.getData().getVedio_arr() != null && response.getData().getVedio_arr().size() > 0) {
                int day_size = response.getData().getVedio_arr().size();
                totle_day = day_size;
                mChannelsList = new ArrayList<>();
                is_recycle_top = new boolean[day_size];
                mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
                for (int i = 0; i < day_size; i++) {
                    HealthPlanDayBean item = response.getData().getVedio_arr().get(i);

                    // Counts every day with state 1 wherever it sits in the list, not just a
                    // leading run.
                    if (item.getState() == 1) {
                        need_plan_day++;
                    }
                    // Each list starts as at top, so refresh works before any scroll event
                    // arrives.
                    is_recycle_top[i] = true;
                    CustomPlanTagBean c = new CustomPlanTagBean();
                    c.day = "第" + (i + 1) + "天";
                    c.status = item.getState();
                    mChannelsList.add(c);
                }
                mViewPager.setAdapter(mAdapter);
                // Keeps every day page alive, so switching days does not recreate pages.
                mViewPager.setOffscreenPageLimit(day_size);
                initMagicIndicator();
            }

            // Chooses the first page: with 5 days and 2 finished, it is page 1 if a day was
            // finished today, else page 2, the next day to do.
            if(!StringUtils.isEmpty(healthPlanDoneBean.date)&&
                    healthPlanDoneBean.date.equals(CommonUtils.parseDate(System.currentTimeMillis()))){
                cur_position = need_plan_day-1;
            }else {
                cur_position = need_plan_day;
            }
            // Clamps the index into the range 0 to totle_day minus 1; with all 5 days finished and
            // none today, 5 becomes 4.
            if(cur_position<0){
                cur_position = 0;
            }
            if(cur_position>=totle_day){
                cur_position =totle_day-1;
            }
            mViewPager.setCurrentItem(cur_position);
        }
    }

    @Subscribe
    public void subFinishHealthPlanEvent(FinishHealthPlanEvent eventItem) {
        // 刷新数据
        if (eventItem.cur_day== need_plan_day) {
            healthPlanDoneBean.date = CommonUtils.parseDate(System.currentTimeMillis());
            need_plan_day++;
            // Marks each day below the new count as done in both the response and the tags, so the
            // tabs and the response passed to later screens agree.
            for (int i = 0; i < mChannelsList.size(); i ++) {
                if(i<need_plan_day){
                    response.getData().getVedio_arr().get(i).setState(1);
                    mChannelsList.get(i).status = 1;
                }
            }
            // Rebuilds the navigator, since each tab reads its done status only when its view is
            // created.
            initMagicIndicator();
            // Saves today's date so a reopened screen starts on the day just finished.
            GreenDBUtil.getDaoSession().getHealthPlanDoneEntityDao().insertOrReplace(healthPlanDoneBean);
        }
    }
    /**
     * Builds a fresh tab navigator from mChannelsList and binds it to the pager; called from
     * initView and after a day is finished.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 before the tag list exists.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(CustomPlanListActivity.this);
                commonPagerTitleView.setContentView(R.layout.item_custom_tag);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab selects the matching day page, which runs onPageSelected.
                        mViewPager.setCurrentItem(index);
                    }
                });
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.tv_name);
                final ImageView iv_done_status = (ImageView) commonPagerTitleView.findViewById(R.id.iv_done_status);
                final View view = commonPagerTitleView.findViewById(R.id.view);
                titleText.setText(mChannelsList.get(index).day);

                // The extra view is shown only on the first tab.
                if(index==0){
                    view.setVisibility(View.VISIBLE);
                }else {
                    view.setVisibility(View.GONE);
                }
                // Finished days show the status image in place of the day label.
                if (mChannelsList.get(index).status > 0) {
                    iv_done_status.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.GONE);

                } else {
                    iv_done_status.setVisibility(View.GONE);
                    titleText.setVisibility(View.VISIBLE);
                }

                // The callback's index parameter shadows the outer one and refers to the same tab;
                // the text color is set to the same value on select and deselect.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#FFB4B4B4"));
                        // For finished days, only the status image changes between selected and
                        // unselected.
                        if (mChannelsList.get(index).status == 1)
                            iv_done_status.setBackgroundResource(R.mipmap.image_custom_selected);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#FFB4B4B4"));
                        if (mChannelsList.get(index).status == 1)
                            iv_done_status.setBackgroundResource(R.mipmap.image_custom_unselected);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // A leaving tab shrinks from 1.1 at leavePercent 0 to 0.95 at leavePercent
                        // 1.
                        titleText.setScaleX(1.1f + -0.15f * leavePercent);
                        titleText.setScaleY(1.1f + -0.15f * leavePercent);
                        iv_done_status.setScaleX(1.1f + -0.15f * leavePercent);
                        iv_done_status.setScaleY(1.1f + -0.15f * leavePercent);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // An entering tab grows from 1.0 at enterPercent 0 to 1.15 at enterPercent
                        // 1.
                        titleText.setScaleX(1.0f + 0.15f * enterPercent);
                        titleText.setScaleY(1.0f + 0.15f * enterPercent);
                        iv_done_status.setScaleX(1.0f + 0.15f * enterPercent);
                        iv_done_status.setScaleY(1.0f + 0.15f * enterPercent);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {


                // No indicator is drawn under the tabs.
                return null;
            }
        });
        mTablayout.setNavigator(commonNavigator);
        // Links pager scrolling and selection to the tab strip, so the tab animations follow the
        // pages.
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Lets the refresh animation run for one second, then the handler ends it.
        handler.sendEmptyMessageDelayed(1,1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returns false, so no load-more is started.
        return false;
    }
}
