/*
 * Shows a custom health plan as a row of day tabs and lists the videos of the selected day.
 * initData reads the plan response from the arguments, then loads or creates a local completion
 * record keyed by user, plan and task and saves it. initView builds one tab per day, counts the
 * finished days and picks the starting day from that count and from whether the record's date is
 * today. initEvent uses healthPlanAdapter, which initView creates, so it must run after initView.
 * A FinishHealthPlanEvent for the next unfinished day marks days done, stamps today's date,
 * rebuilds the tabs and saves the record.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.HealthPlanDoneEntity;
import com.lorlaro.sport.db.greendao.HealthPlanDoneEntityDao;
import com.lorlaro.sport.modules.archive.adapter.HealthCustomPlanVideoAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthPlanDayBean;
import com.lorlaro.sport.modules.archive.event.FinishHealthPlanEvent;
import com.lorlaro.sport.modules.archive.event.SelectXunlianDayEvent;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailResponse;
import com.lorlaro.sport.modules.health.event.ChangeRecycleTopStatusInCustomPlanEvent;
import com.lorlaro.sport.modules.main.beans.CustomPlanTagBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HealthCustomPlanVideoListFragment extends StuBaseFragment {
    /**
     * Filled from the layout by the binding class, so it is null before binding and after unbind.
     */
    @BindView(R.id.recyclerView)
    MyRecycleView recyclerView;

    /**
     * 是否在详情页中显示，为 true 时列表项不可点击
     */
    boolean in_des;
    /**
     * 当前的位置
     */
    int position;
    @BindView(R.id.tab_layout)
    MagicIndicator tab_layout;
    /**
     * Replaced by a new instance on each initMagicIndicator call, which discards all previous tab
     * views.
     */
    private CommonNavigator commonNavigator;
    /**
     * One tag per plan day, at the same index as vedio_arr. It stays null when the response has no
     * days, and getCount then reports 0.
     */
    private List<CustomPlanTagBean> mChannelsList;

    String plan_id;
    /**
     * Key of the local completion record, built in initData from user id, plan id and task id.
     */
    String done_id;
    int task_id;
    /**
     * Its date field holds the day the user last finished a plan day, in CommonUtils.parseDate
     * format, and initView compares it with today.
     */
    HealthPlanDoneEntity healthPlanDoneBean;

    /**
     * Created in initView; initEvent and the tab click handler both expect it to exist.
     */
    HealthCustomPlanVideoAdapter healthPlanAdapter;
    GetHealthPlanDetailResponse response;

    //已完成的天数
    int need_plan_day = 0;
    //当前选中的天
    int cur_position = 0;
    //目标中的总天数
    int totle_day = 0;

    /**
     * The day whose videos are in the adapter; item clicks index into its list, so it must match
     * the adapter contents.
     */
    HealthPlanDayBean dayBean;


    /**
     * Only in_des and response go into the arguments. initData reads "position" too, and
     * Bundle.getInt returns 0 when that key is absent.
     */
    public static HealthCustomPlanVideoListFragment newInstance(GetHealthPlanDetailResponse response, boolean in_des) {

        Bundle args = new Bundle();
        args.putBoolean("in_des", in_des);
        args.putSerializable("response", response);
        HealthCustomPlanVideoListFragment fragment = new HealthCustomPlanVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.health_custom_plan_video_list_fragment;
    }

    @Override
    public void initData() {
        in_des = getArguments().getBoolean("in_des");
        position = getArguments().getInt("position");
        response = (GetHealthPlanDetailResponse) getArguments().getSerializable("response");

        plan_id = response.getData().getPlan_id();
        task_id = response.getData().getTask_id();

        // For example, user 12, plan "p3" and task 5 give the key "12_p3_5", so each user, plan
        // and task pair has one record.
        done_id = AppContext.getUserId_2() + "_" + plan_id + "_" + task_id;
        // unique() returns null when no row matches, which leads to the new record below.
        healthPlanDoneBean = GreenDBUtil.getDaoSession().getHealthPlanDoneEntityDao().queryBuilder().where(HealthPlanDoneEntityDao.Properties.Id.eq(done_id)).limit(1).unique();
        if (healthPlanDoneBean == null) {
            healthPlanDoneBean = new HealthPlanDoneEntity();
            healthPlanDoneBean.id = done_id;
            healthPlanDoneBean.uid = AppContext.getUserId_2() + "";
            healthPlanDoneBean.planid = plan_id;
            healthPlanDoneBean.taskid = task_id + "";
        }
        // Runs whether the record was found or created, so a new record is stored before the user
        // finishes anything.
        GreenDBUtil.getDaoSession().getHealthPlanDoneEntityDao().insertOrReplace(healthPlanDoneBean);
    }

    //tab_layout的操作
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against initMagicIndicator running before mChannelsList is filled.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getContext());
                commonPagerTitleView.setContentView(R.layout.item_custom_tag);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap swaps the list to the tapped day: the adapter is cleared, then
                        // refilled from that day's videos.
                        healthPlanAdapter.clear();
                        dayBean = response.getData().getVedio_arr().get(index);
                        if (dayBean.getList() != null && dayBean.getList().size() > 0) {
                            // Only the first item of the day gets the day value.
                            dayBean.getList().get(0).setDay(dayBean.getDay());
                            healthPlanAdapter.addAll(dayBean.getList());
                        }
                        cur_position = index;
                        // Tells other subscribers which day index is now selected.
                        sendEvent(new SelectXunlianDayEvent(index));
                        // With no ViewPager attached, the indicator is driven through the
                        // settling, selected, scrolled and idle sequence by hand, so onSelected
                        // and onDeselected fire on the title views.
                        tab_layout.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
                        tab_layout.onPageSelected(index);
                        tab_layout.onPageScrolled(index, 0, 0);
                        tab_layout.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                    }
                });
                final RoundTextView titleText = (RoundTextView) commonPagerTitleView.findViewById(R.id.tv_name);
                final ImageView iv_done_status = (ImageView) commonPagerTitleView.findViewById(R.id.iv_done_status);
                View view = commonPagerTitleView.findViewById(R.id.view);
                // The extra view is shown only on the first tab.
                if (index == 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                // A finished day shows the done icon in place of its "第n天" label, while an
                // unfinished day shows the label.
                if (mChannelsList.get(index).status > 0) {
                    iv_done_status.setVisibility(View.VISIBLE);
                    titleText.setText("");
                    titleText.setBackgroungColor(Color.parseColor("#FFE4F2FF"));
                } else {
                    titleText.setText(mChannelsList.get(index).day);
                    iv_done_status.setVisibility(View.GONE);
                    titleText.setBackgroungColor(Color.parseColor("#ffffff"));
                    titleText.setTextColor(Color.parseColor("#FF555A72"));
                }
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#FFFFFFFF"));
                        titleText.setBackgroungColor(Color.parseColor("#FF555A72"));
                        // The selected and deselected colours and icons for a finished day apply
                        // only when status is exactly 1.
                        if (mChannelsList.get(index).status == 1) {//已完成
                            titleText.setBackgroungColor(Color.parseColor("#FF0387FF"));
                            iv_done_status.setBackgroundResource(R.mipmap.image_custom_selected);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#FF555A72"));
                        titleText.setBackgroungColor(Color.parseColor("#ffffff"));
                        if (mChannelsList.get(index).status == 1) {
                            titleText.setBackgroungColor(Color.parseColor("#FFE4F2FF"));
                            iv_done_status.setBackgroundResource(R.mipmap.image_custom_unselected);
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the tabs; selection shows only
                // through the title colours.
                return null;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        // Setting the navigator again rebuilds every title from mChannelsList, which is how
        // subFinishHealthPlanEvent refreshes the tabs.
        tab_layout.setNavigator(commonNavigator);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new NoScroolLinearManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (response != null && response.getData() != null) {
            if (response.getData().getVedio_arr() != null && response.getData().getVedio_arr().size() > 0) {
                // The day count comes from vedio_arr's size and later bounds cur_position.
                totle_day = response.getData().getVedio_arr().size();

                mChannelsList = new ArrayList<CustomPlanTagBean>();

                for (int i = 0; i < totle_day; i++) {
                    HealthPlanDayBean healthPlanDayBean = response.getData().getVedio_arr().get(i);
                    // need_plan_day counts every day whose state is 1, wherever it sits in the
                    // list.
                    if (healthPlanDayBean.getState() == 1) {
                        need_plan_day++;
                    }
                    CustomPlanTagBean customPlanTagBean = new CustomPlanTagBean();
                    // Labels are 1-based: index 0 becomes "第1天".
                    customPlanTagBean.day = "第" + (i + 1) + "天";
                    customPlanTagBean.status = healthPlanDayBean.getState();
                    mChannelsList.add(customPlanTagBean);

                }
                initMagicIndicator();
            }
            // With 3 of 5 days done, a record date of today gives cur_position 2, the day just
            // finished; any other date gives 3, the next day. The checks below clamp the result: 0
            // done plus today's date gives -1, raised to 0, and 5 done with an older date gives 5,
            // lowered to 4.
            if (!StringUtils.isEmpty(healthPlanDoneBean.date) && healthPlanDoneBean.date.equals(CommonUtils.parseDate(System.currentTimeMillis()))) {
                //今天已完成训练计划
                cur_position = need_plan_day - 1;
            } else {
                //今天暂未完成计划
                cur_position = need_plan_day;
            }
            if (cur_position < 0) {
                cur_position = 0;
            }
            if (cur_position >= totle_day) {
                cur_position = totle_day - 1;
            }
        }
        // When there are no days, totle_day stays 0 and no day is shown, so cur_position is never
        // used as an index.
        dayBean = totle_day > 0 ? response.getData().getVedio_arr().get(cur_position) : null;
        healthPlanAdapter = new HealthCustomPlanVideoAdapter(getContext(),in_des);
        recyclerView.setAdapter(healthPlanAdapter);
        if (dayBean != null && dayBean.getList() != null && dayBean.getList().size() > 0) {
            dayBean.getList().get(0).setDay(dayBean.getDay());
            healthPlanAdapter.addAll(dayBean.getList());
            // Highlights the starting tab without a click; it runs only when the day has videos,
            // so the tab row exists.
            tab_layout.onPageSelected(cur_position);
        }
    }

    @Override
    public void initEvent() {
        healthPlanAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In the detail view (in_des true) taps do nothing. Otherwise the tapped video of
                // the current day is passed to CustomPlanItemDetailListActivity.
                if (!in_des) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dayBean", (Serializable) dayBean.getList().get(position));
                    toActivity(CustomPlanItemDetailListActivity.class,bundle);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the list is at its top, so true is
                // sent at the top and false once scrolled down, tagged with this fragment's
                // position.
                if (recyclerView.canScrollVertically(-1)) {
                    sendEvent(new ChangeRecycleTopStatusInCustomPlanEvent(false, position));
                } else {
                    sendEvent(new ChangeRecycleTopStatusInCustomPlanEvent(true, position));
                }
            }
        });

    }


    @Subscribe
    public void subFinishHealthPlanEvent(FinishHealthPlanEvent event) {
        // Only the event for the next unfinished day counts, since need_plan_day is its 0-based
        // index. With 3 days done, cur_day 3 raises the count to 4 and marks days 0 to 3; a repeat
        // of cur_day 3 is then ignored.
        if (event.cur_day == need_plan_day) {
            // Stamping today makes initView keep this finished day selected when the fragment is
            // rebuilt later today.
            healthPlanDoneBean.date = CommonUtils.parseDate(System.currentTimeMillis());
            need_plan_day++;
            for (int i = 0; i < mChannelsList.size(); i++) {
                if (i < need_plan_day) {
                    response.getData().getVedio_arr().get(i).setState(1);
                    mChannelsList.get(i).status = 1;
                }
            }
            // The tabs are rebuilt before the record is saved.
            initMagicIndicator();
            GreenDBUtil.getDaoSession().getHealthPlanDoneEntityDao().insertOrReplace(healthPlanDoneBean);
        }
    }
}
