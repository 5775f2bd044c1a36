/*
 * Builds a screen of three swipeable child pages with a tab strip above them, and switches pages
 * in response to event-bus messages. initData creates the tab labels and the one
 * HealthPlanFragment instance. initView then fills the pager and builds the tab titles from those
 * labels, so tab index and page index must stay in the same order. The subscriber methods lock
 * swiping or jump to page 1 or page 2. They also store the target index in cur_position, so a jump
 * that arrives before the views are bound is applied when initView runs.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseFragment;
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
import com.lorlaro.sport.common.views.NoScrollViewPager;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanEvent;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanNoticeEvent;
import com.lorlaro.sport.modules.archive.event.StopViewPagerScrollEvent;
import com.lorlaro.sport.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HealthPlanViewPagerFragment extends StuBaseFragment {

    @BindView(R.id.toolbar)
    FrameLayout toolbar;

    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    @BindView(R.id.tab_layout)
    MagicIndicator tab_layout;

    /**
     * Label for each tab, by index; getTitleView reads it by position, so its order must match the
     * order in setupViewPager.
     */
    private List<String> mChannelsList;//导航标签名集合
    private CommonNavigator commonNavigator;
    /**
     * Created once in initData and used both as the third page and as the target for forwarded
     * permission results, so both see the same instance.
     */
    HealthPlanFragment healthPlanFragment;
    /**
     * Page index that initView selects; the event handlers update it so that a jump requested
     * while view_pager is null is not lost.
     */
    public int cur_position;// 第几页

    /**
     * Locks or unlocks swiping between pages from the event flag; the null check skips events that
     * arrive while the views are not bound.
     */
    @Subscribe
    public void subStopViewPagerScrollEvent(StopViewPagerScrollEvent stopViewPagerScrollEvent){
        if(view_pager==null){
            return;
        }
        if(stopViewPagerScrollEvent.stop){
            view_pager.setNoScroll(true);
        }else{
            view_pager.setNoScroll(false);
        }

    }
    @Override
    public void initData() {

        // Index 0, 1 and 2 here are the indices that the event handlers and title clicks pass to
        // setCurrentItem.
        mChannelsList = new ArrayList<>();
        mChannelsList.add("健康监测");
        mChannelsList.add("健康计划");
        mChannelsList.add("健康习惯");

        healthPlanFragment = new HealthPlanFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {

        // Sets the toolbar's height to the value DisplayUtil.getStatusHeight returns for the
        // hosting activity.
        toolbar.getLayoutParams().height = DisplayUtil.getStatusHeight(getLifecycleActivity());
        view_pager.setNoScroll(false);
        // Relies on initData having already created healthPlanFragment and mChannelsList; the
        // pager needs its adapter before the indicator is bound to it.
        setupViewPager(view_pager);
        initMagicIndicator();
        // Applies any page chosen by an event that arrived before the view existed, for example 2
        // after subGoToHealthPlanNoticeEvent.
        view_pager.setCurrentItem(cur_position);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager, so the pages are managed inside this fragment rather
        // than the activity.
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager());
        adapter.addFragment(new HealthDeviceMonitorFragment(), "健康监测");
        adapter.addFragment(new HealthCustomPlanFragment(), "健康计划");
        adapter.addFragment(healthPlanFragment, "健康习惯");
        viewPager.setAdapter(adapter);
    }
    private void initMagicIndicator() {

        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when the label list has not been created yet, so no titles are built.
                return null == mChannelsList ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {

                BadgePagerTitleView titleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.getPaint();
                simplePagerTitleView.setNormalColor(Color.parseColor("#909399"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));

                // A title tap selects the page with the same index, for example tapping the title
                // at index 1 shows the custom-plan page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view_pager.setCurrentItem(index);
                    }
                });
                titleView.setInnerPagerTitleView(simplePagerTitleView);
                titleView.setAutoCancelBadge(false);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                indicator.setMode(2);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3.0f));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 70.0f));
                indicator.setYOffset(DisplayUtil.dp2px(context, 6.0f));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ffffff"));
                // The line indicator is configured but hidden, so the selected tab shows only
                // through its text colour.
                indicator.setVisibility(View.GONE);
                return indicator;
            }
        };

        commonNavigator.setAdapter(navigatorAdapter);

        tab_layout.setNavigator(commonNavigator);
        // Links the tab strip to the pager so that swiping and tab selection follow each other.
        ViewPagerHelper.bind(tab_layout, view_pager);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1102 is forwarded, and only to the health-habit page; other codes are
        // dropped here.
        if (1102 == requestCode) {
            healthPlanFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Subscribe
    public void subGoToHealthPlanNoticeEvent(GoToHealthPlanNoticeEvent goToHealthPlanNoticeEvent){
        // Index 2 is the third page, healthPlanFragment, labelled 健康习惯.
        cur_position = 2;
        if(view_pager!=null){
            view_pager.setCurrentItem(2);
        }
    }
    @Subscribe
    public void subGoToHealthPlanEvent(GoToHealthPlanEvent goToHealthPlanEvent){
        // Index 1 is the second page, HealthCustomPlanFragment, labelled 健康计划.
        cur_position = 1;
        if(view_pager!=null){
            view_pager.setCurrentItem(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.health_plan_viewpager_fragment;
    }
}
