/*
 * Shows a course's training videos as tabs over a list, built from the
 * GetPhysicalTrainInfoResponse passed in through newInstance. initData must run before initView,
 * because initView reads response. initView creates the adapter, picks the course that holds the
 * video flagged last watched, and turns the course names into tabs. It then opens that course.
 * initEvent uses the adapter, so it needs initView to have run first. Tapping a tab reloads the
 * list and posts SelectVideoListEvent, tapping a row posts ToPhysicalTrainPreviewEvent, and a
 * StartPlayPhysicalVideoEvent changes the last-watched flags in place across every course.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;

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
import com.lorlaro.sport.modules.archive.event.SelectVideoListEvent;
import com.lorlaro.sport.modules.archive.event.StartPlayPhysicalVideoEvent;
import com.lorlaro.sport.modules.health.adapter.PhysicalTrainVideoAdapter;
import com.lorlaro.sport.modules.health.bean.PhysicalTranVideoBean;
import com.lorlaro.sport.modules.health.event.ToPhysicalTrainPreviewEvent;
import com.lorlaro.sport.modules.health.response.GetPhysicalTrainInfoResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PhysicalTrainVideoListFragment extends StuBaseFragment {

    @BindView(R.id.recyclerView)
    MyRecycleView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    /**
     * Holds the whole payload read from the arguments. initView, selectVideoList and the event
     * subscriber all read it, and the subscriber also changes its video beans.
     */
    GetPhysicalTrainInfoResponse response;
    PhysicalTrainVideoAdapter healthPlanAdapter;
    /**
     * 课程集合
     */
    private List<String> mChannelsList;
    @BindView(R.id.tab_layout)
    MagicIndicator tab_layout;
    private CommonNavigator commonNavigator;
    int position;

    /**
     * Index into video_list of the course now shown. The scan in initView sets it, and so does
     * selectVideoList.
     */
    int cur_position = 0;


    @Override
    public int getLayoutId() {
        return R.layout.physical_train_video_list_fragment;
    }

    /**
     * Stores the response under the key "data", which initData reads back after the fragment is
     * recreated.
     */
    public static PhysicalTrainVideoListFragment newInstance(GetPhysicalTrainInfoResponse response) {

        Bundle args = new Bundle();
        args.putSerializable("data",response);
        PhysicalTrainVideoListFragment fragment = new PhysicalTrainVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Needs the fragment to have been built by newInstance. Otherwise getArguments() returns
        // null and this line throws.
        response = (GetPhysicalTrainInfoResponse) getArguments().getSerializable("data");
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        // With more than three courses, tabs keep their own width and the bar scrolls. With three
        // or fewer, they share the bar's width.
        if (mChannelsList.size() > 3) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so the only sign of the selected tab is the colour swap
                // in the title listener below.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView mCommonPagerTitleView = new CommonPagerTitleView(getContext());
                mCommonPagerTitleView.setContentView(R.layout.item_physical_train_custom_tag);
                mCommonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reloads the list here first, then broadcasts the index so other
                        // subscribers can follow the same course.
                        selectVideoList(index);
                        sendEvent(new SelectVideoListEvent(index));
                    }
                });
                final RoundTextView titleText = mCommonPagerTitleView.findViewById(R.id.tv_name);
                // Every tab starts with the unselected colours. onSelected swaps text and
                // background, and onDeselected sets them back.
                titleText.setBackgroungColor(Color.parseColor("#F3F5F8"));
                titleText.setTextColor(Color.parseColor("#5A6064"));
                titleText.setText(mChannelsList.get(index));
                mCommonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#F3F5F8"));
                        titleText.setBackgroungColor(Color.parseColor("#5A6064"));
                    }
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#5A6064"));
                        titleText.setBackgroungColor(Color.parseColor("#F1F2F4"));
                    }
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return mCommonPagerTitleView;
            }

            @Override
            public int getCount() {
                // Returns 0 while the list is null, so the navigator builds no tabs.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        tab_layout.setNavigator(commonNavigator);
    }

    @Override
    public void initEvent() {

        healthPlanAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends the bean at the tapped row of whichever course is loaded.
                sendEvent(new ToPhysicalTrainPreviewEvent(healthPlanAdapter.getItem(position)));
            }
        });

    }

    private void selectVideoList(int position) {
        cur_position = position;
        // Empties the list before loading the chosen course. If that course's video list is null,
        // the list stays empty.
        healthPlanAdapter.clear();
        List<PhysicalTranVideoBean> video = response.getData().getVideo_list().get(cur_position).getVideo();
        if (video!= null){
            healthPlanAdapter.addAll(video);
        }
        // No ViewPager drives this indicator, so the calls fake a page change to move the tab
        // highlight. They report settling (2), select the tab, report an offset of 0 at that
        // index, and then report idle (0).
        tab_layout.onPageScrollStateChanged(2);
        tab_layout.onPageSelected(position);
        tab_layout.onPageScrolled(position, 0, 0);
        tab_layout.onPageScrollStateChanged(0);
    }

    @Subscribe
    public void subStartPlayPhysicalVideoEvent(StartPlayPhysicalVideoEvent event){
        //1    最后观看的视频

        if (response.getData().getVideo_list() == null) {
            return;
        }
        // Sets "1" on each video whose id equals event.id and "0" on every other video in all
        // courses. For example, with event.id 42 only the bean with id "42" is flagged.
        for (GetPhysicalTrainInfoResponse.DataBean.VideoListBean videoListBean : response.getData().getVideo_list()) {
            if (videoListBean.getVideo() == null) {
                continue;
            }
            for (PhysicalTranVideoBean physicalTranVideoBean : videoListBean.getVideo()) {
                if (StringUtils.parseInt(physicalTranVideoBean.getId()) == event.id){
                    physicalTranVideoBean.setLast_flag("1");
                }else {
                    physicalTranVideoBean.setLast_flag("0");
                }
            }
        }

        // Redraws the shown rows so they can reflect the new flags.
        healthPlanAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {

        recyclerView.setLayoutManager(new NoScroolLinearManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The channel list and the adapter must exist before selectVideoList and
        // initMagicIndicator run below.
        mChannelsList = new ArrayList<>();
        healthPlanAdapter = new PhysicalTrainVideoAdapter(getContext());
        recyclerView.setAdapter(healthPlanAdapter);
        cur_position = 0;

        // 选中包含最后观看视频的课程
        int position = 0;
        // position counts every course, including those with a null video list, so it stays equal
        // to the video_list index. The break only leaves the inner loop, so a later flagged course
        // overrides an earlier one. For example, with A null, B flagged and C unflagged, the
        // result is 1.
        if (response.getData().getVideo_list() != null) {
            for (GetPhysicalTrainInfoResponse.DataBean.VideoListBean videoListBean : response.getData().getVideo_list()) {
                if (videoListBean.getVideo() == null) {
                    position++;
                    continue;
                }
                for (PhysicalTranVideoBean physicalTranVideoBean : videoListBean.getVideo()) {
                    if (StringUtils.parseInt(physicalTranVideoBean.getLast_flag()) == 1) {
                        cur_position = position;
                        break;
                    }

                }
                position++;
            }
        }


        // Tabs are built only for a non-empty video_list. Otherwise only the empty view is shown,
        // and the indicator and list stay unset.
        if (response.getData().getVideo_list()!= null && response.getData().getVideo_list().size() >0){

            for (GetPhysicalTrainInfoResponse.DataBean.VideoListBean videoListBean : response.getData().getVideo_list()) {
                mChannelsList.add(videoListBean.getName());
            }
            // Runs after the names are collected, because it reads their count to choose the tab
            // layout mode.
            initMagicIndicator();
            selectVideoList(cur_position);
            no_data.setVisibility(View.GONE);
        }else {
            no_data.setVisibility(View.VISIBLE);
        }
    }
}
